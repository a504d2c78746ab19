/*
 * Opens the detail screen for a tapped row of the my-activities list and passes along the row's
 * activity_id and the logged-in user's id.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selmeria.associationorientation.ActivityDetailActivity;
import com.selmeria.associationorientation.MyActivityActivity;

import java.util.Map;

public class MyActivityItemClickListener implements AdapterView.OnItemClickListener{

	private final MyActivityActivity activity;

	public MyActivityItemClickListener(MyActivityActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		final Intent intent = new Intent(activity, ActivityDetailActivity.class);
		intent.putExtra("activity_id", ((Map) MyActivityActivity.getActivityList(activity).get(position)).get("activity_id").toString());
		// The user id is first saved as the screen's keyword and then read back for the extra, so
		// after any row tap the keyword holds the current user id.
		MyActivityActivity.setKeyword(activity, AppUtils.getUserInfo(activity).getUserId());
		intent.putExtra("user_id", MyActivityActivity.getKeyword(activity));
		activity.startActivity(intent);
	}

}
