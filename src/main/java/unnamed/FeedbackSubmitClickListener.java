/*
 * Submit button for feedback. It refuses to send until a feedback type is chosen. It then picks an
 * endpoint by whether any images are queued in BitmapSampler.otherItems, and passes the image
 * count to submitFeedback.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.selmeria.associationorientation.IdealActivity;

public class FeedbackSubmitClickListener implements View.OnClickListener
{

	final IdealActivity activity;

	public FeedbackSubmitClickListener(IdealActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		if (IdealActivity.getFeedbackType(activity) == null) {
			Toast.makeText(activity, "请选择反馈类型", Toast.LENGTH_SHORT).show();
		} else {
			Log.i("Bimp.drr.size()", "" + BitmapSampler.otherItems.size());
			// The shared list decides the endpoint: one or more items use the endpoint with
			// attachments, and zero uses the text-only endpoint.
			if (BitmapSampler.otherItems.size() > 0) {
				activity.submitFeedback("http://app-server.example/ZSYX_APP/webapp/addFeedback.do",
						BitmapSampler.otherItems.size());
			} else {
				activity.submitFeedback("http://app-server.example/ZSYX_APP/webapp/addFeedbackText.do",
						BitmapSampler.otherItems.size());
			}
		}
	}

}
