/*
 * Hands a finished load's bitmap to an ImageCallback. ImageLoadThread posts it to ImageLoader's
 * handler, so onImageLoaded runs on that handler's thread and gets the url as its extra argument.
 */
package unnamed;

import android.widget.ImageView;

class CallbackRunnable implements Runnable {
	final ImageLoadThread task;
	private final ImageCallback callback;
	private final ImageView view;
	private final String path;

	CallbackRunnable(ImageLoadThread task, ImageCallback callback,
			ImageView view, String path) {
		this.task = task;
		this.callback = callback;
		this.view = view;
		this.path = path;
	}

	@Override
	public void run() {
		callback.onImageLoaded(view, task.bitmap, path);
	}
}
