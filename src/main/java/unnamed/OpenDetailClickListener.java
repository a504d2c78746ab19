/*
 * Click handler that opens the provision detail screen on top of the create-association activity.
 * The intent is plain and carries no extras, and the current screen is not finished, so back
 * returns to it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmeria.associationorientation.AssociationProvisionDetailActivity;
import com.selmeria.associationorientation.CreateAssociationActivity;

public class OpenDetailClickListener implements View.OnClickListener {
    final CreateAssociationActivity activity;

    public OpenDetailClickListener(CreateAssociationActivity activity) {
        this.activity = activity;
    }

    // 查看社联章程
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AssociationProvisionDetailActivity.class);
        activity.startActivity(intent);
    }
}
