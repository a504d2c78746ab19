/*
 * Drives pull-to-refresh on the favourites list. Pulling down resets to page 1 and reloads, and
 * pulling up moves to the next page. With no network connection, either gesture shows a toast and
 * ends the refresh at once so the header stops spinning.
 */
package unnamed;

import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.selmeria.associationorientation.MyCollectionActivity;
import com.selmeria.associationorientation.R;

public class MyCollectionRefreshListener implements PullToRefreshBase.OnRefreshListener2{

	private final MyCollectionActivity activity;

	public MyCollectionRefreshListener(MyCollectionActivity activity){
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// 重新加载活动
		if(!AppUtils.isNetworkConnected(activity))
		{
			Toast.makeText(activity, activity.getResources()
					.getString(R.string.network_not_connected),
					Toast.LENGTH_SHORT).show();
			MyCollectionActivity.getRefreshLayout(activity).onRefreshComplete();
		}else
		{
			// The flag and page are reset here and then read back through the getters, so the
			// reload uses page 1 with the refresh flag true.
			MyCollectionActivity.setRefresh(activity, true);
			MyCollectionActivity.setPageNo(activity, 1);
			// 重新加载数据
			activity.loadCollections(1, MyCollectionActivity.isRefresh(activity),
					MyCollectionActivity.getCategoryType(activity));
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
			MyCollectionActivity.getRefreshLayout(activity).onRefreshComplete();
		}else{
			// The page is raised before loading, for example from 1 to 2, and the refresh flag is
			// set false for this request; a later pull-down sets both back.
			MyCollectionActivity.setPageNo(activity, MyCollectionActivity.getPageNo(activity)+1);
			MyCollectionActivity.setRefresh(activity, false);
			activity.loadCollections(MyCollectionActivity.getPageNo(activity),
					MyCollectionActivity.isRefresh(activity), MyCollectionActivity.getCategoryType(activity));
		}
	}

}
