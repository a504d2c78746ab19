/*
 * Lists the activities the current user manages in a swipe-menu list inside a pull-to-refresh
 * scroll view, loading them page by page. loadActivityList sends user_id and pageNo and passes the
 * reply to ManageLoadResponseHandler. showActivities turns each JSON object of a page into a Map
 * and appends it to the activities list that the adapter displays. pageNo and loadingFirstPage are
 * shared with the listener and handler classes through static accessors, and each resume clears
 * the list and reloads page one.
 */
package com.selmeria.associationorientation;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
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
import org.json.JSONObject;

import unnamed.ManageActivityListAdapter;
import unnamed.AppUtils;
import unnamed.LoadingDialog;
import unnamed.DefaultLoadingDialog;
import unnamed.ManageBackListener;
import unnamed.ManageCreateClickListener;
import unnamed.ManageItemClickListener;
import unnamed.ManageLoadResponseHandler;
import unnamed.ManageMenuCreator;
import unnamed.ManageMenuItemClickListener;
import unnamed.ManageRefreshListener;
import unnamed.PageStatistics;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import unnamed.ResumeTracker;

/**
 * @详细描述：活动管理主界面
 *
 */
public class ActivityManageActivity extends Activity implements View.OnClickListener {
	
	private PullToRefreshScrollView refreshView;		//下拉刷新布局
	private ImageView backButton;						//返回按钮
	private ImageView addButton;						//新建按钮
	private MySwipeMenuListView activityListView;			//活动列表
	
	private List activities;							//活动集合
	private ManageActivityListAdapter activityAdapter;			//数据适配器
	private AsyncHttpClient httpClient;
	
	private String userId;
	//下拉加载参数
	private int pageNo = 1;
	/**
	 * Starts true. While it is true, an empty page leaves pageNo unchanged.
	 */
	private boolean loadingFirstPage = true;
	
	private LoadingDialog loadingDialog;
	
	/**
	 * The static accessors let the refresh listener and response handler read and change the
	 * paging state of a given instance.
	 */
	public static PullToRefreshScrollView getRefreshView(
			ActivityManageActivity activity) {
		return activity.refreshView;
	}
	public static List getActivities(ActivityManageActivity activity) {
		return activity.activities;
	}

	public static void setPageNo(ActivityManageActivity activity, int pageNo) {
		activity.pageNo = pageNo;
	}

	public static int getPageNo(ActivityManageActivity activity) {
		return activity.pageNo;
	}

	public static void setLoadingFirstPage(ActivityManageActivity activity,
			boolean loadingFirstPage) {
		activity.loadingFirstPage = loadingFirstPage;
	}

	public static boolean isLoadingFirstPage(ActivityManageActivity activity) {
		return activity.loadingFirstPage;
	}

	public static LoadingDialog getLoadingDialog(
			ActivityManageActivity activity) {
		return activity.loadingDialog;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Window features are requested before setContentView, as Android requires.
		setContentView(R.layout.activity_manage_activity);
		
		initViews();
		// The adapter keeps this exact list, so it must be changed in place (clear, add) and
		// followed by notifyDataSetChanged; assigning a new list would disconnect the adapter.
		activities = new ArrayList();
		activityAdapter = new ManageActivityListAdapter(this, activities);
		backButton.setOnClickListener(this);
		addButton.setOnClickListener(this);
		activityListView.setAdapter(activityAdapter);
		
		// 为每个ListView item创建菜单
		ManageMenuCreator creator = new ManageMenuCreator(this);
		// The creator supplies the swipe menu built for each row.
		activityListView.setMenuCreator(creator);
		
		// 点击菜单项事件监听
		activityListView.setOnMenuItemClickListener(new ManageMenuItemClickListener(this));
		// 点击listview中的item
		activityListView.setOnItemClickListener(new ManageItemClickListener(this));
		//注册下拉刷新监听器
		refreshView.setOnRefreshListener(new ManageRefreshListener(this));
		//返回按键监听器
		backButton.setOnClickListener(new ManageBackListener(this));
		//新建按钮监听器
		addButton.setOnClickListener(new ManageCreateClickListener(this));
	}
	
