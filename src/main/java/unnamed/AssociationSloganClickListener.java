/*
 * Shows an edit dialog prefilled with the current slogan text. Confirming goes to
 * AssociationSloganConfirmListener, which receives the dialog itself so it can read the input.
 * Cancelling goes to CancelDialogListener.
 */
package unnamed;

import android.view.View;

import com.selmeria.associationorientation.AssociationInfoActivity;

public class AssociationSloganClickListener implements View.OnClickListener {
    final AssociationInfoActivity activity;

    public AssociationSloganClickListener(AssociationInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DialogBuilder sloganDialog = new DialogBuilder(activity);
        // Concatenating an empty string converts the displayed CharSequence into a String for the
        // dialog.
        sloganDialog.setInputText(AssociationInfoActivity.getSloganText(activity).getText() + "");
        sloganDialog.setTitle("社团口号");
        sloganDialog.setPositiveButton("确定", new AssociationSloganConfirmListener(this, sloganDialog));
        sloganDialog.setNegativeButton("取消", new CancelDialogListener(this));
        sloganDialog.create().show();
    }
}
