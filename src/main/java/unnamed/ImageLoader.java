/*
 * Shows bitmaps in ImageViews. display picks a key, preferring path over url. On a live cache hit
 * it calls the callback and sets the image at once. On a miss it clears the view and starts an
 * ImageLoadThread, which fills the cache and posts the callback through handler. The thread never
 * sets the view, so showing a freshly loaded bitmap is left to the callback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ImageLoader {

	Context context;
	/**
	 * Handler() binds to the looper of the thread that builds the ImageLoader; posted callbacks
	 * run there.
	 */
	public Handler handler = new Handler();

	public final String TAG = getClass().getSimpleName();

	public ImageLoader(Activity activity){
		context = activity;
	}

	/**
	 * Values are SoftReferences, so the collector may clear a bitmap while its key stays in the
	 * map. Load threads write it while the UI thread reads it, so it is synchronized.
	 */
	private Map cache = Collections.synchronizedMap(new HashMap());

	/**
	 * An empty key or a null bitmap is ignored, so those are never cached.
	 */
	public void putCache(String path, Bitmap bitmap){
		if(TextUtils.isEmpty(path))
			return;
		if(bitmap == null)
			return;
		cache.put(path, new SoftReference(bitmap));
	}

	public void display(ImageView imageView, String path, String url, ImageCallback callback){
		if(TextUtils.isEmpty(path) && TextUtils.isEmpty(url)){
			Log.e(TAG, "no paths pass in");
			return;
		}

		String key = "";
		boolean isLocalFile = true;
		if(!TextUtils.isEmpty(path)) {
			key = path;
		} else if(!TextUtils.isEmpty(url)){
			key = url;
			isLocalFile = false;
		}else{
			return;
		}

		// A key whose SoftReference has been cleared falls through to a reload, and the reload
		// replaces the entry.
		if(cache.containsKey(key)){
			Bitmap bitmap = (Bitmap)((SoftReference)cache.get(key)).get();
			if(bitmap != null){
				if(callback != null){
					callback.onImageLoaded(imageView, bitmap, url);
				}
				imageView.setImageBitmap(bitmap);
				Log.d(TAG, "hit cache");
				return;
			}
		}
		imageView.setImageBitmap(null);

		// Each miss starts its own thread, so repeated displays of one key before its load
		// finishes start several loads.
		new ImageLoadThread(this, isLocalFile, path, url, key, callback, imageView).start();
	}
}
