/*
 * Empties the search box and hides its clear button, which returns the field to the blank state
 * where no clear control is offered.
 */
package unnamed;

import android.view.View;

import com.selmeria.associationorientation.SearchActivity;

public class ClearTextClickListener implements View.OnClickListener {

	final SearchActivity activity;
	
	public ClearTextClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SearchActivity.getSearchInput(activity).setText("");
		SearchActivity.getClearButton(activity).setVisibility(View.GONE);
	}

}
