/*
 * Builds swipe actions for rows on the activity management screen based on the menu's type. Type 1
 * gets a send item at index 0 and a stop item at index 1. Type 2 gets only the send item, and any
 * other type gets no items. Every item is 80 dp wide, converted to pixels by
 * ActivityManageActivity.dpToPxOf.
 */
package unnamed;

import com.selmeria.associationorientation.ActivityManageActivity;
import com.selmeria.associationorientation.R;

public class ManageMenuCreator implements SwipeMenuCreator {
    final ActivityManageActivity activity;

    public ManageMenuCreator(ActivityManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void create(SwipeMenu config) {
        // Item order matters because ManageMenuItemClickListener maps index 0 to sending a message
        // and index 1 to stopping the activity.
        int activity_status = config.getType();
        switch (activity_status) {
            case 1:
                buildDoubleMenu(config);
                break;
            case 2:
                buildSingleMenu(config);
                break;
        }
    }

    /**
     * Send item only, so index 1 never arrives for type 2 rows.
     */
    private void buildSingleMenu(SwipeMenu config){
        SwipeMenuItem sendItem = new SwipeMenuItem(activity.getApplicationContext());
        sendItem.setIconRes(R.drawable.btn_active_index_send);
        sendItem.setBackground(R.color.default_color);
        sendItem.setWidth(ActivityManageActivity.dpToPxOf(activity,80));
        config.addMenuItem(sendItem);
    }

    private void buildDoubleMenu(SwipeMenu config){
        SwipeMenuItem sendItem = new SwipeMenuItem(activity.getApplicationContext());
        sendItem.setIconRes(R.drawable.btn_active_index_send);
        sendItem.setBackground(R.color.default_color);
        sendItem.setWidth(ActivityManageActivity.dpToPxOf(activity,80));
        config.addMenuItem(sendItem);

        SwipeMenuItem stopItem = new SwipeMenuItem(activity.getApplicationContext());
        stopItem.setIconRes(R.drawable.btn_active_index_stop);
        stopItem.setBackground(R.color.red_btn_bg_color);
        stopItem.setWidth(ActivityManageActivity.dpToPxOf(activity,80));
        config.addMenuItem(stopItem);
    }
}
