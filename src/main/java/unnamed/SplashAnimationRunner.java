/*
 * Drives a staggered start of six loading-dot frame animations on the splash screen, using
 * SplashActivity's dotIndex as a shared step counter. A run with an index from 1 to 6 starts the
 * matching dot, posts activity.dotRunnable on delayHandler 400 ms later and advances the index, so
 * successive runs walk the dots in order from 1 to 6.
 */
package unnamed;

import android.graphics.drawable.AnimationDrawable;

import com.selmeria.associationorientation.SplashActivity;

public class SplashAnimationRunner implements Runnable
{
    final SplashActivity activity;

    public SplashAnimationRunner(SplashActivity activity)
    {
        this.activity = activity;
    }

    @Override public void run()
    {
        // Indexes 1 to 6 each pick one dot. The cast requires that dot's background to be an
        // AnimationDrawable, or a ClassCastException is thrown.
        switch (activity.dotIndex)
        {
            case 1:
                AnimationDrawable frameAnimation1 = (AnimationDrawable) activity.loadingDot1.getBackground();
                frameAnimation1.start();
                activity.delayHandler.postDelayed(activity.dotRunnable, 400);
                activity.dotIndex++;
                break;
            case 2:
                AnimationDrawable frameAnimation2 = (AnimationDrawable) activity.loadingDot2.getBackground();
                frameAnimation2.start();
                activity.delayHandler.postDelayed(activity.dotRunnable, 400);
                activity.dotIndex++;
                break;
            case 3:
                AnimationDrawable frameAnimation3 = (AnimationDrawable) activity.loadingDot3.getBackground();
                frameAnimation3.start();
                activity.delayHandler.postDelayed(activity.dotRunnable, 400);
                activity.dotIndex++;
                break;
            case 4:
                AnimationDrawable frameAnimation4 = (AnimationDrawable) activity.loadingDot4.getBackground();
                frameAnimation4.start();
                activity.delayHandler.postDelayed(activity.dotRunnable, 400);
                activity.dotIndex++;
                break;
            case 5:
                AnimationDrawable frameAnimation5 = (AnimationDrawable) activity.loadingDot5.getBackground();
                frameAnimation5.start();
                activity.delayHandler.postDelayed(activity.dotRunnable, 400);
                activity.dotIndex++;
                break;
            case 6:
                AnimationDrawable frameAnimation6 = (AnimationDrawable) activity.loadingDot6.getBackground();
                frameAnimation6.start();
                activity.delayHandler.postDelayed(activity.dotRunnable, 400);
                activity.dotIndex++;
                break;
            // Any other value, such as 7 after the sixth dot, only bumps the index and posts
            // nothing, so this run schedules no further step.
            default:
                activity.dotIndex++;
        }
    }
}
