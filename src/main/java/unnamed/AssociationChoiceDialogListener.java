/*
 * Receives the chosen dialog row and copies that category into the activity's type text view.
 */
package unnamed;

import android.content.DialogInterface;

import com.selmeria.associationorientation.AssociationInfoActivity;

class AssociationChoiceDialogListener implements DialogInterface.OnClickListener {
    final AssociationChoiceClickListener listener;

    AssociationChoiceDialogListener(AssociationChoiceClickListener listener) {
        this.listener = listener;

    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Index i is the tapped dialog row, and it indexes the same getCategories source that the
        // dialog was built from.
        AssociationInfoActivity.getTypeText(listener.activity).setText(AssociationInfoActivity.getCategories(listener.activity)
                [i]);
    }
}
