package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.Toast;

import com.selmeria.associationorientation.createassoc.CreateAssocationIntroActivity;

public class IntroTextWatcher implements TextWatcher {
	final CreateAssocationIntroActivity activity;

	public IntroTextWatcher(CreateAssocationIntroActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		Editable editable = CreateAssocationIntroActivity.getContentInput(activity).getText();
		//设置当前长度与限制长度
		CreateAssocationIntroActivity.getCountText(activity).setText(+editable.length()+"/"+CreateAssocationIntroActivity.getMaxLength(activity));
		//超出最大限制
		if(editable.length() > CreateAssocationIntroActivity.getMaxLength(activity)){
			Toast.makeText(activity, "最多输入" + CreateAssocationIntroActivity.getMaxLength(activity) + "个字", Toast.LENGTH_SHORT).show(); 
			// Saved before setText moves the cursor. For example, max 100 with 104 characters and
			// the cursor at 104 truncates to 100 and clamps the cursor to 100; a cursor at 40 is
			// kept.
			int selEndIndex = Selection.getSelectionEnd(editable);  
			String str = editable.toString();   
			String newStr = str.substring(0,CreateAssocationIntroActivity.getMaxLength(activity));  
			// setText re-enters this watcher; the shortened text is within the limit, so the
			// nested call only updates the counter.
			CreateAssocationIntroActivity.getContentInput(activity).setText(newStr); 
			// The text is read again so the selection is applied to what the view now holds.
			editable = CreateAssocationIntroActivity.getContentInput(activity).getText();
			int newLen = editable.length();  
			if(selEndIndex > newLen){   
				selEndIndex = editable.length();
			}
			Selection.setSelection(editable, selEndIndex); 
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		// This is the index just before the cursor. A cursor at 0 yields -1, and nothing is
		// checked.
		int selectionStart = CreateAssocationIntroActivity.getContentInput(activity).getSelectionStart() - 1;
		if (selectionStart >= 0 && !AppUtils.isValidXmlChar(s.charAt(selectionStart))) {
			CreateAssocationIntroActivity.getContentInput(activity).getText().delete(selectionStart, selectionStart + 1);
			Toast.makeText(activity, "不支持Emoji表情", Toast.LENGTH_SHORT).show();
		}
	}

}
