/*
 * Handles the reply to the cancel-enrollment request sent by EnrollCancelConfirmListener, and
 * reaches the MyActivityActivity screen through two outer links. A "TYPE" of 1 means the
 * cancellation went through, so it lowers the stored enrollment count and reloads page one. A
 * "TYPE" of 2 opens the exit-reason screen for the same activity and user instead.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import com.selmeria.associationorientation.ExitActivityReasonActivity;
import com.selmeria.associationorientation.MyActivityActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

class CancelEnrollResponseHandler extends AsyncHttpResponseHandler{

	/**
	 * The confirm listener that sent the request; its own outer field holds the screen used
	 * throughout.
	 */
	final EnrollCancelConfirmListener outer;
	private final int position;

	CancelEnrollResponseHandler(EnrollCancelConfirmListener outer, int position){
		this.outer = outer;
		this.position = position;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		try {
			String rspStr = new String(responseBody, "UTF-8");
			JSONObject resultJo = new JSONObject(rspStr);
			// The value is discarded, but getBoolean throws when "result" is missing or not
			// boolean, so such a reply skips both branches.
			resultJo.getBoolean("result");
			int type = resultJo.getInt("TYPE");
			if(type == 1){
				// 取消报名成功
				Toast.makeText(this.outer.outer.activity, "取消报名成功", Toast.LENGTH_SHORT).show();
				// The count is kept as a string, so it is parsed, lowered by one and written back;
				// for example, "2" becomes "1".
				int currEnroll = Integer.parseInt(AppUtils.getActivityTimes(this.outer.outer.activity.getApplicationContext()));
				AppUtils.setActivityTimes(this.outer.outer.activity.getApplicationContext(), (currEnroll-1) + "");
				this.outer.outer.activity.loadActivities(1, true,
						MyActivityActivity.getActivityType(this.outer.outer.activity));
			}else if(type == 2){
				//跳转到退出原因页面
				Intent intent = new Intent(this.outer.outer.activity,ExitActivityReasonActivity.class);
				// position is the list index handed over by the confirm listener, used again to
				// read the same row's activity_id.
				intent.putExtra("activity_id", ((Map) MyActivityActivity.getActivityList(this.outer.outer.activity).get(position)).get("activity_id").toString());
		 		intent.putExtra("user_id", AppUtils.getUserInfo(this.outer.outer.activity.getApplicationContext()).getUserId());
		 		this.outer.outer.activity.startActivity(intent);
			}
		} catch (Exception e) {}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		Toast.makeText(this.outer.outer.activity, "服务器忙，请稍后再试", Toast.LENGTH_SHORT).show();
	}
}
