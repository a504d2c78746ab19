/*
 * Click listener on the nickname screen that opens AccountSetting and then finishes
 * NicknameActivity, so going back from the settings screen does not return to this form.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmeria.associationorientation.AccountSetting;
import com.selmeria.associationorientation.NicknameActivity;

public class NicknameSettingClickListener implements View.OnClickListener {
	final NicknameActivity activity;

	public NicknameSettingClickListener(NicknameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, AccountSetting.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
