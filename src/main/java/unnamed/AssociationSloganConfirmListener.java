/*
 * Confirm handler for the slogan dialog. Input longer than 20 characters is rejected with a toast.
 * Otherwise the dialog is dismissed and the text is copied into the slogan view.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import com.selmeria.associationorientation.AssociationInfoActivity;

class AssociationSloganConfirmListener implements DialogInterface.OnClickListener{
    final AssociationSloganClickListener listener;
    private final DialogBuilder dialog;

    AssociationSloganConfirmListener(AssociationSloganClickListener listener, DialogBuilder dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        String str = dialog.getInputText();
        // length() counts UTF-16 units, so a 20-character Chinese slogan passes and a 21-character
        // one is rejected.
        if(str.length()>20){
            Toast.makeText(listener.activity.getApplicationContext(), "社团口号不能大于20字", Toast.LENGTH_SHORT).show();
        }else{
            dialogInterface.dismiss();
            AssociationInfoActivity.getSloganText(listener.activity).setText(str);
        }
    }
}
