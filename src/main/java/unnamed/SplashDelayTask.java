/*
 * Waits 1.5 seconds off the main thread, then continues splash start-up by calling
 * SplashActivity.triggerPlainTextRequest from onPostExecute on the UI thread.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import com.selmeria.associationorientation.SplashActivity;

/**
 * 启动页延时1.5秒后继续启动流程的任务
 */
public class SplashDelayTask extends AsyncTask
{
    final SplashActivity activity;

    @Override protected Object doInBackground(Object... params)
    {
        return waitSplash(params);
    }

    @Override protected void onPostExecute(Object o)
    {
        onDelayFinished((View) o);
    }

    public SplashDelayTask(SplashActivity activity, Context context)
    {
        this.activity = activity;
    }

    /**
     * Any exception from the sleep is logged and the wait just ends early. The null returned here
     * is what onPostExecute receives and casts to View.
     */
    protected View waitSplash(Object... params)
    {
        try
        {
            Thread.sleep(1500);

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    protected void onDelayFinished(View result)
    {
        SplashActivity.triggerPlainTextRequest(activity);
    }
}
