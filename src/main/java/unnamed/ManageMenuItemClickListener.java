/*
 * Dispatches swipe-menu taps on activity rows. Index 0 opens SendActivityMessage and index 1 opens
 * StopActivityReasonActivity. Each gets the row's activity_id as a string extra, read from the Map
 * at itemPosition in ActivityManageActivity's list. Any other index does nothing.
 */
package unnamed;

import android.content.Intent;

import com.selmeria.associationorientation.ActivityManageActivity;
import com.selmeria.associationorientation.SendActivityMessage;
import com.selmeria.associationorientation.StopActivityReasonActivity;

import java.util.Map;

public class ManageMenuItemClickListener implements OnMenuItemClickListener{
    final ActivityManageActivity activity;

    public ManageMenuItemClickListener(ActivityManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int itemPosition, SwipeMenu config, int index) {
        switch (index) {
            case 0:
                Intent sendMessage = new Intent(activity, SendActivityMessage.class);
                // The row lookup sits inside each case, so an unknown index never reads the list.
                sendMessage.putExtra("activity_id",
                        ((Map) ActivityManageActivity.getActivities(activity).get(itemPosition)).get("activity_id").toString());
                activity.startActivity(sendMessage);
                break;
            case 1:
                Intent stopActivity=new Intent(activity, StopActivityReasonActivity.class);
                stopActivity.putExtra("activity_id",
                        ((Map) ActivityManageActivity.getActivities(activity).get(itemPosition)).get("activity_id").toString());
                activity.startActivity(stopActivity);
                break;
        }
    }
}
