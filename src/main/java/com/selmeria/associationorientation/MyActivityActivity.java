/*
 * Lists the activities the current user has created, fetched page by page and filtered by
 * category, with swipe menus, pull-to-refresh at both ends and a category popup. State such as
 * pageNo, hasMore, keyword and the selected filter lives here. Separate listener and
 * response-handler classes read and write it through static accessors. loadActivities sends each
 * page request, and onActivitiesLoaded appends a page of JSON rows to the shared list and
 * refreshes the adapter. Every resume reloads from page 1 with the current category.
 */
package com.selmeria.associationorientation;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.baoyz.swipemenulistview.MySwipeMenuListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import unnamed.AppUtils;
import unnamed.CreatedActivityAdapter;
import unnamed.DefaultLoadingDialog;
import unnamed.DeleteActivityResponseHandler;
import unnamed.LoadingDialog;
import unnamed.MyActivityCloseListener;
import unnamed.MyActivityDismissListener;
import unnamed.MyActivityFilterClickListener;
import unnamed.MyActivityFilterItemClickListener;
import unnamed.MyActivityItemActionListener;
import unnamed.MyActivityItemClickListener;
import unnamed.MyActivityListResponseHandler;
import unnamed.MyActivityMenuCreator;
import unnamed.MyActivityRefreshListener;
import unnamed.PageStatistics;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import unnamed.ResumeTracker;
import unnamed.SelectableListAdapter;

/**
 * 我的活动列表的Activity。
 */
public class MyActivityActivity extends Activity implements View.OnClickListener {

	private ImageView backButton, filterButton;
	private MySwipeMenuListView listView;
	private PullToRefreshScrollView refreshLayout;
	private CreatedActivityAdapter activityAdapter;
	private ListView filterListView;
	private SelectableListAdapter filterAdapter;
	private PopupWindow filterPopup;
	private RelativeLayout anchorLayout;
	private LoadingDialog loadingDialog;

	/**
	 * Starts at 1 and is reset to 1 by a replacing load. Outside code moves it through setPageNo.
	 */
	private int pageNo = 1; // 页号
	/**
	 * Read only in onActivitiesLoaded, to decide whether an empty page rolls pageNo back.
	 */
	private boolean hasMore = true;// 是否有更多
	/**
	 * Empty until a filter sets it. onResume passes it as activity_type to every full reload.
	 */
	private String activityType = ""; // 活动类型
	private AsyncHttpClient httpClient;
	private String keyword; // 关键字
	/**
	 * Shared with the adapter. Items are added and cleared in place and the list is never replaced
	 * after onCreate, so the adapter keeps seeing the same instance.
	 */
	private List activityList;// 活动数据
	private String[] categories = { "DIY", "艺术", "创业", "公益", "语言", "学习", "体育",
			"科技", "其他" };

	/**
	 * Stays -1 until setSelectedFilterIndex stores a choice. It is passed to each newly built
	 * filter adapter.
	 */
	private int selectedFilterIndex = -1;

	/*
	 * Getter 和 Setter
	 */
	public static ImageView getFilterButton(MyActivityActivity myActivityActivity) {
		return myActivityActivity.filterButton;
	}

	public static PullToRefreshScrollView getRefreshLayout(
			MyActivityActivity myActivityActivity) {
		return myActivityActivity.refreshLayout;
	}

	public static void setPageNo(MyActivityActivity myActivityActivity, int pageNo) {
		myActivityActivity.pageNo = pageNo;
	}

	public static int getPageNo(MyActivityActivity myActivityActivity) {
		return myActivityActivity.pageNo;
	}

	public static void setHasMore(MyActivityActivity myActivityActivity,
			boolean hasMore) {
		myActivityActivity.hasMore = hasMore;
	}

	public static boolean hasMore(MyActivityActivity myActivityActivity) {
		return myActivityActivity.hasMore;
	}

	public static void setActivityType(MyActivityActivity myActivityActivity,
			String activityType) {
		myActivityActivity.activityType = activityType;
	}

	public static String getActivityType(MyActivityActivity myActivityActivity) {
		return myActivityActivity.activityType;
	}

