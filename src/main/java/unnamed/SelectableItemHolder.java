/*
 * Caches the label, check mark and background of one row for SelectableListAdapter, stored in the
 * row's view tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class SelectableItemHolder {
	TextView label;
	ImageView check;
	RelativeLayout background;
	final SelectableListAdapter outer;
	
	SelectableItemHolder(SelectableListAdapter selectableListAdapter) {
		outer = selectableListAdapter;
	}
}
