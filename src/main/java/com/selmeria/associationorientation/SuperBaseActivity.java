/*
 * A title-less activity that only inflates activity_super_base and forwards resume and pause to
 * ResumeTracker and PageStatistics. It keeps no state.
 */
package com.selmeria.associationorientation;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import unnamed.PageStatistics;
import unnamed.ResumeTracker;

/**
 * 
 * 只显示布局的基础页面
 */
public class SuperBaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_super_base);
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
