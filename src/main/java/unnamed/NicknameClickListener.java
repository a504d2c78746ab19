/*
 * Click listener that hands the account screen's nickname to NicknameActivity under the key
 * "tv_nickname". Because it copies the displayed text, it sends whatever
 * AccountInfoResponseHandler last put there, or the view's earlier text if that reply has not
 * arrived.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmeria.associationorientation.AccountSetting;
import com.selmeria.associationorientation.NicknameActivity;

public class NicknameClickListener implements View.OnClickListener{
	final AccountSetting accountSetting;

	public NicknameClickListener(final AccountSetting accountSetting) {
		this.accountSetting =	accountSetting;
	}

	@Override
	public void onClick(View v) {
		// Passes the nickname shown by getNicknameText, then finishes
		// this screen.
		Intent intent = new Intent(accountSetting, NicknameActivity.class);
		intent.putExtra("tv_nickname",AccountSetting.getNicknameText(accountSetting).getText().toString());
		accountSetting.startActivity(intent);
		accountSetting.finish();
	}

}
