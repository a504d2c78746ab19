/*
 * Keeps the address input on the association-creation screen within a length limit and free of
 * characters that fail AppUtils.isValidXmlChar, such as emoji. onTextChanged refreshes a
 * "length/max" counter and cuts over-long text back to the maximum. afterTextChanged checks the
 * character just before the cursor and deletes it if it is not allowed. Both methods reach the
 * input, counter and limit through static accessors on the activity.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.Toast;

import com.selmeria.associationorientation.createassoc.CreateAssocationAddressActivity;

public class AddressTextWatcher implements TextWatcher {

	final CreateAssocationAddressActivity activity;

	public AddressTextWatcher(CreateAssocationAddressActivity createAssocationAddressActivity) {
		activity = createAssocationAddressActivity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Reads the field's current text rather than the callback argument, so the counter always
		// matches what is shown.
		Editable editable = CreateAssocationAddressActivity.getContentInput(activity).getText();
		CreateAssocationAddressActivity.getCountText(activity).setText(
				editable.length() + "/"
						+ CreateAssocationAddressActivity.getMaxLength(activity));
		int len = editable.length();

		if (len > CreateAssocationAddressActivity.getMaxLength(activity)) {
			Toast.makeText(
					activity,
					"最多输入"
							+ CreateAssocationAddressActivity.getMaxLength(activity)
							+ "个字", Toast.LENGTH_SHORT).show();

			// The cursor end is saved before setText, which resets the selection, and is then
			// clamped to the new length. Example: cursor 22 with max 20 ends at 20. The setText
			// call runs this watcher again, but that second pass sees a length equal to max and
			// does not trim.
			int selEndIndex = Selection.getSelectionEnd(editable);
			String str = editable.toString();
			String newStr = str.substring(0,
					CreateAssocationAddressActivity.getMaxLength(activity));
			CreateAssocationAddressActivity.getContentInput(activity).setText(newStr);
			editable = CreateAssocationAddressActivity.getContentInput(activity).getText();

			int newLen = editable.length();
			if (selEndIndex > newLen) {
				selEndIndex = editable.length();
			}
			Selection.setSelection(editable, selEndIndex);
		}

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		int selectionIndex = CreateAssocationAddressActivity.getContentInput(activity)
				.getSelectionStart();
		// The character just typed sits one before the cursor; a cursor at 0 gives -1, so there is
		// nothing to check.
		selectionIndex--;

		if (selectionIndex < 0) {
			return;
		}

		if (!AppUtils.isValidXmlChar(s.charAt(selectionIndex))) {
			CreateAssocationAddressActivity.getContentInput(activity).getText()
					.delete(selectionIndex, selectionIndex + 1);
			Toast.makeText(activity, "不支持Emoji表情", Toast.LENGTH_SHORT).show();
		}
	}
}
