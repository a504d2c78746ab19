/*
 * Hosts the main screen: a bottom bar of four tabs that switch fragments in one container, plus a
 * popup of management entries opened from the menu tab. Separate listener classes receive this
 * activity and reach its private fields and methods through the static accessors, such as
 * switchTab, togglePopup and setWindowAlpha. showTab creates each tab's fragment only when first
 * needed, adds it under a tag from "0" to "3", and hides the others in the same transaction.
 * onCreate looks up those tags first, so fragments the system restores are reused. Each resume
 * also sends a request whose handler receives this activity.
 */
package com.selmeria.associationorientation;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import unnamed.AppUtils;
import unnamed.ActivityFragment;
import unnamed.AuditPendingClickListener;
import unnamed.CreateAssociationClickListener;
import unnamed.HomePageFragment;
import unnamed.HomeTabClickListener;
import unnamed.HomeWebFragment;
import unnamed.ManageActivityClickListener;
import unnamed.ManageAssociationClickListener;
import unnamed.MessageManageClickListener;
import unnamed.MineFragment;
import unnamed.PageStatistics;
import unnamed.PendingCountResponseHandler;
import unnamed.PopupDismissListener;
import unnamed.PopupCloseClickListener;
import unnamed.ResumeTracker;
import unnamed.MessageTabClickListener;
import unnamed.ProfileTabClickListener;
import unnamed.ContactTabClickListener;
import unnamed.UserProfile;

/**
 * 主Activity,包含四个Tab,包含发起活动和管理活动的弹窗
 */
public class MainTabActivity extends FragmentActivity implements View.OnClickListener {

	/**
	 * Assigned in onCreate before showTab(0), which needs it to begin the first transaction.
	 */
	private FragmentManager fragmentManager; // 用于对Fragment进行管理

	private LinearLayout tabBar; // 底部导航栏
	private FrameLayout homeTabLayout, messageTabLayout, contactTabLayout,
			profileTabLayout, menuTabLayout; // Tab栏子选项
	private ImageView homeTabIcon, messageTabIcon, contactTabIcon,
			profileTabIcon, menuIcon, closeIcon; // Tab栏图片选项
	private TextView titleText; // 标题栏文字
	private Fragment homeFragment, messageFragment, contactFragment,
			profileFragment; // 四个Tab的Fragment
	/**
	 * Holds every tab fragment created or restored so far. hideOtherFragments walks this set, so a
	 * fragment missing from it would stay visible behind the selected tab.
	 */
	private Set fragmentSet = new HashSet(); // 存储以上所有Fragment
	private PopupWindow popupWindow; // 选择发起 或 管理的弹出框
	private ImageView popupIcon; // 弹出框小图标
	/**
	 * togglePopupWindow reads this to decide whether the next toggle dismisses the popup or builds
	 * a new one. The static setter lets outside code reset it.
	 */
	private boolean popupShowing = false; // 记录弹出框是否处于显示状态
	/**
	 * Read only while the popup view is being built, so a change appears the next time the popup
	 * opens.
	 */
	private boolean badgeVisible = false; // 记录"待审核列表"的小图标是否显示

	/**
	 * Starts at 0, so the first back press always shows the exit hint.
	 */
	private long lastBackPressTime; // 记录上一次点击返回键的绝对时间
	private String userId = null; // 保存用户id
	private UserProfile accountInfo = null; // 用户信息
	private String examineState;

	/*
	 * Getter 和 Setter
	 */
	public static ImageView getMenuIcon(MainTabActivity mainTabActivity) {
		return mainTabActivity.menuIcon;
	}

	/**
	 * Static accessors like this one take the activity as an argument so the separate listener
	 * classes can reach its private fields.
	 */
	public static void setPopupShowing(MainTabActivity mainTabActivity,
			boolean popupShowing) {
		mainTabActivity.popupShowing = popupShowing;
	}

	public static PopupWindow getPopupWindow(MainTabActivity mainTabActivity) {
		return mainTabActivity.popupWindow;
	}

	public static String getUserId(MainTabActivity mainTabActivity) {
		return mainTabActivity.userId;
	}

	public static UserProfile getAccountInfo(MainTabActivity mainTabActivity) {
		return mainTabActivity.accountInfo;
	}

	public static ImageView getPopupIcon(MainTabActivity mainTabActivity) {
		return mainTabActivity.popupIcon;
	}

