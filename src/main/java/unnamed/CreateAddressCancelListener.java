package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.selmeria.associationorientation.createassoc.CreateAssocationAddressActivity;

public class CreateAddressCancelListener implements OnClickListener {

	final CreateAssocationAddressActivity activity;

	public CreateAddressCancelListener(CreateAssocationAddressActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onClick(View v) {
		// Unless a result was set earlier, the caller receives RESULT_CANCELED.
		activity.finish();
	}

}
