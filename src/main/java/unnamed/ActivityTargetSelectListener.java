/*
 * Handles a choice in a list dialog: the chosen entry of the activity's target options is shown in
 * its participant text view and mapped to a numeric target id.
 */
package unnamed;

import android.content.DialogInterface;

import com.selmeria.associationorientation.CreateAssociation_Activity;

public class ActivityTargetSelectListener implements DialogInterface.OnClickListener {
    final CreateAssociation_Activity activity;

    public ActivityTargetSelectListener(CreateAssociation_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CreateAssociation_Activity.getParPersonText(activity).setText(CreateAssociation_Activity.getTargetOptions(activity)[which]);
        // Only the option "社团人员" maps to 0; every other option maps to 1.
        if (CreateAssociation_Activity.getTargetOptions(activity)[which].equals("社团人员")) {
            CreateAssociation_Activity.setTargetId(activity, 0);
        } else {
            CreateAssociation_Activity.setTargetId(activity, 1);
        }

    }
}
