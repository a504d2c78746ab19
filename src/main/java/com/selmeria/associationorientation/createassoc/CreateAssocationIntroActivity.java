/*
 * Edits an introduction of at most 300 characters. initViews fills the field from the "intro"
 * extra of the launching intent and shows the length over the limit, for example "120/300" for a
 * 120-character text or "0/300" when the text is empty. IntroTextWatcher, IntroSaveListener and
 * IntroCloseListener handle typing, save and close. They use the static accessors to reach private
 * fields. initViews must run before the listeners are attached.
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

import unnamed.IntroCloseListener;
import unnamed.IntroSaveListener;
import unnamed.IntroTextWatcher;

public class CreateAssocationIntroActivity extends Activity {
	private EditText contentInput;
	private ImageView clearButton;
	private Button submitButton;
	private TextView countText;
	/**
	 * The limit used in the counter, exposed through getMaxLength.
	 */
	private int maxLength = 300;
	private TextView hintText;
	private Intent launchIntent;
	private String inputValue;

	public static EditText getContentInput(CreateAssocationIntroActivity activity) {
		return activity.contentInput;
	}


	public static TextView getCountText(CreateAssocationIntroActivity activity) {
		return activity.countText;
	}


	/**
	 * Static setter paired with getInputValue, so outside classes can share the value.
	 */
	public static void setInputValue(CreateAssocationIntroActivity activity, String value) {
		activity.inputValue = value;
	}


	public static String getInputValue(CreateAssocationIntroActivity activity) {
		return activity.inputValue;
	}


	public static int getMaxLength(CreateAssocationIntroActivity activity) {
		return activity.maxLength;
	}


	public static Intent getLaunchIntent(CreateAssocationIntroActivity activity) {
		return activity.launchIntent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// FEATURE_NO_TITLE must be set before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.createintrodutionassoc);
		initViews();
		contentInput.addTextChangedListener(new IntroTextWatcher(this));
		submitButton.setOnClickListener(new IntroSaveListener(this));
		clearButton.setOnClickListener(new IntroCloseListener(this));
	}

	private void initViews() {
		submitButton = (Button) findViewById(R.id.cameraWhiteBalance);
		contentInput = (EditText) findViewById(R.id.edit_content);
		countText = (TextView) findViewById(R.id.textcount);
		hintText = (TextView) findViewById(R.id.hint_text);
		clearButton = ((ImageView) findViewById(R.id.cancel));
		launchIntent = getIntent();
		// The intent must carry an "intro" string extra. An empty one leaves the field blank.
		String tempIntro = launchIntent.getStringExtra("intro").toString();
		if (tempIntro.equals("")){
			countText.setText("0/" + maxLength);
		} else {
			contentInput.setText(tempIntro);
			int length = tempIntro.length();
			countText.setText(length + "/" + this.maxLength);
		}
	}
}
