/*
 * Backs a category popup list from a name array. A row shows its check mark only when its position
 * equals the index that My_Collect.getSelectedIndex returns for the collect activity, and that
 * index is read again for every row.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.selmeria.associationorientation.My_Collect;
import com.selmeria.associationorientation.R;

/**
 * 收藏分类弹窗的列表：每行一个分类名，选中的行显示勾
 */
public class CategoryPopupAdapter extends BaseAdapter {
	final My_Collect collect;
	private final ListView listView;
	private final String[] names;
	private final LayoutInflater inflater;

	public CategoryPopupAdapter(My_Collect collect, ListView listView, String[] names) {
		this.collect = collect;
		this.listView = listView;
		this.names = names;
		this.inflater = LayoutInflater.from(collect);
	}

	@Override
	public int getCount() {
		// A null array gives an empty list.
		return (names != null) ? names.length : 0;
	}

	@Override
	public Object getItem(int position) {
		return names[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated against the list but not attached to it, so the list's layout params apply
			// and the list adds the row itself.
			convertView = inflater.inflate(R.layout.category_popup_item, listView, false);
		}
		// 分类名称
		TextView nameView = (TextView) convertView.findViewById(android.R.id.text1);
		if (nameView != null) {
			nameView.setText(names[position]);
		}
		// 当前选中的分类显示勾
		ImageView check = (ImageView) convertView.findViewById(R.id.iv_check);
		// Visibility is set in both branches because a recycled row may still show an old check.
		if (position == My_Collect.getSelectedIndex(collect)) {
			check.setVisibility(View.VISIBLE);
		} else {
			check.setVisibility(View.GONE);
		}
		return convertView;
	}
}
