/*
 * Each click, from any view, goes to SearchActivity.togglePopupFrom with the stored activity, so
 * showing or hiding is decided there.
 */
package unnamed;

import android.view.View;

import com.selmeria.associationorientation.SearchActivity;

/**
 * Only toggles the popup through the activity.
 */
public class SearchTypePopupToggleListener implements View.OnClickListener {

	final SearchActivity activity;
	
	public SearchTypePopupToggleListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
			
		SearchActivity.togglePopupFrom(activity);
	}

}
