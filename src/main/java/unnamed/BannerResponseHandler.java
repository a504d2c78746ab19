/*
 * Handles the banner reply for ActivityFragment. On failure it shows a busy toast. On success it
 * decodes the UTF-8 JSON body, and when result is true it either passes a non-empty list array to
 * showBanners or hides the whole banner container. Every path ends the pull-to-refresh animation
 * if it is running.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//轮播图列表请求监听器
class BannerResponseHandler extends AsyncHttpResponseHandler {
	final ActivityFragment owner;

	BannerResponseHandler(ActivityFragment owner)
	  {
	    this.owner = owner;
	  }

		@Override
		public void onFailure(int statusCode, Header[] headers,
				byte[] responseBody, Throwable error) {
			// The toast needs an attached activity; ending the refresh does not.
			if (owner.getActivity() != null)
				Toast.makeText(owner.getActivity(), "服务器忙，请稍后再试", Toast.LENGTH_SHORT).show();
			if(owner.pullToRefresh.isRefreshing()){
				owner.pullToRefresh.onRefreshComplete();
	        } 
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				byte[] responseBody) {
			try {
				if(owner.pullToRefresh.isRefreshing()){
					owner.pullToRefresh.onRefreshComplete();
		        } 
				String str = "";
				try {
					str = new String(responseBody, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				Log.d("response", str);
				JSONObject json = new JSONObject(str);
				
				// A missing or non-boolean result throws, and the catch below leaves the banner as
				// it was.
				boolean isSuccessful = json.getBoolean("result");
				
				if(!isSuccessful){
					Toast.makeText(owner.getActivity(), json.optString("message"), Toast.LENGTH_LONG).show();
				}else{				
					JSONArray array = json.optJSONArray("list");
					// A non-empty array goes to showBanners; a single item also hides the dot
					// indicator. A null or empty array hides the container instead, so this path
					// does not touch the banner's adapter.
					if(array!=null&&array.length()!=0){
						owner.showBanners(array);
						if(array.length()==1){
							owner.flowIndicator.setVisibility(View.INVISIBLE);
						}
					}else{
						owner.bannerContainer.setVisibility(View.GONE);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}finally{
				if(owner.pullToRefresh.isRefreshing()){
					owner.pullToRefresh.onRefreshComplete();
		        } 
			}
		}
  }
