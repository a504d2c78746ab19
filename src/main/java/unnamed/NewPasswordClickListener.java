/*
 * Click listener that opens the new-password screen and finishes the account settings screen, so
 * going back from the new screen does not return to it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmeria.associationorientation.AccountSetting;
import com.selmeria.associationorientation.NewpasswordActivity;

public class NewPasswordClickListener implements View.OnClickListener{

	final AccountSetting accountSetting;
	
	public NewPasswordClickListener(final AccountSetting accountSetting) {
		this.accountSetting =	accountSetting;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(accountSetting, NewpasswordActivity.class);
		accountSetting.startActivity(intent);
		accountSetting.finish();
	}

}
