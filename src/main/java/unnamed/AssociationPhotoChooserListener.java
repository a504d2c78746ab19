package unnamed;

import android.view.View;

import com.selmeria.associationorientation.AssociationInfoActivity;

public class AssociationPhotoChooserListener implements View.OnClickListener{
    final AssociationInfoActivity activity;

    public AssociationPhotoChooserListener(AssociationInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Passes the current photo image and the shared photo file name to showPhotoChooser.
        activity.showPhotoChooser(AssociationInfoActivity.getPhotoImage(activity), AssociationInfoActivity.getPhotoFileName());
    }
}
