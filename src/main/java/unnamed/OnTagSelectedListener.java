package unnamed;

import com.selmeria.associationorientation.extend.FlowTagLayout;

import java.util.List;

/**
 * Called in the select modes with the selected tag indexes as Integer values.
 */
public interface OnTagSelectedListener {

	/**
	 * 选中的Tag中
	 * 
	 * @param selectedList
	 *            选中的Tag的索引下标
	 */
	void onTagSelected(FlowTagLayout parent, List selectedList);

}
