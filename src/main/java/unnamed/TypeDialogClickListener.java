/*
 * Click handler that opens the type dialog through CreateAssociation_Activity.openTypeDialog,
 * passing its stored activity as both arguments.
 */
package unnamed;

import android.view.View;

import com.selmeria.associationorientation.CreateAssociation_Activity;

public class TypeDialogClickListener implements View.OnClickListener {
    final CreateAssociation_Activity activity;

    public TypeDialogClickListener(CreateAssociation_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CreateAssociation_Activity.openTypeDialog(activity, activity);
    }
}
