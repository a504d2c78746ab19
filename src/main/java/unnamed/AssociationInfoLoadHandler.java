/*
 * Handles the reply to a request for an association's details on the manage screen. A reply whose
 * result flag is true fills the activity's association info model field by field. A false flag
 * shows the server's message, and a failed request shows a fixed busy-server toast. Parse errors
 * are only printed, so any fields set before a missing key stay changed.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

import com.selmeria.associationorientation.AssociationManageActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class AssociationInfoLoadHandler extends AsyncHttpResponseHandler {
    final AssociationManageActivity manageActivity;

    public AssociationInfoLoadHandler(AssociationManageActivity manageActivity) {
        this.manageActivity = manageActivity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        Toast.makeText(this.manageActivity.getApplicationContext(), "服务器正忙，请稍后再试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            String response = "";

            try {
                // If decoding fails, response stays empty, the JSONObject constructor below
                // throws, and the outer catch absorbs it.
                response = new String(responseBody, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            Log.d("response", response);
            JSONObject json = new JSONObject(response);
            if(json.getBoolean("result")) {
                // Each getString throws on a missing key, so the setters run in order until the
                // first absent field. The keys feed the setters as they stand, such as
                // community_slogan into setImageUrl and startPic into setEndTime.
                AssociationManageActivity.getAssociationInfo(this.manageActivity).setTitle(json.getString("community_name"));
                AssociationManageActivity.getAssociationInfo(this.manageActivity).setId(json.getString("communityQueryId"));
                AssociationManageActivity.getAssociationInfo(this.manageActivity).setImageUrl(json.getString("community_slogan"));
                AssociationManageActivity.getAssociationInfo(this.manageActivity).setStartTime(json.getString("community_brief"));
                AssociationManageActivity.getAssociationInfo(this.manageActivity).setContent(json.getString("community_type"));
                AssociationManageActivity.getAssociationInfo(this.manageActivity).setEndTime(json.getString("startPic"));
            } else {
                Toast.makeText(this.manageActivity.getApplicationContext(), json.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
