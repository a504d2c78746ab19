/*
 * Switches the search screen to activity queries when tapped: it sets query type 2, shows the "活动"
 * label, closes the type popup and loads the type-2 hot keys.
 */
package unnamed;

import android.view.View;

import com.selmeria.associationorientation.SearchActivity;

public class ActivityTypeClickListener implements View.OnClickListener {

	final SearchActivity activity;
	
	public ActivityTypeClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SearchActivity.setQueryType(activity, 2);
		SearchActivity.getHotKeyTitleView(activity).setText("活动");
		SearchActivity.getPopupWindow(activity).dismiss();
		SearchActivity.loadHotKeysFrom(activity, 2);
		
	}

}
