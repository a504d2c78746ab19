/*
 * Shows the account settings screen: it binds the views, gives each row and button its own
 * listener class, then requests the signed-in user's base profile. Profile requests post a user id
 * and the stored token, and the reply goes to a handler class built with this activity. The static
 * getters give such outside classes the private views of a given instance. A photo handed to
 * onPhotoSaved is uploaded as multipart form data, and the lifecycle hooks report page start, end,
 * resume and pause.
 */
package com.selmeria.associationorientation;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;

import unnamed.AccountInfoResponseHandler;
import unnamed.AccountCloseClickListener;
import unnamed.AccountLogoutClickListener;
import unnamed.AccountAvatarClickListener;
import unnamed.ApiClient;
import unnamed.AppUtils;
import unnamed.DialogDismissListener;
import unnamed.HobbiesClickListener;
import unnamed.HttpMethod;
import unnamed.LogoutConfirmListener;
import unnamed.NewPasswordClickListener;
import unnamed.NicknameClickListener;
import unnamed.UserBaseInfoCallback;
import unnamed.PageStatistics;
import unnamed.PortraitUploadHandler;
import unnamed.ApiParams;
import unnamed.ResumeTracker;

/**
 * 账户设置界面
 */
public class AccountSetting extends BaseActivity implements View.OnClickListener{

	/**
	 * Used as the page name in onPageStart and onPageEnd, so renaming it changes the page reported
	 * to statistics.
	 */
	private final String TAG = "AccountSetting";
	
	private RelativeLayout nicknameRow;	//昵称
	private RelativeLayout hobbiesRow;	//兴趣爱好
	private RelativeLayout passwordRow;		//修改密码
	private RelativeLayout avatarRow;	//头像
	
	private TextView nameText;
	private TextView schoolText;
	private TextView nicknameText;
	private TextView userCardText;
	private TextView phoneText;
	private TextView emailText;
	private TextView hobbiesText;
	private ImageView backButton;
	private ImageView avatarImage;
	
	private Button logoutButton;

	/**
	 * Static, so getAvatarFileName can return it without an instance; nothing in this class
	 * changes it.
	 */
	private static String avatarFileName = "accountSetting.jpg";
	public String hobbies = "";
	
	public static String getAvatarFileName() {
		return avatarFileName;
	}
	
	/**
	 * These getters return whatever findViewById bound in onCreate, so they yield null for an
	 * instance whose onCreate has not run yet.
	 */
	public static TextView getNicknameText(AccountSetting activity) {
		return activity.nicknameText;
	}
	public static TextView getNameText(AccountSetting activity) {
		return activity.nameText;
	}
	public static TextView getUserCardText(AccountSetting activity) {
		return activity.userCardText;
	}
	public static TextView getSchoolText(AccountSetting activity) {
		return activity.schoolText;
	}
	public static TextView getPhoneText(AccountSetting activity) {
		return activity.phoneText;
	}
	public static TextView getEmailText(AccountSetting activity) {
		return activity.emailText;
	}
	public static TextView getHobbiesText(AccountSetting activity) {
		return activity.hobbiesText;
	}
	public static ImageView getAvatarImage(AccountSetting activity) {
		return activity.avatarImage;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The screen is registered with the application before super.onCreate.
		MyApplication.getInstance().registerActivity(this);
		super.onCreate(savedInstanceState);
		// The no-title feature must be requested before setContentView or Android refuses it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_accountsetting);
		
		//获取控件
		nicknameRow = (RelativeLayout) findViewById(R.id.accountsetting_avatar);
		hobbiesRow = (RelativeLayout) findViewById(R.id.accountsetting_nickname);
		passwordRow = (RelativeLayout) findViewById(R.id.accountsetting_phone);
		avatarRow = (RelativeLayout) findViewById(R.id.accountsetting_address);
		
		// Field names and layout ids do not pair by meaning (nicknameRow holds
		// accountsetting_avatar, phoneText holds accountsetting_birthday), so the id decides which
		// view each field really holds.
		nameText = (TextView) findViewById(R.id.accountsetting_name);
		schoolText = (TextView) findViewById(R.id.accountsetting_nickname_text);
		nicknameText = (TextView) findViewById(R.id.accountsetting_phone_text);
		userCardText = (TextView) findViewById(R.id.accountsetting_gender);
		phoneText = (TextView) findViewById(R.id.accountsetting_birthday);
		emailText = (TextView) findViewById(R.id.accountsetting_company);
		hobbiesText = (TextView) findViewById(R.id.accountsetting_address_text);
		backButton = (ImageView) findViewById(R.id.accountsetting_back);
		logoutButton = (Button) findViewById(R.id.accountsetting_logout);
		avatarImage = (ImageView) findViewById(R.id.accountsetting_avatar_image);
		
		//注册点击监听器
		nicknameRow.setOnClickListener(new NicknameClickListener(this));
		hobbiesRow.setOnClickListener(new HobbiesClickListener(this));
		passwordRow.setOnClickListener(new NewPasswordClickListener(this));
		avatarRow.setOnClickListener(new AccountAvatarClickListener(this));
		backButton.setOnClickListener(new AccountCloseClickListener(this));
		logoutButton.setOnClickListener(new AccountLogoutClickListener(this));
		
		// The load is started last, after every field is bound and every listener set.
		loadCurrentUserInfo();
	}

