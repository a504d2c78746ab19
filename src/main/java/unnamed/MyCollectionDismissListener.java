/*
 * Runs when a popup on the favourites screen closes and sets the filter button back to the plain
 * back image, undoing the selected image that MyCollectionFilterClickListener sets.
 */
package unnamed;

import android.widget.PopupWindow;

import com.selmeria.associationorientation.MyCollectionActivity;
import com.selmeria.associationorientation.R;

public class MyCollectionDismissListener implements PopupWindow.OnDismissListener{

	private final MyCollectionActivity activity;

	public MyCollectionDismissListener(MyCollectionActivity activity){
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		MyCollectionActivity.getFilterButton(activity).setImageResource(R.drawable.back);
	}

}
