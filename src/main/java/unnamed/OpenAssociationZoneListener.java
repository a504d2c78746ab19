/*
 * Opens the association zone screen for the association shown on the manage screen, passing its id
 * as the community_id extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmeria.associationorientation.AssociationManageActivity;
import com.selmeria.associationorientation.AssociationZoneActivity;

public class OpenAssociationZoneListener implements View.OnClickListener {
    final AssociationManageActivity manageActivity;

    public OpenAssociationZoneListener(AssociationManageActivity manageActivity) {
        this.manageActivity = manageActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.manageActivity, AssociationZoneActivity.class);
        // Concatenating with an empty string turns the id into text; a null id becomes the literal
        // text null.
        intent.putExtra("community_id", "" + AssociationManageActivity.getAssociationInfo(this.manageActivity).getId());
        this.manageActivity.startActivity(intent);
    }
}
