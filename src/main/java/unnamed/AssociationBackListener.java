/*
 * Click handler that closes the held AssociationInfoActivity by calling finish() on it.
 */
package unnamed;

import android.view.View;

import com.selmeria.associationorientation.AssociationInfoActivity;

public class AssociationBackListener implements View.OnClickListener{
    final AssociationInfoActivity activity;

    public AssociationBackListener(AssociationInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
