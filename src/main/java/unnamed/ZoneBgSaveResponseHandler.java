/*
 * Handles the reply to saving a zone background for ZoneBgManageActivity, dismissing the progress
 * dialog before anything else.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

import com.selmeria.associationorientation.ZoneBgManageActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class ZoneBgSaveResponseHandler extends AsyncHttpResponseHandler {
    final ZoneBgManageActivity activity;

    public ZoneBgSaveResponseHandler(ZoneBgManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        AppUtils.dismissProgressDialog();
        try {
            String content = "";
            try {
                content = new String(bytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            Log.d("response", content);
            // Non-JSON content throws here, so the toast is skipped. optString gives an empty
            // message rather than failing, while a missing "result" throws at getBoolean. Both
            // cases end in the catch with the screen left open.
            JSONObject result = new JSONObject(content);
            // The server's message is shown either way. Only a true "result" clears the files and
            // closes the screen; on a refusal the pictures stay for another try.
            Toast.makeText(activity.getApplicationContext(), result.optString("message"), Toast.LENGTH_LONG).show();
            if (result.getBoolean("result")) {
                // Order: clearCachedFiles, then clearDraft, then finish.
                ZoneBgManageActivity.clearCachedFiles(activity);
                activity.clearDraft();
                activity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        AppUtils.dismissProgressDialog();
        // A transport failure keeps the screen and its pictures and shows a busy toast.
        Toast.makeText(activity.getApplicationContext(), "服务器忙，请稍后再试", Toast.LENGTH_SHORT).show();
    }
}
