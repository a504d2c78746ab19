/*
 * Click handler for the filter button on the my-activities screen. It switches the button to its
 * selected image and opens the filter popup, and MyActivityDismissListener later sets the plain
 * image back.
 */
package unnamed;

import android.view.View;

import com.selmeria.associationorientation.MyActivityActivity;
import com.selmeria.associationorientation.R;

public class MyActivityFilterClickListener implements View.OnClickListener{

	private final MyActivityActivity activity;

	public MyActivityFilterClickListener(MyActivityActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 设置点击筛选按钮的图标
		MyActivityActivity.getFilterButton(activity).setImageResource(R.drawable.back_selected);
		MyActivityActivity.openFilterPopup(activity);
	}

}
