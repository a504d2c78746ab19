/*
 * Tab click handler that selects tab index 1 on ActivityManageDetailActivity; the info tab uses
 * index 0.
 */
package unnamed;

import android.view.View;

import com.selmeria.associationorientation.ActivityManageDetailActivity;

public class ManageDetailParticipantsTabListener implements View.OnClickListener{
    final ActivityManageDetailActivity activity;

    public ManageDetailParticipantsTabListener(ActivityManageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityManageDetailActivity.selectTab(activity,1);
    }
}
