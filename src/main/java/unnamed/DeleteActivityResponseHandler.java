/*
 * Handles the server reply to deleting an activity from the my-activities list. A failure or a
 * false "result" shows a toast, and success shows a toast and reloads page one with the current
 * type filter.
 */
package unnamed;

import android.widget.Toast;

import com.selmeria.associationorientation.MyActivityActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

public class DeleteActivityResponseHandler extends AsyncHttpResponseHandler{

	private final MyActivityActivity activity;

	public DeleteActivityResponseHandler(MyActivityActivity activity){
		this.activity = activity;
	}

	@Override
	public void onFailure(int arg0, Header[] arg1, byte[] arg2, Throwable arg3) {
		Toast.makeText(activity, "服务器忙，请稍后再试", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
		try {
			String rspStr = new String(arg2, "UTF-8");
			final JSONObject resultJo = new JSONObject(rspStr);
			// optBoolean yields false when "result" is absent or not boolean, so such a reply is
			// reported as a failed deletion instead of throwing.
			final boolean result = resultJo.optBoolean("result");
			if(!result)
			{
				Toast.makeText(activity, "删除活动失败", Toast.LENGTH_SHORT).show();
			}else
			{
				Toast.makeText(activity, "删除活动成功", Toast.LENGTH_SHORT).show();
				activity.loadActivities(1, true, MyActivityActivity.getActivityType(activity));
			}
		} catch (Exception e) {
			// 解析数据错误
		}
	}

}
