package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.Toast;

import com.selmeria.associationorientation.createassoc.CreateAssociationNameActivity;

public class NameTextWatcher implements TextWatcher {
	final CreateAssociationNameActivity activity;

	public NameTextWatcher(CreateAssociationNameActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		Editable editable = CreateAssociationNameActivity.getContentInput(activity).getText();
		//设置当前长度与限制长度
		CreateAssociationNameActivity.getCountText(activity).setText(+editable.length()+"/"+CreateAssociationNameActivity.getMaxLength(activity));
		//超出最大限制
		if(editable.length() > CreateAssociationNameActivity.getMaxLength(activity)){
			Toast.makeText(activity, "最多输入" + CreateAssociationNameActivity.getMaxLength(activity) + "个字", Toast.LENGTH_SHORT).show(); 
			// Saved before setText moves the cursor. For example, max 10 with 12 characters and
			// the cursor at 12 becomes 10 characters with the cursor at 10.
			int selEndIndex = Selection.getSelectionEnd(editable);  
			String str = editable.toString();   
			String newStr = str.substring(0,CreateAssociationNameActivity.getMaxLength(activity));  
			// setText calls this watcher again, but the nested call finds the text within the
			// limit and only refreshes the counter.
			CreateAssociationNameActivity.getContentInput(activity).setText(newStr); 
			editable = CreateAssociationNameActivity.getContentInput(activity).getText();
			// The new length is the clamp bound for the saved cursor.
			int newLen = editable.length();  
			if(selEndIndex > newLen){   
				selEndIndex = editable.length();
			}
			Selection.setSelection(editable, selEndIndex); 
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

}
