/*
 * Returns from the hobbies screen to AccountSetting. It starts that activity and then finishes the
 * hobbies screen, so the hobbies screen is not left beneath.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmeria.associationorientation.AccountSetting;
import com.selmeria.associationorientation.HobbiesActivity;

public class OpenAccountSettingClickListener implements View.OnClickListener
{

	final HobbiesActivity activity;

	public OpenAccountSettingClickListener(HobbiesActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(activity, AccountSetting.class);
		activity.startActivity(intent);
		activity.finish();
	}

}
