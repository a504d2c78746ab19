/*
 * Click handler that only shows the activity's endTimePicker, so the picker must already exist
 * when the click arrives.
 */
package unnamed;

import android.view.View;

import com.selmeria.associationorientation.CreateAssociation_Activity;

public class EndTimePickClickListener implements View.OnClickListener {
    final CreateAssociation_Activity activity;

    public EndTimePickClickListener(CreateAssociation_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.endTimePicker.show();
    }
}
