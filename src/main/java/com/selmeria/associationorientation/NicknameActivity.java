/*
 * Nickname editing screen that prefills the input from the tv_nickname extra. It wires a text
 * watcher, a clear icon, a back icon and a save button. The hardware back key opens AccountSetting
 * and finishes this screen. The input and the clear icon are exposed through static accessors so
 * the listener classes can act on them.
 */
package com.selmeria.associationorientation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Selection;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import unnamed.NicknameClearClickListener;
import unnamed.NicknameSettingClickListener;
import unnamed.NicknameSubmitClickListener;
import unnamed.NicknameTextWatcher;
import unnamed.PageStatistics;
import unnamed.ResumeTracker;

public class NicknameActivity extends Activity {
    private ImageView backButton;
    private Button saveButton;
    private EditText nicknameInput;
    private ImageView clearButton;
    /**
     * Holds the starting intent, read once in onCreate.
     */
    private Intent intent = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.data_edit_nickname);
        backButton = (ImageView) findViewById(R.id.iv_back);
        saveButton = (Button) findViewById(R.id.activity_back);
        nicknameInput = (EditText) findViewById(R.id.et_data_edit_input_nickname);
        clearButton = (ImageView) findViewById(R.id.iv_cancel_nickname);
        intent = getIntent();
        // Prefills only when the extra is present and not empty; otherwise the clear icon keeps
        // its layout visibility.
        if (intent.getStringExtra("tv_nickname") != null && !intent.getStringExtra("tv_nickname").equals("")) {
            nicknameInput.setText(intent.getStringExtra("tv_nickname"));
            // Puts the cursor after the last character. For example, "abc" places it at position
            // 3.
            Selection.setSelection(nicknameInput.getText(), nicknameInput.getText().length());
            clearButton.setVisibility(View.VISIBLE);
        }

        // The watcher is added after the prefill, so setting the initial text does not trigger it.
        nicknameInput.addTextChangedListener(new NicknameTextWatcher(this));
        backButton.setOnClickListener(new NicknameSettingClickListener(this));
        clearButton.setOnClickListener(new NicknameClearClickListener(this));
        saveButton.setOnClickListener(new NicknameSubmitClickListener(this));
    }

    /**
     * Same back handling as the password screen: it starts AccountSetting and finishes, and other
     * keys get the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(NicknameActivity.this, AccountSetting.class);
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

    public static ImageView getClearButton(NicknameActivity activity) {
        return activity.clearButton;
    }

    public static EditText getNicknameInput(NicknameActivity activity) {
        return activity.nicknameInput;
    }

}
