/*
 * Click handler that closes the provision detail screen it was built with. The clicked view is
 * ignored, so any view can carry it.
 */
package unnamed;

import android.view.View;

import com.selmeria.associationorientation.AssociationProvisionDetailActivity;

public class CloseProvisionDetailListener implements View.OnClickListener {
    final AssociationProvisionDetailActivity provisionActivity;

    public CloseProvisionDetailListener(AssociationProvisionDetailActivity provisionActivity) {
        this.provisionActivity = provisionActivity;
    }

    @Override
    public void onClick(View view) {
        this.provisionActivity.finish();
    }
}
