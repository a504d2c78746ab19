/*
 * Confirms the edited association introduction from a dialog. Text over 300 characters is refused
 * with a toast; otherwise the dialog closes and the text replaces the activity's brief view.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import com.selmeria.associationorientation.AssociationInfoActivity;

class AssociationIntroConfirmListener implements DialogInterface.OnClickListener {
    final AssociationIntroClickListener clickListener;
    private final DialogBuilder dialogBuilder;

    AssociationIntroConfirmListener(AssociationIntroClickListener clickListener, DialogBuilder dialogBuilder) {
        this.clickListener = clickListener;
        this.dialogBuilder = dialogBuilder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String brief = this.dialogBuilder.getInputText();
        // The limit counts Java chars, so a character outside the basic plane counts as two;
        // exactly 300 is accepted.
        if(brief.length() > 300) {
            Toast.makeText(this.clickListener.activity.getApplicationContext(), "社团介绍不能大于300字", Toast.LENGTH_SHORT).show();
        } else {
            dialog.dismiss();
            AssociationInfoActivity.getBriefText(this.clickListener.activity).setText(brief);
        }

    }
}
