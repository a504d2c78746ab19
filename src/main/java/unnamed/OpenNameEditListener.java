/*
 * Opens the name editor from the create-activity screen with the current name and waits for its
 * result under request code 1.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmeria.associationorientation.CreateAssociation_Activity;
import com.selmeria.associationorientation.createassoc.CreateAssociationNameActivity;

public class OpenNameEditListener implements View.OnClickListener {
	final CreateAssociation_Activity activity;
	
	public OpenNameEditListener(CreateAssociation_Activity activity) {
		super();
		this.activity = activity;
	}
	public void onClick(View v) {
		Intent intent = new Intent(activity,
				CreateAssociationNameActivity.class);
		String s = CreateAssociation_Activity.getNameText(activity).getText().toString();
		// The placeholder means no name has been entered yet, so an empty string is passed
		// instead.
		if(s.equals("请输入")){
			intent.putExtra("name", "");	
		}else {
			intent.putExtra("name", s);
		}
		activity.startActivityForResult(intent, 1);
	}
}
