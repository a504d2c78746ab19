/*
 * Click listener that closes the about screen by finishing the AboutActivity it was built with.
 */
package unnamed;

import android.view.View;

import com.selmeria.associationorientation.AboutActivity;

public class AboutCloseListener implements View.OnClickListener{
	final AboutActivity activity;
	
	public AboutCloseListener(final AboutActivity activity) {
		this.activity =	activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
