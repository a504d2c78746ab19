/*
 * Collects a user's reason for leaving an activity and sends it to the server. initViews finds the
 * views and reads the user and activity ids from the intent, and onCreate wires listeners that
 * reach the private fields through the static accessors. mailContent is filled only through
 * setMailContent, and cancelActivity sends whatever it holds at that moment, so the reason has to
 * be stored before the request is made.
 */
package com.selmeria.associationorientation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import unnamed.CancelWithReasonResponseHandler;
import unnamed.CloseReasonListener;
import unnamed.PageStatistics;
import unnamed.ReasonLengthWatcher;
import unnamed.ResumeTracker;
import unnamed.SubmitReasonClickListener;

public class ExitActivityReasonActivity extends Activity {
    private EditText reasonEdit;
    private Button submitButton;
    private ImageView backButton;
    private Intent intent;
    private String userId;
    private String activityId;
    private String mailContent;
    /**
     * The limit of 50 is handed out only through getMaxLength.
     */
    private int maxLength = 50;

    public static EditText getReasonEdit(ExitActivityReasonActivity reasonActivity) {
        return reasonActivity.reasonEdit;
    }

    public static void setMailContent(ExitActivityReasonActivity reasonActivity, String str) {
        reasonActivity.mailContent = str;
    }

    public static String getMailContent(ExitActivityReasonActivity reasonActivity) {
        return reasonActivity.mailContent;
    }

    public static int getMaxLength(ExitActivityReasonActivity reasonActivity) {
        return reasonActivity.maxLength;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate but still before setContentView, which is the order Android
        // requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_exit_activity);
        initViews();
        backButton.setOnClickListener(new CloseReasonListener(this));
        reasonEdit.addTextChangedListener(new ReasonLengthWatcher(this));
        submitButton.setOnClickListener(new SubmitReasonClickListener(this));
    }

    public void cancelActivity() {
        AsyncHttpClient httpClient = new AsyncHttpClient();
        httpClient.setTimeout(1000 * 15);
        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        params.put("activity_id", activityId);
        params.put("mail_content", mailContent);
        String cancelActivityUrl = "http://campus-app.example/ZSYX_APP/webapp/cancelActWithin.do";
        // Sent as a GET with a 15-second timeout; user_id and activity_id are null if the intent
        // lacked them, and CancelWithReasonResponseHandler receives the reply.
        httpClient.get(this, cancelActivityUrl, params,
                new CancelWithReasonResponseHandler(this));
    }

    private void initViews() {
        this.backButton = (ImageView) findViewById(R.id.head_left);
        this.reasonEdit = (EditText) findViewById(R.id.activity_manage_reason_edit);
        this.submitButton = (Button) findViewById(R.id.activity_manage_reason_submit);
        this.intent = getIntent();
        // Both ids come only from the launching intent and are read once, here.
        this.userId = intent.getStringExtra("user_id");
        this.activityId = intent.getStringExtra("activity_id");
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
