/*
 * Handles the activity-list reply for ActivityManageActivity. Both callbacks dismiss the loading
 * dialog when it is showing and end any pull-to-refresh. On success the body is decoded as UTF-8:
 * a true result passes the optional list array to showActivities, and a false one toasts the
 * server message. JSON errors are printed, and the finally block ends the refresh either way.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

import com.selmeria.associationorientation.ActivityManageActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ManageLoadResponseHandler extends AsyncHttpResponseHandler {
    final ActivityManageActivity activity;

    public ManageLoadResponseHandler(ActivityManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // The dialog is dismissed only while it is showing, the pull state is closed, and the
        // busy toast follows in every case.
        if (ActivityManageActivity.getLoadingDialog(activity).isShowing())
            ActivityManageActivity.getLoadingDialog(activity).dismiss();
        if (ActivityManageActivity.getRefreshView(activity).isRefreshing())
            ActivityManageActivity.getRefreshView(activity).onRefreshComplete();
        Toast.makeText(activity, "服务器忙，请稍后再试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            if (ActivityManageActivity.getLoadingDialog(activity).isShowing())
                ActivityManageActivity.getLoadingDialog(activity).dismiss();

            // The isRefreshing() check and onRefreshComplete() call run here and again in finally, so every path reaches
            // them.
            if (ActivityManageActivity.getRefreshView(activity).isRefreshing())
                ActivityManageActivity.getRefreshView(activity).onRefreshComplete();

            // Starts empty, so a failed decode leaves a blank string, which JSONObject rejects
            // with a JSONException caught below.
            String result = "";
            try {
                result = new String(responseBody, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            Log.d("activity", result);
            JSONObject joResult = new JSONObject(result);
            boolean flag = joResult.getBoolean("result");
            if (!flag) {
                // optString returns an empty string when message is missing, so the toast may be
                // blank instead of throwing.
                Toast.makeText(activity, joResult.optString("message"), Toast.LENGTH_LONG).show();
            } else {
                // optJSONArray yields null when list is absent or is not an array, and that null
                // is passed to showActivities as is.
                JSONArray activities = joResult.optJSONArray("list");
                Log.d("array", String.valueOf(activities));
                activity.showActivities(activities);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            if (ActivityManageActivity.getRefreshView(activity).isRefreshing())
                ActivityManageActivity.getRefreshView(activity).onRefreshComplete();
        }
    }
}