	public static void setBadgeVisible(MainTabActivity mainTabActivity,
			boolean badgeVisible) {
		mainTabActivity.badgeVisible = badgeVisible;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 将MainTabActivity加入管理器
		MyApplication.getInstance().registerActivity(this);

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main_tab);
		// User info is read before bindViews because bindViews checks the account's user type. A
		// null profile here would fail on getUserId.
		userId = (AppUtils.getUserInfo(MainTabActivity.this)).getUserId();
		accountInfo = AppUtils
				.getUserInfo(getApplicationContext());
		examineState = AppUtils.getIsExamine(getApplicationContext());
		bindViews(); // 视图初始化控件绑定
		fragmentManager = getSupportFragmentManager();
		// The set is rebuilt from scratch. Only fragments the manager still holds under tags "0"
		// to "3" are put back, and a tab that was not restored stays null so showTab creates it on
		// demand.
		fragmentSet.clear();
		// 界面重建时取回系统恢复的Fragment，不再重复添加
		homeFragment = fragmentManager.findFragmentByTag("0");
		messageFragment = fragmentManager.findFragmentByTag("1");
		contactFragment = fragmentManager.findFragmentByTag("2");
		profileFragment = fragmentManager.findFragmentByTag("3");
		for (Fragment f : new Fragment[] {homeFragment, messageFragment, contactFragment, profileFragment})
			if (f != null) fragmentSet.add(f);
		// Always opens on the first tab, even after a rebuild, so a restored fragment of another
		// tab is hidden by this transaction.
		showTab(0); // 显示第一个Tab页
		AppUtils.createHistoryTable(this);
		AppUtils.createBannerTable(this);
	}

	/**
	 * 视图初始化，控件绑定，事件监听器注册
	 */
	private void bindViews() {

		/*
		 * 控件绑定
		 */
		homeTabIcon = (ImageView) findViewById(R.id.home_tab_icon);
		messageTabIcon = (ImageView) findViewById(R.id.message_tab_icon);
		contactTabIcon = (ImageView) findViewById(R.id.contact_tab_icon);
		profileTabIcon = (ImageView) findViewById(R.id.profile_tab_icon);
		menuIcon = (ImageView) findViewById(R.id.menu_icon);
		closeIcon = (ImageView) findViewById(R.id.close_bottom_popup_icon);
		tabBar = (LinearLayout) findViewById(R.id.tabbar_background);
		homeTabLayout = (FrameLayout) findViewById(R.id.home_tab_layout);
		messageTabLayout = (FrameLayout) findViewById(R.id.message_tab_layout);
		contactTabLayout = (FrameLayout) findViewById(R.id.contact_tab_layout);
		profileTabLayout = (FrameLayout) findViewById(R.id.profile_tab_layout);
		popupIcon = (ImageView) findViewById(R.id.popup_icon);
		menuTabLayout = (FrameLayout) findViewById(R.id.menu_tab_layout);
		titleText = (TextView) findViewById(R.id.main_title_text);

		homeTabLayout.setOnClickListener(this);
		messageTabLayout.setOnClickListener(this);
		contactTabLayout.setOnClickListener(this);
		profileTabLayout.setOnClickListener(this);
		menuTabLayout.setOnClickListener(this);
		/*
		 * 点击事件监听器注册
		 */
		homeTabLayout.setOnClickListener(new HomeTabClickListener(
				MainTabActivity.this));
		messageTabLayout.setOnClickListener(new MessageTabClickListener(
				MainTabActivity.this));
		contactTabLayout.setOnClickListener(new ContactTabClickListener(
				MainTabActivity.this));
		profileTabLayout.setOnClickListener(new ProfileTabClickListener(
				MainTabActivity.this));
		menuTabLayout.setOnClickListener(new CreateAssociationClickListener(
				MainTabActivity.this));
		// For an account whose user type equals "1", the title is hidden and the menu tab stops
		// taking clicks, so the popup cannot be opened from it.
		if (accountInfo.getUserType().equals("1")) {
			titleText.setVisibility(View.INVISIBLE);
			menuTabLayout.setClickable(false);
		}
	}

	@Override
	public void onClick(View view) {

	}

	/**
	 * Tab切换
	 * 
	 * @param mainTabActivity
	 * @param i
	 */
	public static void switchTab(MainTabActivity mainTabActivity, int i) {
		mainTabActivity.showTab(i);
	}

	/**
	 * 显示指定的Tab
	 * 
	 * @param i
	 */
	private void showTab(int i) {
		// Every icon goes back to its plain image first, so only the chosen tab's icon ends up
		// selected.
		resetTabIcons();
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();
		// Any value outside 0 to 3 only resets the icons and commits an empty transaction.
		switch (i) {
		case 0:
			homeTabIcon.setImageResource(R.drawable.home_tab_selected);
			// Created on first use and recorded in fragmentSet at once, so later switches can hide
			// it.
			if (homeFragment == null) {
				homeFragment = new HomePageFragment();
				fragmentSet.add(homeFragment);
			}
			// A fragment that is already added is shown rather than added again. Its first add
			// uses tag "0", the tag onCreate searches for after a rebuild.
			if (homeFragment.isAdded()) {
				fragmentTransaction.show(homeFragment);
			} else {
				fragmentTransaction.add(R.id.main_container, homeFragment, "0");
			}
			// Hiding runs in the same transaction, so the switch appears as one step when it is
			// committed.
			hideOtherFragments(fragmentTransaction, homeFragment);
			break;
		case 1:
			messageTabIcon
					.setImageResource(R.drawable.message_tab_icon_selected);
			// The message tab hosts a HomeWebFragment, the type onBackPressed checks for.
			if (messageFragment == null) {
				messageFragment = new HomeWebFragment();
				fragmentSet.add(messageFragment);
			}
			if (messageFragment.isAdded()) {
				fragmentTransaction.show(messageFragment);
			} else {
				fragmentTransaction.add(R.id.main_container, messageFragment, "1");
			}
			hideOtherFragments(fragmentTransaction, messageFragment);
			break;
		case 2:
			contactTabIcon.setImageResource(R.drawable.contact_tab_selected);
			if (contactFragment == null) {
				contactFragment = new ActivityFragment();
				fragmentSet.add(contactFragment);
			}
			if (contactFragment.isAdded()) {
				fragmentTransaction.show(contactFragment);
			} else {
				fragmentTransaction.add(R.id.main_container, contactFragment, "2");
			}
			hideOtherFragments(fragmentTransaction, contactFragment);
			break;
		case 3:
			profileTabIcon.setImageResource(R.drawable.profile_tab_selected);
			if (profileFragment == null) {
				profileFragment = new MineFragment();
				fragmentSet.add(profileFragment);
			}
			if (profileFragment.isAdded()) {
				fragmentTransaction.show(profileFragment);
			} else {
				fragmentTransaction.add(R.id.main_container, profileFragment, "3");
			}
			hideOtherFragments(fragmentTransaction, profileFragment);
			break;
		default:
			break;
		}
		// Nothing changes on screen until this commit.
		fragmentTransaction.commit();
	}

	/**
	 * 重设Tab图标
	 */
	private void resetTabIcons() {
		homeTabIcon.setImageResource(R.drawable.home_tab);
		messageTabIcon.setImageResource(R.drawable.message_tab_icon);
		contactTabIcon.setImageResource(R.drawable.contact_tab);
		profileTabIcon.setImageResource(R.drawable.profile_tab);
	}

	/**
	 * 隐藏Fragment
	 * 
	 * @param fragmentTransaction
	 */
	private void hideOtherFragments(FragmentTransaction fragmentTransaction,
			Fragment dontHideFragment) {
		// Matches by class name, not by instance, and hides every fragment of a different class.
		// Example: showing tab 2 hides the HomePageFragment, HomeWebFragment and MineFragment
		// entries and leaves the ActivityFragment alone. The four tabs use four different classes,
		// so only the selected tab's fragment is left unhidden.
		if (fragmentSet.size() == 0) {
			return;
		} else {
			for (Iterator iter = fragmentSet.iterator(); iter.hasNext();) {
				Fragment element = (Fragment) iter.next();
				if (!element.getClass().getName()
						.equals(dontHideFragment.getClass().getName()))
					fragmentTransaction.hide(element);
			}
		}
	}

	/**
	 * 弹出框显示或隐藏
	 * 
	 * @param mainTabActivity
	 */
	public static void togglePopup(MainTabActivity mainTabActivity) {
		mainTabActivity.togglePopupWindow();
	}

	private void togglePopupWindow() {
		// Closing path: clears the flag, dismisses the current popup and brings the menu icon
		// back, then returns without building anything.
		if (popupShowing) { // 弹窗正在显示
			popupShowing = false;
			popupWindow.dismiss(); // 移除PopupWindow
			menuIcon.setVisibility(View.VISIBLE);
			return;
		} else {
			popupShowing = true;
			menuIcon.setVisibility(View.GONE);
		}
		// Each opening inflates a fresh view and PopupWindow, so badgeVisible and the child
		// listeners are read again every time.
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View popupView = inflater.inflate(R.layout.popup_window, null);
		popupWindow = new PopupWindow(popupView,
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		setOnPopupChildWidgetClickListener(popupView);
		popupWindow.setFocusable(true); // 设置弹出框获得焦点
		popupWindow.setOutsideTouchable(true); // 设置弹出框外触时消失
		// A background drawable is set alongside outside-touchable, which lets a touch outside the
		// popup dismiss it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOnDismissListener(new PopupDismissListener(
				MainTabActivity.this)); // 设置弹出框移除监听器

		// 计算坐标: 弹出框水平居中于标题文字, 显示在其上方
		popupView.measure(0, 0);
		int w = popupView.getMeasuredWidth();
		int h = popupView.getMeasuredHeight();
		int[] location = new int[2];
		titleText.getLocationOnScreen(location);
		popupWindow.showAtLocation(titleText, Gravity.NO_GRAVITY, location[0]
				+ titleText.getWidth() / 2 - w / 2, location[1] - h);
		// Dims the activity window to alpha 0.7 behind the popup. setWindowAlpha lets other
		// classes set it again.
		applyWindowAlpha(0.7f);
	}

	/**
	 * 设置背景灰色半透明
	 * 
	 * @param mainTabActivity
	 * @param alpha
	 */
	public static void setWindowAlpha(MainTabActivity mainTabActivity, float alpha) {
		mainTabActivity.applyWindowAlpha(alpha);
	}

	/**
	 * 设置窗口透明度
	 */
	private void applyWindowAlpha(float alpha) {
		// Window alpha runs from 0 (fully transparent) to 1 (opaque). The changed attributes take
		// effect only when setAttributes is called.
		WindowManager.LayoutParams windowParams = getWindow().getAttributes();
		windowParams.alpha = alpha;
		getWindow().setAttributes(windowParams);
	}

	/**
	 * 弹出框子控件点击事件监听器
	 * 
	 * @param popupView
	 */
	private void setOnPopupChildWidgetClickListener(View popupView) {
		// 关闭弹出框
		ImageView closeIcon = (ImageView) popupView
				.findViewById(R.id.close_bottom_popup_icon);
		closeIcon.setOnClickListener(new PopupCloseClickListener(
				MainTabActivity.this));
		// 管理我的社团
		RelativeLayout manageAssociation = (RelativeLayout) popupView
				.findViewById(R.id.m_manage_association_layout);
		manageAssociation
				.setOnClickListener(new ManageAssociationClickListener(
						MainTabActivity.this));
		// 管理我的活动
		RelativeLayout manageActivity = (RelativeLayout) popupView
				.findViewById(R.id.manage_activity_layout);
		manageActivity
				.setOnClickListener(new ManageActivityClickListener(
						MainTabActivity.this));
		// 待审核列表
		RelativeLayout auditPending = (RelativeLayout) popupView
				.findViewById(R.id.audit_pending_layout);
		ImageView auditPendingBadge = (ImageView) popupView
				.findViewById(R.id.audit_pending_badge);
		if (badgeVisible) {
			auditPendingBadge.setVisibility(View.VISIBLE);
		} else {
			auditPendingBadge.setVisibility(View.GONE);
		}

		auditPending.setOnClickListener(new AuditPendingClickListener(
				MainTabActivity.this));
		// 信息管理
		RelativeLayout messageManage = (RelativeLayout) popupView
				.findViewById(R.id.message_manage_layout);
		messageManage.setOnClickListener(new MessageManageClickListener(
				MainTabActivity.this));
	}

	/*
	 * 返回键: 两次点击间隔不超过2秒时退出
	 */
	@Override
	public void onBackPressed() {
		// While the web tab is visible, the press goes to HomeWebFragment's static handler and
		// never counts toward exiting. A null messageFragment fails the instanceof test, so the
		// exit logic runs until that tab is first opened. Otherwise a first press shows the hint
		// and records the time, and a second press within 2000 ms finishes the activity. Example:
		// presses at 10000 and 11500 ms are 1500 apart, so the second one finishes. Presses at
		// 10000 and 12500 are 2500 apart, so the hint shows again and the clock restarts.
		if (messageFragment instanceof HomeWebFragment && !messageFragment.isHidden()) {
			HomeWebFragment.handleBackPress();
		} else {
			if (System.currentTimeMillis() - lastBackPressTime > 2000) {
				Toast.makeText(MainTabActivity.this,
						getResources().getString(R.string.press_twice_exit),
						Toast.LENGTH_SHORT).show();
				lastBackPressTime = System.currentTimeMillis();
			} else {
				finish();
			}
		}
	}

	@Override
	protected void onResume() {
		// Sends the request on each resume. It is skipped only when no user info is stored
		// locally.
		loadExamineList();
		super.onResume();

		// -----------------------------统计分析
		ResumeTracker.onResume(this);
		PageStatistics.onResume(this);
	}

	private void loadExamineList() {
		UserProfile profile = AppUtils.getUserInfo(getApplicationContext());
		if (profile == null) {
			return; // 本地没有用户信息时不查询
		}
		// Creates a new client per call with a 15000 ms timeout. The handler gets this activity
		// and runs when the response arrives.
		AsyncHttpClient client = new AsyncHttpClient();// 新建一个异步请求
		client.setTimeout(15000);
		RequestParams rp = new RequestParams();
		rp.put("user_id", profile.getUserId());
		client.get(this, "http://app.example/webapp/showUserInfoExamineList.do", rp,
				new PendingCountResponseHandler(MainTabActivity.this));

	}

	@Override
	protected void onPause() {
		super.onPause();

		// ------------------------统计分析
		PageStatistics.onPause(this);
	}
}
