/*
 * Confirmation-dialog handler that uploads a new activity. Without a network connection it only
 * shows the network-error toast. Otherwise it shows the shared progress dialog and compresses each
 * photo queued in BitmapSampler.otherItems into a file. It then posts those files with the user id
 * and the form fields, read through static accessors on the activity. The reply goes to
 * CreateActivityResponseHandler, which reaches the activity through this listener's field and
 * closes the progress dialog in both success and failure.
 */
package unnamed;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import com.selmeria.associationorientation.CreateAssociation_Activity;
import com.selmeria.associationorientation.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;

public class SubmitConfirmListener implements DialogInterface.OnClickListener {
    final CreateAssociation_Activity activity;

    public SubmitConfirmListener(CreateAssociation_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 检查网络连接
        if (!AppUtils.isNetworkConnected(activity)) {
            Toast.makeText(activity,
                    activity.getResources().getString(R.string.error_network), Toast.LENGTH_SHORT).show();
        } else {
            // Shown before the request is built; CreateActivityResponseHandler is what dismisses
            // it.
            AppUtils.showProgressDialog(activity, "提交中，请稍候...");
            // Logs the user info object and every submitted field on one line, separated by two
            // spaces.
            Log.i("info", AppUtils
                    .getUserInfo(activity.getApplicationContext())
                    + "  "
                    + CreateAssociation_Activity.getActivityName(activity)
                    + "  "
                    + CreateAssociation_Activity.getActivityType(activity)
                    + "  "
                    + CreateAssociation_Activity.getTargetId(activity)
                    + "  "
                    + CreateAssociation_Activity.getLocation(activity)
                    + "  "
                    + CreateAssociation_Activity.getCapacity(activity)
                    + "  "
                    + CreateAssociation_Activity.getStartTime(activity)
                    + "  "
                    + CreateAssociation_Activity.getEndTime(activity)
                    + "  "
                    + CreateAssociation_Activity.getDeadlineTime(activity)
                    + "  "
                    + CreateAssociation_Activity.getIntro(activity)
                    + "  "
                    + CreateAssociation_Activity
                    .getContactName(activity)
                    + "  "
                    + CreateAssociation_Activity.getContactInfo(activity));

            // 创建用户请求
            AsyncHttpClient client = new AsyncHttpClient();
            // The timeout is in milliseconds, so 15 seconds.
            client.setTimeout(15000);
            RequestParams params = new RequestParams();

            // Photos are optional; with none queued, only the text fields are sent.
            if (BitmapSampler.otherItems.size() > 0) {
                // One slot per queued item, filled in queue order.
                File[] files = new File[BitmapSampler.otherItems.size()];
                for (int i = 0; i < BitmapSampler.otherItems.size(); i++) {
                    // Each item is cast to a String path and passed with 400, 400 and a name of
                    // "zone" plus its index, e.g. zone0 for the first. The returned path is opened
                    // as a File.
                    String url = AppUtils
                            .saveCompressedImage(
                                    (String) BitmapSampler.otherItems.get(i),
                                    400, 400, "zone" + i);
                    files[i] = new File(url);
                }
                // Parts are numbered from 1, so the first file is sent as pic1 and the third as
                // pic3.
                for (int j = 0; j < files.length; j++) {
                    try {
                        System.out.println("pic" + (j + 1));
                        params.put("pic" + (j + 1), files[j],
                                "application/octet-stream");
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                Log.i("file", "没有图片");
            }

            // 上传用户和活动信息
            params.put("user_id", AppUtils.getUserInfo(
                    activity.getApplicationContext()).getUserId());
            // Title, place, intro and contact name are trimmed. Type, target id, capacity, the
            // three times and the phone are sent exactly as the accessors return them.
            params.put("activity_title", CreateAssociation_Activity
                    .getActivityName(activity).trim());
            params.put("activity_type", CreateAssociation_Activity
                    .getActivityType(activity));
            params.put("activity_person", CreateAssociation_Activity.getTargetId(activity));
            params.put("activity_place", CreateAssociation_Activity
                    .getLocation(activity).trim());
            params.put("activity_upper_limit", CreateAssociation_Activity
                    .getCapacity(activity));
            params.put("activity_start_time", CreateAssociation_Activity
                    .getStartTime(activity));
            params.put("activity_end_time", CreateAssociation_Activity
                    .getEndTime(activity));
            params.put("activity_deadline", CreateAssociation_Activity
                    .getDeadlineTime(activity));
            params.put("activity_introduce", CreateAssociation_Activity
                    .getIntro(activity).trim());
            params.put("activity_linkman", CreateAssociation_Activity
                    .getContactName(activity).trim());
            params.put("activity_contact_phone", CreateAssociation_Activity
                    .getContactInfo(activity));

            // Posted with the activity as context. The handler receives this listener, so it can
            // reach the activity when the reply arrives.
            client.post(
                    activity,
                    "http://campus.example/app/webapp/createActivityPic.do",
                    params, new CreateActivityResponseHandler(this));
        }
    }

}
