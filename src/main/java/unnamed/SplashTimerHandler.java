/*
 * Turns countdown ticks into elapsed splash time: each what-1 message adds 200 to the activity's
 * wait count, and at exactly 3000 it clears the started flag, which ends SplashCountdownRunner's
 * loop.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.selmeria.associationorientation.SplashActivity;

/**
 * 启动页计时处理器
 */
public class SplashTimerHandler extends Handler
{


    final SplashActivity activity;

    public SplashTimerHandler(SplashActivity activity)
    {
        this.activity = activity;
    }

    @Override public void handleMessage(Message message)
    {
        switch (message.what)
        {
            case 1:
                SplashActivity.setWaitCount(activity,Integer.valueOf(SplashActivity.getWaitCount(activity)) + 200);
                // Starting from a count of 0, the fifteenth tick reaches 3000, about three seconds
                // of 200 ms sleeps.
                if (Integer.valueOf(SplashActivity.getWaitCount(activity)) == 3000)
                {
                    SplashActivity.setStarted(activity,false);
                }
                break;
            default:
                break;
        }
        super.handleMessage(message);
    }
}
