/*
 * Watches the nickname input of NicknameActivity. On each change it shows the clear button while
 * the field has text and hides it when the field is empty. It then caps the text at 10 characters,
 * with a toast, truncation and cursor clamping.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.selmeria.associationorientation.NicknameActivity;

public class NicknameTextWatcher implements TextWatcher {
	final NicknameActivity activity;
	
	public NicknameTextWatcher(NicknameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// show the clear button only while there is text
		if (NicknameActivity.getNicknameInput(activity).getText().toString().length() > 0) {
			NicknameActivity.getClearButton(activity).setVisibility(View.VISIBLE);
		}
		else {
			NicknameActivity.getClearButton(activity).setVisibility(View.GONE);
		}
		
		Editable text = NicknameActivity.getNicknameInput(activity).getText();
		int maxLength = 10;
		if (text.length() > maxLength) {
			Toast.makeText(activity, "最多输入10字", Toast.LENGTH_SHORT).show();
			// The cursor end is captured before setText replaces the text; e.g. pasting 12
			// characters with the cursor at 12 leaves it at 10 after clamping.
			int selectEndIndex = Selection.getSelectionEnd(text);
			String str = text.toString();
			String newStr = str.substring(0, maxLength);
			// setText calls onTextChanged again, but at length 10 the cap is not exceeded, so the
			// second pass only refreshes the clear button.
			NicknameActivity.getNicknameInput(activity).setText(newStr);
			Editable newText = NicknameActivity.getNicknameInput(activity).getText();
			int newTextLength = newText.length();
			if (selectEndIndex > newTextLength) {
				selectEndIndex = newTextLength;
			}
			Selection.setSelection(newText, selectEndIndex);
		}
	}
}
