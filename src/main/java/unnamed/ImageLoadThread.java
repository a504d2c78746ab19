/*
 * Background load started by ImageLoader.display on a cache miss. A local path is decoded at full
 * size, falling back to a 256-pixel sampled load of url read as a file path; a remote key goes
 * straight to that sampled load. Any exception leaves bitmap null, and then the default_wall_icon
 * drawable is used. The result is cached under key, then the callback is posted to the loader's
 * handler.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.selmeria.associationorientation.R;

class ImageLoadThread extends Thread {

	final ImageLoader owner;

	/**
	 * Written on this thread and read later by CallbackRunnable on the handler's thread after the
	 * post.
	 */
	Bitmap bitmap ;

	private final boolean isLocalFile;
	private final String path;
	private final String url;
	private final String key;
	private final ImageCallback callback;
	private final ImageView imageView;

	ImageLoadThread(ImageLoader owner, boolean isLocalFile,
			String path, String url, String key,
			ImageCallback callback, ImageView imageView) {
		super();
		this.owner = owner;
		this.isLocalFile = isLocalFile;
		this.path = path;
		this.url = url;
		this.key = key;
		this.callback = callback;
		this.imageView = imageView;
	}

	@Override
	public void run() {

		//try to load from disk

		try{
			if(isLocalFile){
				bitmap = BitmapFactory.decodeFile(path);
				if(bitmap == null){
					bitmap = BitmapSampler.loadSampledBitmap(url, 256);
				}
			}else{
				bitmap = BitmapSampler.loadSampledBitmap(url, 256);
			}
		}catch(Exception e){

		}

		if(bitmap == null){
			bitmap = AppUtils.loadBitmapFromResource(owner.context, R.drawable.default_wall_icon);
		}
		// putCache skips a null bitmap, so a failed fallback caches nothing and the next display
		// of this key starts a new thread.
		owner.putCache(key, bitmap);

		//callback in UIThread
		if(callback != null){
			owner.handler.post(new CallbackRunnable(this, callback, imageView, url));
		}

	}
}
