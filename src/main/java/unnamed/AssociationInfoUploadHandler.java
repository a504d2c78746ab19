/*
 * Handles the reply to the info screen's upload that carries a new photo. It mirrors the save
 * handler, but once the reply parses it also deletes the activity's photo file after closing the
 * screen. A failure or a malformed reply leaves the file in place.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

import com.selmeria.associationorientation.AssociationInfoActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class AssociationInfoUploadHandler extends AsyncHttpResponseHandler {
    final AssociationInfoActivity activity;

    public AssociationInfoUploadHandler(AssociationInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        AppUtils.dismissProgressDialog();
        Toast.makeText(this.activity.getApplicationContext(), "服务器正忙，请稍后再试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // Called before parsing so the progress dialog closes on every successful HTTP response.
        AppUtils.dismissProgressDialog();

        try {
            String response = "";

            try {
                response = new String(responseBody, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            Log.d("response", response);
            JSONObject json = new JSONObject(response);
            Toast.makeText(this.activity.getApplicationContext(), json.optString("mes"), Toast.LENGTH_LONG).show();
            this.activity.finish();
            // This runs after finish(), which only schedules the close, so the activity's photo
            // file is still reachable here.
            AssociationInfoActivity.getPhotoFile(this.activity).delete();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
