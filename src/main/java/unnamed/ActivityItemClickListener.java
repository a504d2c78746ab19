/*
 * Opens the detail screen for a tapped activity. It passes two extras: activity_id, taken from
 * that item's map in ActivityFragment.activities, and the current user id.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selmeria.associationorientation.ActivityDetailActivity;

import java.util.Map;

//活动列表项内容点击监听器
class ActivityItemClickListener implements AdapterView.OnItemClickListener {
	final ActivityFragment owner;

	ActivityItemClickListener(ActivityFragment owner)
	  {
	    this.owner = owner;
	  }

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// position indexes activities with no offset. If an item has no activity_id key,
			// toString on the null value throws.
			Intent intent = new Intent(owner.getActivity(), ActivityDetailActivity.class);
			intent.putExtra("activity_id", ((Map) owner.activities.get(position)).get("activity_id").toString());
			intent.putExtra("user_id", AppUtils.getUserInfo(owner.getActivity()).getUserId());
			owner.startActivity(intent);
		}
  }
