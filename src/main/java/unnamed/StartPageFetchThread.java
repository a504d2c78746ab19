/*
 * Fetches the start-page configuration on a background thread with a POST of the given parameters.
 * It then hands the raw response string, which may be null, to the activity's token handler as the
 * message's obj, with what left at 0.
 */
package unnamed;

import android.os.Message;
import android.util.Log;

import com.selmeria.associationorientation.SplashActivity;

import java.util.Hashtable;

public class StartPageFetchThread extends Thread
{
    final SplashActivity activity;
    private final Hashtable params;

    public StartPageFetchThread(SplashActivity activity, Hashtable params)
    {
        this.activity = activity;
        this.params = params;
    }

    @Override public void run()
    {
        String response = HttpHelper.postRequest("http://app-server.example/ZSYX_APP/webapp/getStartPage.do", "", params);
        Log.d("response", "" + response);
        Message msg = new Message();
        msg.obj = response;

        Log.i("启动页",response+"");
        SplashActivity.getTokenHandler(activity).sendMessage(msg);
    }
}
