/*
 * Click handler that closes the activity-creation screen it was built with. The clicked view is
 * ignored, so any view can carry it.
 */
package unnamed;

import android.view.View;

import com.selmeria.associationorientation.CreateActivityActivity;

public class CloseCreateActivityListener implements View.OnClickListener {
    final CreateActivityActivity createActivity;

    public CloseCreateActivityListener(CreateActivityActivity createActivity) {
        this.createActivity = createActivity;
    }

    @Override
    public void onClick(View view) {
        this.createActivity.finish();
    }
}
