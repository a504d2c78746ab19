/*
 * Keeps the feedback text at no more than 100 characters. After every change it updates the
 * "count/100" label. When the text is too long, it shows a toast, cuts the text back to its first
 * 100 characters and puts the cursor back where it was where possible.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.Toast;

import com.selmeria.associationorientation.IdealActivity;

public class FeedbackLengthWatcher implements TextWatcher
{

	final IdealActivity activity;

	public FeedbackLengthWatcher(IdealActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s)
	{

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		// Reads the live EditText content rather than the callback's CharSequence, so the count
		// matches what the field holds.
		Editable editable = IdealActivity.getFeedbackEdit(activity).getText();
		int len = editable.length();

		IdealActivity.getWordCountView(activity).setText(new StringBuilder().append(len).append("/").append(100).toString());
		// Exactly 100 characters is allowed; only 101 or more triggers truncation.
		if (len > 100) {
			Toast.makeText(activity, "最多输入100字", Toast.LENGTH_SHORT).show();
			// The cursor end is saved before setText, because replacing the text resets the
			// selection.
			int selEndIndex = Selection.getSelectionEnd(editable);
			String str = editable.toString();
			// 截取新字符串
			String newStr = str.substring(0, 100);
			// setText fires this watcher again; the text is then 100 characters long, so the
			// nested call only refreshes the label and does not recurse further.
			IdealActivity.getFeedbackEdit(activity).setText(newStr);
			editable = IdealActivity.getFeedbackEdit(activity).getText();

			// 新字符串的长度
			int newLen = editable.length();
			// 旧光标位置超过字符串长度
			if (selEndIndex > newLen) {
				// For example, pasting until the text is 105 characters with the cursor at 105
				// clamps the cursor to 100, while a cursor at 40 stays at 40.
				selEndIndex = editable.length();
			}
			// 设置新光标所在的位置
			Selection.setSelection(editable, selEndIndex);

		}
	}
}
