package unnamed;

import android.view.View;

import com.selmeria.associationorientation.extend.FlowTagLayout;

/**
 * Called only in click mode (0), with the clicked tag's index.
 */
public interface OnTagClickListener {

	/**
	 * 点击事件触发
	 * 
	 * @param position
	 *            FlowLayout的Tag的索引下标
	 */
	void onTagClick(FlowTagLayout parent, View view, int position);

}
