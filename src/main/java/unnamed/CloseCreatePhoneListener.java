/*
 * Click handler that closes the phone-entry screen used while creating an association. The clicked
 * view is ignored, so any view can use it.
 */
package unnamed;

import android.view.View;

import com.selmeria.associationorientation.CreateAssocationPhoneActivity;

public class CloseCreatePhoneListener implements View.OnClickListener {
    final CreateAssocationPhoneActivity phoneActivity;

    public CloseCreatePhoneListener(CreateAssocationPhoneActivity phoneActivity) {
        this.phoneActivity = phoneActivity;
    }

    @Override
    public void onClick(View view) {
        this.phoneActivity.finish();
    }
}
