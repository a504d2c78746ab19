/*
 * Drives pull-to-refresh on the my-activities list. Pulling down resets to page 1 and reloads, and
 * pulling up moves to the next page. With no network connection, either gesture shows a toast and
 * ends the refresh at once so the header stops spinning.
 */
package unnamed;

import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.selmeria.associationorientation.MyActivityActivity;
import com.selmeria.associationorientation.R;

public class MyActivityRefreshListener implements PullToRefreshBase.OnRefreshListener2{

	private final MyActivityActivity activity;

	public MyActivityRefreshListener(MyActivityActivity activity){
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		if(!AppUtils.isNetworkConnected(activity))
		{
			Toast.makeText(activity, activity.getResources()
					.getString(R.string.network_not_connected),
					Toast.LENGTH_SHORT).show();
			MyActivityActivity.getRefreshLayout(activity).onRefreshComplete();
		}else
		{
			// The flag and page are reset here and then read back through the getters, so the
			// reload uses page 1 with the flag true.
			MyActivityActivity.setHasMore(activity, true);
			MyActivityActivity.setPageNo(activity, 1);
			// 重新加载数据
			activity.loadActivities(1, MyActivityActivity.hasMore(activity),
					MyActivityActivity.getActivityType(activity));
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// 加载更多
		if(!AppUtils.isNetworkConnected(activity))
		{
			Toast.makeText(activity, activity.getResources()
					.getString(R.string.network_not_connected),
					Toast.LENGTH_SHORT).show();
			MyActivityActivity.getRefreshLayout(activity).onRefreshComplete();
		}else{
			// The page is raised before loading, for example from 2 to 3, and the flag is set
			// false for this request; a later pull-down sets both back.
			MyActivityActivity.setPageNo(activity, MyActivityActivity.getPageNo(activity)+1);
			MyActivityActivity.setHasMore(activity, false);
			activity.loadActivities(MyActivityActivity.getPageNo(activity),
					MyActivityActivity.hasMore(activity), MyActivityActivity.getActivityType(activity));
		}
	}

}
