/*
 * Handles the banner request from HomePageFragment.loadHomePage. On a true "result" the "list"
 * array goes to HomePageFragment.onBannersLoaded; otherwise the server message is toasted.
 * Success, failure and cancel each end the scroll view's pull-to-refresh if it is running, and
 * failure shows nothing to the user.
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

class HomePageResponseHandler extends AsyncHttpResponseHandler {

    final HomePageFragment owner;

    HomePageResponseHandler(HomePageFragment ownerIn) {
        owner = ownerIn;
    }

    @Override
    public void onCancel() {
        if (owner.scrollView.isRefreshing())
            owner.scrollView.onRefreshComplete();
        super.onCancel();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          byte[] responseBody, Throwable error) {
        if (owner.scrollView.isRefreshing())
            owner.scrollView.onRefreshComplete();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            if (owner.scrollView.isRefreshing())
                owner.scrollView.onRefreshComplete();
            JSONObject JSResponse;
            String responseStr = "";
            // If UTF-8 decoding fails, responseStr stays empty, so the JSONObject constructor
            // throws and the catch below logs it.
            try {
                responseStr = new String(responseBody, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            Log.d("response", responseStr);
            JSResponse = new JSONObject(responseStr);
            if (JSResponse.getBoolean("result")) {
                JSONArray jsHomePage = JSResponse.optJSONArray("list");
                HomePageFragment.onBannersLoaded(owner, jsHomePage);
            } else
                Toast.makeText(owner.getActivity(), JSResponse.optString("message"), Toast.LENGTH_LONG).show();
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            if (owner.scrollView.isRefreshing())
                owner.scrollView.onRefreshComplete();
        }
    }

}
