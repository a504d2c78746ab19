/*
 * Shows the activity creation layout with no title bar. Only the back image gets a listener, and
 * resume and pause are reported to the tracking helpers.
 */
package com.selmeria.associationorientation;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import unnamed.CloseCreateActivityListener;
import unnamed.PageStatistics;
import unnamed.ResumeTracker;

public class CreateActivityActivity extends Activity implements
		View.OnClickListener {
	private ImageView backImage;

	/**
	 * Hook activity lifecycle.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_create_activity);
		initViews();
	}

	/**
	 * backImage is looked up and wired in one place, so its listener is attached as soon as the
	 * layout is set.
	 */
	private void initViews() {
		backImage = ((ImageView) findViewById(R.id.club_back_image));
		backImage.setOnClickListener(new CloseCreateActivityListener(this));
	}

	@Override
	public void onClick(View v) {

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
