/*
 * Keeps the clear icon of the brief field on the create-association screen in step with that
 * field. The icon is hidden while the field is empty and shown once it holds any text.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.selmeria.associationorientation.CreateAssociationActivity;

public class IntroClearWatcher implements TextWatcher {
    final CreateAssociationActivity createAssociationActivity;

    public IntroClearWatcher(CreateAssociationActivity createAssociationActivity) {
        this.createAssociationActivity = createAssociationActivity;
    }

    /**
     * Required by TextWatcher; nothing needs doing before a change.
     */
    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Reads the field itself rather than the text argument, so an emptied field hides the icon.
        if(CreateAssociationActivity.getBriefEdit(this.createAssociationActivity).getText().toString().equals("")) {
            // GONE also removes the icon from the layout, not just from view.
            CreateAssociationActivity.getBriefClearImage(this.createAssociationActivity).setVisibility(View.GONE);
        } else {
            CreateAssociationActivity.getBriefClearImage(this.createAssociationActivity).setVisibility(View.VISIBLE);
        }

    }

    /**
     * Left empty because the visibility is already settled in onTextChanged.
     */
    @Override
    public void afterTextChanged(Editable editable) {
    }
}
