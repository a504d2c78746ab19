/*
 * Submit handler that does nothing unless the activity reports a community type. It then points
 * the activity's photo file at the shared photo name in external storage. If that file exists it
 * submits with the photo, and otherwise without it.
 */
package unnamed;

import android.os.Environment;
import android.view.View;

import com.selmeria.associationorientation.AssociationInfoActivity;

import java.io.File;

public class AssociationSubmitClickListener implements View.OnClickListener{
    final AssociationInfoActivity activity;

    public AssociationSubmitClickListener(AssociationInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (AssociationInfoActivity.hasCommunityType(activity)) {
            AssociationInfoActivity.setPhotoFile(activity,new File(Environment.getExternalStorageDirectory(), AssociationInfoActivity.getPhotoFileName()));
            if (AssociationInfoActivity.getPhotoFile(activity).exists()) {
                AssociationInfoActivity.submitWithPhoto(activity);
            } else {
                AssociationInfoActivity.submitWithoutPhoto(activity);
            }
        }
    }
}
