/*
 * Shows bitmaps loaded for SelectableImageAdapter only on an ImageView still tagged with the URL
 * they belong to.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

/**
 * @分类:选择图片时需要用到的图片加载回调接口
 */
class SelectableImageCallback implements ImageCallback
{
    final SelectableImageAdapter adapter;

    SelectableImageCallback(SelectableImageAdapter selectableImageAdapter)
    {
        adapter = selectableImageAdapter;
    }

    @Override
    public void onImageLoaded(ImageView imageView, Bitmap bitmap, Object... params)
    {
        if (imageView != null && bitmap != null)
        {
            String url = (String) params[0];
            // If row A's cover is rebound to row B before A's picture arrives, the tag holds B's
            // URL, so A's bitmap is logged and dropped.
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
