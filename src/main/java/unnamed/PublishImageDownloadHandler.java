/*
 * Receives one downloaded image for PublishActivity and saves its bytes to the first free numbered
 * cache file on external storage. It then adds that path to BitmapSampler.otherItems and refreshes
 * the grid adapter. The progress dialog is dismissed on failure, or on success when the slot used
 * equals the last index of images.
 */
package unnamed;

import android.os.Environment;

import com.selmeria.associationorientation.PublishActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.File;
import java.util.List;

import org.apache.http.Header;

public class PublishImageDownloadHandler extends AsyncHttpResponseHandler {
	final PublishActivity activity;
	private final List images;
	
	public PublishImageDownloadHandler(PublishActivity activity, List images) {
		this.activity = activity;
		this.images = images;
	}
	
	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		AppUtils.dismissProgressDialog();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		int i;
		
		// pick the first cache file name that is not taken yet
		for (i = 0;i < 9;i++) {
			activity.cacheFile = new File(Environment.getExternalStorageDirectory(), PublishActivity.getFilePrefix(activity) + i + ".jpg");
			// Names run from index 0 to 8; if all nine files exist, the loop ends with i at 9 and
			// cacheFile still naming index 8.
			if (!activity.cacheFile.exists()){
				break;
			}
		}
		
		AppUtils.saveBytesToFile(responseBody, activity.cacheFile);
		BitmapSampler.otherItems.add(activity.cacheFile.getAbsolutePath());
        activity.adapter.notifyDataSetChanged();
		
		// For example, with 3 images the dialog closes after the file with index 2 is written.
		if (i == images.size() - 1){
        	AppUtils.dismissProgressDialog();
		}
	}
}
