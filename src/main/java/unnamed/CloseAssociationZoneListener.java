/*
 * Click handler that closes the association zone activity it was built with. The clicked view is
 * ignored, so any view can carry it.
 */
package unnamed;

import android.view.View;

import com.selmeria.associationorientation.AssociationZoneActivity;

public class CloseAssociationZoneListener implements View.OnClickListener {
    final AssociationZoneActivity zoneActivity;

    public CloseAssociationZoneListener(AssociationZoneActivity zoneActivity) {
        this.zoneActivity = zoneActivity;
    }

    @Override
    public void onClick(View view) {
        this.zoneActivity.finish();
    }
}
