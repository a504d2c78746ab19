/*
 * Opens the participant-limit editor from the create-activity screen with the current capacity
 * text under "num" and waits for its result under request code 3.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmeria.associationorientation.CreateAssociation_Activity;
import com.selmeria.associationorientation.createassoc.CreateAssocationParPersonActivity;

public class OpenParPersonEditListener implements View.OnClickListener {
	final CreateAssociation_Activity activity;

	public OpenParPersonEditListener(CreateAssociation_Activity activity) {
		super();
		this.activity = activity;
	}
	public void onClick(View v) {
		Intent intent = new Intent(activity,
				CreateAssocationParPersonActivity.class);
		String s = CreateAssociation_Activity.getCapacityText(activity).getText().toString();
		// The placeholder is replaced by an empty string, so the editor never receives it as a
		// number.
		if (s.equals("请输入")) {
			intent.putExtra("num", "");
		} else {
			intent.putExtra("num", s);
		}
		activity.startActivityForResult(intent, 3);
	}
}
