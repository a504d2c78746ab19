/*
 * Handles the server's reply to an article publish: it closes the progress dialog first on both
 * callbacks, then either finishes the editor on success or toasts the server's message.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

import com.selmeria.associationorientation.Editarticle;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

public class PublishArticleResponseHandler extends AsyncHttpResponseHandler {
	final Editarticle activity;
	
	public PublishArticleResponseHandler(Editarticle editarticle) {
		super();
		this.activity = editarticle;
	}

	public void onFailure(int statusCode, Header[] arg1, byte[] arg2,
			Throwable arg3) {
		// Dismissed before the failure toast, so the busy indicator does not outlive a failed
		// request.
		AppUtils.dismissProgressDialog();
		Toast.makeText(activity.getApplicationContext(), "服务器正忙，发布失败",
				Toast.LENGTH_SHORT).show();
	}

	public void onSuccess(int arg0, Header[] arg1, byte[] data) {
		AppUtils.dismissProgressDialog();
		try {
			String s = new String(data, "UTF-8");
			Log.i("ss", s);
			JSONObject js;
			js = new JSONObject(s);
			boolean result = js.getBoolean("result");
			// On success the order is toast, onPublished, clearDraft, then finish, so both
			// callbacks run while the editor is still open.
			if (result) {
				Toast.makeText(activity, "发布成功", Toast.LENGTH_SHORT)
						.show();
				activity.onPublished();
				activity.clearDraft();
				activity.finish();
			} else {
				Toast.makeText(activity, js.getString("message"),
						Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
