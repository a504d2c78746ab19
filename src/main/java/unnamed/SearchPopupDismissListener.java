/*
 * When the search-type popup is dismissed, it records that the popup is no longer showing and
 * calls dismiss on the activity's popup window.
 */
package unnamed;

import android.widget.PopupWindow;

import com.selmeria.associationorientation.SearchActivity;

public class SearchPopupDismissListener implements PopupWindow.OnDismissListener {

	final SearchActivity activity;
	
	public SearchPopupDismissListener(SearchActivity searchActivity) {
		activity = searchActivity;
	}

	@Override
	public void onDismiss() {
		SearchActivity.setPopupShowing(activity, false);
		SearchActivity.getPopupWindow(activity).dismiss();
	}

}
