/*
 * Handles the server's reply to taking an activity offline, acting on the screen held by
 * StopReasonSubmitListener.
 */
package unnamed;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

class OfflineActivityHandler extends AsyncHttpResponseHandler {
    final StopReasonSubmitListener owner;

    OfflineActivityHandler(StopReasonSubmitListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(int i, Header[] headers, byte[] bytes) {
        try {
            String content = new String(bytes,"UTF-8");
            JSONObject result = new JSONObject(content);
            // A true "result" refreshes the activity times through AppUtils before closing; false
            // shows a failure toast and closes as well. Non-JSON content or a missing "result"
            // lands in the empty catch and leaves the screen open with no message.
            if (result.getBoolean("result")) {
                AppUtils.getActivityTimes(owner.activity.getApplicationContext());
                owner.activity.finish();
            } else {
                Toast.makeText(owner.activity, "活动下线失败", Toast.LENGTH_SHORT).show();
                owner.activity.finish();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
        // A transport failure only shows a busy toast; the screen stays open.
        Toast.makeText(owner.activity, "服务器忙，请稍后再试", Toast.LENGTH_SHORT).show();
    }
}
