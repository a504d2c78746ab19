/*
 * Handles the start-page response on the activity side. A JSON reply with result true stores the
 * picture address, the is_used switch and the banner link, then runs startHandler with what 0
 * synchronously. A reply with result false shows its msg in a toast. Whatever the parse outcome,
 * and also when the response is null, the same ending follows: without a pending token request the
 * splash is finished; otherwise it logs in with the saved token or opens the login screen.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.selmeria.associationorientation.LoginActivity;
import com.selmeria.associationorientation.SplashActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class StartPageHandler extends Handler
{
    final SplashActivity activity;

    public StartPageHandler(SplashActivity activity)
    {
        this.activity = activity;
    }

    @Override public void handleMessage(Message message)
    {
        super.handleMessage(message);
        String response = (String) message.obj;
        Log.d("response", response + "");
        if (response != null)
        {
            Log.d("response", response);
            try
            {
                JSONObject jsonData = new JSONObject(response);
                // getBoolean throws when "result" is missing or not a boolean; the catch below
                // then skips saving, but the ending still runs.
                boolean result = jsonData.getBoolean("result");
                if (!result)
                {
                    //request error
                    Toast.makeText(activity, "ERROR:" + jsonData.optString("msg"), Toast.LENGTH_LONG).show();
                }
                else
                {
                    //保存启动页图片地址
                    AppUtils.setStartupPicUrl(activity, jsonData.optString("startPic"));
                    AppUtils.setIsUsed(activity, jsonData.optString("is_used"));
                    AppUtils.setStartupUrl(activity, jsonData.optString("banner_url"));
                    Message msg = new Message();
                    msg.what = 0;
                    activity.startHandler.handleMessage(msg);
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
            // startHandler's no-picture branch calls setTokenRequested(activity, false) and
            // navigates first, so after that branch this check finishes the splash.
            if (!SplashActivity.isTokenRequested(activity))
            {
                activity.finish();
            }
            else
            {
                if(AppUtils.getUserInfo(activity.getApplicationContext())!=null)
                {
                    String token = AppUtils.getToken(activity.getApplicationContext());
                    activity.loginWithToken(token);
                }
                else
                {
                    Intent i = new Intent(activity, LoginActivity.class);
                    activity.startActivity(i);
                    activity.finish();
                }
            }

        }
        else
        {
            if (!SplashActivity.isTokenRequested(activity))
            {
                activity.finish();
            }
            else
            {
                if(AppUtils.getUserInfo(activity.getApplicationContext())!=null)
                {
                    String token = AppUtils.getToken(activity.getApplicationContext());
                    activity.loginWithToken(token);
                }
                else
                {
                    Intent i = new Intent(activity, LoginActivity.class);
                    activity.startActivity(i);
                    activity.finish();
                }
            }

        }
    }
}
