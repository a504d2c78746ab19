/*
 * Sets the popup icon and the badge on the main screen from the server's pending list. A non-empty
 * "list" shows both; an empty one hides both.
 */
package unnamed;

import android.view.View;

import com.selmeria.associationorientation.MainTabActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public class PendingCountResponseHandler extends AsyncHttpResponseHandler
{

	final MainTabActivity activity;

	public PendingCountResponseHandler(MainTabActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onSuccess(int state, Header[] headers, byte[] responseBody)
	{
		String str;
		try {
			str = new String(responseBody, "UTF-8");
			JSONObject obj = new JSONObject(str);
			boolean result = obj.getBoolean("result");
			if (result) {
				JSONArray array = obj.getJSONArray("list");
				// A reply whose result is false changes nothing, so the icon and badge keep their
				// previous state.
				if (array != null && array.length() > 0) {
					MainTabActivity.getPopupIcon(activity).setVisibility(View.VISIBLE);
					MainTabActivity.setBadgeVisible(activity, true);
				} else {
					MainTabActivity.getPopupIcon(activity).setVisibility(View.GONE);
					MainTabActivity.setBadgeVisible(activity, false);
				}

			}
		} catch (Exception e) {
		}
	}

	/**
	 * Failures are ignored as well; the badge is only updated by a successful reply.
	 */
	@Override
	public void onFailure(int state, Header[] headers, byte[] responseBody, Throwable error)
	{
	}
}
