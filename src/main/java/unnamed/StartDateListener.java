/*
 * Date callback that writes the chosen start time, formatted by the activity's formatDate, into
 * the start text view. No other part of the form is touched.
 */
package unnamed;

import com.selmeria.associationorientation.CreateAssociation_Activity;

import java.util.Date;

public class StartDateListener implements DateSelectCallback {
    final CreateAssociation_Activity activity;

    public StartDateListener(CreateAssociation_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(Date time) {
        CreateAssociation_Activity.getStartText(activity).setText(CreateAssociation_Activity.formatDate(time));
    }
}
