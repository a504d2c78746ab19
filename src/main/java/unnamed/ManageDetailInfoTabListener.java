/*
 * Tab click handler that selects tab index 0 on ActivityManageDetailActivity; the participants tab
 * uses index 1.
 */
package unnamed;

import android.view.View;

import com.selmeria.associationorientation.ActivityManageDetailActivity;

public class ManageDetailInfoTabListener implements View.OnClickListener{
    final ActivityManageDetailActivity activity;

    public ManageDetailInfoTabListener(ActivityManageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ActivityManageDetailActivity.selectTab(activity,0);
    }
}
