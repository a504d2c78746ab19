/*
 * Click handler that finishes the my-activities screen, so Android closes it and shows the screen
 * beneath.
 */
package unnamed;

import android.view.View;

import com.selmeria.associationorientation.MyActivityActivity;

public class MyActivityCloseListener implements View.OnClickListener{

	private final MyActivityActivity activity;

	public MyActivityCloseListener(MyActivityActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}

}
