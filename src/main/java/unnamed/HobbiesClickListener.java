package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmeria.associationorientation.AccountSetting;
import com.selmeria.associationorientation.HobbiesActivity;

public class HobbiesClickListener implements View.OnClickListener{
	final AccountSetting accountSetting;

	public HobbiesClickListener(final AccountSetting accountSetting) {
		this.accountSetting =	accountSetting;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(accountSetting, HobbiesActivity.class);
		// The extra named "hobby" carries hobbies, which AccountInfoResponseHandler fills from the
		// server's hobby field.
		intent.putExtra("hobby", accountSetting.hobbies);
		accountSetting.startActivity(intent);
		accountSetting.finish();
	}
}
