package unnamed;

import android.util.Log;
import android.widget.Toast;

import com.selmeria.associationorientation.MyActivityActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyActivityListResponseHandler extends AsyncHttpResponseHandler{

	private final MyActivityActivity activity;

	public MyActivityListResponseHandler(MyActivityActivity activity){
		this.activity = activity;
	}

	@Override
	public void onFailure(int arg0, Header[] arg1, byte[] arg2, Throwable arg3) {
		if(MyActivityActivity.getLoadingDialog(activity).isShowing())
		{
			MyActivityActivity.getLoadingDialog(activity).dismiss();
		}
		if(MyActivityActivity.getRefreshLayout(activity).isRefreshing())
		{
			MyActivityActivity.getRefreshLayout(activity).onRefreshComplete();
		}
		Toast.makeText(activity, "服务器忙，请稍后再试", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
		try {
			if(MyActivityActivity.getLoadingDialog(activity).isShowing())
			{
				MyActivityActivity.getLoadingDialog(activity).dismiss();
			}
			if(MyActivityActivity.getRefreshLayout(activity).isRefreshing())
			{
				MyActivityActivity.getRefreshLayout(activity).onRefreshComplete();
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
				activity.onActivitiesLoaded(activities);
			}
		} catch (JSONException e) { // 解析返回的数据错误
			e.printStackTrace();
			onFailure(arg0, arg1, arg2, e);
		}finally{
			if(MyActivityActivity.getRefreshLayout(activity).isRefreshing())
			{
				MyActivityActivity.getRefreshLayout(activity).onRefreshComplete();
			}
		}
	}

}
