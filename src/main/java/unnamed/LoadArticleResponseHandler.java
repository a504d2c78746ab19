/*
 * Fills the article editor from a server reply: it parses the UTF-8 JSON body, appends the
 * article's picture names to the editor's picture list, sets the content and title fields, redraws
 * the picture grid and toasts the server's "mes" text.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

import com.selmeria.associationorientation.Editarticle;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public class LoadArticleResponseHandler extends AsyncHttpResponseHandler {
	final Editarticle activity;
	
	public LoadArticleResponseHandler(Editarticle editarticle) {
		super();
		activity = editarticle;
	}

	/**
	 * Failed requests are ignored, and the editor keeps whatever it already shows.
	 */
	public void onFailure(int statusCode, Header[] arg1, byte[] arg2,
			Throwable arg3) {
	}

	public void onSuccess(int arg0, Header[] arg1, byte[] data) {
		try {
			String s = new String(data, "UTF-8");
			Log.i("ss", s);
			JSONObject js;
			js = new JSONObject(s);
			boolean result = js.getBoolean("result");
			// A false result leaves the editor unchanged and shows nothing.
			if (result) {
				JSONArray array = js.getJSONArray("articlePic");
				for (int i = 0; i < array.length(); i++) {
					// Entries are appended to whatever the list already holds; it is not cleared
					// first.
					Editarticle.getPictures(activity).add(array.getString(i));
				}
				Editarticle.getArticleContent(activity).setText(js.getString("article_content"));
				Editarticle.getArticleTitle(activity).setText(js.getString("article_name"));
				activity.showImageGrid(Editarticle.getPicGrid(activity), activity, Editarticle.getPictures(activity));
				Toast.makeText(activity, js.getString("mes"),
						Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
