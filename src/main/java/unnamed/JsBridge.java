/*
 * Exposes methods to a WebView page through JavaScript; each is marked @JavascriptInterface. The
 * page can get a fixed string, close the hosting WebViewActivity, or open ActivityDetailActivity.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.selmeria.associationorientation.ActivityDetailActivity;
import com.selmeria.associationorientation.WebViewActivity;

public class JsBridge {
    final WebViewActivity activity;

    public JsBridge(WebViewActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public String sendMessage() {
        // Always answers with the literal text "JSON".
        return "JSON";
    }

    @JavascriptInterface
    public void closeWindow() {
        activity.finish();
    }

    /**
     * The page passes the activity id first and the user id second; both are logged and sent to
     * the detail screen as string extras.
     */
    @JavascriptInterface
    public void startActivityDeatilActivity(String str,String sstr){
    	Intent intent = new Intent(activity,ActivityDetailActivity.class);
    	intent.putExtra("activity_id", str);
    	intent.putExtra("user_id", sstr);
    	Log.i("activity_id",str);
    	Log.i("user_id",sstr);
    	activity.startActivity(intent);
    	
    }
    
}
