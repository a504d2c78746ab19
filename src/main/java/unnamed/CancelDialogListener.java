/*
 * Cancel button handler for the slogan dialog; it only dismisses the dialog, so the slogan text
 * stays unchanged.
 */
package unnamed;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener{
    final AssociationSloganClickListener listener;

    CancelDialogListener(AssociationSloganClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
