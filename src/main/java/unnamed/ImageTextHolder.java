/*
 * Caches two images and two texts of one row, together with the adapter given at construction.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 用作优化图片加载adapter中item里的类，该类实现了Holder模式
 *
 */
class ImageTextHolder
{
    final ImageBucketAdapter ba;
    ImageView imageLeft;
    ImageView imageRight;
    TextView textTop;
    TextView textBottom;

    ImageTextHolder(ImageBucketAdapter ba)
    {
        this.ba = ba;
    }
}
