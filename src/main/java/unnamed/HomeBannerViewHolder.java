/*
 * Holds the single ImageView that makes up a banner row, kept as the view's tag.
 */
package unnamed;

import android.widget.ImageView;

/**
 * 轮播图的holder类
 *
 */
class HomeBannerViewHolder
{
    ImageView image;
}
