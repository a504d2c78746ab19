/*
 * Handles the button beside the search box, whose label decides the action: "搜索" runs a fresh
 * search and any other label closes the screen. A search needs a network connection; it saves the
 * typed text to history, resets to page 1, rebuilds the query type from the type label and stores
 * the keyword before calling search.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.selmeria.associationorientation.R;
import com.selmeria.associationorientation.SearchActivity;

public class SearchButtonClickListener implements View.OnClickListener {

	final SearchActivity activity;
	
	public SearchButtonClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// SearchTextWatcher sets this label, showing "搜索" only while the box holds text.
		if(SearchActivity.getMoreButton(activity).getText().toString().equals("搜索")){
			if (!AppUtils.isNetworkConnected(activity)) {
				Toast.makeText(activity, activity.getResources().getString(R.string.alert_network), Toast.LENGTH_SHORT).show();
			}else{
				SearchActivity.saveHistoryFrom(activity, SearchActivity.getSearchInput(activity).getText()+"");
				SearchActivity.setPageNo(activity, 1);
				SearchActivity.setRefresh(activity, true);
				if (!AppUtils.isNetworkConnected(activity)) {
					Toast.makeText(activity, activity.getResources().getString(R.string.alert_network), Toast.LENGTH_SHORT).show();
				}else{
					String type = SearchActivity.getHotKeyTitleView(activity).getText().toString();
					// Labels other than "社团" and "活动" leave the current query type unchanged.
					if(type.equals("社团")){
						SearchActivity.setQueryType(activity, 1);
					}else if(type.equals("活动")){
						SearchActivity.setQueryType(activity, 2);
					}
					SearchActivity.setKeyword(activity, SearchActivity.getSearchInput(activity).getText().toString());
					Log.i("keyword",SearchActivity.getKeyword(activity)+"  "+SearchActivity.getQueryType(activity));
					activity.search(SearchActivity.getPageNo(activity), SearchActivity.isRefresh(activity), SearchActivity.getQueryType(activity), SearchActivity.getKeyword(activity));
				}
			}
		}else{
			activity.finish();
		}
	}

}
