/*
 * Shows a loaded bitmap on the target ImageView only while the view's tag still equals the URL
 * given as the first extra parameter. Mismatches and null inputs are logged under
 * ImageBucketAdapter's tag.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

/**
 * 图片切换Adapter的图片加载成功后的回调接口
 *
 */
class TaggedImageCallback implements ImageCallback
{
    final ImageBucketAdapter adapter;

    TaggedImageCallback(ImageBucketAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onImageLoaded(ImageView imageView, Bitmap bitmap, Object... params)
    {
        if (imageView != null && bitmap != null)
        {
            String url = (String) params[0];
            // A null URL parameter never matches, even when the tag is also null.
            if (url != null && url.equals((String) imageView.getTag()))
            { // 只有tag与url一致时才设置图片，避免复用的view显示错图
                imageView.setImageBitmap(bitmap);
            } else
            {
                Log.e(adapter.tag, "callback, bmp not match");
            }
        } else
        {
            Log.e(adapter.tag, "callback, bmp null");
        }
    }
}
