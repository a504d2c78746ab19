/*
 * Submits the reason for taking an activity offline. A blank entry only triggers a hint toast.
 * Otherwise the activity id and the typed reason are sent as a GET request through
 * AsyncHttpClient, and OfflineActivityHandler handles the reply.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.selmeria.associationorientation.StopActivityReasonActivity;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

public class StopReasonSubmitListener implements View.OnClickListener
{
    final StopActivityReasonActivity activity;

    public StopReasonSubmitListener(StopActivityReasonActivity activity)
    {
        this.activity = activity;
    }

    @Override public void onClick(View view)
    {
        String reason = StopActivityReasonActivity.getReasonInput(activity).getText().toString();
        // Trimming applies only to this check: a reason of "  " counts as empty, while a valid
        // entry is sent with its spaces kept.
        if (reason.trim().isEmpty())
        {
            Toast.makeText(activity, "请输入50字以内活动下线原因", Toast.LENGTH_SHORT).show();
        }
        else
        {
            AsyncHttpClient client = new AsyncHttpClient();
            RequestParams params = new RequestParams();
            params.put("activity_id", StopActivityReasonActivity.getActivityId(activity));
            params.put("mail_content", reason);

            client.get(activity, "http://app-server.example/ZSYX_APP/webapp/actOffLine.do", params, new OfflineActivityHandler(this));
        }
    }
}
