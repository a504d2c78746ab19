/*
 * Caps the message title at 20 characters: when an edit makes it longer, it warns, keeps only the
 * first 20 characters and puts the cursor back where it was, or at the end if that spot no longer
 * exists.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.Toast;

import com.selmeria.associationorientation.SendActivityMessage;

public class MessageTitleLengthWatcher implements TextWatcher {

	final SendActivityMessage activity;
	
	public MessageTitleLengthWatcher(SendActivityMessage activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		Editable editable = SendActivityMessage.getTitleInput(activity).getText();
		if (editable.length() > 20) {
			Toast.makeText(activity, "最多输入20个字", Toast.LENGTH_SHORT).show();
			int selEndIndex = Selection.getSelectionEnd(editable);
			String str = editable.toString();
			//截取新字符串  
			String newStr = str.substring(0,20);
			// Resetting the text re-enters this watcher, but with exactly 20 characters the length
			// check fails and the second pass does nothing.
			SendActivityMessage.getTitleInput(activity).setText(newStr);
			editable = SendActivityMessage.getTitleInput(activity).getText();
			
            //新字符串的长度  
            int newLen = editable.length();
            //旧光标位置超过字符串长度  
            if(selEndIndex > newLen)
            {
            	selEndIndex = editable.length();
            }
            //设置新光标所在的位置 
            Selection.setSelection(editable, selEndIndex);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void afterTextChanged(Editable s) {
		
	}

}
