/*
 * Runs a search when a suggested keyword is tapped: it puts the view's text in the search box with
 * the cursor at its end, saves it to history, resets to page 1 and searches.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.selmeria.associationorientation.SearchActivity;

public class SuggestionClickListener implements View.OnClickListener {

	final SearchActivity activity;
	private final TextView view;
	private final String keyword;
	
	public SuggestionClickListener(SearchActivity activity, TextView view, String keyword) {
		this.activity = activity;
		this.view = view;
		this.keyword = keyword;
	}

	@Override
	public void onClick(View v) {
		SearchActivity.getSearchInput(activity).setText(view.getText().toString());
		SearchActivity.getSearchInput(activity).setSelection(view.length());
		SearchActivity.saveHistoryFrom(activity, SearchActivity.getSearchInput(activity).getText()+"");
		SearchActivity.setPageNo(activity, 1);
		SearchActivity.setRefresh(activity, true);
		
		// The search keeps the activity's current query type and uses the keyword captured at
		// construction.
		activity.search(SearchActivity.getPageNo(activity), SearchActivity.isRefresh(activity), SearchActivity.getQueryType(activity), keyword);
		
	}

}
