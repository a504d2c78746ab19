/*
 * Click handler that finishes the My_Collect screen, so Android closes it and shows the screen
 * beneath.
 */
package unnamed;

import android.view.View;

import com.selmeria.associationorientation.My_Collect;

public class MyCollectFinishListener implements View.OnClickListener{

	private final My_Collect activity;

	public MyCollectFinishListener(My_Collect activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
