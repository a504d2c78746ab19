/*
 * Positive button handler for the name-confirmation dialog. It starts the association upload on
 * the activity held by the parent NameConfirmClickListener, which stored the community data just
 * before showing the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.selmeria.associationorientation.CreateAssociationActivity;

class NameConfirmPositiveListener implements DialogInterface.OnClickListener {
    final NameConfirmClickListener parentListener;

    NameConfirmPositiveListener(NameConfirmClickListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CreateAssociationActivity.uploadCommunity(parentListener.activity);
    }
}
