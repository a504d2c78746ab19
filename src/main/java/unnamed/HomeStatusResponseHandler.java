/*
 * Handles the reply to a home-status request for HomePageFragment. On success it decodes the body
 * as UTF-8 JSON. If "result" is true, it chooses which of the fragment's notice and scan icons is
 * visible; otherwise it shows the server's message in a toast. A failed request shows a short
 * busy-server toast.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class HomeStatusResponseHandler extends AsyncHttpResponseHandler {
    final HomePageFragment fragment;

    HomeStatusResponseHandler(HomePageFragment homePageFragment) {
        this.fragment = homePageFragment;
    }

    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // The fragment may be detached by the time the reply arrives, so the toast is skipped when
        // there is no host activity.
        if (this.fragment.getActivity() != null)
            Toast.makeText(this.fragment.getActivity(), "服务器忙，请稍后再试", Toast.LENGTH_SHORT).show();
    }

    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            String responseString = "";
            try {
                // UTF-8 is a standard charset every Java platform must support, so the catch is
                // not expected to run; if it did, the empty string would then fail JSON parsing.
                responseString = new String(responseBody, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            Log.d("response", responseString);
            JSONObject jsonObj = new JSONObject(responseString);
            // getBoolean throws JSONException when "result" is missing or not a boolean, which
            // ends in the outer catch with no UI change.
            if (jsonObj.getBoolean("result")) {
                // Only the exact string "1" shows the notice icon. optString yields "" for a
                // missing key, so an absent "home" shows the scan icon.
                if (jsonObj.optString("home").equals("1")) {
                    this.fragment.noticeIcon.setVisibility(View.VISIBLE);
                    this.fragment.scanIcon.setVisibility(View.GONE);
                    return;
                }
                this.fragment.noticeIcon.setVisibility(View.GONE);
                this.fragment.scanIcon.setVisibility(View.VISIBLE);
                return;
            }
            Toast.makeText(this.fragment.getActivity(), jsonObj.optString("message"), Toast.LENGTH_LONG).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
