/*
 * Click handler that finishes the favourites screen, so Android closes it and shows the screen
 * beneath.
 */
package unnamed;

import android.view.View;

import com.selmeria.associationorientation.MyCollectionActivity;

public class MyCollectionCloseListener implements View.OnClickListener{

	private final MyCollectionActivity activity;

	public MyCollectionCloseListener(MyCollectionActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
