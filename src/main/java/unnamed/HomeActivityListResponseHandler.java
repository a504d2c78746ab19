/*
 * Receives one page of home activities from the server. A reply whose result is true passes its
 * list array to the fragment for appending, a false result shows the server's message, and a
 * network failure shows a busy toast. Every path stops any running pull-to-refresh animation.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class HomeActivityListResponseHandler extends AsyncHttpResponseHandler {

    final HomePageFragment owner;

    HomeActivityListResponseHandler(HomePageFragment ownerIn) {
        owner = ownerIn;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          byte[] responseBody, Throwable error) {
        if (owner.scrollView.isRefreshing())
            owner.scrollView.onRefreshComplete();
        // The fragment may be detached when the reply arrives, so the toast is skipped when it has
        // no activity.
        if (owner.getActivity() != null)
            Toast.makeText(owner.getActivity(), "服务器忙，请稍后再试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            if (owner.scrollView.isRefreshing())
                owner.scrollView.onRefreshComplete();
            JSONObject JSResponse;
            String responseStr = "";
            try {
                // If decoding fails the string stays empty, and the JSONObject constructor below
                // throws into the JSONException catch.
                responseStr = new String(responseBody, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            Log.d("activity", responseStr);
            JSResponse = new JSONObject(responseStr);
            if (JSResponse.getBoolean("result")) {
                // optJSONArray gives null when list is missing or not an array, and that null is
                // passed on unchanged.
                JSONArray jsActivities = JSResponse.optJSONArray("list");
                Log.d("array", String.valueOf(jsActivities));
                owner.appendActivities(jsActivities);
            } else
                Toast.makeText(owner.getActivity(), JSResponse.optString("message"), Toast.LENGTH_LONG).show();
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // Stops the spinner even when JSON parsing throws.
            if (owner.scrollView.isRefreshing())
                owner.scrollView.onRefreshComplete();
        }

    }

}
