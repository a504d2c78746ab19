/*
 * Sends an activity message on tap: title and content must each contain non-space characters,
 * otherwise a toast asks for the missing part; valid input goes out as an HTTP GET with the user
 * id, title, content and activity id.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.selmeria.associationorientation.SendActivityMessage;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

public class SendClickListener implements View.OnClickListener {

	final SendActivityMessage activity;
	
	public SendClickListener(SendActivityMessage activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String title = SendActivityMessage.getTitleInput(activity).getText().toString();
		String content = SendActivityMessage.getContentInput(activity).getText().toString();
		
		// Trimming is used only for this check: whitespace-only input is rejected, but the
		// untrimmed text is what gets sent.
		if (title.trim().isEmpty()) {
			Toast.makeText(activity, "请输入20字以内的消息标题", Toast.LENGTH_SHORT).show();
		} else if (content.trim().isEmpty()) {
			Toast.makeText(activity, "请输入100字以内的内容", Toast.LENGTH_SHORT).show();
		} else {
			AsyncHttpClient client = new AsyncHttpClient();
			// Requests that take longer than 15 seconds time out and reach SendResponseHandler's
			// failure path.
			client.setTimeout(15*1000);
			RequestParams params = new RequestParams();
			params.put("user_id", AppUtils.getUserInfo(activity.getApplicationContext()).getUserId());
			params.put("mail_title", title);
			params.put("mail_content", content);
			params.put("activity_id", SendActivityMessage.getActivityId(activity));
			
			client.get(activity, "http://app-host.example/ZSYX_APP/webapp/sendActivityMessage.do", params, new SendResponseHandler(this));
		}
		
	}

}
