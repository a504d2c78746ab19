/*
 * Date callback that writes the chosen deadline, formatted by the activity's formatDate, into the
 * deadline text view. No other part of the form is touched.
 */
package unnamed;

import com.selmeria.associationorientation.CreateAssociation_Activity;

import java.util.Date;

public class DeadlineDateListener implements DateSelectCallback {
    final CreateAssociation_Activity activity;

    public DeadlineDateListener(CreateAssociation_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(Date time) {
        CreateAssociation_Activity.getDeadlineText(activity).setText(CreateAssociation_Activity.formatDate(time));
    }
}
