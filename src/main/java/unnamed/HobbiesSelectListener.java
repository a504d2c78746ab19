/*
 * Turns the set of checked tags into a comma-separated hobbies string stored on the hobbies
 * screen.
 */
package unnamed;

import com.selmeria.associationorientation.HobbiesActivity;
import com.selmeria.associationorientation.extend.FlowTagLayout;

import java.util.List;

public class HobbiesSelectListener implements OnTagSelectedListener {
	final HobbiesActivity activity;

	public HobbiesSelectListener(HobbiesActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onTagSelected(FlowTagLayout parent, List checkedIds) {
		if (null != checkedIds && checkedIds.size() > 0) {
			// joins the selected tags with commas, without a trailing comma
			StringBuilder sb = new StringBuilder();
			// Each id indexes the tag adapter; sb keeps its trailing comma while the stored value
			// drops it, e.g. items "x","y" give "x" after the first pass and "x,y" after the
			// second.
			for (int id : (List<Integer>) checkedIds) {
				sb.append(parent.getTagAdapter().getItem(id));
				HobbiesActivity.setHobbies(activity, sb.append(",").toString());
				HobbiesActivity.setHobbies(activity, HobbiesActivity.getHobbies(activity).substring(
						0, HobbiesActivity.getHobbies(activity).length() - 1));
			}
		} else {
			// A null or empty selection clears the hobbies string.
			HobbiesActivity.setHobbies(activity, "");
		}
	}
}
