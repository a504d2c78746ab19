/*
 * Confirm handler for the create-activity dialog: it checks network access, shows a progress
 * dialog, then sends every field of the activity being created to the server in one request. The
 * fields are read through static accessors on the creating screen, logged, packed into
 * RequestParams and passed to an asynchronous GET. The reply goes to a
 * CreateActivityTextResponseHandler built around this listener.
 */
package unnamed;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import com.selmeria.associationorientation.CreateAssociation_Activity;
import com.selmeria.associationorientation.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

public class CreateActivityConfirmListener implements DialogInterface.OnClickListener {
	final CreateAssociation_Activity activity;
	
	public CreateActivityConfirmListener(CreateAssociation_Activity activity) {
		super();
		this.activity = activity;
	}
	public void onClick(DialogInterface dialog, int which) {
		// With no network, a toast from the network_check string resource is shown and no request
		// is made.
		if (!AppUtils.isNetworkConnected(activity)) {
			Toast.makeText(activity, activity.getResources().getString(
					R.string.network_check), Toast.LENGTH_SHORT)
					.show();
		} else {
			// The dialog is shown before the request starts; onClick returns right after the
			// asynchronous call, so the dialog is still up when the method ends.
			AppUtils.showProgressDialog(activity, "提交中，请稍候...");
			Log.i("info",
					AppUtils.getUserInfo(activity.getApplicationContext()) + "  "
							+ CreateAssociation_Activity.getActivityName(activity) + "  "
							+ CreateAssociation_Activity.getActivityType(activity) + "  "
							+ CreateAssociation_Activity.getTargetId(activity) + "  "
							+ CreateAssociation_Activity.getLocation(activity) + "  "
							+ CreateAssociation_Activity.getCapacity(activity) + "  "
							+ CreateAssociation_Activity.getStartTime(activity) + "  "
							+ CreateAssociation_Activity.getEndTime(activity) + "  "
							+ CreateAssociation_Activity.getDeadlineTime(activity) + "  "
							+ CreateAssociation_Activity.getIntro(activity) + "  "
							+ CreateAssociation_Activity.getContactName(activity) + "  "
							+ CreateAssociation_Activity.getContactInfo(activity));

			AsyncHttpClient client = new AsyncHttpClient();
			// 15000 ms, so a server that does not answer fails the call after 15 seconds instead
			// of leaving the progress dialog waiting.
			client.setTimeout(15000);
			RequestParams params = new RequestParams();
			// Each key below is a field name sent to the server; the values come from the same
			// accessors logged above, so the log mirrors the data sent.
			params.put("user_id", AppUtils.getUserInfo(
					activity.getApplicationContext()).getUserId());
			params.put("activity_title", CreateAssociation_Activity.getActivityName(activity));
			params.put("activity_type", CreateAssociation_Activity.getActivityType(activity));
			params.put("activity_person", CreateAssociation_Activity.getTargetId(activity));
			params.put("activity_place", CreateAssociation_Activity.getLocation(activity));
			params.put("activity_upper_limit", CreateAssociation_Activity.getCapacity(activity));
			params.put("activity_start_time", CreateAssociation_Activity.getStartTime(activity));
			params.put("activity_end_time", CreateAssociation_Activity.getEndTime(activity));
			params.put("activity_deadline", CreateAssociation_Activity.getDeadlineTime(activity));
			params.put("activity_introduce", CreateAssociation_Activity.getIntro(activity));
			params.put("activity_linkman", CreateAssociation_Activity.getContactName(activity));
			params.put("activity_contact_phone", CreateAssociation_Activity.getContactInfo(activity));
			// With a GET, loopj appends these params to the URL as a query string; passing
			// activity as the context ties the request to that screen for cancellation by context.
			client.get(activity, "http://server.example/app/webapp/createActivityText.do", params,
					new CreateActivityTextResponseHandler(this));
		}
	}
}
