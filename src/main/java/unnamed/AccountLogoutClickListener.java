/*
 * Click listener that only asks the AccountSetting screen to show its exit dialog when the bound
 * view is tapped.
 */
package unnamed;

import android.view.View;

import com.selmeria.associationorientation.AccountSetting;

public class AccountLogoutClickListener implements View.OnClickListener{

	final AccountSetting accountSetting;
	
	public AccountLogoutClickListener(final AccountSetting accountSetting) {
		this.accountSetting =	accountSetting;
	}
	
	@Override
	public void onClick(View v) {
		accountSetting.showExitDialog();
	}

}
