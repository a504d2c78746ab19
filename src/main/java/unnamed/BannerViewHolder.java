/*
 * Holds the single ImageView that makes up a banner page.
 */
package unnamed;

import android.widget.ImageView;

class BannerViewHolder {
    ImageView image;
}
