/*
 * Handles the reply listing zone backgrounds for ZoneBgManageActivity. Each path dismisses the
 * shared progress dialog first. On success, the picture names from the list entries are appended
 * to the activity's list. The grid is drawn from that list whether the server agreed, refused, or
 * the request failed.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

import com.selmeria.associationorientation.ZoneBgManageActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZoneBgListResponseHandler extends AsyncHttpResponseHandler {
    final ZoneBgManageActivity activity;

    public ZoneBgListResponseHandler(ZoneBgManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        AppUtils.dismissProgressDialog();
        try {
            String content = "";
            try {
                // UTF-8 is a charset every Java platform must support, so this catch does not run;
                // if it did, content would stay empty and fail JSON parsing.
                content = new String(bytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            Log.d("response", content);
            JSONObject result = new JSONObject(content);
            if (result.getBoolean("result")) { //图片获取成功
                JSONArray listArr = result.getJSONArray("list");
                for (int index = 0; index < listArr.length(); index++) {
                    JSONObject jsonObject = listArr.getJSONObject(index);
                    // An entry without fileBackgroundPic still adds an element, because optString
                    // does not throw.
                    ZoneBgManageActivity.getZoneBgList(activity).add(jsonObject.optString("fileBackgroundPic"));
                }
                activity.showImageGrid(ZoneBgManageActivity.getZoneGrid(activity), activity, ZoneBgManageActivity.getZoneBgList(activity));
            } else {//图片获取失败
                // A refusal still draws the grid from whatever the list holds, then shows the
                // server's message. A missing message throws JSONException after the grid has been
                // drawn.
                activity.showImageGrid(ZoneBgManageActivity.getZoneGrid(activity), activity, ZoneBgManageActivity.getZoneBgList(activity));
                Toast.makeText(activity.getApplicationContext(), result.getString("message"), Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        AppUtils.dismissProgressDialog();
        // A failed request draws the grid from the current list and shows a busy toast.
        activity.showImageGrid(ZoneBgManageActivity.getZoneGrid(activity), activity, ZoneBgManageActivity.getZoneBgList(activity));
        Toast.makeText(activity.getApplicationContext(), "服务器忙，请稍后再试", Toast.LENGTH_SHORT).show();
    }
}
