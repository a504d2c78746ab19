package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.selmeria.associationorientation.createassoc.CreateAssocationParPersonActivity;

public class ParPersonCancelListener implements OnClickListener {
	final CreateAssocationParPersonActivity activity;
	
	public ParPersonCancelListener(CreateAssocationParPersonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Unless a result was set earlier, the caller receives RESULT_CANCELED.
		activity.finish();
	}

}
