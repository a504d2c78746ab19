/*
 * Opens ActivityManageDetailActivity for a tapped row, passing that row's activity_id from
 * ActivityManageActivity's activity list as a string extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selmeria.associationorientation.ActivityManageActivity;
import com.selmeria.associationorientation.ActivityManageDetailActivity;

import java.util.Map;

public class ManageItemClickListener implements AdapterView.OnItemClickListener{
    final ActivityManageActivity activity;

    public ManageItemClickListener(ActivityManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent activityDetail = new Intent(activity, ActivityManageDetailActivity.class);
        // Each list element is treated as a Map and indexed directly by position. toString() is
        // applied to whatever value the activity_id key holds.
        activityDetail.putExtra("activity_id",
                ((Map) ActivityManageActivity.getActivities(activity).get(position)).get("activity_id").toString());
        activity.startActivity(activityDetail);
    }
}
