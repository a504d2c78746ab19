/*
 * Back button on the image picker grid; it finishes ImageGridActivity, and no selection is copied
 * to the shared list.
 */
package unnamed;

import android.view.View;

import com.selmeria.associationorientation.ImageGridActivity;

public class ImageGridBackClickListener implements View.OnClickListener
{

	final ImageGridActivity activity;

	public ImageGridBackClickListener(ImageGridActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.finish();
	}

}
