/*
 * Dialog button listener bound to an ActivityDetailActivity; onClick has no body, so pressing the
 * button runs no code here.
 */
package unnamed;

import android.content.DialogInterface;

import com.selmeria.associationorientation.ActivityDetailActivity;

public class DetailDialogListener implements DialogInterface.OnClickListener{
    final ActivityDetailActivity activity;

    public DetailDialogListener(ActivityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
