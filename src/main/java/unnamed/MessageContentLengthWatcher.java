/*
 * Caps the message body at 100 characters: after each edit it shows the length as len/100, and
 * when the text grows past 100 it warns, cuts the text back to the first 100 characters and
 * restores the cursor.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.Toast;

import com.selmeria.associationorientation.SendActivityMessage;

public class MessageContentLengthWatcher implements TextWatcher {

	final SendActivityMessage activity;
	
	public MessageContentLengthWatcher(SendActivityMessage activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		Editable editable = SendActivityMessage.getContentInput(activity).getText();
		
		int maxNumber = 100;
		
		int len = editable.length();
		SendActivityMessage.getCountView(activity).setText(len + "/" + maxNumber);
        
		if (len > maxNumber) {
			Toast.makeText(activity, "最多输入100个字", Toast.LENGTH_SHORT).show();
			int selEndIndex = Selection.getSelectionEnd(editable);
			String str = editable.toString();
			//截取新字符串  
			String newStr = str.substring(0,maxNumber);
			// Setting the text fires this watcher again; that second pass sees exactly 100
			// characters, so it only refreshes the counter to 100/100.
			SendActivityMessage.getContentInput(activity).setText(newStr);
			editable = SendActivityMessage.getContentInput(activity).getText();
			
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