	@Override
	public void onClick(View v) {
		
	}
	
	/**
	 * 从服务器加载当前用户信息
	 */
	private void loadCurrentUserInfo() {
		//判断网络是否连接
		boolean networkFlag = AppUtils.isNetworkConnected(this);
		
		// When offline, only a toast appears: no dialog and no request, and the views keep their
		// layout text.
		if(!networkFlag){
			String nonet = getResources().getString(R.string.net_error);
			Toast.makeText(this, nonet, Toast.LENGTH_SHORT).show();
		}else {
			// The progress dialog is shown before the request starts, and nothing in this class
			// dismisses it.
			AppUtils.showProgressDialog(this, "加载数据中，请稍候...");
			//网络请求
			ApiParams params = new ApiParams();
			// The user id is read from the stored user info through the application context; the
			// token comes from AppUtils.
			params.put("user_id", AppUtils.getUserInfo(getApplicationContext()).getUserId());
			params.put("token", AppUtils.getToken(this));
			ApiClient client = new ApiClient();
			client.send(HttpMethod.POST, "http://server.example/app/webapp/queryUserBaseInfo.do",
					params, new AccountInfoResponseHandler(this));
		}
	}
	
	// 设置系统返回键监听
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the screen and returns false without calling super; every other key goes
		// to the default handling.
		boolean result = false;
		if(keyCode == KeyEvent.KEYCODE_BACK){
			finish();
		}else{
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
	
	/**
	 * 显示退出对话框
	 */
	public void showExitDialog(){
		// Confirming passes control to LogoutConfirmListener; cancelling goes to
		// DialogDismissListener.
		AlertDialog alertDialog = new AlertDialog.Builder(this).setMessage("是否确认退出？")
			.setTitle("提示")
			.setPositiveButton("确定", new LogoutConfirmListener(this))
			.setNegativeButton("取消", new DialogDismissListener(this)).create();
		alertDialog.show();
	}
	
	/**
	 * 查询用户信息
	 * @param userId	查询用户的ID
	 */
	public void loadUserInfo(String userId){
		// This uses the same endpoint as loadCurrentUserInfo but takes any user id. It skips the
		// network check and progress dialog, and its reply goes to UserBaseInfoCallback instead.
		ApiParams params = new ApiParams();
		params.put("user_id", userId);
		params.put("token", AppUtils.getToken(this));
		ApiClient client = new ApiClient();
		client.send(HttpMethod.POST, "http://server.example/app/webapp/queryUserBaseInfo.do", params, new UserBaseInfoCallback(this));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		ResumeTracker.onResume(this);
		// Page start here pairs with page end in onPause under the same TAG.
		PageStatistics.onPageStart(TAG);
		PageStatistics.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		PageStatistics.onPageEnd(TAG);
		PageStatistics.onPause(this);
	}

	/**
	 * 头像保存后上传，结果由 PortraitUploadHandler 写入本地用户信息
	 */
	@Override
	protected void onPhotoSaved(File photoFile) {
		// When offline, the method returns before any client or parameters are built.
		if (!AppUtils.isNetworkConnected(this)) {
			Toast.makeText(this, getResources().getString(R.string.net_error),
					Toast.LENGTH_SHORT).show();
			return;
		}
		AsyncHttpClient client = new AsyncHttpClient();
		// The timeout is in milliseconds, so 15000 is 15 seconds.
		client.setTimeout(15000);
		RequestParams params = new RequestParams();
		try {
			// RequestParams.put throws FileNotFoundException for a missing file. In that case the
			// upload is abandoned, with only the stack trace as a trace of it.
			params.put("file", photoFile);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		}
		// The user id and token are added after the file, so they are only sent when the file was
		// accepted.
		params.put("user_id", AppUtils.getUserInfo(getApplicationContext()).getUserId());
		params.put("token", AppUtils.getToken(this));
		client.post(this, "http://app.example/ZSYX_APP/webapp/uploadPortrait.do",
				params, new PortraitUploadHandler(this));
	}
}
