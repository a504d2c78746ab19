/*
 * Opens the association info screen from the manage screen. It hands over the manage activity's
 * association info model as a serializable extra under the associationInfoModel key, which the
 * info screen must read back with that same key.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selmeria.associationorientation.AssociationInfoActivity;
import com.selmeria.associationorientation.AssociationManageActivity;

public class OpenAssociationInfoListener implements View.OnClickListener {
    final AssociationManageActivity manageActivity;

    public OpenAssociationInfoListener(AssociationManageActivity manageActivity) {
        this.manageActivity = manageActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.manageActivity, AssociationInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("associationInfoModel", AssociationManageActivity.getAssociationInfo(this.manageActivity));
        intent.putExtras(bundle);
        this.manageActivity.startActivity(intent);
    }
}
