/*
 * Validates the article in the editor and submits it. It picks one of four server endpoints from
 * two facts: whether the editor holds an article id, and whether the shared static
 * BitmapSampler.otherItems list has pictures. It then hands submitArticle that URL, the picture
 * count and the id, which is null for a new article.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.selmeria.associationorientation.Editarticle;

public class PublishArticleClickListener implements View.OnClickListener {
	final Editarticle activity;

	public PublishArticleClickListener(Editarticle editarticle) {
		super();
		this.activity = editarticle;
	}
	public void onClick(View arg0) {
		// an article id means an existing article is edited, otherwise a new one is added;
		// the "Two" endpoints are used when no pictures are selected
		if (Editarticle.getArticleId(activity) != null) {
			// The picture count is read from the static shared list at click time, not from the
			// editor.
			if (BitmapSampler.otherItems.size() > 0) {
				// Each branch checks the title before the content, so with both empty only the
				// title warning appears and nothing is sent.
				if (AppUtils.isEmpty(Editarticle.getArticleTitle(activity).getText().toString())) {
					Toast.makeText(activity, "标题不能为空",
							Toast.LENGTH_SHORT).show();
				} else if (AppUtils.isEmpty(Editarticle.getArticleContent(activity).getText()
						.toString())) {
					Toast.makeText(activity, "内容不能为空",
							Toast.LENGTH_SHORT).show();
				} else {
					activity.submitArticle("http://server.example/app/webapp/saveArticleEditInfo.do",
							BitmapSampler.otherItems.size(), Editarticle.getArticleId(activity));
				}
			} else {
				// Same checks as above; the count passed here is 0, since this branch runs only
				// when the list is empty.
				if (AppUtils.isEmpty(Editarticle.getArticleTitle(activity).getText().toString())) {
					Toast.makeText(activity, "标题不能为空",
							Toast.LENGTH_SHORT).show();
				} else if (AppUtils.isEmpty(Editarticle.getArticleContent(activity).getText()
						.toString())) {
					Toast.makeText(activity, "内容不能为空",
							Toast.LENGTH_SHORT).show();
				} else {
					activity.submitArticle("http://server.example/app/webapp/saveArticleEditInfoTwo.do",
							BitmapSampler.otherItems.size(), Editarticle.getArticleId(activity));
				}
			}
		} else {
			Log.i("Bimp.drr.size()", "" + BitmapSampler.otherItems.size());
			if (BitmapSampler.otherItems.size() > 0) {
				if (AppUtils.isEmpty(Editarticle.getArticleTitle(activity).getText().toString())) {
					Toast.makeText(activity, "标题不能为空",
							Toast.LENGTH_SHORT).show();
				} else if (AppUtils.isEmpty(Editarticle.getArticleContent(activity).getText()
						.toString())) {
					Toast.makeText(activity, "内容不能为空",
							Toast.LENGTH_SHORT).show();
				} else {
					// The id argument is null on both add paths.
					activity.submitArticle("http://server.example/app/webapp/addArticle.do",
							BitmapSampler.otherItems.size(), null);
				}
			} else { 
				if (AppUtils.isEmpty(Editarticle.getArticleTitle(activity).getText().toString())) {
					Toast.makeText(activity, "标题不能为空",
							Toast.LENGTH_SHORT).show();
				} else if (AppUtils.isEmpty(Editarticle.getArticleContent(activity).getText()
						.toString())) {
					Toast.makeText(activity, "内容不能为空",
							Toast.LENGTH_SHORT).show();
				} else {
					// Reached only with an empty picture list, so the count passed is 0.
					activity.submitArticle("http://server.example/app/webapp/addArticleTwo.do",
							BitmapSampler.otherItems.size(), null);
				}
			}
		}
	}
}
