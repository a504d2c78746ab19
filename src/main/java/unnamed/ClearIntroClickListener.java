/*
 * Clears the brief text field on the create-association screen when it is clicked, then hides the
 * field's clear icon, since there is now nothing to clear.
 */
package unnamed;

import android.view.View;

import com.selmeria.associationorientation.CreateAssociationActivity;

// 清空简介
public class ClearIntroClickListener implements View.OnClickListener {
    final CreateAssociationActivity activity;

    public ClearIntroClickListener(CreateAssociationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CreateAssociationActivity.getBriefEdit(activity).setText("");
        CreateAssociationActivity.getBriefClearImage(activity).setVisibility(View.GONE);
    }
}
