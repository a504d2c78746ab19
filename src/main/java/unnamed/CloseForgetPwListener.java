/*
 * Click handler that closes the forgot-password screen by finishing the activity it was built
 * with.
 */
package unnamed;

import android.view.View;

import com.selmeria.associationorientation.Forgetpw;

public class CloseForgetPwListener implements View.OnClickListener {
	final Forgetpw activity;
	
	public CloseForgetPwListener(Forgetpw forgetpw) {
		super();
		this.activity = forgetpw;
	}

	public void onClick(View v) {

		activity.finish();
	}

}
