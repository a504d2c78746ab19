/*
 * Runs when a popup on the My_Collect screen closes and sets the window alpha back to 1, making
 * the screen fully opaque.
 */
package unnamed;

import android.view.WindowManager;
import android.widget.PopupWindow;

import com.selmeria.associationorientation.My_Collect;

public class MyCollectDismissListener implements PopupWindow.OnDismissListener{

	private final My_Collect activity;

	public MyCollectDismissListener(My_Collect activity){
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // 1f is full opacity; writing the params back with setAttributes is what applies the
        // change.
        lp.alpha = 1f;
        activity.getWindow().setAttributes(lp);
	}

}
