/*
 * Edits a name of at most 20 characters. initViews fills the field from the "name" extra of the
 * launching intent and shows its length over the limit: "abcd" gives "4/20" and an empty name
 * gives "0/20". NameTextWatcher, NameSaveListener and NameCancelListener handle typing, save and
 * cancel. They reach the private fields through the static accessors. initViews must come before
 * the listeners so that contentInput is set.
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

import unnamed.NameCancelListener;
import unnamed.NameSaveListener;
import unnamed.NameTextWatcher;

public class CreateAssociationNameActivity extends Activity {
	private EditText contentInput;
	private ImageView clearButton;
	private Button submitButton;
	private TextView countText;
	/**
	 * The limit shown in the counter, exposed through getMaxLength.
	 */
	private int maxLength = 20;
	private TextView hintText;
	private Intent launchIntent;
	private String inputValue;

	public static EditText getContentInput(CreateAssociationNameActivity activity) {
		return activity.contentInput;
	}


	public static TextView getCountText(CreateAssociationNameActivity activity) {
		return activity.countText;
	}


	/**
	 * Static setter paired with getInputValue, for classes outside the activity.
	 */
	public static void setInputValue(CreateAssociationNameActivity activity, String value) {
		activity.inputValue = value;
	}


	public static String getInputValue(CreateAssociationNameActivity activity) {
		return activity.inputValue;
	}


	public static int getMaxLength(CreateAssociationNameActivity activity) {
		return activity.maxLength;
	}


	public static Intent getLaunchIntent(CreateAssociationNameActivity activity) {
		return activity.launchIntent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// FEATURE_NO_TITLE must precede setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.createnameassoc);
		initViews();
		contentInput.addTextChangedListener(new NameTextWatcher(this));
		submitButton.setOnClickListener(new NameSaveListener(this));
		clearButton.setOnClickListener(new NameCancelListener(this));
	}

	private void initViews() {
		submitButton = (Button) findViewById(R.id.cameraWhiteBalance);
		contentInput = (EditText) findViewById(R.id.edit_content);
		countText = (TextView) findViewById(R.id.textcount);
		hintText = (TextView) findViewById(R.id.hint_text);
		clearButton = ((ImageView) findViewById(R.id.cancel));
		launchIntent = getIntent();
		// The intent must carry a non-null "name" extra. An empty name leaves the field blank.
		String tempName = launchIntent.getStringExtra("name");
		if (tempName.equals("")){
			countText.setText("0/" + maxLength);
		} else {
			contentInput.setText(tempName);
			int length = tempName.length();
			countText.setText(length + "/" + this.maxLength);
		}
	}
}
