/*
 * Handles the search request's reply: it ends any running pull-to-refresh, parses the JSON body,
 * shows the server message when result is false, and otherwise binds the adapter for its query
 * type and appends the returned list. Any exception while parsing or binding falls through to
 * onFailure, which shows a busy-server toast.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

import com.selmeria.associationorientation.SearchActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public class SearchResultResponseHandler extends AsyncHttpResponseHandler {

	final SearchActivity activity;
	/**
	 * Query type fixed when the request is made, 1 for communities and 2 for activities; with any
	 * other value a successful reply binds nothing.
	 */
	private final int type;
	
	public SearchResultResponseHandler(SearchActivity activity, int type) {
		super();
		this.activity = activity;
		this.type = type;
	}
	
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] response) {
		try {
			
			if (SearchActivity.getResultListView(activity).isRefreshing()) {
				SearchActivity.getResultListView(activity).onRefreshComplete();
			}
			
			String message = new String(response, "UTF-8");
			JSONObject object = new JSONObject(message);
			boolean result = object.getBoolean("result");
			
			if (!result) {
				Toast.makeText(activity, object.optString("message"), Toast.LENGTH_LONG).show();
			} else {
				JSONArray array = object.optJSONArray("list");
				// A reply without a list leaves array null, so this log call throws and the reply
				// is reported through onFailure.
				Log.d("array", array.toString());
				
				if (type == 1) {
					SearchActivity.getResultListView(activity).setAdapter(SearchActivity.getResultAdapter(activity));
					SearchActivity.appendResultsFrom(activity, array);
				} else if (type == 2) {
					SearchActivity.getResultListView(activity).setAdapter(SearchActivity.getSearchResultAdapter(activity));
					activity.appendSearchResults(array);
				}
			}
		} catch (Exception e) {
			onFailure(statusCode, headers, response, e);
		}
		
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		if (SearchActivity.getResultListView(activity).isRefreshing()) {
			SearchActivity.getResultListView(activity).onRefreshComplete();
		}
		Toast.makeText(activity, "服务器忙，请稍后再试", Toast.LENGTH_SHORT).show();
	}
	
}