	/**
	 * 加载活动列表
	 * @param pageNo		页码变量
	 * @param isRefreshNew	是否刷新最新数据
	 */
	public void loadActivityList(int pageNo, boolean isRefreshNew){
		// A refresh empties the list and redraws at once. It sets both the field and the parameter
		// to 1, so page 1 is requested whatever value was passed.
		if(isRefreshNew){
			activities.clear();
			activityAdapter.notifyDataSetChanged();
			this.pageNo = pageNo = 1;
		}
		//显示加载对话框
		loadingDialog.show();
		// Each load replaces httpClient with a new client.
		httpClient = new AsyncHttpClient();
        httpClient.setTimeout(15000);
        // The user id is re-read from the stored user info on every load.
        userId = AppUtils.getUserInfo(this).getUserId();
        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        params.put("pageNo", pageNo);
		// The reply goes to ManageLoadResponseHandler.
		httpClient.get(this, "http://server.example/app/webapp/manageActivityList.do", params, new ManageLoadResponseHandler(this));
	}
	
	/**
	 * 显示联网获取到的数据
	 * @param data 活动数据
	 */
	public void showActivities(JSONArray data) {
		// A null or empty array takes the else branch.
		if (data!=null && data.length()!=0) {
			try {
				for(int i=0; i<data.length(); i++){
					Map map = new HashMap();
					JSONObject jo = data.getJSONObject(i);
					// Each object is serialized and re-parsed by jsonToMap. The resulting maps are
					// appended after existing entries, so later pages extend the list.
					map = AppUtils.jsonToMap(jo.toString());
					activities.add(map);
				}
			} catch (Exception e) {
				// When parsing fails partway, rows parsed before the failure stay in the list and
				// are still displayed.
				Toast.makeText(this, "服务器忙，请稍后再试", Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			}
			Log.i("444444444444444", activities.size()+activities.toString());
			activityAdapter.notifyDataSetChanged();
		} else {
			// After the first page, an empty reply steps the counter back, for example 3 becomes
			// 2. While the first page is loading it stays put. The toast shows in both cases.
			if (!loadingFirstPage) {
				pageNo--;
			}  
			activityAdapter.notifyDataSetChanged();
			Toast.makeText(this, "没有更多数据", Toast.LENGTH_SHORT).show();
		}
	}
	
	private void initViews(){
		backButton = (ImageView) findViewById(R.id.manage_activity_back_button);
		addButton = (ImageView) findViewById(R.id.manage_activity_add_button);
		activityListView = (MySwipeMenuListView) findViewById(R.id.list_manage_activity);
		// Mode.BOTH enables pulling from the top and from the bottom.
		refreshView = (PullToRefreshScrollView) findViewById(R.id.list_refresh_activity);
		//设置模式
		refreshView.setMode(Mode.BOTH);
		//提示标签和副标签
		refreshView.getLoadingLayoutProxy().setPullLabel("正在加载...");
	    refreshView.getLoadingLayoutProxy().setRefreshingLabel("正在加载...");
	    refreshView.getLoadingLayoutProxy().setReleaseLabel("正在加载...");
    	// The dialog is created here, so it already exists when onResume calls loadActivityList.
    	loadingDialog = new DefaultLoadingDialog(this);
	}
	
	@Override
	public void onClick(View v) {
		
	}
	
	/**
	 * 转换参数方法dp-》px
	 * @param activity
	 * @param dp
	 * @return
	 */
	public static int dpToPxOf(ActivityManageActivity activity, int dp){
		// A static wrapper that lets outside code convert with this activity's display metrics.
		return activity.dpToPx(dp);
	}
	
	/**
	 * 转换参数方法dp-》px
	 * @param dp
	 * @return
	 */
	private int dpToPx(int dp) {
        // applyDimension multiplies by the screen density and the cast truncates; at density 1.5,
        // 3 dp gives 4.5, which becomes 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
	
	@Override
	protected void onResume() {
		// loadActivityList runs before super.onResume, so every return to the page clears the list
		// and reloads page one.
		pageNo = 1;
		loadActivityList(pageNo, true);
		super.onResume();
		ResumeTracker.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		PageStatistics.onPause(this);
	}
}
