/*
 * Enables or disables the create-association submit button from the agreement checkbox each time
 * this listener gets a click. Checked gives the button one background and text colour pair and
 * makes it clickable. Unchecked gives it another pair and makes it unclickable.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;

import com.selmeria.associationorientation.CreateAssociationActivity;

public class ToggleSubmitButtonListener implements View.OnClickListener {
    final CreateAssociationActivity createAssociationActivity;

    public ToggleSubmitButtonListener(CreateAssociationActivity createAssociationActivity) {
        this.createAssociationActivity = createAssociationActivity;
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onClick(View view) {
        if(CreateAssociationActivity.getAgreeCheck(this.createAssociationActivity).isChecked()) {
            CreateAssociationActivity.getSubmitButton(this.createAssociationActivity).setBackgroundColor(Color.parseColor("#704031"));
            CreateAssociationActivity.getSubmitButton(this.createAssociationActivity).setTextColor(Color.parseColor("#ffffff"));
            // Calling setOnClickListener on the button after this turns clickable back on, which
            // would undo the unchecked state.
            CreateAssociationActivity.getSubmitButton(this.createAssociationActivity).setClickable(true);
        } else {
            CreateAssociationActivity.getSubmitButton(this.createAssociationActivity).setBackgroundColor(Color.parseColor("#cccccc"));
            CreateAssociationActivity.getSubmitButton(this.createAssociationActivity).setTextColor(Color.parseColor("#000000"));
            CreateAssociationActivity.getSubmitButton(this.createAssociationActivity).setClickable(false);
        }

    }
}
