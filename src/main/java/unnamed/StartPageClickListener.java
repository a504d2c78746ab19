/*
 * Click handler set on the splash background once a start-page picture is shown. With a non-empty
 * link it stops the countdown, clears the token-requested flag, opens StartupWebActivity on that
 * link with the title "启动页" and isNeedTitle "0", and closes the splash.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmeria.associationorientation.SplashActivity;
import com.selmeria.associationorientation.StartupWebActivity;

class StartPageClickListener implements View.OnClickListener
{
    final StartPageImageListener owner;
    private final String url;

    StartPageClickListener(StartPageImageListener owner, String url)
    {
        this.owner = owner;
        this.url = url;
    }

    @Override public void onClick(View view)
    {
        // With an empty link, the click does nothing.
        if (!url.equals(""))
        {
            SplashActivity.setTokenRequested(owner.activity,false);
            SplashActivity.setStarted(owner.activity,false);
            Intent toWebPage = new Intent(owner.activity, StartupWebActivity.class);
            toWebPage.putExtra("title", "启动页");
            toWebPage.putExtra("isNeedTitle", "0");
            toWebPage.putExtra("url", url);

            owner.activity.startActivity(toWebPage);
            owner.activity.finish();
        }
    }
}
