/*
 * Discards the article being edited: empties its content and title fields, clears the saved draft,
 * then closes the edit screen.
 */
package unnamed;

import android.view.View;

import com.selmeria.associationorientation.Editarticle;

public class ClearArticleListener implements View.OnClickListener {
	final Editarticle editArticle;

	public ClearArticleListener(Editarticle editarticle) {
		super();
		this.editArticle = editarticle;
	}
	public void onClick(View arg0) {
		Editarticle.getArticleContent(editArticle).setText("");
		Editarticle.getArticleTitle(editArticle).setText("");
		editArticle.clearDraft();
		// finish runs last, so the fields and draft are already cleared before the screen goes
		// away.
		editArticle.finish();
	}
}
