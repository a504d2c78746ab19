/*
 * Toggles a picture's selection when its cover is tapped, keeping SelectableImageAdapter's count,
 * URL map and listener in step with the check icon and label. Items in BitmapSampler.otherItems
 * count against the same maxSelect budget. Once that budget is used up, a tap can only deselect.
 * Tapping an unselected picture then sends message 0 to the adapter's handler instead.
 */
package unnamed;

import android.graphics.Color;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;

import com.selmeria.associationorientation.R;

/**
 * @分类: 选择图片点击事件的监听器
 */
class SelectClickListener implements OnClickListener
{
    final SelectableImageAdapter adapter;
    private final int position;
    private final SelectableOption item;
    private final SelectableViewHolder holder;

    SelectClickListener(final SelectableImageAdapter adapter, final int position, final SelectableOption item, final SelectableViewHolder holder)
    {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v)
    {
        String url = ((SelectableOption) adapter.items.get(position)).value;
        // With maxSelect 9, three other items and five selected, 3 + 5 = 8 < 9, so this tap
        // toggles. After a select, 3 + 6 = 9 and the next branch applies.
        if (BitmapSampler.otherItems.size() + adapter.selectedCount < adapter.maxSelect)
        {
            item.selected = !item.selected;
            if (item.selected)
            {
                holder.checkIcon.setImageResource(R.drawable.check_selected);
                holder.label.setBackgroundResource(R.drawable.bg_shadow);
                adapter.selectedCount++;
                // 通知已选中数目的改变
                if (adapter.listener != null)
                {
                    adapter.listener.onProgress(adapter.selectedCount);
                }
                // The URL is both key and value, so the same URL is kept as one entry.
                adapter.selectedItems.put(url, url);
            } else if (!item.selected)
            {
                holder.checkIcon.setImageResource(R.drawable.option_check);
                holder.label.setBackgroundColor(Color.TRANSPARENT);
                adapter.selectedCount--;
                // 通知已选中数目的改变
                if (adapter.listener != null)
                {
                    adapter.listener.onProgress(adapter.selectedCount);
                }
                adapter.selectedItems.remove(url);
            }
        } else if (BitmapSampler.otherItems.size() + adapter.selectedCount >= adapter.maxSelect)
        {
            // At the limit a selected picture can still be released, which frees one slot.
            if (item.selected)
            {
                item.selected = !item.selected;
                holder.checkIcon.setImageResource(R.drawable.option_check);
                holder.label.setBackgroundColor(Color.TRANSPARENT);
                adapter.selectedCount--;
                // 通知已选中数目的改变
                if (adapter.listener != null)
                {
                    adapter.listener.onProgress(adapter.selectedCount);
                }
                adapter.selectedItems.remove(url);
            } else
            {
                // 提示
                Message.obtain(adapter.handler, 0).sendToTarget();
            }
        }
    }
}
