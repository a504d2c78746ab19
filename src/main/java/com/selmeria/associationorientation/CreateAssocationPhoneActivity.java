/*
 * Phone number entry screen. The field is prefilled from the launching intent's "phone" extra. A
 * text watcher and a submit listener are given this activity and use the static accessors to read
 * the field, store the typed number, read the expected length and reach the launching intent. The
 * clear image is wired to a close listener.
 */
package com.selmeria.associationorientation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.CloseCreatePhoneListener;
import unnamed.PageStatistics;
import unnamed.PhoneInputWatcher;
import unnamed.ResumeTracker;
import unnamed.SubmitPhoneListener;

public class CreateAssocationPhoneActivity extends Activity {
	private Button confirmButton;//提交按钮
	private ImageView clearImage;//清空按钮
	private EditText phoneEdit;//电话编辑框
	private TextView hintText;//提示
	/**
	 * Filled from outside through setPhone; nothing in this class assigns it directly.
	 */
	private String phone;//电话号码
	private Intent phoneIntent;//Intent意图
	/**
	 * Expected phone length of 11 characters, exposed through getPhoneLength.
	 */
	private int phoneLength = 11;

	public static EditText getPhoneEdit(CreateAssocationPhoneActivity createPhoneActivity) {
		return createPhoneActivity.phoneEdit;
	}

	public static void setPhone(CreateAssocationPhoneActivity createPhoneActivity,
			String phone) {
		createPhoneActivity.phone = phone;
	}

	public static String getPhone(CreateAssocationPhoneActivity createPhoneActivity) {
		return createPhoneActivity.phone;
	}

	public static int getPhoneLength(CreateAssocationPhoneActivity createPhoneActivity) {
		return createPhoneActivity.phoneLength;
	}

	public static Intent getPhoneIntent(CreateAssocationPhoneActivity createPhoneActivity) {
		return createPhoneActivity.phoneIntent;
	}

	/**
	 * Hook activity lifecycle.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_create_association_phone);
		initViews();
		phoneEdit.addTextChangedListener(new PhoneInputWatcher(this));
		confirmButton.setOnClickListener(new SubmitPhoneListener(this));
		clearImage.setOnClickListener(new CloseCreatePhoneListener(this));
	}
	private void initViews() {
		confirmButton = (Button) findViewById(R.id.create_phone_confirm_button);
		phoneEdit = (EditText) findViewById(R.id.create_phone_input_edit);
		hintText = (TextView) findViewById(R.id.create_phone_confirm_text);
		clearImage = (ImageView) findViewById(R.id.create_phone_clear_image);
		// The intent is kept so other classes can reach it through getPhoneIntent.
		phoneIntent = getIntent();
		// The launching intent must supply a "phone" extra, because getStringExtra returns null
		// when it is missing and calling equals on null throws. An empty string leaves the field
		// blank.
		String str = phoneIntent.getStringExtra("phone");
		if (!str.equals(""))
			phoneEdit.setText(str);
	}

	/**
	 * Hook activity lifecycle.
	 */
	protected void onResume() {
		super.onResume();
		ResumeTracker.track(this);
	}

	/**
	 * Hook activity lifecycle.
	 */
	protected void onPause() {
		super.onPause();
		PageStatistics.onPause(this);
	}
}
