/*
 * Form for sending a message about one activity. It reads the activity_id extra from the launch
 * intent and wires the back button, the send button and two text watchers, each of which receives
 * this activity. The static getters give those listener classes access to the title, the content,
 * the count view and the id.
 */
package com.selmeria.associationorientation;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.CloseClickListener;
import unnamed.MessageContentLengthWatcher;
import unnamed.PageStatistics;
import unnamed.ResumeTracker;
import unnamed.SendClickListener;
import unnamed.MessageTitleLengthWatcher;

/**
 * 给活动的参与者发送消息的页面（活动管理列表的菜单进入，extra：activity_id）。
 */
public class SendActivityMessage extends Activity {

	/** 返回按钮 */
	private ImageView backButton;
	/** 发送按钮 */
	private TextView sendButton;
	/** 消息标题（20字以内） */
	private EditText titleInput;
	/** 消息内容（100字以内） */
	private EditText contentInput;
	/** 内容字数 */
	private TextView countView;

	/**
	 * Null when the launch intent has no "activity_id" extra.
	 */
	private String activityId;

	public static EditText getTitleInput(SendActivityMessage sendActivityMessage) {
		return sendActivityMessage.titleInput;
	}

	public static EditText getContentInput(SendActivityMessage sendActivityMessage) {
		return sendActivityMessage.contentInput;
	}

	public static TextView getCountView(SendActivityMessage sendActivityMessage) {
		return sendActivityMessage.countView;
	}

	public static String getActivityId(SendActivityMessage sendActivityMessage) {
		return sendActivityMessage.activityId;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_send_activity_message);
		// Has to run before the listeners are attached, because it assigns the view fields they
		// are attached to.
		initViews();
		backButton.setOnClickListener(new CloseClickListener(this));
		sendButton.setOnClickListener(new SendClickListener(this));
		titleInput.addTextChangedListener(new MessageTitleLengthWatcher(this));
		contentInput.addTextChangedListener(new MessageContentLengthWatcher(this));
	}

	/**
	 * 初始化界面上的字段。
	 */
	private void initViews() {
		backButton = (ImageView) findViewById(R.id.send_message_back);
		sendButton = (TextView) findViewById(R.id.send_message_btn);
		titleInput = (EditText) findViewById(R.id.send_message_title);
		contentInput = (EditText) findViewById(R.id.send_message_content);
		countView = (TextView) findViewById(R.id.sned_mesasge_content_num);
		activityId = getIntent().getStringExtra("activity_id");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This activity is passed to ResumeTracker on each resume.
		ResumeTracker.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// This activity is passed to PageStatistics on each pause.
		PageStatistics.onPause(this);
	}

}
