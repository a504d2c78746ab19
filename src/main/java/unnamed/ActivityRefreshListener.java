/*
 * Handles the two pull gestures of ActivityFragment's scroll view. A pull-down reloads the banners
 * and page 1, replacing the list. A pull-up requests the next page and appends it. Both stop at
 * once when there is no network.
 */
package unnamed;

import android.widget.Toast;

import com.selmeria.associationorientation.R;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

//下拉刷新和上拉加载的监听器
class ActivityRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	final ActivityFragment owner;

	ActivityRefreshListener(ActivityFragment owner)
	  {
	    this.owner = owner;
	  }

	@Override
	public void onPullDownToRefresh(PullToRefreshBase scrollview) {
		boolean isNetwork = AppUtils.isNetworkConnected(owner.getActivity());
		if(!isNetwork){
			Toast.makeText(owner.getActivity(), owner.getResources().getString(R.string.network_error), 
					Toast.LENGTH_SHORT).show();
			// Offline, no request is sent, so no response handler will end the animation; it is
			// ended here.
			owner.pullToRefresh.onRefreshComplete();
			return;
		}
		
		owner.loadBanners();
		owner.isRefresh = true;
		// Reset here and again inside loadActivities, since isRefresh is true.
		owner.page = 1;
		owner.loadActivities(owner.page, owner.isRefresh, owner.activityType, owner.sortMode);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase scrollview) {
		boolean isNetwork = AppUtils.isNetworkConnected(owner.getActivity());
		if(!isNetwork){
			Toast.makeText(owner.getActivity(), owner.getResources().getString(R.string.network_error), 
					Toast.LENGTH_SHORT).show();
			owner.pullToRefresh.onRefreshComplete();
			return;
		}
		
		// Incremented before the request, so from page 2 the pull-up asks for 3. appendActivities
		// undoes this when that page is empty.
		owner.page++;
		owner.isRefresh = false;
		owner.loadActivities(owner.page, owner.isRefresh, owner.activityType, owner.sortMode);
	}
  }
