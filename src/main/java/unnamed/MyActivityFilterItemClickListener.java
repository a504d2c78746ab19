/*
 * Applies a choice from the my-activities filter list. It records the chosen index, closes the
 * popup, stores the chosen label as the activity type and reloads page one.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.selmeria.associationorientation.MyActivityActivity;

import java.util.List;

public class MyActivityFilterItemClickListener implements AdapterView.OnItemClickListener{

	private final MyActivityActivity activity;
	private final List list;

	public MyActivityFilterItemClickListener(MyActivityActivity activity, List list){
		this.activity = activity;
		this.list = list;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 更新并设置当前选择的筛选项
		MyActivityActivity.setSelectedFilterIndex(activity, position);
		MyActivityActivity.getFilterPopup(activity).dismiss();

		MyActivityActivity.setActivityType(activity, ((String) list.get(position)).toString());
		// The label "全部" is stored as an empty type, so loadActivities receives "" for it; any
		// other label is passed through as is.
		if(MyActivityActivity.getActivityType(activity).equals("全部"))
		{
			MyActivityActivity.setActivityType(activity, "");
		}
		// hasMore is set to true before the call, so a filter change reloads with the same flag as
		// a pull-down refresh.
		MyActivityActivity.setHasMore(activity, true);
		activity.loadActivities(1, MyActivityActivity.hasMore(activity),
				MyActivityActivity.getActivityType(activity));
	}

}
