/*
 * Caches the views of one community row, so CommunityListAdapter.getView looks them up once per
 * inflated row and finds them again through the view tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class CommunityViewHolder {
	ImageView icon;
	TextView name;
	TextView createTime;
	TextView slogan;
	LinearLayout starsContainer;
	ImageView typeBackground;
	final CommunityListAdapter outer;
	
	CommunityViewHolder(CommunityListAdapter communityListAdapter) {
		outer = communityListAdapter;
	}
}
