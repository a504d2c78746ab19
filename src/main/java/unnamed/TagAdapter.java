package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selmeria.associationorientation.R;

import java.util.ArrayList;
import java.util.List;

public class TagAdapter extends BaseAdapter {

    private final Context context;

    private final List items;

    private List selectedItems;

    public TagAdapter(Context context, List selectedItems) {
        this.context = context;
        this.items = new ArrayList();
        this.selectedItems = selectedItems;
    }
    public List getSelectedItems() {
        return selectedItems;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions outside 0 to getCount()-1 throw from the list.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself.
        return position;
    }

    @Override
    public View getView(int position, View convertView,
                        ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_flow_tag, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_tag);
        Object item = items.get(position);
        // Non-String items leave the text view as inflated from the layout.
        if (item instanceof String) {
            String str = (String) items.get(position);
            tv.setText(str);
        }
        return view;
    }

    public void addItems(List items) {
        this.items.addAll(items);
        // Registered observers are notified after the append so a bound layout can rebuild its tag
        // views.
        notifyDataSetChanged();
    }



}
