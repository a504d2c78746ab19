/*
 * Submit button handler. It acts only when the form validates and the time check passes. It then
 * calls showPublishConfirm when BitmapSampler.otherItems holds queued photos, and
 * openPublishConfirm otherwise.
 */
package unnamed;

import android.view.View;

import com.selmeria.associationorientation.CreateAssociation_Activity;

public class CreateAssociationSubmitClickListener implements View.OnClickListener {
    final CreateAssociation_Activity activity;

    public CreateAssociationSubmitClickListener(CreateAssociation_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Short-circuit evaluation: isTimeValid runs only after validateForm has returned true.
        if (activity.validateForm() && CreateAssociation_Activity.isTimeValid(activity)) {
            if (BitmapSampler.otherItems.size() > 0) {
                activity.showPublishConfirm(activity);
            } else {
                CreateAssociation_Activity.openPublishConfirm(activity, activity);
            }
        }
    }
}
