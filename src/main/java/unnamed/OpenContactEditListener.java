/*
 * Opens the contact-person editor from the create-activity screen with the current contact name
 * and waits for its result under request code 5.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmeria.associationorientation.CreateAssociation_Activity;
import com.selmeria.associationorientation.createassoc.CreateAssocationContactPersonActivity;

public class OpenContactEditListener implements View.OnClickListener {
	final CreateAssociation_Activity activity;

	public OpenContactEditListener(CreateAssociation_Activity activity) {
		super();
		this.activity = activity;
	}
	public void onClick(View v) {
		Intent intent = new Intent(activity,
				CreateAssocationContactPersonActivity.class);
		String s = CreateAssociation_Activity.getContactNameText(activity).getText().toString();
		// The placeholder text is sent as an empty string, so the editor never receives the
		// placeholder as a name.
		if (s.equals("请输入")) {
			intent.putExtra("contact", "");
		} else {
			intent.putExtra("contact", s);
		}
		activity.startActivityForResult(intent, 5);
	}
}
