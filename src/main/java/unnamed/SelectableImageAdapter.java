/*
 * Shows selectable pictures from a list of SelectableOption items. Each cover is loaded through
 * the package's ImageLoader, and selection is marked with a check icon and a shaded label. Every
 * bind attaches a fresh SelectClickListener. That listener updates selectedItems, selectedCount
 * and the optional ProgressListener, and posts to the handler when maxSelect is reached.
 * SelectableImageCallback draws a loaded bitmap only on a cover whose tag still matches its URL.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmeria.associationorientation.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @分类: 选择图片的adapter
 */
public class SelectableImageAdapter extends BaseAdapter
{
    /**
     * Log tag used by SelectableImageCallback, equal to this adapter's simple class name.
     */
    final String tag = getClass().getSimpleName();
    // 已选的item
    public Map selectedItems = new HashMap();
    // 已选的item数目
    int selectedCount = 0;
    Activity activity;
    List items;
    // 图片加载器
    ImageLoader imageLoader;
    // 判断图片加载成功后的回调类
    ImageCallback callback;
    Handler handler;
    /**
     * Upper limit on selections, which SelectClickListener shares with the size of
     * BitmapSampler.otherItems.
     */
    int maxSelect;
    ProgressListener listener = null;

    public SelectableImageAdapter(Activity activity, List options, Handler handler, int maxSelect)
    {
        super();
        callback = new SelectableImageCallback(this);
        this.activity = activity;
        items = options;
        imageLoader = new ImageLoader(activity);
        this.handler = handler;
        this.maxSelect = maxSelect;
    }

    public void setListener(ProgressListener listener)
    {
        this.listener = listener;
    }

    @Override
    public int getCount()
    {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position)
    {
        // Returns null for every position; SelectClickListener reads items directly instead.
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        SelectableViewHolder holder;
        if (convertView == null)
        {
            holder = new SelectableViewHolder(this);
            convertView = View.inflate(activity, R.layout.option, null);
            holder.cover = (ImageView) convertView.findViewById(R.id.cover);
            holder.checkIcon = (ImageView) convertView.findViewById(R.id.check_icon);
            holder.label = (TextView) convertView.findViewById(R.id.label);
            convertView.setTag(holder);
        } else
        {
            holder = (SelectableViewHolder) convertView.getTag();
        }
        SelectableOption option = (SelectableOption) items.get(position);
        String url = option.value;
        // 先设置tag和缓存图片
        holder.cover.setTag(url);
        // The tag is set before display so the callback can compare it with the URL it loaded.
        // option.code and the URL are both handed to the loader.
        imageLoader.display(holder.cover, option.code, url, callback);
        // 根据是否选中标记更新ui
        if (option.selected)
        {
            holder.checkIcon.setImageResource(R.drawable.check_selected);
            holder.label.setBackgroundResource(R.drawable.bg_shadow);
        } else
        {
            holder.checkIcon.setImageResource(R.drawable.option_check);
            holder.label.setBackgroundColor(Color.TRANSPARENT);
        }
        // A new listener per bind captures this position, option and holder, replacing the one
        // left on a recycled cover.
        holder.cover.setOnClickListener(new SelectClickListener(this, position, option, holder));
        return convertView;
    }
}
