/*
 * Handles taps on the swipe-menu buttons of the my-activities list and picks the action by the
 * row's menu type. The type numbers match those MyActivityMenuCreator uses when adding buttons.
 */
package unnamed;

import android.app.AlertDialog;

import com.selmeria.associationorientation.MyActivityActivity;

import java.util.Map;

public class MyActivityItemActionListener implements OnMenuItemClickListener{

	final MyActivityActivity activity;

	public MyActivityItemActionListener(MyActivityActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemAction(final int index, SwipeMenu configHolder, final int position) {
		// Type 1 asks for confirmation before cancelling the enrollment, and type 3 deletes the
		// activity at once; any other type does nothing.
		switch(configHolder.getType())
		{
		case 1:	// 取消报名同时回撤报名次数
			final AlertDialog.Builder builder  = new AlertDialog.Builder(activity);
			builder.setTitle("提示");
			builder.setMessage("每人限报名2次，确定取消本次报名吗?");
			// The confirm listener receives index, the row's place in the activity list, and
			// passes it on to the reply handler.
			builder.setPositiveButton("确定", new EnrollCancelConfirmListener(this,index));
			builder.setNegativeButton("取消", new DialogCancelListener(this));
			builder.show();
			break;
		case 3: //删除
			activity.deleteActivity(((Map) MyActivityActivity.getActivityList(activity).get(index)).get("activity_id").toString());
			break;
		}
	}

}
