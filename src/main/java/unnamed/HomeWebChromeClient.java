/*
 * Gives HomeWebFragment's web view native dialogs for JavaScript alert and confirm, and drives the
 * fragment's progress bar from page load progress.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.selmeria.associationorientation.R;

class HomeWebChromeClient extends WebChromeClient {
	
	final HomeWebFragment owner;

	HomeWebChromeClient(HomeWebFragment ownerIn) {
		owner = ownerIn;
	}

	/**
	 * Returning true tells the WebView that the app shows the dialog itself, so the JsResult
	 * handed to the listeners is left for them to resolve.
	 */
	@Override
	public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		AlertDialog.Builder localBuilder = new AlertDialog.Builder(owner.getActivity());
		localBuilder.setTitle(R.string.prompt);
		localBuilder.setMessage(message);
		localBuilder.setPositiveButton(R.string.ok, new HomeWebJsAlertOkListener(this, result));
		localBuilder.setOnCancelListener(new HomeWebJsConfirmCancelListener(this, result));
		localBuilder.setCancelable(true);
		localBuilder.create();
		localBuilder.show();
		return true;
	}
	
	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// At 100 the bar is hidden. Any lower value reshows it if hidden and sets its level, so a
		// new load after completion makes it reappear.
		if (newProgress == 100) {
			owner.progressBar.setVisibility(View.GONE);
		} else {
			if (View.GONE == owner.progressBar.getVisibility()) {
				owner.progressBar.setVisibility(View.VISIBLE);
			}

			owner.progressBar.setProgress(newProgress);
		}
		super.onProgressChanged(view, newProgress);
	}

	@Override
	public boolean onJsConfirm(WebView view, String url, String message,
			JsResult result) {
		AlertDialog.Builder localBuilder = new AlertDialog.Builder(owner.getActivity());
		localBuilder.setTitle(R.string.confirmation);
		localBuilder.setMessage(message);
		localBuilder.setPositiveButton(R.string.ok, new HomeWebJsConfirmOkListener(this, result));
		// The Cancel button and dismissal by back or outside tap share the cancel listener, so
		// closing without OK always reaches it.
		localBuilder.setNegativeButton(R.string.cancel, new HomeWebJsConfirmCancelListener(this, result));
		localBuilder.setOnCancelListener(new HomeWebJsConfirmCancelListener(this, result));
		localBuilder.setCancelable(true);
		localBuilder.create();
		localBuilder.show();
		return true;
	}
	
}
