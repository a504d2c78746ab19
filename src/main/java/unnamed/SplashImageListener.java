/*
 * Image-loader callback for the startup picture: once the bitmap arrives it becomes the splash
 * layout's background, unless the countdown has already run too long.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import com.selmeria.associationorientation.SplashActivity;

class SplashImageListener extends SimpleImageLoadingListener
{
    final SplashStartHandler owner;

    SplashImageListener(SplashStartHandler owner)
    {
        this.owner = owner;
    }

    @SuppressLint("NewApi") @Override public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
    {
        // 如果等待计数未超过800，则显示图片
        if (SplashActivity.getWaitCount(owner.activity) <= 800)
        {
            BitmapDrawable fd = new BitmapDrawable(owner.activity.getResources(), loadedImage);
            owner.activity.splashLayout.setBackground(fd);
        }
    }
}
