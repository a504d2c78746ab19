/*
 * Closes the create-association screen by finishing the activity it was built with, with no prompt
 * and nothing saved first.
 */
package unnamed;

import android.view.View;

import com.selmeria.associationorientation.CreateAssociationActivity;

public class CancelActivityListener implements View.OnClickListener {
    final CreateAssociationActivity activity;

    public CancelActivityListener(CreateAssociationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
