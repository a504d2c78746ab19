package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.selmeria.associationorientation.createassoc.CreateAssociationNameActivity;

public class NameCancelListener implements OnClickListener {

	final CreateAssociationNameActivity activity;

	public NameCancelListener(CreateAssociationNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Unless a result was set earlier, the caller receives RESULT_CANCELED.
		activity.finish();
	}
}
