/*
 * Image-loader callback for a start-page picture tied to a link. A bitmap that arrives while the
 * wait count is still at most 800 becomes the splash background and makes the whole layout
 * clickable through StartPageClickListener, using this listener's url.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import com.selmeria.associationorientation.SplashActivity;

public class StartPageImageListener extends SimpleImageLoadingListener
{
    final SplashActivity activity;
    private final String url;

    public StartPageImageListener(SplashActivity activity, String url)
    {
        this.activity = activity;
        this.url = url;
    }

    @SuppressLint("NewApi") @Override public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
    {
        // 如果等待计数未超过800，则显示图片， 设置监听器
        if (SplashActivity.getWaitCount(activity) <= 800)
        {
            BitmapDrawable fd = new BitmapDrawable(activity.getResources(), loadedImage);
            activity.splashLayout.setBackground(fd);
            activity.splashLayout.setOnClickListener(new StartPageClickListener(this, url));
        }
    }
}
