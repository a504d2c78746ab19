/*
 * Handles the reply to a portrait upload. When the result flag is true, the returned portrait path
 * is written to the signed-in user's local record. A false flag shows the server's message, and a
 * failed request closes the activity. Any exception while decoding or parsing is only printed.
 */
package unnamed;

import android.content.ContentValues;
import android.util.Log;
import android.widget.Toast;

import com.selmeria.associationorientation.BaseActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 *
 * 上传头像的回调
 */
public class PortraitUploadHandler extends AsyncHttpResponseHandler {
    final BaseActivity baseActivity;

    public PortraitUploadHandler(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A failed upload closes the screen without any message.
        baseActivity.finish();
    }
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            String responseStr = new String(responseBody, "UTF-8");
            Log.i("ss", responseStr);
            JSONObject jsonObject = new JSONObject(responseStr);
            if(jsonObject.getBoolean("result")) {
                String portrait = jsonObject.getString("portrait");
                ContentValues values = new ContentValues();
                values.put("imagepath", portrait);
                // Looks up the current user id when the reply arrives rather than storing it, and
                // logs what updateUserInfo returns.
                Log.i("bv", "" + AppUtils.updateUserInfo(baseActivity.getApplicationContext(), values, AppUtils.getUserInfo(baseActivity.getApplicationContext()).getUserId()));
            } else {
                Toast.makeText(baseActivity, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
            }
        }catch(Exception e) {
            e.printStackTrace();
        }
    }
}
