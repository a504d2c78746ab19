/*
 * Hides the dialog's content view once its hide animation ends, then queues a StatusCheckRunnable
 * on that view to run later on the UI thread.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

class HideViewAnimationListener implements Animation.AnimationListener {
	final StatusDialog owner;
	
	HideViewAnimationListener(StatusDialog dialogin){
		owner = dialogin;
	}
	
	public void onAnimationStart(Animation animation) {
		
	}

	public void onAnimationEnd(Animation animation) {
		owner.contentView.setVisibility(View.GONE);
        // post defers the runnable to a later pass of the UI thread's message queue rather than
        // running it inside this callback.
        owner.contentView.post(new StatusCheckRunnable(this));
	}

	public void onAnimationRepeat(Animation animation) {
		
	}

}
