/*
 * Cycles the activity sort order on each tap. For the new mode it sets the matching icon, then
 * reloads page 1 with isRefresh set to true so the old list is replaced. A sortMode outside 1 to 3
 * matches no case, and the tap does nothing.
 */
package unnamed;

import android.view.View;

import com.selmeria.associationorientation.R;

//点击排序图标切换排序方式及提交请求
class SortToggleListener implements View.OnClickListener {
	final ActivityFragment owner;

	SortToggleListener(ActivityFragment owner)
	  {
	    this.owner = owner;
	  }

	@Override
	public void onClick(View v) {
		// Trace: the starting mode 1 becomes 3, then 2, then 1 again. Each step requests page 1
		// with the current type.
		switch(owner.sortMode){
		case 1:
			owner.sortIcon.setImageResource(R.drawable.activity_latest_icon);
			owner.sortMode = 3;
			owner.isRefresh = true;
			owner.loadActivities(1, owner.isRefresh, owner.activityType, owner.sortMode);
			break;
		case 2:
			owner.sortIcon.setImageResource(R.drawable.activity_sort_down);
			owner.sortMode = 1;
			owner.isRefresh = true;
			owner.loadActivities(1, owner.isRefresh, owner.activityType, owner.sortMode);
			break;
		case 3:
			owner.sortIcon.setImageResource(R.drawable.activity_firstborn_icon);
			owner.sortMode = 2;
			owner.isRefresh = true;
			owner.loadActivities(1, owner.isRefresh, owner.activityType, owner.sortMode);
			break;
		}
	}
  }
