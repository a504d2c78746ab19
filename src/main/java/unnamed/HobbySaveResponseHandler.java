/*
 * Processes the reply to a hobby update. Result true shows a success toast, opens AccountSetting
 * and finishes the hobbies screen. Result false shows the server message and stays. Parse errors
 * go through onFailure.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import com.selmeria.associationorientation.AccountSetting;

import org.json.JSONException;
import org.json.JSONObject;

class HobbySaveResponseHandler extends JsonResponseHandler
{

	final HobbySaveClickListener parent;

	HobbySaveResponseHandler(HobbySaveClickListener parent)
	{
		this.parent = parent;
	}

	@Override
	public void onFailure(RequestError error, String errMsg)
	{
		AppUtils.dismissProgressDialog();
		Toast.makeText(parent.activity.getApplicationContext(), "服务器正忙,提交失败",
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(ApiResponse response)
	{
		AppUtils.dismissProgressDialog();
		try {
			// The response content is cast to String, so the client must deliver a text body here.
			JSONObject obj = new JSONObject((String) response.content);
			boolean result = obj.getBoolean("result");
			if (result) {
				Toast.makeText(parent.activity, "修改成功", Toast.LENGTH_SHORT).show();
				// AccountSetting is started before finish(), so the user lands back on settings
				// rather than on the screen beneath.
				Intent intent = new Intent(parent.activity, AccountSetting.class);
				parent.activity.startActivity(intent);
				parent.activity.finish();
			} else {
				Toast.makeText(parent.activity, obj.getString("message"), Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// A null error marks a local parse failure rather than a transport error, and it leads
			// to the same busy-server toast.
			onFailure(null, e.getMessage());
		}
	}

}
