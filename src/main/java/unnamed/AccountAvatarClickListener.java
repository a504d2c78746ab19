package unnamed;

import android.view.View;

import com.selmeria.associationorientation.AccountSetting;

public class AccountAvatarClickListener implements View.OnClickListener{

	final AccountSetting accountSetting;
	
	public AccountAvatarClickListener(final AccountSetting accountSetting) {
		this.accountSetting =	accountSetting;
	}
	@Override
	public void onClick(View v) {
		// Opens the photo chooser for the current avatar ImageView and the static avatar file name.
		accountSetting.showPhotoChooser(AccountSetting.getAvatarImage(accountSetting),AccountSetting.getAvatarFileName());
	}

}
