/*
 * Keeps the looked-up views of one activity_box row, stored as the row's tag, so
 * DatedActivityAdapter can rebind recycled rows.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class DatedActivityViewHolder {
	ImageView background;
	TextView title;
	TextView introduction;
	TextView startTime;
	ImageView stateIcon;
	ImageView photo;
	ImageView newBadge;
	ImageView typeIcon;
	final DatedActivityAdapter owner;

	DatedActivityViewHolder(DatedActivityAdapter owner) {
		this.owner = owner;
	}
}
