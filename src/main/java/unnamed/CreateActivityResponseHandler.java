/*
 * Handles the server reply to the upload that SubmitConfirmListener posts, and reaches the screen
 * through that listener's activity field. A failure shows a busy-server toast and closes the
 * shared progress dialog. A success closes that dialog and parses the body as JSON. When the JSON
 * result flag is true, it publishes, increments a stored activity counter, clears temporary photos
 * and finishes the screen.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

import com.selmeria.associationorientation.CreateAssociation_Activity;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

class CreateActivityResponseHandler extends AsyncHttpResponseHandler {
final SubmitConfirmListener submitListener;

CreateActivityResponseHandler(SubmitConfirmListener submitListener) {
    this.submitListener = submitListener;
}

@Override
public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                      Throwable error) {
    Toast.makeText(submitListener.activity.getApplicationContext(),
            "服务器正忙,提交失败", Toast.LENGTH_SHORT)
            .show();
    AppUtils.dismissProgressDialog();
}

@Override
public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
    // Dismissed before any parsing, so the progress dialog closes even if the code below throws.
    AppUtils.dismissProgressDialog();
    // Any error here is only printed, and the screen stays open with no toast: bad encoding, bad
    // JSON, a missing result key or a non-numeric stored count.
    try {
        String info = new String(responseBody, "UTF-8");
        Log.i("ss", info);
        JSONObject obj = new JSONObject(info);
        if (obj.getBoolean("result")) {
            Toast.makeText(submitListener.activity, "活动创建成功", Toast.LENGTH_SHORT).show();
            CreateAssociation_Activity.dispatchPublish(submitListener.activity);

            // The counter is stored as text, so it is parsed, incremented and written back as a
            // string; for example "3" becomes "4".
            int activityTimes = Integer.parseInt(AppUtils.getActivityTimes(submitListener.activity
                    .getApplicationContext()));
            AppUtils.setActivityTimes(submitListener.activity
                            .getApplicationContext(),
                    (activityTimes + 1) + "");
            CreateAssociation_Activity.clearTempPhotos(submitListener.activity);
            submitListener.activity.finish();
        } else {
            // When result is false, the server's message field is shown as it is and the screen is
            // not finished.
            Toast.makeText(submitListener.activity, obj.getString("message"), Toast.LENGTH_SHORT).show();
        }
    } catch (Exception e) {
        e.printStackTrace();
    }
}
}
