/*
 * Sends the trimmed nickname from NicknameActivity to the server when the network is up, and hands
 * the reply to NicknameUpdateCallback along with the nickname sent. With no network it only shows
 * a toast. An empty nickname closes the screen without sending a request.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.selmeria.associationorientation.NicknameActivity;
import com.selmeria.associationorientation.R;

public class NicknameSubmitClickListener implements View.OnClickListener {
	final NicknameActivity activity;

	public NicknameSubmitClickListener(NicknameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!AppUtils.isNetworkConnected(activity)) {
			Toast.makeText(activity, activity.getResources().getString(R.string.network_fail), Toast.LENGTH_SHORT).show();
		} else {
			String nickname = NicknameActivity.getNicknameInput(activity).getText().toString().trim();
			// Because the text is trimmed first, a nickname made only of spaces also counts as
			// empty.
			if (nickname.isEmpty()) {
				activity.finish();
			} else {
				Log.i("nickname", nickname);
				ApiParams params = new ApiParams();
				params.put("user_id", AppUtils.getUserInfo(activity.getApplicationContext()).getUserId());
				params.put("nickname", nickname);
				
				ApiClient client = new ApiClient();
				// The nickname goes to the callback so that it is saved locally only after the
				// server accepts it.
				client.send(HttpMethod.POST, "http://campus.example/ZSYX_APP/webapp/updateNickname.do", params, new NicknameUpdateCallback(this, nickname));
			}
		}
	}
}
