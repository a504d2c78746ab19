/*
 * Handles the hot-key request's reply for the search screen: a true result hands the keys to the
 * activity, with the list field chosen by type, and a false one toasts the server's message. On
 * failure it tries to read a message from the error body as JSON and toast it.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.util.Log;
import android.widget.Toast;

import com.selmeria.associationorientation.SearchActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SuggestResponseHandler extends AsyncHttpResponseHandler{

	final SearchActivity activity;
	private final int type;
	
	public SuggestResponseHandler(SearchActivity activity, int type) {
		super();
		this.activity = activity;
		this.type = type;
	}

	@Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) { 
		String message;
		try {
			// A missing or non-JSON error body throws here; the stack trace is printed and no
			// toast appears.
			message = new String(responseBody, "UTF-8");
			JSONObject object = new JSONObject(message);
			Toast.makeText(activity.getApplicationContext(),
					object.optString("message"), Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

	@SuppressLint("ResourceAsColor") 
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] response) {
		
		try {
			String message = "";
			try {
				// UTF-8 is always supported in Java, so message stays empty only in theory, and an
				// empty string would fail JSON parsing below.
				message = new String(response, "UTF-8");
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			}
			Log.d("response", message);
			
			JSONObject object = new JSONObject(message);
			boolean result = object.getBoolean("result");

			
			if (!result) {
				Toast.makeText(activity.getApplicationContext(), object.optString("message"), Toast.LENGTH_LONG).show();
			} else {
				JSONArray array = object.optJSONArray("list");
				Log.d("array", String.valueOf(array));
				
				JSONArray array1 = object.optJSONArray("list1");
				Log.d("array1", String.valueOf(array1));
				
				// Type 1 takes hot keys from "list" and type 2 from "list1"; both arrays are
				// logged whichever type is used.
				if (type == 1) {
					SearchActivity.showHotKeysFrom(activity, array);
				} else if (type == 2) {
					activity.showHotKeyActivities(array1);
				}
				
				
				
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
