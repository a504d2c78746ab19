/*
 * Opens the introduction editor from the create-activity screen with the current intro text and
 * waits for its result under request code 4.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmeria.associationorientation.CreateAssociation_Activity;
import com.selmeria.associationorientation.createassoc.CreateAssocationIntroActivity;

public class OpenIntroEditListener implements View.OnClickListener {
	final CreateAssociation_Activity activity;

	public OpenIntroEditListener(CreateAssociation_Activity activity) {
		super();
		this.activity = activity;
	}
	public void onClick(View v) {
		Intent intent = new Intent(activity,
				CreateAssocationIntroActivity.class);
		String s = CreateAssociation_Activity.getIntroText(activity).getText().toString();
		// The placeholder counts as no intro yet, so the editor starts empty rather than with the
		// placeholder.
		if (s.equals("请输入")) {
			intent.putExtra("intro", "");
		} else {
			intent.putExtra("intro", s);
		}
		activity.startActivityForResult(intent, 4);
	}
}
