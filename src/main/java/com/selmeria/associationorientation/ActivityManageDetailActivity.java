/*
 * Shows a managed activity in two tabs, info and participants, each backed by a fragment placed in
 * one shared container. Switching tabs greys both headers, hides every fragment already added,
 * then highlights the chosen tab and either adds its fragment under tag "0" or "1" or shows the
 * existing one, all in one committed transaction. The activity_id extra is stored through
 * AppUtils.setActivityId before the first tab is selected.
 */
package com.selmeria.associationorientation;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.ActivityDetailFragment;
import unnamed.AppUtils;
import unnamed.ManageDetailBackListener;
import unnamed.ManageDetailInfoTabListener;
import unnamed.ManageDetailParticipantsTabListener;
import unnamed.PageStatistics;
import unnamed.ParticipantsFragment;
import unnamed.ResumeTracker;

/**
 * @详细描述：管理员端管理活动的详情页面
 *
 */
public class ActivityManageDetailActivity extends FragmentActivity implements View.OnClickListener {
	
	//Tab控件
	private RelativeLayout detailTabLayout;					//第一个标签
	private RelativeLayout participantsTabLayout;					//第二个标签
	private TextView detailTabText;							//第一个标签文本
	private View detailTabIndicator;							//下划线
	private TextView participantsTabText;
	private View participantsTabIndicator;
	//碎片相关
	private FragmentManager fragmentManager;
	private ImageView backButton;							//返回键
	/**
	 * Each is null until its tab is first selected, unless it was restored by tag after the
	 * activity was recreated.
	 */
	private ActivityDetailFragment detailFragment;
	private ParticipantsFragment participantsFragment;
	
	private Intent intent;
	private String activityId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Window features are requested before setContentView, as Android requires.
		setContentView(R.layout.activity_manage_activity_detail);
		
		//初始化控件
		initViews();
		//默认显示第一个标签页
		selectTab(0);
		//注册Tab标签事件监听器
		detailTabLayout.setOnClickListener(new ManageDetailInfoTabListener(this));
		participantsTabLayout.setOnClickListener(new ManageDetailParticipantsTabListener(this));
		//返回键取监听器
		backButton.setOnClickListener(new ManageDetailBackListener(this));
	}

	private void initViews() {
		//Tab控件
		detailTabLayout = (RelativeLayout) findViewById(R.id.activity_detail_tab_one_layout);
		participantsTabLayout = (RelativeLayout) findViewById(R.id.activity_detail_tab_two_layout);
		detailTabText = (TextView) findViewById(R.id.activity_detail_tab_one_text);
		detailTabIndicator = findViewById(R.id.activity_detail_tab_one_indicator);
		participantsTabText = (TextView) findViewById(R.id.activity_detail_tab_two_text);
		participantsTabIndicator = findViewById(R.id.activity_detail_tab_two_indicator);
		//返回键
		backButton = (ImageView) findViewById(R.id.activity_manage_detail_back);
		//获取碎片对象
		fragmentManager = getSupportFragmentManager();
		//界面重建时取回系统恢复的碎片，不再重复添加
		detailFragment = (ActivityDetailFragment) fragmentManager.findFragmentByTag("0");
		// These tags must match the ones used in selectTab's add calls, or restored fragments
		// would not be found and a second copy would be added.
		participantsFragment = (ParticipantsFragment) fragmentManager.findFragmentByTag("1");
		
		intent = getIntent();
		activityId = intent.getStringExtra("activity_id");
		// The id is null when the extra is missing. It is stored before selectTab(0) creates the
		// first fragment.
		AppUtils.setActivityId(this, activityId);
	}
	
	@Override
	public void onClick(View v) {

	}

	/**
	 * 选择上面的tab列表
	 * @param i
	 */
	public static void selectTab(ActivityManageDetailActivity activity, int i){
		// A static wrapper that lets the tab listener classes switch tabs on a given instance.
		activity.selectTab(i);
	}
	
	/**
	 * 选择上面的tab列表
	 * @param i
	 */
	private void selectTab(int i){
		//重置标签
		resetTabs();
		// A new transaction is begun on each call, so the hide and add or show steps apply
		// together at commit.
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		//隐藏所有已添加的碎片
		hideFragments(transaction);
		// Any index other than 0 or 1 leaves both headers grey and every fragment hidden.
		switch (i) {
			case 0:
				//显示活动信息标签
				detailTabText.setTextColor(Color.parseColor("#6C3E31"));
				detailTabIndicator.setVisibility(View.VISIBLE);
				if(detailFragment == null){
					//如果Fragment为空，则创建一个并添加到界面上
					detailFragment = new ActivityDetailFragment();
					// The fragment is added with its tag so that it can be found again after the
					// activity is recreated.
					transaction.add(R.id.activity_detail_content_fragment, detailFragment, "0");
				}else{
					//如果Fragment不为空，则直接将它显示出来
					transaction.show(detailFragment);
				}
				break;
			case 1:
				//显示已报名名单
				participantsTabText.setTextColor(Color.parseColor("#6C3E31"));
				participantsTabIndicator.setVisibility(View.VISIBLE);
				if(participantsFragment == null){
					participantsFragment = new ParticipantsFragment();
					// Tag "1" pairs with the lookup in initViews.
					transaction.add(R.id.activity_detail_content_fragment, participantsFragment, "1");
				}else{
					transaction.show(participantsFragment);
				}
				break;
			default:
				break;
		}
		// commit schedules the transaction on the main thread rather than applying it at once.
		transaction.commit();
	}
	
	/**
	 * 将所有的Fragment都置为隐藏状态。
	 * @param transaction 用于对Fragment进行操作的事务
	 */
	private void hideFragments(FragmentTransaction transaction) {
		// Only fragments that already exist are hidden, so on a fresh screen nothing is hidden.
		if (detailFragment != null) {
			transaction.hide(detailFragment);
		}
		if (participantsFragment != null) {
			transaction.hide(participantsFragment);
		}
	}
	
	/**
	 * 重置Tab标签
	 */
	private void resetTabs(){
		//重置Tab标签颜色为浅灰色
		detailTabText.setTextColor(Color.parseColor("#C7BDBE"));
		// INVISIBLE keeps the indicator's layout space, so the headers do not shift when one
		// indicator is shown again.
		detailTabIndicator.setVisibility(View.INVISIBLE);
		participantsTabText.setTextColor(Color.parseColor("#C7BDBE"));
		participantsTabIndicator.setVisibility(View.INVISIBLE);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Resume is reported to ResumeTracker, and pause goes to PageStatistics below.
		ResumeTracker.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		PageStatistics.onPause(this);
	}
}
