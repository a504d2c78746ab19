/*
 * Opens a list dialog of the activity's categories. AssociationChoiceDialogListener writes the
 * chosen entry into the type text view, reaching the activity back through this listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.selmeria.associationorientation.AssociationInfoActivity;

public class AssociationChoiceClickListener implements View.OnClickListener{
    final AssociationInfoActivity activity;

    public AssociationChoiceClickListener(AssociationInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new AlertDialog.Builder(activity)
                .setItems(AssociationInfoActivity.getCategories(activity), new AssociationChoiceDialogListener(this))
                .show();
    }
}
