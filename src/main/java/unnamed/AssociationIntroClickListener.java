/*
 * Shows an edit dialog, prefilled with the current brief text and titled as the association
 * introduction. Its confirm action is AssociationIntroConfirmListener and its cancel action is
 * IntroCancelListener.
 */
package unnamed;

import android.view.View;

import com.selmeria.associationorientation.AssociationInfoActivity;

public class AssociationIntroClickListener implements View.OnClickListener{
    final AssociationInfoActivity activity;

    public AssociationIntroClickListener(AssociationInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DialogBuilder briefDialog = new DialogBuilder(activity);
        // Appending an empty string turns the CharSequence from getText into a String for the
        // dialog input.
        briefDialog.setInputText(AssociationInfoActivity.getBriefText(activity).getText() + "");
        briefDialog.setTitle("社团介绍");
        briefDialog.setPositiveButton("确定", new AssociationIntroConfirmListener(this,briefDialog));
        briefDialog.setNegativeButton("取消", new IntroCancelListener(this));
        briefDialog.create().show();
    }
}
