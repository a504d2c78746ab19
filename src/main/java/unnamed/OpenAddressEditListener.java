/*
 * Opens the address editor from the create-activity screen, handing it the current location text,
 * and waits for its result under request code 2.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmeria.associationorientation.CreateAssociation_Activity;
import com.selmeria.associationorientation.createassoc.CreateAssocationAddressActivity;

public class OpenAddressEditListener implements View.OnClickListener {
	final CreateAssociation_Activity activity;

	public OpenAddressEditListener(CreateAssociation_Activity activity) {
		super();
		this.activity = activity;
	}
	public void onClick(View v) {
		Intent intent = new Intent(activity,
				CreateAssocationAddressActivity.class);
		String s = CreateAssociation_Activity.getLocationText(activity).getText().toString();
		// The placeholder text counts as no value, so the editor opens empty instead of showing
		// the placeholder.
		if (s.equals("请输入")) {
			intent.putExtra("address", "");
		} else {
			intent.putExtra("address", s);
		}
		activity.startActivityForResult(intent, 2);
	}
}
