/*
 * Guards the contact field on the phone-entry screen as the user types. onTextChanged cuts the
 * text back to the activity's length limit and keeps the cursor inside it. afterTextChanged
 * removes a character before the cursor that AppUtils.isValidXmlChar rejects. Each correction
 * shows a toast.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.Toast;

import com.selmeria.associationorientation.CreateAssocationPhoneActivity;

public class PhoneInputWatcher implements TextWatcher {
    final CreateAssocationPhoneActivity phoneActivity;

    public PhoneInputWatcher(CreateAssocationPhoneActivity phoneActivity) {
        this.phoneActivity = phoneActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        Editable editable = CreateAssocationPhoneActivity.getPhoneEdit(this.phoneActivity).getText();
        if(editable.length() > CreateAssocationPhoneActivity.getPhoneLength(this.phoneActivity)) {
            Toast.makeText(this.phoneActivity, "最多输入" + CreateAssocationPhoneActivity.getPhoneLength(this.phoneActivity) + "个字", Toast.LENGTH_SHORT).show();
            int selectionEnd = Selection.getSelectionEnd(editable);
            String truncated = editable.toString().substring(0, CreateAssocationPhoneActivity.getPhoneLength(this.phoneActivity));
            // setText fires this watcher again, but the new text is within the limit, so the
            // nested onTextChanged does nothing.
            CreateAssocationPhoneActivity.getPhoneEdit(this.phoneActivity).setText(truncated);
            Editable newEditable = CreateAssocationPhoneActivity.getPhoneEdit(this.phoneActivity).getText();
            // Keeps the old cursor unless it now lies past the end. With a limit of 11 and the
            // cursor at 13 after a paste, it lands at 11.
            Selection.setSelection(newEditable, selectionEnd > newEditable.length()?newEditable.length():selectionEnd);
        }

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Checks the character just before the cursor. With no cursor, or with the cursor at the
        // start, index is below zero and nothing is checked.
        int index = CreateAssocationPhoneActivity.getPhoneEdit(this.phoneActivity).getSelectionStart() - 1;
        if(index >= 0 && !AppUtils.isValidXmlChar(editable.charAt(index))) {
            CreateAssocationPhoneActivity.getPhoneEdit(this.phoneActivity).getText().delete(index, index + 1);
            Toast.makeText(this.phoneActivity, "不支持Emoji表情", Toast.LENGTH_SHORT).show();
        }

    }
}
