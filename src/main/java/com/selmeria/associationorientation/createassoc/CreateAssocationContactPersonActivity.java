/*
 * Edits a contact name of at most 10 characters. initViews puts the "contact" extra from the
 * launching intent into the field and writes the counter: "ab" shows "2/10" and an empty value
 * shows "0/10". ContactPersonTextWatcher, ContactPersonSaveListener and
 * ContactPersonCancelListener handle typing, save and cancel. They reach the private fields
 * through the static accessors. initViews must come first so that contentInput is set before the
 * watcher is added.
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

import unnamed.ContactPersonCancelListener;
import unnamed.ContactPersonSaveListener;
import unnamed.ContactPersonTextWatcher;

public class CreateAssocationContactPersonActivity extends Activity {
	private EditText contentInput;
	private ImageView clearButton;
	private Button submitButton;
	private TextView countText;
	/**
	 * The limit in the counter, exposed through getMaxLength.
	 */
	private int maxLength = 10;
	private TextView hintText;
	private Intent launchIntent;
	private String inputValue;

	public static EditText getContentInput(CreateAssocationContactPersonActivity activity) {
		return activity.contentInput;
	}


	public static TextView getCountText(CreateAssocationContactPersonActivity activity) {
		return activity.countText;
	}


	/**
	 * Static setter paired with getInputValue, for the listener classes.
	 */
	public static void setInputValue(CreateAssocationContactPersonActivity activity, String value) {
		activity.inputValue = value;
	}


	public static String getInputValue(CreateAssocationContactPersonActivity activity) {
		return activity.inputValue;
	}


	public static int getMaxLength(CreateAssocationContactPersonActivity activity) {
		return activity.maxLength;
	}


	public static Intent getLaunchIntent(CreateAssocationContactPersonActivity activity) {
		return activity.launchIntent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// FEATURE_NO_TITLE has to come before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.createcontactpersonassoc);
		initViews();
		contentInput.addTextChangedListener(new ContactPersonTextWatcher(this));
		submitButton.setOnClickListener(new ContactPersonSaveListener(this));
		clearButton.setOnClickListener(new ContactPersonCancelListener(this));
	}

	private void initViews() {
		submitButton = (Button) findViewById(R.id.cameraWhiteBalance);
		contentInput = (EditText) findViewById(R.id.edit_content);
		countText = (TextView) findViewById(R.id.textcount);
		hintText = (TextView) findViewById(R.id.hint_text);
		clearButton = ((ImageView) findViewById(R.id.cancel));
		launchIntent = getIntent();
		// The intent must supply a non-null "contact" extra. An empty value keeps the field blank
		// and the count at zero.
		String tempContactPer = launchIntent.getStringExtra("contact");
		if (tempContactPer.equals("")){
			countText.setText("0/" + maxLength);
		} else {
			contentInput.setText(tempContactPer);
			int length = tempContactPer.length();
			countText.setText(length + "/" + this.maxLength);
		}
	}
}
