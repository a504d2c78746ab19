/*
 * Receives a banner picture once the universal image loader finishes, wraps it with the adapter
 * context's resources and shows it as the background of the holder's ImageView.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 轮播图加载成功后的回调接口
 *
 */
class BannerImageCallback extends SimpleImageLoadingListener
{
    final BannerAdapter adapter;
    private final HomeBannerViewHolder holder;

    BannerImageCallback(BannerAdapter adapter, HomeBannerViewHolder holder)
    {
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * setBackground needs API level 16, so the lint check is suppressed.
     */
    @SuppressLint("NewApi")
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
    {
        // 设置图片
        BitmapDrawable drawable = new BitmapDrawable(adapter.context.getResources(), loadedImage);
        holder.image.setBackground(drawable);
    }
}
