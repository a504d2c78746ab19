/*
 * Caches one member row's views; signState carries the sign-in code that SigninClickListener reads
 * and that the sign-in handlers rewrite.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class MemberViewHolder {
	ImageView avatar;
	TextView nickname;
	
	TextView userName;
	ImageView phoneButton;
	
	ImageView signButton;
	TextView signState;
	LinearLayout row;
	TextView countText;
	final MemberListAdapter outer;
	
	MemberViewHolder(MemberListAdapter memberListAdapter) {
		outer = memberListAdapter;
	}
}