	public static List getActivityList(MyActivityActivity myActivityActivity) {
		return myActivityActivity.activityList;
	}

	public static void setKeyword(MyActivityActivity myActivityActivity,
			String keyword) {
		myActivityActivity.keyword = keyword;
	}

	public static String getKeyword(MyActivityActivity myActivityActivity) {
		return myActivityActivity.keyword;
	}

	public static PopupWindow getFilterPopup(
			MyActivityActivity myActivityActivity) {
		return myActivityActivity.filterPopup;
	}

	public static void setSelectedFilterIndex(
			MyActivityActivity myActivityActivity, int index) {
		myActivityActivity.selectedFilterIndex = index;
	}

	public static LoadingDialog getLoadingDialog(
			MyActivityActivity myActivityActivity) {
		return myActivityActivity.loadingDialog;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_my_activity); // --- 1

		// 实例化部分成员变量
		bindViews(); // 绑定视图 ---2
		// The list must exist before the adapter, which receives this same instance.
		activityList = new ArrayList();
		activityAdapter = new CreatedActivityAdapter(this, activityList); // ---3
																			// 创建适配器
		listView.setAdapter(activityAdapter); // ---4 listView绑定适配器

		// 标题栏两个按钮注册点击事件监听器
		backButton.setOnClickListener(new MyActivityCloseListener(this));
		filterButton.setOnClickListener(new MyActivityFilterClickListener(this));
		MyActivityMenuCreator creator = new MyActivityMenuCreator(
				MyActivityActivity.this);
		listView.setMenuCreator(creator);
		listView.setOnMenuItemClickListener(new MyActivityItemActionListener(this));
		refreshLayout.setOnRefreshListener(new MyActivityRefreshListener(this));

