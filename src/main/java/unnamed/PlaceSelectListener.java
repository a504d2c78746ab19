package unnamed;

import android.content.DialogInterface;

import com.selmeria.associationorientation.CreateAssociation_Activity;

public class PlaceSelectListener implements DialogInterface.OnClickListener {
    final CreateAssociation_Activity activity;

    public PlaceSelectListener(CreateAssociation_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CreateAssociation_Activity.getTypeText(activity).setText(CreateAssociation_Activity.getActivityTypes(activity)[which]);
        CreateAssociation_Activity.setActivityType(activity, CreateAssociation_Activity.getActivityTypes(activity)[which]);
    }
}
