/*
 * Starts ZoneBgManageActivity's upload on a click by calling its static triggerUpload with the
 * activity.
 */
package unnamed;

import android.view.View;

import com.selmeria.associationorientation.ZoneBgManageActivity;

public class ZoneBgUploadClickListener implements View.OnClickListener {
    final ZoneBgManageActivity activity;

    public ZoneBgUploadClickListener(ZoneBgManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ZoneBgManageActivity.triggerUpload(activity);
    }
}
