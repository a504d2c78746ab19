/*
 * Click listener on the new-password screen that opens AccountSetting and then finishes
 * NewpasswordActivity, so going back from the settings screen does not return to this form.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmeria.associationorientation.AccountSetting;
import com.selmeria.associationorientation.NewpasswordActivity;

public class NewpasswordSettingClickListener implements View.OnClickListener {
	final NewpasswordActivity activity;

	public NewpasswordSettingClickListener(NewpasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, AccountSetting.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
