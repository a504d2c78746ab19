/*
 * Runs when a popup on the my-activities screen closes and sets the filter button back to the
 * plain back image, undoing the selected image that MyActivityFilterClickListener sets.
 */
package unnamed;

import android.widget.PopupWindow;

import com.selmeria.associationorientation.MyActivityActivity;
import com.selmeria.associationorientation.R;

public class MyActivityDismissListener implements PopupWindow.OnDismissListener{

	private final MyActivityActivity activity;

	public MyActivityDismissListener(MyActivityActivity activity){
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		MyActivityActivity.getFilterButton(activity).setImageResource(R.drawable.back);
	}

}
