/*
 * Enter button of the start-up web page: with saved user info it logs in with the stored token
 * through the activity; otherwise it opens the login screen and keeps this activity open.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmeria.associationorientation.LoginActivity;
import com.selmeria.associationorientation.StartupWebActivity;

public class WebEnterClickListener implements View.OnClickListener
{
    final StartupWebActivity activity;

    public WebEnterClickListener(StartupWebActivity activity)
    {
        this.activity = activity;
    }

    @Override public void onClick(View view)
    {
        // 使用token登录
        if(AppUtils.getUserInfo(activity.getApplicationContext())!=null)
        {
            String token = AppUtils.getToken(activity.getApplicationContext());
            activity.loginWithToken(token);
        }
        else
        {
            Intent i = new Intent(activity, LoginActivity.class);
            activity.startActivity(i);
        }
    }
}
