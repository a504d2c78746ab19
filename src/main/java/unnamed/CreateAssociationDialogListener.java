/*
 * Click handler that opens the target-selection dialog of the create-activity screen, passing the
 * same activity in both argument positions of openTargetDialog.
 */
package unnamed;

import android.view.View;

import com.selmeria.associationorientation.CreateAssociation_Activity;

public class CreateAssociationDialogListener implements View.OnClickListener{
	final CreateAssociation_Activity activity;
	
	public CreateAssociationDialogListener(CreateAssociation_Activity activity) {
		super();
		this.activity = activity;
	}
	public void onClick(View v) {
		CreateAssociation_Activity.openTargetDialog(activity, activity);
	}
}
