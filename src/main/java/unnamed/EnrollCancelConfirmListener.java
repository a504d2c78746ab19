/*
 * Runs when the user confirms cancelling an enrollment. It sends a GET with the row's activity_id
 * and the logged-in user's id, and hands the reply to CancelEnrollResponseHandler along with the
 * same position.
 */
package unnamed;

import android.content.DialogInterface;

import com.selmeria.associationorientation.MyActivityActivity;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.util.Map;

class EnrollCancelConfirmListener implements DialogInterface.OnClickListener{

	final MyActivityItemActionListener outer;
	private final int position;

	EnrollCancelConfirmListener(MyActivityItemActionListener outer, int position){
		this.outer = outer;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		AsyncHttpClient client = new AsyncHttpClient();
		// 1000 * 15 milliseconds gives a 15-second timeout.
		client.setTimeout(1000 * 15);
		RequestParams params = new RequestParams();
		// Each list row is a Map whose "activity_id" must be present, because calling toString on
		// a missing value throws.
		params.put("activity_id", ((Map) MyActivityActivity.getActivityList(this.outer.activity).get(position)).get("activity_id").toString());
		params.put("user_id", AppUtils.getUserInfo(this.outer.activity.getApplicationContext()).getUserId());
		client.get(this.outer.activity, "http://portal.example/app/webapp/cancelActJudgeTime.do", params, new CancelEnrollResponseHandler(this, position));
	}

}
