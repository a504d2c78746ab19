/*
 * A test screen that binds two buttons and an edit field from activity_test. Only the first button
 * gets a listener, a PrintTextClickListener, which can read the edit field through getInputText.
 */
package com.selmeria.associationorientation;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import unnamed.PrintTextClickListener;

/**
 * 
 *	实验类
 */
public class TestActivity extends Activity {

	private Button firstButton;
	private Button secondButton;
	private EditText inputText;

	/**
	 *  创建
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test);

		// initViews runs before the listener is set, so firstButton is not null there.
		initViews();

		firstButton.setOnClickListener(new PrintTextClickListener(TestActivity.this));
	}
	/**
	 * 实例化实验按钮
	 */
	private void initViews() {

		firstButton = (Button) findViewById(R.id.first_button_test);
		secondButton = (Button) findViewById(R.id.second_button_test);
		inputText = (EditText) findViewById(R.id.test_edit);
	}

	public static EditText getInputText(TestActivity activity) {
		return activity.inputText;
	}
}
