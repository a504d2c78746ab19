/*
 * Click handler for the filter button on the favourites screen. It switches the button to its
 * selected image and shows the category popup, and MyCollectionDismissListener later sets the
 * plain image back.
 */
package unnamed;

import android.view.View;

import com.selmeria.associationorientation.MyCollectionActivity;
import com.selmeria.associationorientation.R;

public class MyCollectionFilterClickListener implements View.OnClickListener{

	private final MyCollectionActivity activity;

	public MyCollectionFilterClickListener(MyCollectionActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 设置点击筛选按钮的图标
		MyCollectionActivity.getFilterButton(activity).setImageResource(R.drawable.back_selected);
		MyCollectionActivity.showCategoryPopup(activity);
	}

}
