package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.selmeria.associationorientation.createassoc.CreateAssocationParPersonActivity;

public class ParPersonTextWatcher implements TextWatcher {
	final CreateAssocationParPersonActivity activity;

	public ParPersonTextWatcher(CreateAssocationParPersonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The character index left of the cursor; a cursor at 0 gives -1 and skips the check.
		int selectionStart = CreateAssocationParPersonActivity.getContentInput(activity).getSelectionStart() - 1;
		if (selectionStart >= 0 && !AppUtils.isValidXmlChar(s.charAt(selectionStart))) {
			CreateAssocationParPersonActivity.getContentInput(activity).getText().delete(selectionStart, selectionStart + 1);
			Toast.makeText(activity, "不支持Emoji表情", Toast.LENGTH_SHORT).show();
		}
	}

}
