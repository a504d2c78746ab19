/*
 * Settings screen whose only control is a back button wired to BackClickListener; on resume and
 * pause it also passes itself to ResumeTracker and PageStatistics.
 */
package com.selmeria.associationorientation;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import unnamed.BackClickListener;
import unnamed.PageStatistics;
import unnamed.ResumeTracker;

/**
 * 设置页面（从“我的”页面进入）。
 */
public class SettingActivity extends Activity {

	/** 返回按钮 */
	private ImageView backButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title bar must be removed before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.app_stting);
		backButton = (ImageView) findViewById(R.id.setting_back);
		backButton.setOnClickListener(new BackClickListener(this));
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
