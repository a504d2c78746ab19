package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.selmeria.associationorientation.CreateAssociationActivity;

/**
 * Shows the brief field's clear icon only while that field has text.
 */
public class SecondFieldClearWatcher implements TextWatcher {
    final CreateAssociationActivity createAssociationActivity;

    public SecondFieldClearWatcher(CreateAssociationActivity createAssociationActivity) {
        this.createAssociationActivity = createAssociationActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Reads the field itself rather than the text argument. 8 is View.GONE and 0 is
        // View.VISIBLE, so an emptied field hides the icon.
        if(CreateAssociationActivity.getBriefEdit(this.createAssociationActivity).getText().toString().equals("")) {
            CreateAssociationActivity.getBriefClearImage(this.createAssociationActivity).setVisibility(8);
        } else {
            CreateAssociationActivity.getBriefClearImage(this.createAssociationActivity).setVisibility(0);
        }

    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
