/*
 * Click handler that closes the held ActivityManageDetailActivity by calling finish() on it.
 */
package unnamed;

import android.view.View;

import com.selmeria.associationorientation.ActivityManageDetailActivity;

public class ManageDetailBackListener implements View.OnClickListener {
    final ActivityManageDetailActivity activity;

    public ManageDetailBackListener(ActivityManageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
