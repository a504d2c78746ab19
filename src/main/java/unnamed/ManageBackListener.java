/*
 * Click handler that closes the held ActivityManageActivity by calling finish() on it.
 */
package unnamed;

import android.view.View;

import com.selmeria.associationorientation.ActivityManageActivity;

public class ManageBackListener implements View.OnClickListener {
    final ActivityManageActivity activity;

    public ManageBackListener(ActivityManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
