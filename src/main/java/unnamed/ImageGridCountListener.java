/*
 * Progress callback that shows the current selection count on the picker's done button.
 */
package unnamed;

import com.selmeria.associationorientation.ImageGridActivity;

public class ImageGridCountListener implements ProgressListener
{

	final ImageGridActivity activity;

	public ImageGridCountListener(ImageGridActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onProgress(int progress)
	{
		// For example, a progress of 3 makes the label read "完成(3)".
		activity.doneButton.setText("完成(" + progress + ")");

	}

}
