/*
 * Caches the views of one activity_box row so CreatedActivityAdapter can refill a recycled row
 * without repeating findViewById lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class CreatedActivityViewHolder {
	ImageView background;
	TextView title;
	TextView introduction;
	TextView startTime;
	ImageView stateIcon;
	ImageView photo;
	ImageView newBadge;
	ImageView typeIcon;
	final CreatedActivityAdapter owner;

	CreatedActivityViewHolder(CreatedActivityAdapter owner) {
		this.owner = owner;
	}
}
