/*
 * Puts a banner image onto the ImageView of the holder this listener was created for, once the
 * image loader finishes.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class BannerImageLoadListener extends SimpleImageLoadingListener {
    final BannerPagerAdapter owner;
    private final BannerViewHolder holder;

    BannerImageLoadListener(BannerPagerAdapter owner, BannerViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    @SuppressLint("NewApi")
    public void onLoadingComplete(String imageUri, View view,
                                  Bitmap loadedImage) {
        // The bitmap is wrapped with the app's resources so that the drawable gets their display
        // density. It is then set as the background, replacing the placeholder that
        // BannerPagerAdapter put there.
        BitmapDrawable drawable = new BitmapDrawable(owner.context.getResources(), loadedImage);
        holder.image.setBackground(drawable);
    }
}
