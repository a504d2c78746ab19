/*
 * Handles the reply to a favourites page request. Both callbacks first close the loading dialog
 * and end any running pull-to-refresh. They then show an error toast or pass the "list" array to
 * showCollections. A JSON error in a successful reply is routed to onFailure, so the user sees the
 * same busy message as for a network failure.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

import com.selmeria.associationorientation.MyCollectionActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyCollectionListResponseHandler extends AsyncHttpResponseHandler{

	private final MyCollectionActivity activity;

	public MyCollectionListResponseHandler(MyCollectionActivity activity){
		this.activity = activity;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		if(MyCollectionActivity.getLoadingDialog(activity).isShowing())
		{
			MyCollectionActivity.getLoadingDialog(activity).dismiss();
		}
		if(MyCollectionActivity.getRefreshLayout(activity).isRefreshing())
		{
			MyCollectionActivity.getRefreshLayout(activity).onRefreshComplete();
		}
		Toast.makeText(activity, "服务器忙，请稍后再试", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		try {
			// These checks come before parsing, so the spinner and refresh header stop even if
			// parsing fails.
			if(MyCollectionActivity.getLoadingDialog(activity).isShowing())
			{
				MyCollectionActivity.getLoadingDialog(activity).dismiss();
			}
			if(MyCollectionActivity.getRefreshLayout(activity).isRefreshing())
			{
				MyCollectionActivity.getRefreshLayout(activity).onRefreshComplete();
			}
			String rspStr = "";
			try {
				rspStr = new String(responseBody, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			Log.d("activity", rspStr);
			JSONObject resultJo = new JSONObject(rspStr);
			// getBoolean throws JSONException when "result" is missing, and that also ends in
			// onFailure.
			boolean result = resultJo.getBoolean("result");
			if(!result){
				// A false result shows the server's "message" in a long toast.
				Toast.makeText(activity, resultJo.optString("message"), Toast.LENGTH_LONG).show();
			}else
			{
				// optJSONArray returns null when "list" is missing or not an array, and that null
				// goes to showCollections unchanged.
				JSONArray activities = resultJo.optJSONArray("list");
				Log.d("array", String.valueOf(activities));
				activity.showCollections(activities);
			}
		} catch (JSONException e) { // 解析返回的数据错误
			e.printStackTrace();
			onFailure(statusCode, headers, responseBody, e);
		}finally{
			// The finally block ends the refresh once more, covering the onFailure path and any
			// exception not caught above.
			if(MyCollectionActivity.getRefreshLayout(activity).isRefreshing())
			{
				MyCollectionActivity.getRefreshLayout(activity).onRefreshComplete();
			}
		}
	}

}
