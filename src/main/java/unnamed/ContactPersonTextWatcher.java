package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.Toast;

import com.selmeria.associationorientation.createassoc.CreateAssocationContactPersonActivity;

public class ContactPersonTextWatcher implements TextWatcher {
	final CreateAssocationContactPersonActivity activity;

	public ContactPersonTextWatcher(CreateAssocationContactPersonActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		Editable editable = CreateAssocationContactPersonActivity.getContentInput(activity).getText();
		//设置当前长度与限制长度
		CreateAssocationContactPersonActivity.getCountText(activity).setText(+editable.length() + "/" + CreateAssocationContactPersonActivity.getMaxLength(activity) );
		//超出最大限制
		if(editable.length() > CreateAssocationContactPersonActivity.getMaxLength(activity)){
			Toast.makeText(activity, "最多输入" + CreateAssocationContactPersonActivity.getMaxLength(activity) + "个字", Toast.LENGTH_SHORT).show(); 
			// The cursor end is saved before setText moves it. For example, with max 20 and 25
			// characters pasted and the cursor at 25, the text becomes 20 characters and the
			// cursor is clamped to 20; a cursor at 10 stays at 10.
			int selEndIndex = Selection.getSelectionEnd(editable);  
			String str = editable.toString();   
			String newStr = str.substring(0,CreateAssocationContactPersonActivity.getMaxLength(activity));  
			// setText fires this watcher again, but the new text is within the limit, so the
			// nested call only refreshes the counter.
			CreateAssocationContactPersonActivity.getContentInput(activity).setText(newStr); 
			// The text is read again so that the selection is set on what the view now holds.
			editable = CreateAssocationContactPersonActivity.getContentInput(activity).getText();
			int newLen = editable.length();  
			if(selEndIndex > newLen){   
				selEndIndex = editable.length();
			}
			Selection.setSelection(editable, selEndIndex); 
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Subtracting 1 gives the index of the character just before the cursor. At cursor 0 this
		// is -1, and the check is skipped.
		int selectionStart = CreateAssocationContactPersonActivity.getContentInput(activity).getSelectionStart() - 1;
		if (selectionStart >= 0 && !AppUtils.isValidXmlChar(s.charAt(selectionStart))) {
			CreateAssocationContactPersonActivity.getContentInput(activity).getText().delete(selectionStart, selectionStart + 1);
			Toast.makeText(activity, "不支持Emoji表情", Toast.LENGTH_SHORT).show();
		}
	}

}
