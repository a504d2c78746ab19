/*
 * Dialog item handler that shows the chosen type and records it on CreateAssociation_Activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.selmeria.associationorientation.CreateAssociation_Activity;

public class TypeSelectListener implements DialogInterface.OnClickListener {
    final CreateAssociation_Activity activity;

    public TypeSelectListener(CreateAssociation_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which indexes the activity's type array; for example which 2 puts the third entry into
        // both the label and the stored type.
        CreateAssociation_Activity.getTypeText(activity).setText(CreateAssociation_Activity.getActivityTypes(activity)[which]);
        CreateAssociation_Activity.setActivityType(activity, CreateAssociation_Activity.getActivityTypes(activity)[which]);
    }
}
