/*
 * Builds the swipe-menu buttons for each my-activities row according to its type. Type 1 gets one
 * button with the go_on_enroll icon, type 3 gets one with the delete icon, and other types get
 * none. MyActivityItemActionListener uses the same type numbers to choose the action.
 */
package unnamed;

import com.selmeria.associationorientation.MyActivityActivity;
import com.selmeria.associationorientation.R;

public class MyActivityMenuCreator implements SwipeMenuCreator{

	private final MyActivityActivity activity;

	public MyActivityMenuCreator(MyActivityActivity activity){
		this.activity = activity;
	}

	@Override
	public void create(SwipeMenu configHolder) {
		final int itemType = configHolder.getType();
		switch(itemType){
		case 1:
			addPrimaryMenuItem(configHolder);
			break;
		case 3:
			addSecondaryMenuItem(configHolder);
			break;
		}
	}

	private void addSecondaryMenuItem(SwipeMenu configHolder){
		final SwipeMenuItem delStyle = new SwipeMenuItem(activity.getApplicationContext());
		delStyle.setIconRes(R.drawable.delete_sored);
		delStyle.setBackground(R.color.red_btn_bg_color);
		// Both buttons take their width from convertDpToPx with 80, so changing one without the
		// other makes them differ.
		delStyle.setWidth(MyActivityActivity.convertDpToPx(activity, 80));
		configHolder.addMenuItem(delStyle);
	}

	private void addPrimaryMenuItem(SwipeMenu configHolder){
		final SwipeMenuItem goOnEnrollStyle = new SwipeMenuItem(activity.getApplicationContext());
		goOnEnrollStyle.setIconRes(R.drawable.go_on_enroll);
		goOnEnrollStyle.setBackground(R.color.red_btn_bg_color);
		goOnEnrollStyle.setWidth(MyActivityActivity.convertDpToPx(activity, 80));
		configHolder.addMenuItem(goOnEnrollStyle);
	}

}
