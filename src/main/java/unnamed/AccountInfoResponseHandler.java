/*
 * Handles the JSON reply to an account-info request for an AccountSetting screen. Both outcomes
 * first dismiss the shared progress dialog from AppUtils. On success the body fills the screen's
 * text views and the activity's hobbies field. The portrait URL is written into the local user
 * record, then loaded through ImageLoader with a PortraitLoadListener, or replaced by the default
 * face.
 */
package unnamed;

import android.content.ContentValues;
import android.util.Log;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.selmeria.associationorientation.AccountSetting;
import com.selmeria.associationorientation.MyApplication;
import com.selmeria.associationorientation.R;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountInfoResponseHandler extends JsonResponseHandler{

	final AccountSetting accountSetting;
	
	public AccountInfoResponseHandler(final AccountSetting accountSetting) {
		this.accountSetting =	accountSetting;
	}

	@Override
	public void onFailure(RequestError error, String message) {
		AppUtils.dismissProgressDialog();
		
		Toast.makeText(accountSetting.getApplicationContext(), "服务器正忙,请稍后再试", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(ApiResponse response) {
		AppUtils.dismissProgressDialog();
		
		Log.i("arg0", (String) response.content);//获取服务器返回信息
		try {
			JSONObject object = null;
			// getString throws JSONException when a key is absent, so one missing field stops
			// every later field from being filled; the catch only prints the trace.
			object = new JSONObject((String) response.content);
			String user_name = object.getString("user_name");
			AccountSetting.getNameText(accountSetting).setText(user_name);
			String user_card = object.getString("user_card");
			AccountSetting.getUserCardText(accountSetting).setText(user_card);
			String belong_school = object.getString("belong_school");
			AccountSetting.getSchoolText(accountSetting).setText(belong_school);;
			String user_tel = object.getString("user_tel");
			//隐藏用户手机号码中间四位
			if(null!=user_tel&&user_tel.length()>=11){
				// Keeps the first three digits and everything from index 7; "13812345678" shows as
				// "138****5678". Numbers shorter than 11 characters leave the phone text
				// unchanged.
				String str = user_tel.substring(0,3);
				String user_tel_show = str+"****"+user_tel.substring(7, user_tel.length());
				AccountSetting.getPhoneText(accountSetting).setText(user_tel_show);
			}
			
			String nickname = object.getString("nickname");//昵称
			AccountSetting.getNicknameText(accountSetting).setText(nickname);
			String e_mail = object.getString("e_mail");
			AccountSetting.getEmailText(accountSetting).setText(e_mail);
			object.getString("black_state");
			String portrait = object.getString("portrait");
			// HobbiesClickListener later sends hobbies as the "hobby"
			// extra.
			accountSetting.hobbies = object.getString("hobby");
			AccountSetting.getHobbiesText(accountSetting).setText(accountSetting.hobbies);
			
			//数据库更新头像
			ContentValues values = new ContentValues();
			values.put("imagepath", portrait);
			// Stores the portrait URL in the local record for the current user id; the logged
			// value is the update's result.
			Log.i("bv", "" + AppUtils.updateUserInfo(accountSetting.getApplicationContext(), values, AppUtils.getUserInfo(accountSetting.getApplicationContext()).getUserId()));
			if (portrait != null&&!portrait.equals("")) {
				ImageLoader imageLoader = ImageLoader.getInstance();
				// Both caches are cleared so the load cannot be served from a cached copy of an
				// earlier portrait at the same URL.
				imageLoader.clearMemoryCache();
				imageLoader.clearDiskCache();
				imageLoader.loadImage(portrait,MyApplication.displayOptions, new PortraitLoadListener(this));
			}else{
				//头像默认为空时，显示默认的头像
				AccountSetting.getAvatarImage(accountSetting).setImageResource(R.drawable.deafutface);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}
}
