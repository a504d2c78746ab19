/*
 * Dialog button handler that only shows a short cancel toast. The activity reference is kept in a
 * field but is not read by this class.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.selmeria.associationorientation.CreateAssociation_Activity;

public class CancelToastListener implements DialogInterface.OnClickListener {
    final CreateAssociation_Activity activity;
    private final Context context;

    public CancelToastListener(CreateAssociation_Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The toast uses the separately passed context rather than the activity, so any context
        // that can show toasts will do.
        Toast.makeText(context, "取消", Toast.LENGTH_SHORT).show();
    }
}
