/*
 * Login screen. onCreate makes sure the user info table exists, finds the account and password
 * fields and the login button, reads the push registration id into deviceToken, and shows any
 * "message" extra as a toast. LoginClickListener is given this activity and reaches the fields
 * through the static accessors; the salt starts empty and is stored with setLoginSalt, while
 * loginType is fixed at "2".
 */
package com.selmeria.associationorientation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.umeng.message.UmengRegistrar;

import unnamed.AppUtils;
import unnamed.LoginClickListener;
import unnamed.PageStatistics;
import unnamed.ResumeTracker;

public class LoginActivity extends Activity {
    private EditText accountEdit;
    private EditText passwordEdit;
    private Button loginButton;
    /**
     * Stays empty until setLoginSalt stores a value.
     */
    private String loginSalt = "";
    private String deviceToken;
    private String loginType = "2";
    private Intent intent = null;

    public static EditText getAccountEdit(LoginActivity accountActivity) {
        return accountActivity.accountEdit;
    }

    public static EditText getPasswordEdit(LoginActivity passwordActivity) {
        return passwordActivity.passwordEdit;
    }

    public static void setLoginSalt(LoginActivity saltActivity, String salt) {
        saltActivity.loginSalt = salt;
    }

    public static String getLoginSalt(LoginActivity saltActivity) {
        return saltActivity.loginSalt;
    }

    public static String getLoginType(LoginActivity loginActivity) {
        return loginActivity.loginType;
    }

    public static String getDeviceToken(LoginActivity loginActivity) {
        return loginActivity.deviceToken;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_login_register);
        // Runs before any view lookup, so the table exists before the login button can be pressed.
        AppUtils.createUserInfoTable(getApplicationContext());
        // 找到账户编辑框
        accountEdit = (EditText) this.findViewById(R.id.login_account);
        // 找到密码编辑框
        passwordEdit = (EditText) this.findViewById(R.id.login_password);
        // 找到登陆按钮
        loginButton = (Button) this.findViewById(R.id.user_login);
        // Read once from the application context; getDeviceToken returns this stored value.
        deviceToken = UmengRegistrar.getRegistrationId(getApplicationContext());
        Log.i("deviceToken", deviceToken);
        intent = this.getIntent();
        String tag = intent.getStringExtra("message");
        // Only a non-null message is shown, so a plain launch shows no toast.
        if (tag != null) {
            Toast.makeText(LoginActivity.this, tag, Toast.LENGTH_SHORT)
                    .show();
        }
        loginButton.setOnClickListener(new LoginClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        ResumeTracker.trackResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageStatistics.onActivityPause(this);
    }
}
