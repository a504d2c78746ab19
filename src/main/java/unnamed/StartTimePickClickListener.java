/*
 * Click handler that only shows the activity's startTimePicker, so the picker must already exist
 * when the click arrives.
 */
package unnamed;

import android.view.View;

import com.selmeria.associationorientation.CreateAssociation_Activity;

public class StartTimePickClickListener implements View.OnClickListener {
    final CreateAssociation_Activity activity;

    public StartTimePickClickListener(CreateAssociation_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startTimePicker.show();
    }
}
