/*
 * Static detail page whose only control is a back button wired to a close listener, with resume
 * and pause reported to the tracking helpers.
 */
package com.selmeria.associationorientation;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import unnamed.CloseProvisionDetailListener;
import unnamed.PageStatistics;
import unnamed.ResumeTracker;

public class AssociationProvisionDetailActivity extends Activity implements
		View.OnClickListener {
	private ImageView backImage;

	/**
	 * Hook activity lifecycle.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_association_provision_detail);
		// initViews must run first, because it assigns backImage, which the next line uses.
		initViews();
		backImage.setOnClickListener(new CloseProvisionDetailListener(this));
	}

	private void initViews() {
		backImage = ((ImageView) findViewById(R.id.associationprovosion_title_back));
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
