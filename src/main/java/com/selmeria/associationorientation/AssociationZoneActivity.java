/*
 * Menu screen with two entries, one opening the zone background manager and one opening the
 * article manager, plus a back button. Each click is handled by a separate listener class that is
 * given this activity. Resume and pause are reported to the tracking helpers.
 */
package com.selmeria.associationorientation;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import unnamed.CloseAssociationZoneListener;
import unnamed.OpenArticleManagerListener;
import unnamed.OpenZoneBgManageListener;
import unnamed.PageStatistics;
import unnamed.ResumeTracker;

public class AssociationZoneActivity extends Activity implements View.OnClickListener {
	private RelativeLayout zoneBgLayout;
	private RelativeLayout articleLayout;
	private ImageView backImage;
	
	/**
	 * Hook activity lifecycle.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title bar must be removed before setContentView, because Android throws if a window
		// feature is requested after content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_association_zone);
		zoneBgLayout = (RelativeLayout) findViewById(R.id.association_activity_channel_layout);
		articleLayout = (RelativeLayout) findViewById(R.id.association_club_channel_layout);
		backImage = (ImageView) findViewById(R.id.back_image);
		backImage
				.setOnClickListener(new CloseAssociationZoneListener(this));
		zoneBgLayout
				.setOnClickListener(new OpenZoneBgManageListener(this));
		articleLayout.setOnClickListener(new OpenArticleManagerListener(this));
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
