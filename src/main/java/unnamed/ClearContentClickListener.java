/*
 * Empties the slogan input of the given activity and then hides its clear icon. Both views are
 * reached through static accessors on that activity class.
 */
package unnamed;

import android.view.View;

import com.selmeria.associationorientation.CreateAssociationActivity;

// 清空社团口号
public class ClearContentClickListener implements View.OnClickListener {
    final CreateAssociationActivity activity;

    public ClearContentClickListener(CreateAssociationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CreateAssociationActivity.getSloganEdit(activity).setText("");
        // Hiding the icon right after emptying the field leaves no clear button showing over an
        // empty slogan.
        CreateAssociationActivity.getSloganClearImage(activity).setVisibility(View.GONE);
    }

}
