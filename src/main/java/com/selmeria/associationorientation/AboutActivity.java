/*
 * Shows a static about page without a title bar, closes it through an AboutCloseListener on the
 * back image, and reports resume and pause to the tracking classes.
 */
package com.selmeria.associationorientation;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import unnamed.AboutCloseListener;
import unnamed.PageStatistics;
import unnamed.ResumeTracker;

/**
 * @className：AboutActivity.java
 *
 * @description：关于页面
 *
 */
public class AboutActivity extends Activity {

	private ImageView backButton;
	// 页面加载
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The page registers itself with the application before super.onCreate, the same order
		// used by the other screens.
		MyApplication.getInstance().registerActivity(this);
		super.onCreate(savedInstanceState);
		//去标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The content view is set after requestWindowFeature because Android only accepts window
		// features before content is added.
		setContentView(R.layout.activity_other);
		backButton = (ImageView) findViewById(R.id.other_modulus_back);
		backButton.setOnClickListener(new AboutCloseListener(this));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		ResumeTracker.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		PageStatistics.onPause(this);
	}
}
