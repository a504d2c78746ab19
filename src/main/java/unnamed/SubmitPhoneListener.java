/*
 * Validates and returns the contact number typed on the phone-entry screen. An empty entry, or one
 * AppUtils.isPhoneNumber rejects, gets a toast and keeps the screen open. A valid one is sent back
 * with result code 6 and the screen closes.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.selmeria.associationorientation.CreateAssocationPhoneActivity;

public class SubmitPhoneListener implements View.OnClickListener {
    final CreateAssocationPhoneActivity phoneActivity;

    public SubmitPhoneListener(CreateAssocationPhoneActivity phoneActivity) {
        this.phoneActivity = phoneActivity;
    }

    @Override
    public void onClick(View view) {
        CreateAssocationPhoneActivity.setPhone(this.phoneActivity, CreateAssocationPhoneActivity.getPhoneEdit(this.phoneActivity).getText().toString());
        // The number is put in the result intent before validation, so the intent holds the last
        // attempt even when it is refused.
        CreateAssocationPhoneActivity.getPhoneIntent(this.phoneActivity).putExtra("content", CreateAssocationPhoneActivity.getPhone(this.phoneActivity));
        if(CreateAssocationPhoneActivity.getPhone(this.phoneActivity).isEmpty()) {
            Toast.makeText(this.phoneActivity, "请输入联系方式", Toast.LENGTH_SHORT).show();
        } else if(!AppUtils.isPhoneNumber(CreateAssocationPhoneActivity.getPhone(this.phoneActivity))) {
            Toast.makeText(this.phoneActivity, "请输入有效联系方式", Toast.LENGTH_SHORT).show();
        } else {
            this.phoneActivity.setResult(6, CreateAssocationPhoneActivity.getPhoneIntent(this.phoneActivity));
            this.phoneActivity.finish();
        }

    }
}
