/*
 * Decides what the "create association" button does, based on the account type and the stored user
 * record. Only accounts of type "2" get any response. Among them, a manager value of 0 opens the
 * creation screen. Otherwise, a community state of "2" either toggles the main popup or shows a
 * disabled-community warning, depending on the is-used flag.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.selmeria.associationorientation.CreateAssociationActivity;
import com.selmeria.associationorientation.MainTabActivity;

public class CreateAssociationClickListener implements View.OnClickListener
{

	final MainTabActivity activity;

	public CreateAssociationClickListener(MainTabActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		if (MainTabActivity.getAccountInfo(activity).getUserType().equals("2")) {
			// getUserInfo is called again for each check, so each condition reads the stored
			// record at the time of the click.
			if (AppUtils.getUserInfo(activity.getApplicationContext()).getManager() == 0) {
				Intent intent = new Intent(activity, CreateAssociationActivity.class);
				activity.startActivity(intent);
			} else if (AppUtils.getUserInfo(activity.getApplicationContext()).getCommunityState().equals("2")
					&& AppUtils.getUserInfo(activity.getApplicationContext()).getIsUsed().equals("1")) {
				MainTabActivity.togglePopup(activity);
			} else if (AppUtils.getUserInfo(activity.getApplicationContext()).getCommunityState().equals("2")
					&& AppUtils.getUserInfo(activity.getApplicationContext()).getIsUsed().equals("0")) {
				new AlertDialog.Builder(activity).setMessage("社团已禁用，请联系管理员021-00000000")
						.setTitle("警告").setPositiveButton("确定", new DisabledDialogOkListener(this)).create().show();
			}
		}
	}
}
