/*
 * Date callback that writes the chosen end time, formatted by the activity's formatDate, into the
 * end text view. No other part of the form is touched.
 */
package unnamed;

import com.selmeria.associationorientation.CreateAssociation_Activity;

import java.util.Date;

public class EndDateListener implements DateSelectCallback {
    final CreateAssociation_Activity activity;

    public EndDateListener(CreateAssociation_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(Date time) {
        CreateAssociation_Activity.getEndText(activity).setText(CreateAssociation_Activity.formatDate(time));
    }
}
