/*
 * Opens the phone-entry screen for a result and passes the current contact text as the "phone"
 * extra. The reply comes back to the activity's onActivityResult with request code 6.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmeria.associationorientation.CreateAssocationPhoneActivity;
import com.selmeria.associationorientation.CreateAssociation_Activity;

public class PhoneInputClickListener implements View.OnClickListener {
    final CreateAssociation_Activity activity;

    public PhoneInputClickListener(CreateAssociation_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent it = new Intent(activity, CreateAssocationPhoneActivity.class);
        String text = CreateAssociation_Activity.getContactInfoText(activity).getText().toString();
        // The placeholder "请输入" means nothing has been entered yet, so an empty string is sent
        // instead of the placeholder text.
        if (text.equals("请输入")) {
            it.putExtra("phone", "");
        } else {
            it.putExtra("phone", text);
        }

        // Request code 6 must match the code the activity checks when the result returns.
        activity.startActivityForResult(it, 6);

    }
}
