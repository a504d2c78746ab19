/*
 * Click listener that empties the nickname input of NicknameActivity by setting its text to an
 * empty string.
 */
package unnamed;

import android.view.View;

import com.selmeria.associationorientation.NicknameActivity;

public class NicknameClearClickListener implements View.OnClickListener {
	final NicknameActivity activity;

	public NicknameClearClickListener(NicknameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		NicknameActivity.getNicknameInput(activity).setText("");
    }
}
