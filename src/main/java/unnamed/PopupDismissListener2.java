package unnamed;

import android.widget.PopupWindow;

import com.selmeria.associationorientation.SearchActivity;

public class PopupDismissListener2 implements PopupWindow.OnDismissListener {

	final SearchActivity activity;
	
	public PopupDismissListener2(SearchActivity activity2) {
		activity = activity2;
	}

	@Override
	public void onDismiss() {
		// Resets the showing flag so it agrees with the popup now being dismissed.
		SearchActivity.setPopupShowing(activity, false);
		SearchActivity.getPopupWindow(activity).dismiss();
	}

}
