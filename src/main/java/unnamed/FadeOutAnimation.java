/*
 * Fades a StatusDialog out by lowering its window alpha on each animation frame.
 */
package unnamed;

import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class FadeOutAnimation extends Animation
{

	final StatusDialog dialog;

	FadeOutAnimation(StatusDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t)
	{
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		// Alpha moves opposite to progress: at interpolatedTime 0.25 the alpha is 0.75, and at 1
		// the window is fully transparent.
		lp.alpha = 1 - interpolatedTime;
		dialog.getWindow().setAttributes(lp);
	}

}
