/*
 * Feeds the search history list: each row shows one history string, and the row for the last entry
 * also offers a clear-all control. Clearing deletes every row of the history table in the
 * database, empties the in-memory list and then refreshes the list view.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selmeria.associationorientation.R;
import com.selmeria.associationorientation.SearchActivity;

import java.util.List;

public class SearchHistoryAdapter extends BaseAdapter {
	Context context = null;
	/**
	 * Entries are read as strings; a null list counts as empty in getCount and yields null from
	 * getItem.
	 */
	List items = null;
	final SearchActivity activity;
	
	public SearchHistoryAdapter(SearchActivity activity, Context context,
								List items){
		super();
		this.activity = activity;
		this.context = context;
		this.items = items;
	}
	
	@Override
	public int getCount() {
		return (items == null) ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return (items == null) ? null : (String) items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Each call inflates a fresh row, so the visibility change below never carries over from
		// another position.
		convertView = LayoutInflater.from(context).inflate(R.layout.history_item, null);
		TextView historyTitle = (TextView) convertView.findViewById(R.id.tv_history_title);
		LinearLayout clearLayout = (LinearLayout) convertView.findViewById(R.id.ll_clear_contents);
		RelativeLayout mHotKeyLayout = (RelativeLayout) convertView.findViewById(R.id.layout_hot_key);
		// only the last row shows the "clear all" entry
		if (position < items.size()-1) {
			clearLayout.setVisibility(View.GONE);
		}
		// Every row gets the delete listener, but only the last row's control is visible to tap.
		clearLayout.setOnClickListener(new DeleteHistoryClickListener(this));
		String str = (String)items.get(position);
		historyTitle.setText(str);
		return convertView;
	}
	//清除历史搜索记录
	final void clearHistory(){
		DatabaseManager databaseManager = new DatabaseManager(context, context.getString(R.string.database_name));
		// Each row found in the history table is deleted by its _historyname value, one delete per
		// row.
		Cursor cursor = databaseManager.query("select * from "+context.getResources().getString(R.string.table_history), null);
		while(cursor.moveToNext()){
			String historyname = cursor.getString(cursor.getColumnIndex("_historyname"));
			databaseManager.delete(context.getResources().getString(R.string.table_history), "_historyname=?", new String[]{historyname});
		}
		cursor.close();
		if(items.size()!=0){
			items.clear();
		}
		// After the clear, getCount returns 0, so this notification redraws the list empty.
		notifyDataSetChanged();		
	}

}
