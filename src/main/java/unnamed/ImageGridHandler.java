/*
 * Main-thread handler for the image picker. A message with what 0 shows the selection-limit toast,
 * and all other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.selmeria.associationorientation.ImageGridActivity;

public class ImageGridHandler extends Handler
{
	final ImageGridActivity activity;

	public ImageGridHandler(ImageGridActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what) {
		case 0:
			// A limit of 5 is shown with its own value; any other limit is shown as the fixed
			// 9-image text.
			if (ImageGridActivity.getMaxCount(activity) == 5) {
				Toast.makeText(activity, "最多选择" + ImageGridActivity.getMaxCount(activity) + "张图片", 400).show();
			} else {
				Toast.makeText(activity, "最多选择9张图片", 400).show();
			}
			break;
		default:
			break;
		}
	}

}
