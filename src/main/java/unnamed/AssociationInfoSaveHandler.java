/*
 * Handles the server's reply after the association info screen saves its edits. Both outcomes
 * first close the progress dialog. A failure shows a busy-server toast. Any reply that parses
 * shows its mes text and closes the screen, whatever that text or a result flag says.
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

public class AssociationInfoSaveHandler extends AsyncHttpResponseHandler {
    final AssociationInfoActivity activity;

    public AssociationInfoSaveHandler(AssociationInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        AppUtils.dismissProgressDialog();
        Toast.makeText(this.activity.getApplicationContext(), "服务器正忙，请稍后再试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // Dismissed before parsing so the dialog closes even when the reply turns out to be
        // malformed.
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
            // optString yields an empty string when mes is absent, so a reply without it still
            // reaches finish().
            Toast.makeText(this.activity.getApplicationContext(), json.optString("mes"), Toast.LENGTH_LONG).show();
            this.activity.finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
