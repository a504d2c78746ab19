package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.selmeria.associationorientation.extend.FlowTagLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FlowTagClickListener implements OnClickListener {

	final FlowTagLayout layout;
	private final View view;
	private final int position;
	/**
	 * Holds Integer tag positions; the (int) casts below throw ClassCastException for any other
	 * element type.
	 */
	private final List selectedItems;

	public FlowTagClickListener(FlowTagLayout layout, View view, int position,
			List selectedItems) {
		this.layout = layout;
		this.view = view;
		this.position = position;
		this.selectedItems = selectedItems;
	}

	@Override
	public void onClick(View v) {
		if (FlowTagLayout.getTagCheckMode(layout) == 0) { // 点击模式
			if (layout.onTagClickListener != null) {
				layout.onTagClickListener.onTagClick(layout, view, position);
			}
		} else if (FlowTagLayout.getTagCheckMode(layout) == 1) { // 单选模式
			if (!FlowTagLayout.getCheckedTagArray(layout).get(position)) { // 若已处于未选择状态
				// 全置成未被选状态
				for (int i = 0; i < layout.adapter.getCount(); i++) {
					// Clearing pairs adapter position i with getChildAt(i), so the children must
					// line up one-to-one with adapter positions.
					FlowTagLayout.getCheckedTagArray(layout).put(i, false);
					layout.getChildAt(i).setSelected(false);
				}
				FlowTagLayout.getCheckedTagArray(layout).put(position, true); // 选中点击的
				view.setSelected(true); // 选中点击的
				if (layout.onTagSelectedListener != null) {
					layout.onTagSelectedListener.onTagSelected(
							layout,
							Arrays.asList(new Integer[] { position }));
				}
			} else {
				// Clicking the tag that is already checked unchecks it and reports an empty list.
				// Multi-select mode reports null for an empty selection instead.
				FlowTagLayout.getCheckedTagArray(layout).put(position, false);
				view.setSelected(false);
				// 取消选中，回调空列表
				if (layout.onTagSelectedListener != null) {
					layout.onTagSelectedListener.onTagSelected(layout, new ArrayList<Object>());
				}
			}
		} else if (FlowTagLayout.getTagCheckMode(layout) == 2) { // 多选模式
			if (FlowTagLayout.getCheckedTagArray(layout).get(position)) { // 若已经被选中
				FlowTagLayout.getCheckedTagArray(layout).put(position, false);
				view.setSelected(false);
				// On uncheck, only the first entry equal to this position is removed.
				for (int i = 0; i < selectedItems.size(); i++) {
					if ((int) selectedItems.get(i) == position) {
						selectedItems.remove(i);
						break;
					}
				}
			} else {
				FlowTagLayout.getCheckedTagArray(layout).put(position, true);
				view.setSelected(true);
			}
			// The list is rebuilt only when a selection listener is set; without one, it is only
			// pruned on uncheck.
			if (layout.onTagSelectedListener != null) {
		        // Each checked index is removed and appended again, so the list ends in ascending
		        // order. For example, with [2] and tag 0 just checked: i=0 gives [2,0], then i=2
		        // removes 2 and appends it, giving [0,2].
		        for (int i = 0; i < layout.adapter.getCount(); i++) {
		            if (FlowTagLayout.getCheckedTagArray(layout).get(i)) {
		            	for (int j = 0; j < selectedItems.size(); j++) {
		            		if((int) selectedItems.get(j) == i){
		            			selectedItems.remove(j);
		            		}
		            	}
		                selectedItems.add(i);
		            }
		        }
				if(selectedItems.size() == 0)
					layout.onTagSelectedListener.onTagSelected(layout, null);
				else
					layout.onTagSelectedListener.onTagSelected(layout, selectedItems);   // 通知接口，将各个选中标签对应的索引号集合(List)传出
			}
		}
	}
}
