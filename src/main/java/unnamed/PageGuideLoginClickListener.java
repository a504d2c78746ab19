/*
 * Click listener on the guide pages that clears the first-launch flag with
 * AppUtils.setFirstLaunch, opens LoginActivity and finishes the guide, so the guide is no longer
 * on the back stack.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmeria.associationorientation.LoginActivity;
import com.selmeria.associationorientation.PageGuideActivity;

public class PageGuideLoginClickListener implements View.OnClickListener {
	final PageGuideActivity activity;

	public PageGuideLoginClickListener(PageGuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppUtils.setFirstLaunch(activity, false);
		Intent intent = new Intent(activity, LoginActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
