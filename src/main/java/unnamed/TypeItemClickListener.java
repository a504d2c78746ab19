/*
 * Applies a type picked in the popup. It records the position for the next popup, closes the
 * popup, shows the picked name in typeText, and reloads page 1 so the list is replaced.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

//活动类型选择框列表项内容点击监听器
class TypeItemClickListener implements AdapterView.OnItemClickListener {
	final ActivityFragment owner;

	TypeItemClickListener(ActivityFragment owner,List typeNames)
	  {
	    this.owner = owner;
	    // The same list the popup adapter shows, so position indexes the clicked name.
	    typeList=typeNames;
	  }
	  private final List typeList;
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			owner.selectedType = position;
			
			owner.typePopup.dismiss();
			owner.activityType = typeList.get(position).toString();
			owner.typeText.setText(owner.activityType);
			// The first name stays visible in typeText but is sent as an empty type, which asks
			// for all types.
			if(owner.activityType.equals("全部")){
				owner.activityType = "";
			}
			owner.isRefresh = true;
			owner.loadActivities(1, owner.isRefresh, owner.activityType, owner.sortMode);
		}
  }
