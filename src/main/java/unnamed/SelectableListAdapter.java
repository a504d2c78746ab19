/*
 * Shows a list of strings with one highlighted entry, chosen by the selectedIndex given at
 * construction. getView reuses a SelectableItemHolder and restyles every row. The selected row
 * gets a visible check, a white background and accent text; the others get a hidden check and grey
 * styling. There is no setter, so the highlighted row stays fixed for this adapter's lifetime.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selmeria.associationorientation.R;

import java.util.List;

public class SelectableListAdapter extends BaseAdapter {

	private List items;
	private Context context;
	/**
	 * A value outside 0 to size - 1, such as -1, highlights no row.
	 */
	private int selectedIndex;
	
	public SelectableListAdapter(Context context, List items, int selectedIndex) {
		this.context = context;
		this.items = items;
		this.selectedIndex = selectedIndex;
	}
	
	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SelectableItemHolder holder;

		if (convertView == null) {
			holder = new SelectableItemHolder(this);
			convertView = LayoutInflater.from(this.context).inflate(R.layout.layout_selectable_item, null);
			holder.label = (TextView) convertView.findViewById(R.id.label);
			holder.check = (ImageView) convertView.findViewById(R.id.check);
			holder.background = (RelativeLayout) convertView.findViewById(R.id.background);
			
			convertView.setTag(holder);
		}
		else {
			holder = (SelectableItemHolder) convertView.getTag();
		}
		// Both branches set the check, background and text colour, so a recycled row never keeps
		// the highlight from its previous position.
		if (this.selectedIndex == position) {
			holder.check.setVisibility(View.VISIBLE);
			holder.background.setBackgroundColor(Color.parseColor("#ffffff"));
			holder.label.setTextColor(Color.parseColor("#F7BA00"));
		}
		else {
			holder.check.setVisibility(View.GONE);
			holder.background.setBackgroundColor(Color.parseColor("#F8FAF9"));
			holder.label.setTextColor(Color.parseColor("#3D3D3D"));
		}
		
		// items must hold Strings; any other element makes the cast throw ClassCastException.
		holder.label.setText(((String) this.items.get(position)).toString());	
		
		return convertView;
	}

}
