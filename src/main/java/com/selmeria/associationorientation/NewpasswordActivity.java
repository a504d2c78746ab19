/*
 * Password change screen with inputs for the old, new and confirm passwords. Each of the new and
 * confirm inputs has its own text watcher, and the submit button has a click listener. Both the
 * back icon and the hardware back key leave for AccountSetting. The static accessors expose the
 * three inputs to the listener classes.
 */
package com.selmeria.associationorientation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import unnamed.NewpasswordFirstInputWatcher;
import unnamed.NewpasswordSecondInputWatcher;
import unnamed.NewpasswordSettingClickListener;
import unnamed.NewpasswordSubmitClickListener;
import unnamed.PageStatistics;
import unnamed.ResumeTracker;

//修改密码的界面类
public class NewpasswordActivity extends Activity {
    private EditText oldPassword;
    private EditText newPassword;
    private EditText confirmPassword;
    private Button submitButton;
    private ImageView backButton;

    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.password_modifier_layout);

        backButton = (ImageView) findViewById(R.id.iv_back);
        oldPassword = (EditText) findViewById(R.id.et_old_password);
        newPassword = (EditText) findViewById(R.id.et_new_password);
        confirmPassword = (EditText) findViewById(R.id.et_password_confirm);
        // In this layout the submit button is the view with id activity_back.
        submitButton = (Button) findViewById(R.id.activity_back);

        // The back icon is handled by NewpasswordSettingClickListener; the hardware back key is
        // handled in onKeyDown.
        backButton.setOnClickListener(new NewpasswordSettingClickListener(this));

        // The new and confirm inputs get separate watchers; the old-password input has none.
        newPassword.addTextChangedListener(new NewpasswordFirstInputWatcher(this));
        confirmPassword.addTextChangedListener(new NewpasswordSecondInputWatcher(this));
        submitButton.setOnClickListener(new NewpasswordSubmitClickListener(this));
    }

    /**
     * The back key opens a new AccountSetting and finishes this screen instead of just popping
     * back. Any other key gets the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(NewpasswordActivity.this, AccountSetting.class);
            startActivity(intent);
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    protected void onResume() {
        super.onResume();
        ResumeTracker.trackResume(this);
    }

    protected void onPause() {
        super.onPause();
        PageStatistics.onPauseActivity(this);
    }

    /**
     * Returns the live EditText, so listeners read the current text from it.
     */
    public static EditText getNewPassword(NewpasswordActivity activity) {
        return activity.newPassword;
    }

    public static EditText getConfirmPassword(NewpasswordActivity activity) {
        return activity.confirmPassword;
    }

    public static EditText getOldPassword(NewpasswordActivity activity) {
        return activity.oldPassword;
    }

}
