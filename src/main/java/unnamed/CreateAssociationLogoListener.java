/*
 * Click handler for the create-association logo: opens the screen's photo chooser, aimed at the
 * logo view and the screen's temporary file name.
 */
package unnamed;

import android.view.View;

import com.selmeria.associationorientation.CreateAssociationActivity;

public class CreateAssociationLogoListener implements View.OnClickListener {
    final CreateAssociationActivity activity;

    public CreateAssociationLogoListener(CreateAssociationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showPhotoChooser(CreateAssociationActivity.getLogoView(activity),
                CreateAssociationActivity.getTempFileName());
    }
}
