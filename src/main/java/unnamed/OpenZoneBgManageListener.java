/*
 * Opens the zone background management screen from the zone screen. The intent carries no extras,
 * so that screen gets no community id from here.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmeria.associationorientation.AssociationZoneActivity;
import com.selmeria.associationorientation.ZoneBgManageActivity;

public class OpenZoneBgManageListener implements View.OnClickListener {
    final AssociationZoneActivity zoneActivity;

    public OpenZoneBgManageListener(AssociationZoneActivity zoneActivity) {
        this.zoneActivity = zoneActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.zoneActivity, ZoneBgManageActivity.class);
        this.zoneActivity.startActivity(intent);
    }
}
