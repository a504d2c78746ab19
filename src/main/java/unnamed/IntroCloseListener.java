package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.selmeria.associationorientation.createassoc.CreateAssocationIntroActivity;

public class IntroCloseListener implements OnClickListener {
	final CreateAssocationIntroActivity activity;

	public IntroCloseListener(CreateAssocationIntroActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Unless a result was set earlier, the caller receives RESULT_CANCELED.
		activity.finish();
	}

}