		listView.setOnItemClickListener(new MyActivityItemClickListener(this));
	}

	/**
	 * Sends user_id and activity_id, and the result goes to DeleteActivityResponseHandler with
	 * this activity. Unlike loadActivities, it sets no timeout and shows no loading dialog.
	 */
	public void deleteActivity(String activityId) {
		AsyncHttpClient httpClient = new AsyncHttpClient();
		RequestParams requestParams = new RequestParams();
		requestParams.put("user_id", AppUtils.getUserInfo(this).getUserId());
		requestParams.put("activity_id", activityId); // 传当前活动ID
		httpClient.get(this, "http://app.example/webapp/deleteActivity.do",
				requestParams, new DeleteActivityResponseHandler(
						MyActivityActivity.this));

	}

	/**
	 * With replace set, the list is cleared, the view is refreshed at once, and both the field and
	 * the argument are forced to page 1 whatever pageNo was passed. Example: loadActivities(5,
	 * true, "") asks for page 1. Without replace, the given page is requested and the field is
	 * left as it is.
	 */
	public void loadActivities(int pageNo, boolean replace, String category) {

		if (replace) { // 当为强制刷新时，需要初始化集合
			activityList.clear();
			activityAdapter.notifyDataSetChanged();
			this.pageNo = pageNo = 1;
		}
		// Shown before every request; getLoadingDialog exposes it to other classes.
		loadingDialog.show();
		// 网络操作
		httpClient = new AsyncHttpClient();// 新建一个异步请求
		httpClient.setTimeout(15000);
		RequestParams rp = new RequestParams();
		rp.put("user_id", AppUtils.getUserInfo(getApplicationContext())
				.getUserId());
		rp.put("pageNo", pageNo);
		rp.put("activity_type", category);
		httpClient.get(MyActivityActivity.this, "http://app.example/webapp/showMyList.do",
				rp, new MyActivityListResponseHandler(MyActivityActivity.this));

	}

	public void onActivitiesLoaded(JSONArray response) {

		// Null and empty arrays both count as no data. When hasMore is false the page counter
		// steps back by one, for example from 4 to 3, and a hint is shown either way.
		if (response == null || response.length() == 0) { // 本次请求没有数据
			if (!hasMore)
				pageNo--;
			activityAdapter.notifyDataSetChanged(); // notifyDataSetChanged改变数据源后，调用此方法动态刷新ListView
			Toast.makeText(this, "没有更多数据",
					Toast.LENGTH_SHORT).show();
		}

		else {
			try {
				// Each object is converted through its JSON text into a Map and appended. If one
				// fails, the rows before it stay, the rest of the page is skipped, and the adapter
				// is still refreshed.
				for (int i = 0; i < response.length(); i++) {
					Map map = new HashMap();
					map = AppUtils.jsonToMap(response.getJSONObject(i)
							.toString()); // 将JSONObject类型解析为Map
					activityList.add(map);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			Log.i("444444444444444",
					activityList.size() + activityList.toString());

			activityAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 绑定视图
	 */
	private void bindViews() {
		backButton = (ImageView) findViewById(R.id.my_activity_close_button);
		filterButton = (ImageView) findViewById(R.id.my_activity_filter_button);
		refreshLayout = (PullToRefreshScrollView) findViewById(R.id.my_activity_refresh_layout);
		listView = (MySwipeMenuListView) findViewById(R.id.my_activity_listView);
		anchorLayout = (RelativeLayout) findViewById(R.id.activity_container);

		// Both ends can be pulled, so a pull down and a pull up both reach the refresh listener.
		// All three labels show the same loading text.
		refreshLayout.setMode(Mode.BOTH);
		refreshLayout.getLoadingLayoutProxy().setPullLabel("正在加载...");
		refreshLayout.getLoadingLayoutProxy().setRefreshingLabel("正在加载...");
		refreshLayout.getLoadingLayoutProxy().setReleaseLabel("正在加载...");

		// Created once here; loadActivities shows it for every request.
		loadingDialog = new DefaultLoadingDialog(MyActivityActivity.this);
	}

	@Override
	public void onClick(View view) {
	}

	public static void openFilterPopup(MyActivityActivity myActivityActivity) {
		myActivityActivity.showFilterPopup();
	}

	private void showFilterPopup() {
		// Entry 0 is the all option, so entry i for i from 1 to 9 matches categories[i - 1].
		List list = new ArrayList();
		list.add("全部");
		list.add("DIY");
		list.add("艺术");
		list.add("创业");
		list.add("公益");
		list.add("语言");
		list.add("学习");
		list.add("体育");
		list.add("科技");
		list.add("其他");
		// A fresh adapter, view and popup are built every time the filter opens, using the stored
		// selection index.
		filterAdapter = new SelectableListAdapter(this, list,
				selectedFilterIndex);
		View view = ((LayoutInflater) MyActivityActivity.this
				.getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.popup_my_activity_filter, null);
		filterListView = (ListView) view.findViewById(R.id.filter_list);
		filterListView.setAdapter(filterAdapter);
		// The popup fills the screen below anchorLayout. A background drawable with
		// outside-touchable lets an outside tap dismiss it.
		filterPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		filterPopup.setBackgroundDrawable(new BitmapDrawable());
		filterPopup.setOutsideTouchable(true);
		filterPopup.setFocusable(true);
		filterPopup.showAsDropDown(anchorLayout);
		filterListView.setOnItemClickListener(new MyActivityFilterItemClickListener(this, list));
		filterPopup.setOnDismissListener(new MyActivityDismissListener(this));
	}

	/**
	 * dp 转化为 px
	 *
	 * @param dp
	 */
	public static int convertDpToPx(MyActivityActivity myActivityActivity, int dp) {
		return myActivityActivity.dpToPx(dp);
	}

	private int dpToPx(int i) {
		// applyDimension multiplies by the display density and the cast truncates. At density 1.5,
		// 10 dp gives 15 px, while 3 dp gives 4.5, which is cut to 4.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, i,
				getResources().getDisplayMetrics());
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Every resume clears the list and reloads page 1 of the current category, so the list is
		// rebuilt after returning from another screen.
		loadActivities(1, true, activityType);
		// 统计分析
		ResumeTracker.onResume(this);
		// The page start here and the page end in onPause use the same name string.
		PageStatistics.onPageStart("MyActivityActivity");
		PageStatistics.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 统计分析
		PageStatistics.onPageEnd("MyActivityActivity");
		PageStatistics.onPause(this);
	}
}
