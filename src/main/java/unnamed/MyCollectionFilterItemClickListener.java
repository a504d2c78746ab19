/*
 * Applies a choice from the favourites category list. It records the chosen index, closes the
 * popup, stores the chosen label as the category type and reloads page one.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.selmeria.associationorientation.MyCollectionActivity;

import java.util.List;

public class MyCollectionFilterItemClickListener implements AdapterView.OnItemClickListener{

	private final MyCollectionActivity activity;
	private final List list;

	public MyCollectionFilterItemClickListener(MyCollectionActivity activity, List list){
		this.activity = activity;
		this.list = list;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 根据选项对列表进行筛选
		// 更新并设置当前选择的筛选项
		MyCollectionActivity.setSelectedCategory(activity, position);
		MyCollectionActivity.getPopupWindow(activity).dismiss();
		MyCollectionActivity.setCategoryType(activity, ((String) list.get(position)).toString());
		// The label "全部" is stored as an empty category, so loadCollections receives "" for it;
		// any other label is passed through as is.
		if(MyCollectionActivity.getCategoryType(activity).equals("全部"))
		{
			MyCollectionActivity.setCategoryType(activity, "");
		}
		// The refresh flag is set to true first, so a category change reloads with the same flag
		// as a pull-down.
		MyCollectionActivity.setRefresh(activity, true);
		activity.loadCollections(1, MyCollectionActivity.isRefresh(activity), MyCollectionActivity.getCategoryType(activity));
	}

}
