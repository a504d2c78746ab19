/*
 * Click listener that finishes the ActivityDetailActivity it holds, closing the activity detail
 * screen when its view is tapped.
 */
package unnamed;

import android.view.View;

import com.selmeria.associationorientation.ActivityDetailActivity;

public class ActivityDetailCloseListener implements View.OnClickListener{
	final ActivityDetailActivity activity;
	
	public ActivityDetailCloseListener(final ActivityDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
