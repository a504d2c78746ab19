/*
 * Object exposed to page JavaScript. Its annotated methods let the page read a fixed string, open
 * a club detail page in a new WebView screen using the given ids plus the fragment's user id, or
 * close the hosting activity.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.selmeria.associationorientation.WebViewActivity;

/**
 * 俱乐部Js调用java
 * 
 */
public class HomeWebJsBridge {

	final HomeWebFragment owner;

	public HomeWebJsBridge(HomeWebFragment ownerIn) {
		owner = ownerIn;
	}

	@JavascriptInterface
	public String sendMessage() {
		// Returns the fixed text JSON on every call.
		return "JSON";
	}

	/**
	 * 开启俱乐部详情页
	 * @param clubId
	 * @param activityId
	 */
	@JavascriptInterface
	public void startCommunityActivity(String clubId,String activityId) {
		Log.i("接收的参数", clubId + "***********" + activityId);
		Intent intent = new Intent(owner.getActivity(), WebViewActivity.class);
		intent.putExtra("url", "http://campus.example/ionic_app/www/#/clubDetails/indexDetails/"+clubId+"/"+activityId+"/"+owner.userId);
		owner.startActivity(intent);
	}

	/**
	 * 关闭俱乐部首页
	 */
	@JavascriptInterface
	public void closeWindow() {
		owner.getActivity().finish();
	}
}
