/*
 * Runs a search from a tapped history entry view: it copies the entry's text into the search box
 * with the cursor at its end, saves it to history, resets paging to page 1 and asks the activity
 * to search.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.selmeria.associationorientation.SearchActivity;

public class HistoryItemClickListener implements View.OnClickListener{

	final SearchActivity activity;
	private final TextView view;
	private final String keyword;
	
	public HistoryItemClickListener(SearchActivity activity, TextView view, String keyword) {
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
		
		// The query uses the keyword captured at construction, not the box's text, and keeps
		// whatever query type the activity already holds.
		activity.search(SearchActivity.getPageNo(activity), SearchActivity.isRefresh(activity), SearchActivity.getQueryType(activity), keyword);
		
	}

}
