/*
 * Shows the club community layout with no title bar and reports resume and pause to the tracking
 * helpers.
 */
package com.selmeria.associationorientation;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import unnamed.PageStatistics;
import unnamed.ResumeTracker;

/**
 * 社团社区页面
 */
public class ClubActivity extends Activity {
	protected void onCreate(Bundle savedInstanceState) {
		// This comes before super.onCreate and setContentView, because requesting a window feature
		// after content is added throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_club);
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
