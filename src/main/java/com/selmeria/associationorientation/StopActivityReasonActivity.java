/*
 * A form for giving a reason after stopping an activity. It reads the "activity_id" extra, then
 * attaches separate close, submit and text-length listeners, each built with this activity. Those
 * listeners read the typed reason and the id through getReasonInput and getActivityId.
 */
package com.selmeria.associationorientation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import unnamed.PageStatistics;
import unnamed.StopReasonLengthWatcher;
import unnamed.ResumeTracker;
import unnamed.StopReasonCloseListener;
import unnamed.StopReasonSubmitListener;

/**
 *  停止参加某个活动后的页面
 */
public class StopActivityReasonActivity extends Activity implements
		View.OnClickListener {

	/** 返回按钮 */
	private ImageView backButton;
	/** 输入原因的文本项 */
	private EditText reasonInput;
	/** 提交请求的按钮 */
	private Button submitButton;

	private String activityId;
	
	private Intent launchIntent;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_stop_activity_reason);
		// initViews must run before the listeners are attached, since it assigns the views they
		// are set on.
		initViews();
		backButton.setOnClickListener(new StopReasonCloseListener(StopActivityReasonActivity.this));
		submitButton.setOnClickListener(new StopReasonSubmitListener(this));
		reasonInput.addTextChangedListener(new StopReasonLengthWatcher(StopActivityReasonActivity.this));
	}

	/**
	 * 初始化界面上的字段。
	 */
	private void initViews() {
		backButton = (ImageView) findViewById(R.id.backbtn_stop_activity_reason);
		reasonInput = (EditText) findViewById(R.id.reason_input_stop_activity);
		submitButton = (Button) findViewById(R.id.mysubmit_stop_activity_reason);
		launchIntent = getIntent();
		// Null when the launching intent carries no activity_id extra.
		activityId = launchIntent.getStringExtra("activity_id");
	}

	/**
	 * Each view has its own listener object, so this interface method is not registered on any
	 * view here and does nothing.
	 */
	@Override
	public void onClick(View v) {
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		ResumeTracker.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		PageStatistics.onPause(this);
	}

	public static EditText getReasonInput(StopActivityReasonActivity activity) {
		return activity.reasonInput;
	}

	public static String getActivityId(StopActivityReasonActivity activity) {
		return activity.activityId;
	}
}
