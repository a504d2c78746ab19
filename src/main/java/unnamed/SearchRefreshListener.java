/*
 * Drives paging of the search result list from pull gestures: pulling down reloads page 1 and
 * pulling up asks for the next page, both with the stored query type and keyword.
 */
package unnamed;

import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.selmeria.associationorientation.R;
import com.selmeria.associationorientation.SearchActivity;

public class SearchRefreshListener implements PullToRefreshBase.OnRefreshListener2 {

	final SearchActivity activity;
	
	public SearchRefreshListener(SearchActivity searchActivity) {
		activity = searchActivity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// Without a connection the gesture is ended at once, so the list's refresh indicator stops
		// instead of waiting for a reply that will never come.
		if(!AppUtils.isNetworkConnected(activity)){
			Toast.makeText(activity, activity.getResources().getString(R.string.alert_network), Toast.LENGTH_SHORT).show();
			SearchActivity.getResultListView(activity).onRefreshComplete();
		}else{
			SearchActivity.setRefresh(activity, true);
			SearchActivity.setPageNo(activity, 1);
			activity.search(1, SearchActivity.isRefresh(activity), SearchActivity.getQueryType(activity), SearchActivity.getKeyword(activity));
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		if(!AppUtils.isNetworkConnected(activity)){
			Toast.makeText(activity, activity.getResources().getString(R.string.alert_network), Toast.LENGTH_SHORT).show();
			SearchActivity.getResultListView(activity).onRefreshComplete();
		}else{
			// Example: once page 3 has loaded, a pull-up raises the page to 4 and sends refresh
			// false.
			SearchActivity.setPageNo(activity, SearchActivity.getPageNo(activity)+1);
			SearchActivity.setRefresh(activity, false);
			activity.search(SearchActivity.getPageNo(activity), SearchActivity.isRefresh(activity), SearchActivity.getQueryType(activity), SearchActivity.getKeyword(activity));
		}
	}

}
