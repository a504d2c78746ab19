/*
 * Handles the server reply to cancelling a sign-up from ActivityDetailActivity. On a true result,
 * TYPE 1 shows a success toast, decrements the locally stored activity count and reloads the
 * detail. TYPE 2 opens ExitActivityReasonActivity with the activity and user ids. A false result
 * toasts the server message, and a request failure toasts a busy message.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import com.selmeria.associationorientation.ActivityDetailActivity;
import com.selmeria.associationorientation.ExitActivityReasonActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

public class CancelSignupResponseHandler extends AsyncHttpResponseHandler{
    final ActivityDetailActivity activity;

    public CancelSignupResponseHandler(ActivityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int i, Header[] headers, byte[] responseBody) {
        try {
            String str = new String(responseBody, "UTF-8");
            JSONObject joBody = new JSONObject(str);
            boolean result = joBody.getBoolean("result");
            if(result){
                int type=joBody.getInt("TYPE");
                if(type==1){
                    Toast.makeText(activity, "取消报名成功", Toast.LENGTH_SHORT).show();
                    // The count is stored as a string, so it is parsed, reduced by one and written
                    // back; for example "3" becomes "2". A non-numeric value throws into the empty
                    // catch below, and the detail reload is then skipped.
                    int activity_times=Integer.parseInt(AppUtils.getActivityTimes(activity.getApplicationContext()));
                    AppUtils.setActivityTimes(activity.getApplicationContext(),String.valueOf(activity_times-1));
                    ActivityDetailActivity.triggerLoadDetail(activity);
                }else if(type==2){
                    Intent intent = new Intent(activity, ExitActivityReasonActivity.class);
                    intent.putExtra("activity_id", ActivityDetailActivity.getActivityId(activity));
                    intent.putExtra("user_id", ActivityDetailActivity.getUserId(activity));
                    activity.startActivity(intent);
                }
            }else {
                Toast.makeText(activity, joBody.getString("message").toString(), Toast.LENGTH_SHORT).show();
            }
        }catch (Exception e){
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, byte[] responseBody, Throwable throwable) {
        Toast.makeText(activity, "服务器忙，请稍后再试", Toast.LENGTH_SHORT).show();
    }
}
