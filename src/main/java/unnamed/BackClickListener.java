/*
 * Closes the settings screen on a tap by finishing the activity it was built with.
 */
package unnamed;

import android.view.View;

import com.selmeria.associationorientation.SettingActivity;

public class BackClickListener implements View.OnClickListener {

	final SettingActivity activity;
	
	public BackClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
