/*
 * Click handler that closes the association manage activity it was built with. The clicked view is
 * ignored, so any view can carry it.
 */
package unnamed;

import android.view.View;

import com.selmeria.associationorientation.AssociationManageActivity;

public class CloseAssociationManageListener implements View.OnClickListener {
    final AssociationManageActivity manageActivity;

    public CloseAssociationManageListener(AssociationManageActivity manageActivity) {
        this.manageActivity = manageActivity;
    }

    @Override
    public void onClick(View view) {
        this.manageActivity.finish();
    }
}
