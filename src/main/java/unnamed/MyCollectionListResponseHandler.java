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
	public void onFailure(int arg0, Header[] arg1, byte[] arg2, Throwable arg3) {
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
	public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
		try {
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
				rspStr = new String(arg2, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			Log.d("activity", rspStr);
			JSONObject resultJo = new JSONObject(rspStr);
			boolean result = resultJo.getBoolean("result");
			if(!result){
				Toast.makeText(activity, resultJo.optString("message"), Toast.LENGTH_LONG).show();
			}else
			{
				JSONArray activities = resultJo.optJSONArray("list");
				Log.d("array", String.valueOf(activities));
				activity.showCollections(activities);
			}
		} catch (JSONException e) { // 解析返回的数据错误
			e.printStackTrace();
			onFailure(arg0, arg1, arg2, e);
		}finally{
			if(MyCollectionActivity.getRefreshLayout(activity).isRefreshing())
			{
				MyCollectionActivity.getRefreshLayout(activity).onRefreshComplete();
			}
		}
	}

}
