/*
 * Edits an address of at most 30 characters. initViews puts the "address" extra from the launching
 * intent into the field and shows its length against the limit. For example, "abc" gives "3/30"
 * and an empty value gives "0/30". Text changes, save and cancel are handled by
 * AddressTextWatcher, CreateAddressSaveListener and CreateAddressCancelListener. Those classes
 * reach the private fields through the static accessors. initViews runs before the listeners are
 * attached because contentInput must already be looked up.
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

import unnamed.AddressTextWatcher;
import unnamed.CreateAddressCancelListener;
import unnamed.CreateAddressSaveListener;

public class CreateAssocationAddressActivity extends Activity {
	private EditText contentInput;
	private ImageView clearButton;
	private Button submitButton;
	private TextView countText;
	/**
	 * The limit shown in the counter, also exposed to the listeners through getMaxLength.
	 */
	private int maxLength = 30;
	private TextView hintText;
	private Intent launchIntent;
	private String inputValue;

	public static EditText getContentInput(CreateAssocationAddressActivity activity) {
		return activity.contentInput;
	}


	public static TextView getCountText(CreateAssocationAddressActivity activity) {
		return activity.countText;
	}


	/**
	 * Static setter paired with getInputValue, so classes outside the activity can share this
	 * value.
	 */
	public static void setInputValue(CreateAssocationAddressActivity activity, String value) {
		activity.inputValue = value;
	}


	public static String getInputValue(CreateAssocationAddressActivity activity) {
		return activity.inputValue;
	}


	public static int getMaxLength(CreateAssocationAddressActivity activity) {
		return activity.maxLength;
	}


	public static Intent getLaunchIntent(CreateAssocationAddressActivity activity) {
		return activity.launchIntent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// FEATURE_NO_TITLE must be requested before setContentView, or the call
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.createaddressassoc);
		initViews();
		contentInput.addTextChangedListener(new AddressTextWatcher(this));
		submitButton.setOnClickListener(new CreateAddressSaveListener(this));
		clearButton.setOnClickListener(new CreateAddressCancelListener(this));
	}

	private void initViews() {
		submitButton = (Button) findViewById(R.id.cameraWhiteBalance);
		contentInput = (EditText) findViewById(R.id.edit_content);
		countText = (TextView) findViewById(R.id.textcount);
		hintText = (TextView) findViewById(R.id.hint_text);
		clearButton = ((ImageView) findViewById(R.id.cancel));
		launchIntent = getIntent();
		// The intent must carry an "address" string extra. An empty string leaves the field blank.
		String tempAddress = launchIntent.getStringExtra("address").toString();
		if (tempAddress.equals("")){
			countText.setText("0/" + maxLength);
		} else {
			contentInput.setText(tempAddress);
			int length = tempAddress.length();
			countText.setText(length + "/" + this.maxLength);
		}
	}
}
