/*
 * Restores the main screen once its popup closes. It resets the showing flag, shows the menu icon
 * again and returns the window alpha to fully opaque.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.selmeria.associationorientation.MainTabActivity;

public class PopupDismissListener implements PopupWindow.OnDismissListener
{
	final MainTabActivity activity;

	public PopupDismissListener(MainTabActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onDismiss()
	{
		// The flag is cleared first, so a following toggle call sees the popup as closed.
		MainTabActivity.setPopupShowing(activity, false);
		MainTabActivity.getPopupWindow(activity).dismiss();
		MainTabActivity.getMenuIcon(activity).setVisibility(View.VISIBLE);
		MainTabActivity.setWindowAlpha(activity, 1f);
	}

}
