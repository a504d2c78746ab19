package unnamed;

import android.util.Log;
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
        if (this.fragment.getActivity() != null)
            Toast.makeText(this.fragment.getActivity(), "服务器忙，请稍后再试", 0).show();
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
            JSONObject o = new JSONObject(responseString);
            if (o.getBoolean("result")) {
                if (o.optString("home").equals("1")) {
                    this.fragment.noticeIcon.setVisibility(0);
                    this.fragment.scanIcon.setVisibility(8);
                    return;
                }
                this.fragment.noticeIcon.setVisibility(8);
                this.fragment.scanIcon.setVisibility(0);
                return;
            }
            Toast.makeText(this.fragment.getActivity(), o.optString("message"), 1).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
