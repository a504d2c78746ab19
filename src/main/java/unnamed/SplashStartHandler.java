/*
 * Decides what the splash screen does after the start-page settings are saved. A message with what
 * 0 reads the stored startup picture address and on/off flag. When a picture is set and the flag
 * is "1", it starts the SplashCountdownRunner thread and loads the picture asynchronously into
 * SplashImageListener. Otherwise it clears the token-requested flag and goes straight to token
 * login or the login screen. StartPageHandler calls handleMessage directly, so this runs
 * synchronously right after those settings are written.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.selmeria.associationorientation.LoginActivity;
import com.selmeria.associationorientation.MyApplication;
import com.selmeria.associationorientation.SplashActivity;

public class SplashStartHandler extends Handler
{
    final SplashActivity activity;

    public SplashStartHandler(SplashActivity activity)
    {
        this.activity = activity;
    }

    @Override public void handleMessage(Message message)
    {
        if (message.what == 0)
        {
            // 读取保存的启动图片地址和启动页开关
            String imageUrl = AppUtils.getStartupPicUrl(activity);
            String isUsed = AppUtils.getIsUsed(activity);
            Log.i("是否启动",isUsed+"");
            Log.i("启动图片",imageUrl+"");
            // 如果有启动图片并且启动页开关打开，则获取图片并显示
            if(!imageUrl.equalsIgnoreCase("") && isUsed.equals("1"))
            {
                // 启动线程
                new Thread(new SplashCountdownRunner(activity)).start();
                //从网络获取文件
                ImageLoader.getInstance().loadImage(imageUrl, MyApplication.displayOptions, new SplashImageListener(
                    this));
            }
            // 否则直接用token登录或者进入登录页面
            else
            {
                SplashActivity.setTokenRequested(activity,false);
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

    }
}
