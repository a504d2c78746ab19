/*
 * Handles the reply to the saved-token login made from StartupWebActivity. A failed request still
 * moves on to the main tab screen. A reply with result true copies manager, user type, community
 * state, total time and portrait into the local user record, keyed by the stored user's id, then
 * opens the main tab. Result false sends the user back to the login screen. Every path that
 * navigates also finishes the web activity.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Intent;
import android.util.Log;

import com.selmeria.associationorientation.LoginActivity;
import com.selmeria.associationorientation.MainTabActivity;
import com.selmeria.associationorientation.StartupWebActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 使用保存的token自动登录的回调
 */
public class WebLoginResponseHandler extends JsonResponseHandler
{
    final StartupWebActivity activity;

    public WebLoginResponseHandler(StartupWebActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFailure(RequestError error, String msg)
    {
        Intent intent = new Intent(activity,MainTabActivity.class);//跳转到主页面
        activity.startActivity(intent);
        activity.finish();

    }

    @Override public void onSuccess(ApiResponse response)
    {
        String data = (String) response.content;
        Log.i("onSuccess", data);
        try
        {
            //取出数据result的值
            JSONObject success = new JSONObject(data);
            boolean result = success.getBoolean("result");
            if (result)
            {
                // getInt and getString throw JSONException on a missing key. A reply without
                // manager changes nothing, while one without totalTime has already saved is_used;
                // in both cases no screen is opened.
                int manager = success.getInt("manager");
                String user_type = success.getString("user_type");
                String community_state = success.getString("community_state");
                AppUtils.setCommunityIsUsed(activity.getApplicationContext(),success.optString("is_used"));

                ContentValues values = new ContentValues();
                // Every field is stored as text; for example, manager 2 becomes "2".
                values.put("manager",String.valueOf(manager));
                values.put("user_type" ,String.valueOf(user_type));
                values.put("community_state" ,community_state);
                values.put("totalTime" ,String.valueOf(success.getInt("totalTime")));
                values.put("imagepath",success.getString("portrait"));
                boolean updated = AppUtils.updateUserInfo(activity.getApplicationContext(),values,AppUtils.getUserInfo(activity.getApplicationContext()).getId());
                Log.i("manager2",String.valueOf(manager));
                Log.i("user_type2",String.valueOf(user_type));
                Log.i("bvss",updated+"");

                Intent intent = new Intent(activity,MainTabActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
            else
            {
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
        }
        catch (JSONException e)
        {

            e.printStackTrace();
        }
    }

}
