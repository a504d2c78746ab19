/*
 * Keeps the article body to at most 300 characters: after each change it refreshes the "n/300"
 * counter, and past the limit it warns with a toast, cuts the text back and restores the cursor.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.Toast;

import com.selmeria.associationorientation.Editarticle;

public  class ContentLengthWatcher implements TextWatcher {
	final Editarticle activity;
	
	public ContentLengthWatcher(Editarticle editarticle) {
		super();
		this.activity = editarticle;
	}
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Reads the field itself rather than s, so it sees the whole current text.
		Editable e = Editarticle.getArticleContent(activity).getText();
		Editarticle.getWordCountView(activity).setText(e.length() + "/"
				+ 300);
		if (e.length() > 300) {
			Toast.makeText(activity, "最多输入300字",
					Toast.LENGTH_SHORT).show();
			int selEndIndex = Selection.getSelectionEnd(e);
			String str = e.toString();
			String newStr = str.substring(0, 300);
			// setText fires this watcher again, but the 300-character text passes the check, so
			// the nesting stops after one round.
			Editarticle.getArticleContent(activity).setText(newStr);
			// The field holds a new Editable after setText, so it is fetched again before the
			// cursor is placed.
			e = Editarticle.getArticleContent(activity).getText();

			int newLen = e.length();
			// Clamps the old cursor end to the new length: typing to 305 characters with the
			// cursor at 305 leaves it at 300.
			if (selEndIndex > newLen) {
				selEndIndex = e.length();
			}
			Selection.setSelection(e, selEndIndex);
		}	
	}
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3) {		
	}
	public void afterTextChanged(Editable arg0) {	
	}
}
