/*
 * Adds one delete-icon button, sized by dipToPx with 80, to the swipe menu of every favourites row
 * regardless of type. MyCollectionItemActionListener handles its tap.
 */
package unnamed;

import com.selmeria.associationorientation.MyCollectionActivity;
import com.selmeria.associationorientation.R;

public class MyCollectionMenuCreator implements SwipeMenuCreator{

	private final MyCollectionActivity activity;

	public MyCollectionMenuCreator(MyCollectionActivity activity){
		this.activity = activity;
	}

	@Override
	public void create(SwipeMenu configHolder) {
		// 设置并添加删除按钮
		final SwipeMenuItem deleteStyle = new SwipeMenuItem(activity.getApplicationContext());
		deleteStyle.setIconRes(R.drawable.delete);
		deleteStyle.setBackground(R.color.red_btn_bg_color);
		deleteStyle.setWidth(MyCollectionActivity.dipToPx(activity, 80));
		configHolder.addMenuItem(deleteStyle);
	}

}
