/*
 * Holds the child views of one activity list row, which ActivityListAdapter looks up once and
 * keeps as the row's tag for reuse.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class ActivityViewHolder {
    final ActivityListAdapter owner;

    ActivityViewHolder(ActivityListAdapter owner) {
        this.owner = owner;
    }

    ImageView background;
    TextView title;
    TextView intro;
    TextView time;
    ImageView stateIcon;
    ImageView extraIcon;
    ImageView newBadge;
    ImageView typeIcon;
}
