/*
 * Click handler on the activity management screen that opens CreateAssociation_Activity with a
 * plain intent carrying no extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmeria.associationorientation.ActivityManageActivity;
import com.selmeria.associationorientation.CreateAssociation_Activity;

public class ManageCreateClickListener implements View.OnClickListener {
    final ActivityManageActivity activity;

    public ManageCreateClickListener(ActivityManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // finish() is not called, so the management screen stays on the back stack beneath the new
        // one.
        Intent new_activity = new Intent(activity, CreateAssociation_Activity.class);
        activity.startActivity(new_activity);
    }
}
