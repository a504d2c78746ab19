/*
 * Runs a search from a tapped row of the history list, using the history string at the clicked
 * position both as the search box text and as the keyword, after saving it to history and
 * resetting to page 1.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.selmeria.associationorientation.SearchActivity;

public class  		HistoryListItemClickListener implements AdapterView.OnItemClickListener{

	final SearchActivity activity;
	
	public HistoryListItemClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		SearchActivity.getSearchInput(activity).setText((CharSequence) SearchActivity.getHistoryItems(activity).get(position));
		SearchActivity.saveHistoryFrom(activity, (String) SearchActivity.getHistoryItems(activity).get(position));
		SearchActivity.getSearchInput(activity).setSelection(((String) SearchActivity.getHistoryItems(activity).get(position)).length());
		SearchActivity.setPageNo(activity, 1);
		SearchActivity.setRefresh(activity, true);
		
		// The query type is rebuilt from the type label: "社团" gives 1, "活动" gives 2, and any other
		// label leaves the current type unchanged.
		String type = SearchActivity.getHotKeyTitleView(activity).getText().toString();
		if(type.equals("社团")){
			SearchActivity.setQueryType(activity, 1);
		}else if(type.equals("活动")){
			SearchActivity.setQueryType(activity, 2);
		}
		activity.search(SearchActivity.getPageNo(activity), SearchActivity.isRefresh(activity), SearchActivity.getQueryType(activity), ((String) SearchActivity.getHistoryItems(activity).get(position)).toString());
	}

}
