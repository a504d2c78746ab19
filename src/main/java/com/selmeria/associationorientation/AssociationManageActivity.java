/*
 * Hub screen for managing a club, with entries for its info, its zone and its members, plus a back
 * button. The club's info is requested by the stored user id on create and again on every resume,
 * and the load handler is given this activity. getAssociationInfo exposes the item to other
 * classes.
 */
package com.selmeria.associationorientation;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import unnamed.AppUtils;
import unnamed.AssociationInfoLoadHandler;
import unnamed.CloseAssociationManageListener;
import unnamed.ContentItem;
import unnamed.OpenAssociationInfoListener;
import unnamed.OpenAssociationZoneListener;
import unnamed.OpenClubMembersListener;
import unnamed.PageStatistics;
import unnamed.ResumeTracker;

public class AssociationManageActivity extends Activity implements
		View.OnClickListener {
	private LinearLayout infoLayout;
	private LinearLayout zoneLayout;
	private LinearLayout membersLayout;
	private ImageView backImage;
	private AsyncHttpClient httpClient;//获取社团信息
	/**
	 * Set to an empty ContentItem in onCreate, so getAssociationInfo returns an empty item rather
	 * than null before any reply is handled.
	 */
	private ContentItem associationInfo;//社团信息
	public String userId;//用户id
	public static ContentItem getAssociationInfo(
			AssociationManageActivity activity) {
		return activity.associationInfo;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_association_manage);
		infoLayout = ((LinearLayout) findViewById(R.id.association_manage_info_layout));
		zoneLayout = ((LinearLayout) findViewById(R.id.association_manage_activity_layout));
		membersLayout = ((LinearLayout) findViewById(R.id.association_manage_zone_layout));
		backImage = ((ImageView) findViewById(R.id.club_back_image));
		infoLayout.setOnClickListener(new OpenAssociationInfoListener(this));
		zoneLayout
				.setOnClickListener(new OpenAssociationZoneListener(this));
		membersLayout.setOnClickListener(new OpenClubMembersListener(this));//点击，点击相应区域
		backImage.setOnClickListener(new CloseAssociationManageListener(this));
		// userId must be read before loadCommunityInfo, which sends it.
		userId = AppUtils.getUserInfo(this).getUserId();
		associationInfo = new ContentItem();
		loadCommunityInfo();//获取社团信息
	}

	@Override
	public void onClick(View v) {

	}

	protected void onResume() {
		super.onResume();
		// onResume also runs right after onCreate, so a fresh launch posts this request twice;
		// each later return posts it once.
		loadCommunityInfo();//加载信息
		ResumeTracker.track(this);
	}

	private void loadCommunityInfo() {
		// With no network it shows a toast and sends no request.
		if (!AppUtils.isNetworkConnected(this)) {//网络
			Toast.makeText(
					this,
					getResources().getString(
							R.string.no_network_connection_toast), Toast.LENGTH_SHORT).show();
			return;
		}
		httpClient = new AsyncHttpClient();		//发送请求
		httpClient.setTimeout(15000);//超时
		//参数
		RequestParams params = new RequestParams();
		params.put("user_id", userId);
		httpClient
				.post(this,
						"http://campus.example/app/webapp/showCommunityInfo.do",
						params, new AssociationInfoLoadHandler(this));
	}
	protected void onPause() {
		super.onPause();
		PageStatistics.onPause(this);
	}
}
