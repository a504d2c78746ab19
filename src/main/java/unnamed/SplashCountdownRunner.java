/*
 * Background loop that ticks the splash wait timer: while the activity reports itself started, it
 * sleeps 200 ms and sends a what-1 message to the activity's timer handler.
 */
package unnamed;

import android.os.Message;

import com.selmeria.associationorientation.SplashActivity;

public class SplashCountdownRunner implements Runnable
{
    final SplashActivity activity;

    public SplashCountdownRunner(SplashActivity activity)
    {
        this.activity = activity;
    }

    @Override public void run()
    {
        while (SplashActivity.isStarted(activity))
        {
            try
            {
                Thread.sleep(200);
                Message msg = new Message();
                msg.what = 1;
                SplashActivity.getTimerHandler(activity).sendMessage(msg);

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
}
