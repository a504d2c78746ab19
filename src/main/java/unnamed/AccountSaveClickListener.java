package unnamed;

import android.view.View;

import com.selmeria.associationorientation.AccountSetting;

public class AccountSaveClickListener implements View.OnClickListener{

	final AccountSetting accountSetting;
	
	public AccountSaveClickListener(final AccountSetting accountSetting) {
		this.accountSetting =	accountSetting;
	}
	@Override
	public void onClick(View v) {
		// Saves using the current avatar ImageView and the static avatar file name.
		accountSetting.showPhotoChooser(AccountSetting.getAvatarImage(accountSetting),AccountSetting.getAvatarFileName());
	}

}
