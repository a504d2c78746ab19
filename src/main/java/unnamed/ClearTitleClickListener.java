/*
 * Empties the name input of the given activity and then hides its clear icon. Both views are
 * reached through static accessors on that activity class.
 */
package unnamed;

import android.view.View;

import com.selmeria.associationorientation.CreateAssociationActivity;

// 清空社团名称
public class ClearTitleClickListener implements View.OnClickListener {
    final CreateAssociationActivity activity;

    public ClearTitleClickListener(CreateAssociationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CreateAssociationActivity.getNameEdit(activity).setText("");
        // Hiding the icon right after emptying the field leaves no clear button showing over an
        // empty name.
        CreateAssociationActivity.getNameClearImage(activity).setVisibility(View.GONE);
    }
}
