/*
 * Handles the server's reply to a new-association request, and every outcome closes the progress
 * dialog. A reply that parses shows its mes text and marks the stored user as manager when the
 * result flag is true. It then deletes the temporary upload file and closes the screen. A
 * malformed reply is routed to onFailure, so the user sees the busy-server toast instead.
 */
package unnamed;

import android.content.ContentValues;
import android.util.Log;
import android.widget.Toast;

import com.selmeria.associationorientation.CreateAssociationActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.File;
import java.io.UnsupportedEncodingException;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateAssociationResponseHandler extends AsyncHttpResponseHandler {
    final CreateAssociationActivity activity;
    private final UserProfile user;
    /**
     * The file that was uploaded with the request. It is deleted once a reply parses, whatever the
     * result flag says.
     */
    private final File tempFile;

    public CreateAssociationResponseHandler(CreateAssociationActivity activity, UserProfile user, File tempFile) {
        this.activity = activity;
        this.user = user;
        this.tempFile = tempFile;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        AppUtils.dismissProgressDialog();
        Toast.makeText(this.activity.getApplicationContext(), "服务器忙，请稍后再试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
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
            if(json.getBoolean("result")) {
                ContentValues values = new ContentValues();
                // Writes only the manager column, as the text 1, to the local record of this
                // handler's user.
                values.put("manager", "1");
                AppUtils.updateUserInfo(this.activity.getApplicationContext(), values, this.user.getUserId());
            }

            this.tempFile.delete();
            this.activity.finish();
        } catch (JSONException e) {
            e.printStackTrace();
            // Reuses the failure path so a malformed reply still gets the busy toast. The dialog
            // is dismissed a second time, the temporary file is kept and the screen stays open.
            onFailure(statusCode, headers, responseBody, e);
        }

    }
}
