/*
 * Two-way pull handler for the activity management list. Both directions first check the network;
 * when offline they toast the no-internet string and close the refresh view at once. Pulling down
 * resets the page number to 1 and marks a first-page load. Pulling up increments the page number
 * and clears that mark. Either way, loadActivityList is then called with the shared page state.
 */
package unnamed;

import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.selmeria.associationorientation.ActivityManageActivity;
import com.selmeria.associationorientation.R;

public class ManageRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    final ActivityManageActivity activity;

    public ManageRefreshListener(ActivityManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // With no network, onRefreshComplete() is called on the refresh view at once and nothing is loaded.
        if (!AppUtils.isNetworkConnected(activity)) {
            Toast.makeText(activity,
                    activity.getResources().getString(R.string.no_internet),
                    Toast.LENGTH_SHORT).show();
            ActivityManageActivity.getRefreshView(activity).onRefreshComplete();
        } else {
            // The flag is read back from the activity right after being set, so loadActivityList
            // receives true here.
            ActivityManageActivity.setLoadingFirstPage(activity,true);
            ActivityManageActivity.setPageNo(activity,1);
            activity.loadActivityList(1, ActivityManageActivity.isLoadingFirstPage(activity));
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if (!AppUtils.isNetworkConnected(activity)) {
            Toast.makeText(activity,
                    activity.getResources().getString(R.string.no_internet),
                    Toast.LENGTH_SHORT).show();
            ActivityManageActivity.getRefreshView(activity).onRefreshComplete();
        } else {
            // The page number is advanced before the request, for example from 2 to 3, and nothing
            // here rolls it back if that load fails.
            ActivityManageActivity.setPageNo(activity,ActivityManageActivity.getPageNo(activity)+1);
            ActivityManageActivity.setLoadingFirstPage(activity,false);
            activity.loadActivityList(ActivityManageActivity.getPageNo(activity),ActivityManageActivity.isLoadingFirstPage(activity));
        }
    }
}
