/*
 * Watches the confirm-password field of NewpasswordActivity and caps its text at 16 characters.
 * When the text goes over the limit, it shows the 6-16 letters-and-digits hint, keeps only the
 * first 16 characters and restores the cursor, clamped to the shorter text. The before and after
 * callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.Toast;

import com.selmeria.associationorientation.NewpasswordActivity;

public class NewpasswordSecondInputWatcher implements TextWatcher {
	final NewpasswordActivity activity;

	public NewpasswordSecondInputWatcher(NewpasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
		Editable text = NewpasswordActivity.getConfirmPassword(activity).getText();
		int maxLength = 16;
		// truncate input longer than the limit and keep the cursor in range
		if (text.length() > maxLength) {
			Toast.makeText(activity, "请输入6-16位字母与数字", Toast.LENGTH_SHORT).show();
			// The cursor end is captured before setText replaces the text; e.g. pasting 20
			// characters with the cursor at 20 leaves it at 16 after clamping.
			int selectEndIndex = Selection.getSelectionEnd(text);
			String str = text.toString();
			String newStr = str.substring(0, maxLength);
			// setText calls this watcher again with 16 characters, which is not over the cap, so
			// no second truncation happens.
			NewpasswordActivity.getConfirmPassword(activity).setText(newStr);
			Editable newText = NewpasswordActivity.getConfirmPassword(activity).getText();
			int newTextLength = newText.length();
			if (selectEndIndex > newTextLength) {
				selectEndIndex = newTextLength;
			}
			Selection.setSelection(newText, selectEndIndex);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
