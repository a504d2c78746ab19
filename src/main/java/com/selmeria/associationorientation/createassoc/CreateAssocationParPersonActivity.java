/*
 * Edits a number taken from the "num" extra of the launching intent. Unlike the sibling screens,
 * it has no length limit and writes no counter. ParPersonTextWatcher, ParPersonSaveListener and
 * ParPersonCancelListener handle typing, save and cancel. They reach private fields through the
 * static accessors. initViews runs first so that contentInput exists when the watcher is attached.
 */
package com.selmeria.associationorientation.createassoc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmeria.associationorientation.R;

import unnamed.ParPersonCancelListener;
import unnamed.ParPersonSaveListener;
import unnamed.ParPersonTextWatcher;

public class CreateAssocationParPersonActivity extends Activity {
	private EditText contentInput;
	private ImageView clearButton;
	private Button submitButton;
	private TextView countText;
	private TextView hintText;
	private Intent launchIntent;
	private String inputValue;

	public static EditText getContentInput(CreateAssocationParPersonActivity activity) {
		return activity.contentInput;
	}


	/**
	 * Static setter paired with getInputValue, so the listener classes share the value.
	 */
	public static void setInputValue(CreateAssocationParPersonActivity activity, String value) {
		activity.inputValue = value;
	}


	public static String getInputValue(CreateAssocationParPersonActivity activity) {
		return activity.inputValue;
	}


	public static Intent getLaunchIntent(CreateAssocationParPersonActivity activity) {
		return activity.launchIntent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// FEATURE_NO_TITLE must come before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.createparpersonnumassoc);
		initViews();
		contentInput.addTextChangedListener(new ParPersonTextWatcher(this));
		submitButton.setOnClickListener(new ParPersonSaveListener(this));
		clearButton.setOnClickListener(new ParPersonCancelListener(this));
	}

	private void initViews() {
		submitButton = (Button) findViewById(R.id.cameraWhiteBalance);
		contentInput = (EditText) findViewById(R.id.edit_content);
		countText = (TextView) findViewById(R.id.textcount);
		hintText = (TextView) findViewById(R.id.hint_text);
		clearButton = ((ImageView) findViewById(R.id.cancel));
		launchIntent = getIntent();
		// The intent must carry a non-null "num" extra. Only a non-empty value is copied into the
		// field.
		String tempNum = launchIntent.getStringExtra("num");
		if (!tempNum.equals("")){
			contentInput.setText(tempNum);
		}
	}
}
