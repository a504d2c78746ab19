/*
 * Shows ActivityInfo items as rows of the item_list_app layout, each with an image, a summary
 * title and a subtitle. A new row gets an ItemViewHolder that attaches itself as the row's tag,
 * and every bind then reads the holder from that tag. Images come through ImageFetcher, after any
 * pending Universal Image Loader task on the view has been cancelled.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.selmeria.associationorientation.R;

import java.util.List;

public class ItemListAdapter extends BaseAdapter {

	private Context context = null;
	private List items = null;
    private ImageFetcher imageFetcher;

	@Override
	public Object getItem(int position) {
		return getListItem(position);
	}

	public ItemListAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
        imageFetcher = new ImageFetcher(context);
    }

	@Override
	public int getCount() {
		return items.size();
	}

	public ActivityInfo getListItem(int index) {
		// The cast needs every element to be an ActivityInfo.
		return (ActivityInfo) items.get(index);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		View v = view;
		ItemViewHolder holder = null;

		if (view == null) {
			v = View.inflate(context, R.layout.item_list_app, null);
			holder = new ItemViewHolder(this, v);
		}

		// Works for both branches, because the ItemViewHolder constructor has already set the tag
		// on a new row.
		holder = ((ItemViewHolder) v.getTag());

		ActivityInfo item = getListItem(position);
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().cancelDisplayTask(holder.image); // 复用的行: 不让它原来的图片加载再显示
        // Shows the first image URL, or the placeholder drawable when the URL list is empty.
        if(item.getImageUrls().size()>0)
          imageFetcher.displayImage(holder.image, (String) item.getImageUrls().get(0));
        else
            holder.image.setImageResource(R.drawable.activity_placeholder);
		holder.title.setText(item.getSummary());
		holder.subtitle.setText(item.getImageUrl());

		return v;
	}
}
