/*
 * Click handler that closes the contact-person screen by finishing its activity, without setting a
 * result first.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.selmeria.associationorientation.createassoc.CreateAssocationContactPersonActivity;

public class ContactPersonCancelListener implements OnClickListener {
	final CreateAssocationContactPersonActivity activity;
	public ContactPersonCancelListener(CreateAssocationContactPersonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Unless a result was set earlier, the caller receives RESULT_CANCELED.
		activity.finish();
	}

}
