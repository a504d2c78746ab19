/*
 * Save button on the hobbies screen. When a network connection is present, it shows a progress
 * dialog and posts the user id and the selected hobbies to the update endpoint.
 * HobbySaveResponseHandler dismisses the dialog and handles the reply.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.selmeria.associationorientation.HobbiesActivity;
import com.selmeria.associationorientation.R;

public class HobbySaveClickListener implements View.OnClickListener
{

	final HobbiesActivity activity;

	public HobbySaveClickListener(HobbiesActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// The offline check comes first, so no progress dialog is left open when the request
		// cannot be sent.
		if (!AppUtils.isNetworkConnected(activity)) {
			Toast.makeText(activity, activity.getResources().getString(R.string.network_failed), Toast.LENGTH_SHORT)
					.show();
		} else {
			// HobbySaveResponseHandler dismisses this dialog on both success and failure.
			AppUtils.showProgressDialog(activity, "提交中，请稍候...");

			ApiParams params = new ApiParams();

			params.put("user_id", AppUtils.getUserInfo(activity.getApplicationContext()).getUserId());
			// The hobby value is whatever HobbiesActivity.getHobbies returns at click time.
			params.put("hobby", HobbiesActivity.getHobbies(activity));
			new ApiClient().send(HttpMethod.POST, "http://app-server.example/ZSYX_APP/webapp/updateHobby.do", params,
					new HobbySaveResponseHandler(this));

		}
	}
}
