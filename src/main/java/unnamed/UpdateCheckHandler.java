/*
 * Receives the reply to MineFragment's update check. Both callbacks first close the progress
 * dialog that checkUpdate opened. On success, url, spaceName and systemCode are read from the JSON
 * body and passed to UpdateInstaller.checkVersion; on failure, a busy toast is shown if the
 * fragment still has an activity.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

class UpdateCheckHandler extends AsyncHttpResponseHandler {
    final MineFragment fragment;

    UpdateCheckHandler(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // Closed before parsing, so the dialog goes away even when the body cannot be read.
        AppUtils.dismissProgressDialog();
        try {
            JSONObject json = new JSONObject(new String(responseBody, "UTF-8"));
            // getString and getInt throw if any of the three keys is missing or has the wrong
            // type; the catch below then ends the call with no further UI, so the user only sees
            // the dialog close.
            String url = json.getString("url");
            String spaceName = json.getString("spaceName");
            int systemCode = json.getInt("systemCode");
            Log.i("update", "url:" + url + "spacename:" + spaceName + "systemCode:" + systemCode);
            UpdateInstaller.checkVersion(this.fragment.getActivity(), url, spaceName, systemCode);
        } catch (Exception e) {
        }
    }

    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        AppUtils.dismissProgressDialog();
        if (this.fragment.getActivity() != null)
            Toast.makeText(this.fragment.getActivity(), "服务器忙，请稍后再试", Toast.LENGTH_SHORT).show();
    }
}
