/*
 * Caches a picture cell's cover, check icon and label, plus its adapter, as the view's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 用作优化图片加载adapter中item里的类，该类实现了Holder模式
 *
 */
class SelectableViewHolder
{
    final SelectableImageAdapter adapter;
    ImageView cover;
    ImageView checkIcon;
    TextView label;

    SelectableViewHolder(SelectableImageAdapter adapter)
    {
        this.adapter = adapter;
    }
}
