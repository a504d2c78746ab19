/*
 * Opens the detail screen for a tapped favourites row and passes along its activity_id and the
 * logged-in user's id.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selmeria.associationorientation.ActivityDetailActivity;
import com.selmeria.associationorientation.MyCollectionActivity;

import java.util.Map;

public class MyCollectionItemClickListener implements AdapterView.OnItemClickListener{

	private final MyCollectionActivity activity;

	public MyCollectionItemClickListener(MyCollectionActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		final Intent intent = new Intent(activity, ActivityDetailActivity.class);
		// Each favourites row is a Map that must hold "activity_id"; calling toString on a missing
		// value throws.
		intent.putExtra("activity_id", ((Map) MyCollectionActivity.getCollections(activity).get(position)).get("activity_id").toString());
		intent.putExtra("user_id", AppUtils.getUserInfo(activity).getUserId());
		activity.startActivity(intent);
	}

}
