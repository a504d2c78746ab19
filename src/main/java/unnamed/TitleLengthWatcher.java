/*
 * Caps the article title at 20 characters by trimming any longer text, with a toast, and restoring
 * the cursor; unlike the content watcher it shows no counter.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.Toast;

import com.selmeria.associationorientation.Editarticle;

public class TitleLengthWatcher implements TextWatcher {
	final Editarticle activity;

	public TitleLengthWatcher(Editarticle editarticle) {
		super();
		this.activity = editarticle;
	}
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		Editable e = Editarticle.getArticleTitle(activity).getText();
		if (e.length() > 20) {
			Toast.makeText(activity, "最多输入20字",
					Toast.LENGTH_SHORT).show();
			int selEndIndex = Selection.getSelectionEnd(e);
			String str = e.toString();
			String newStr = str.substring(0, 20);
			// The replaced text has 20 characters, so the nested call this setText triggers does
			// not trim again.
			Editarticle.getArticleTitle(activity).setText(newStr);
			e = Editarticle.getArticleTitle(activity).getText();
			int newLen = e.length();
			// A cursor past 20 after the cut, e.g. 23 after pasting, moves to 20; an earlier
			// cursor stays where it was.
			if (selEndIndex > newLen) {
				selEndIndex = e.length();
			}
			Selection.setSelection(e, selEndIndex);

		}
	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	public void afterTextChanged(Editable arg0) {
	}

}
