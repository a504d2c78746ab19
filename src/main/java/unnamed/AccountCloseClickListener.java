/*
 * Click listener that finishes the AccountSetting activity it holds, closing the account screen
 * whenever the bound view is tapped.
 */
package unnamed;

import android.view.View;

import com.selmeria.associationorientation.AccountSetting;

public class AccountCloseClickListener implements View.OnClickListener{

	final AccountSetting accountSetting;
	
	public AccountCloseClickListener(final AccountSetting accountSetting) {
		this.accountSetting =	accountSetting;
	}

	@Override
	public void onClick(View v) {
		accountSetting.finish();
	}

}
