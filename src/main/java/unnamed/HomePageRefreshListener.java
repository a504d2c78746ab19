/*
 * Drives the home page's pull-to-refresh in both directions. Pull-down reloads the header data and
 * unread messages and restarts the activity list at page 1 as a refresh. Pull-up moves pageNo
 * forward and loads that page as an append. With no network, either direction shows a tip and ends
 * the refresh at once, so the spinner does not hang.
 */
package unnamed;

import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.selmeria.associationorientation.R;

class HomePageRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    final HomePageFragment fragment;

    HomePageRefreshListener(HomePageFragment homePageFragment) {
        this.fragment = homePageFragment;
    }

    // Pull down: reload everything from the first page
    @Override
    public void onPullDownToRefresh(PullToRefreshBase pullToRefreshBase) {
        // All three loading labels get the same text, so every pull stage reads as loading.
        this.fragment.scrollView.getLoadingLayoutProxy().setPullLabel("正在加载...");
        this.fragment.scrollView.getLoadingLayoutProxy().setRefreshingLabel("正在加载...");
        this.fragment.scrollView.getLoadingLayoutProxy().setReleaseLabel("正在加载...");
        if (AppUtils.isNetworkConnected(this.fragment.getActivity())) {
            this.fragment.loadHomePage();
            this.fragment.loadInfo();
            this.fragment.checkUnreadMessages();
            // loadIsRefresh and pageNo are set before loadActivities, so the fragment's state
            // matches the request it sends: page 1, marked as a refresh.
            this.fragment.loadIsRefresh = true;
            this.fragment.pageNo = 1;
            this.fragment.loadActivities(1, this.fragment.loadIsRefresh);
            return;
        }
        Toast.makeText(this.fragment.getActivity(), this.fragment.getResources().getString(R.string.network_error_tips), Toast.LENGTH_SHORT).show();
        this.fragment.scrollView.onRefreshComplete();
    }

    // Pull up: load the next page
    @Override
    public void onPullUpToRefresh(PullToRefreshBase pullToRefreshBase) {
        this.fragment.scrollView.getLoadingLayoutProxy().setPullLabel("正在加载...");
        this.fragment.scrollView.getLoadingLayoutProxy().setRefreshingLabel("正在加载...");
        this.fragment.scrollView.getLoadingLayoutProxy().setReleaseLabel("正在加载...");
        if (AppUtils.isNetworkConnected(this.fragment.getActivity())) {
            // pageNo goes up before the request, so after page 3 a pull-up asks for page 4.
            this.fragment.pageNo = this.fragment.pageNo + 1;
            this.fragment.loadIsRefresh = false;
            this.fragment.loadActivities(this.fragment.pageNo, this.fragment.loadIsRefresh);
            return;
        }
        Toast.makeText(this.fragment.getActivity(), this.fragment.getResources().getString(R.string.network_error_tips), Toast.LENGTH_SHORT).show();
        this.fragment.scrollView.onRefreshComplete();
    }
}
