/*
 * Close handler for the create-activity screen: it calls dispatchPublish on the activity first and
 * only then finishes it, so that call runs while the screen is still alive.
 */
package unnamed;

import android.view.View;

import com.selmeria.associationorientation.CreateAssociation_Activity;

public class CreateAssociationCloseListener implements View.OnClickListener {
	final CreateAssociation_Activity activity;

	public CreateAssociationCloseListener(CreateAssociation_Activity activity) {
		super();
		this.activity = activity;
	}

	public void onClick(View v) {
		CreateAssociation_Activity.dispatchPublish(activity);
		activity.finish();
	}
}
