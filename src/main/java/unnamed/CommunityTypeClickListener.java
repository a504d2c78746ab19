/*
 * Switches the search screen to community queries when tapped: it shows the "社团" label, sets query
 * type 1, closes the type popup and loads the type-1 hot keys.
 */
package unnamed;

import android.view.View;

import com.selmeria.associationorientation.SearchActivity;

public class CommunityTypeClickListener implements View.OnClickListener {

	final SearchActivity activity;
	
	public CommunityTypeClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SearchActivity.getHotKeyTitleView(activity).setText("社团");
		SearchActivity.setQueryType(activity, 1);
		SearchActivity.getPopupWindow(activity).dismiss();
		SearchActivity.loadHotKeysFrom(activity, 1);
		
	}

}
