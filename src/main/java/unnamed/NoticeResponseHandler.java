/*
 * Handles the home notice request for HomePageFragment. When "result" is true it takes the first
 * entry of "list", caches that entry's title and content on the fragment and shows the floating
 * notice button. It then compares the content with the copy saved through AppUtils to decide
 * whether to open HomePageNoticeActivity at once. An empty list hides the button, a false result
 * shows the server message in a toast, and a failed request shows a busy toast.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.selmeria.associationorientation.HomePageNoticeActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class NoticeResponseHandler extends AsyncHttpResponseHandler {
    final HomePageFragment fragment;

    NoticeResponseHandler(HomePageFragment homePageFragment) {
        this.fragment = homePageFragment;
    }

    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Skips the toast when the fragment has lost its activity, since Toast needs a Context.
        if (this.fragment.getActivity() != null)
            Toast.makeText(this.fragment.getActivity(), "服务器忙，请稍后再试", Toast.LENGTH_SHORT).show();
    }

    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            String responseString = "";
            try {
                responseString = new String(responseBody, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            Log.d("response", responseString);
            JSONObject result = new JSONObject(responseString);
            // getBoolean throws JSONException on a missing or non-boolean "result", which ends in
            // the catch with no UI change.
            if (result.getBoolean("result")) {
                JSONArray array = result.optJSONArray("list");
                Log.i("array", array.toString());
                if (array.length() != 0) {
                    // Only index 0 is read; any further entries in "list" are ignored.
                    JSONObject info = array.getJSONObject(0);
                    this.fragment.cachedNoticeContent = info.optString("info_content");
                    this.fragment.cachedNoticeTitle = info.optString("info_title");
                    this.fragment.floatButton.setVisibility(View.VISIBLE);
                    // Kept in step with the button's visibility: set true when the button is shown
                    // here and false when it is hidden below.
                    this.fragment.floatButtonPending = true;
                    // Before comparing, each CRLF pair in the fetched content becomes the four
                    // literal characters backslash, r, backslash, n. So a saved "a\r\nb" in that
                    // escaped form matches fetched content with a real line break.
                    Log.i("*************通知", "" + AppUtils.getNoticeContent(this.fragment.getActivity()));
                    // Show the notice once whenever it differs from the stored one
                    if (!(AppUtils.getNoticeContent(this.fragment.getActivity()) == null || AppUtils.getNoticeContent(this.fragment.getActivity()).equals(this.fragment.cachedNoticeContent.replace("\r\n", "\\r\\n")))) {
                        // The content is saved before the activity starts, so the same content
                        // will not open it again on the next reply.
                        AppUtils.setNoticeContent(this.fragment.getActivity(), this.fragment.cachedNoticeContent.replace("\r\n", "\\r\\n"));
                        Intent in = new Intent(this.fragment.getActivity(), HomePageNoticeActivity.class);
                        in.putExtra("notice_content", this.fragment.cachedNoticeContent);
                        in.putExtra("notice_title", this.fragment.cachedNoticeTitle);
                        this.fragment.startActivity(in);
                    }
                    // With nothing stored, no activity is opened; the content is saved as it is,
                    // so later replies have something to compare against.
                    if (AppUtils.getNoticeContent(this.fragment.getActivity()) == null) {
                        AppUtils.setNoticeContent(this.fragment.getActivity(), this.fragment.cachedNoticeContent);
                    }
                } else {
                    // An empty list hides the button and clears the flag, but leaves the title and
                    // content cached from any earlier reply in place.
                    this.fragment.floatButton.setVisibility(View.GONE);
                    this.fragment.floatButtonPending = false;
                }
            } else {
                Toast.makeText(this.fragment.getActivity(), result.optString("message"), Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
