/*
 * Caps the exit-reason text at the activity's getMaxLength. When an edit pushes it past the limit,
 * it warns with a toast naming the limit, cuts the text to that length and puts the cursor back no
 * further than the new end.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.Toast;

import com.selmeria.associationorientation.ExitActivityReasonActivity;

public class ReasonLengthWatcher implements TextWatcher{
	final ExitActivityReasonActivity activity;
	
	public ReasonLengthWatcher(ExitActivityReasonActivity activity) {
		super();
		this.activity = activity;
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		Editable e = ExitActivityReasonActivity.getReasonEdit(activity)
				.getText();
		// The limit is read on each call, so it follows any change made on the activity.
		if (e.length() > ExitActivityReasonActivity.getMaxLength(activity)) {
			Toast.makeText(activity, "最多输入"+ExitActivityReasonActivity.getMaxLength(activity)+"个字", Toast.LENGTH_SHORT)
					.show();
			int selEndIndex = Selection.getSelectionEnd(e);
			String str = e.toString();
			String newStr = str.substring(0, ExitActivityReasonActivity.getMaxLength(activity));
			// setText triggers this watcher once more; the cut text is exactly at the limit, so
			// the check fails and it returns.
			ExitActivityReasonActivity.getReasonEdit(activity).setText(newStr);
			e = ExitActivityReasonActivity.getReasonEdit(activity).getText();
			int newLen = e.length();
			// With a limit of 50, pasting to 53 characters with the cursor at 53 leaves the cursor
			// at 50; a cursor earlier in the text keeps its place.
			if (selEndIndex > newLen) {
				selEndIndex = e.length();
			}
			Selection.setSelection(e, selEndIndex);
		}		
	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}
	
	public void afterTextChanged(Editable s) {	
	}
}
