/*
 * Drives the activity list screen: a pull-to-refresh scroll view holding an auto-scrolling banner
 * and a paged list of activities, with a type filter popup and a sort toggle. Each onCreateView
 * requests the banners and page 1 of the list. The response handlers call back into showBanners
 * and appendActivities, which fill the banners and activities lists that the adapters were given.
 * The listener classes read and write the package-visible fields page, isRefresh, activityType,
 * sortMode and selectedType directly, so these fields are the query state shared between this
 * fragment and them.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.selmeria.associationorientation.R;
import com.selmeria.associationorientation.widget.MyListView;
import com.selmeria.bannerview.CircleFlowIndicator;
import com.selmeria.bannerview.ViewFlow;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivityFragment extends Fragment implements View.OnClickListener{
	private View rootView;//根视图
	
	/**
	 * Package-visible so the response handlers and the refresh listener can end its refresh
	 * animation.
	 */
	PullToRefreshScrollView pullToRefresh;//下拉刷新实现类
	
	private ViewFlow bannerFlow;//轮播图对象
	
	CircleFlowIndicator flowIndicator;//小圆点对象
	
	private MyListView activityList;//列表
	
	/**
	 * One Map per JSON object of the list reply. The adapter receives this instance and is
	 * notified after each change, so the list is cleared and filled in place rather than replaced.
	 */
	List activities = new ArrayList();
	private List banners = new ArrayList();
	
	private AsyncHttpClient listClient;//列表请求客户端
	private AsyncHttpClient bannerClient;//轮播图请求客户端
	private ActivityListAdapter listAdapter;//列表适配器
	private BannerPagerAdapter bannerAdapter;//轮播图适配器
	
	RelativeLayout bannerContainer;
	private LinearLayout typeLayout;//活动类型选择容器
	
	private LinearLayout sortLayout;//排序容器
	
	ImageView sortIcon;//排序图标
	PopupWindow typePopup;//类型选择框
	
	
	private ListView typeListView;//类型选择列表
	private SelectableListAdapter typeAdapter;//类型选择列表适配器
	
	TextView typeText;//类型文本框
	
	/**
	 * Last requested page. A pull-up increments it before requesting, and appendActivities steps
	 * it back when that load-more returns nothing.
	 */
	int page = 1;//列表页码
	
	/**
	 * True makes the next load replace the list; false makes it append. The listeners set it
	 * before each load.
	 */
	boolean isRefresh = true;//列表是否需要刷新
	
	/**
	 * An empty string asks for all types; TypeItemClickListener turns the first name into "".
	 */
	String activityType = "";//类型选择标记
	/**
	 * Only the values 1, 2 and 3 are handled; SortToggleListener cycles 1 → 3 → 2 → 1.
	 */
	int sortMode = 1;//排序模式选择标记
	
	/**
	 * Position of the last picked type, passed to the popup adapter; -1 until the user picks one.
	 */
	int selectedType = -1;//类型选择列表选中项默认为-1
	
	
	//活动类型选择列表列表内容
	private String typeNames[] = {"全部", "DIY", "艺术", "创业", "公益", "语言", "学习", "体育", "科技", "其他"};
	
	/**
	 * Binding happens once, but both loads run on every view creation, so returning to this
	 * fragment reloads the banners and the list.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if(rootView==null){
			rootView = View.inflate(getActivity(), R.layout.activity_main, null);
			bindViews(rootView);
		}else{
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if(parent!=null){
				parent.removeView(rootView);
			}
		}
		loadBanners();
		loadActivities(1,isRefresh,activityType,sortMode);
		return rootView;
	}
	
	//绑定控件
	private void bindViews(View view){
		pullToRefresh = (PullToRefreshScrollView) view.findViewById(R.id.scroll_pull);
		bannerFlow = (ViewFlow) view.findViewById(R.id.banner_viewflow);
		flowIndicator = (CircleFlowIndicator) view.findViewById(R.id.banner_flow_indicator);
		activityList = (MyListView) view.findViewById(R.id.activity_list);
		
		bannerContainer = (RelativeLayout) view.findViewById(R.id.banner_container);
		
		typeLayout = (LinearLayout) view.findViewById(R.id.activity_main_type_layout);
		sortLayout = (LinearLayout) view.findViewById(R.id.activity_main_sort_layout);
		sortIcon = (ImageView) view.findViewById(R.id.activity_main_sort_icon);
		typeText = (TextView) view.findViewById(R.id.activity_main_type_text);
		
		// BOTH enables pull-down (reload) and pull-up (next page), which ActivityRefreshListener
		// handles.
		pullToRefresh.setMode(Mode.BOTH);
		pullToRefresh.getLoadingLayoutProxy().setPullLabel("正在加载...");
		pullToRefresh.getLoadingLayoutProxy().setRefreshingLabel("正在加载...");
		pullToRefresh.getLoadingLayoutProxy().setReleaseLabel("正在加载...");
		
		listAdapter = new ActivityListAdapter(getActivity(), activities);
		activityList.setAdapter(listAdapter);
		activityList.setFocusable(false);
		
		pullToRefresh.setOnRefreshListener(new ActivityRefreshListener(this));
		
		activityList.setOnItemClickListener(new ActivityItemClickListener(this));
		
		typeLayout.setOnClickListener(new TypePopupToggleListener(this));
		
		sortLayout.setOnClickListener(new SortToggleListener(this));
		
	}
	
	//活动类型选择框
	protected void showTypePopup() {
		
		// All ten names are listed in array order, so a clicked position is also an index into
		// typeNames.
		List typeNameList = new ArrayList();
		typeNameList.add(typeNames[0]);
		typeNameList.add(typeNames[1]);
		typeNameList.add(typeNames[2]);
		typeNameList.add(typeNames[3]);
		typeNameList.add(typeNames[4]);
		typeNameList.add(typeNames[5]);
		typeNameList.add(typeNames[6]);
		typeNameList.add(typeNames[7]);
		typeNameList.add(typeNames[8]);
		typeNameList.add(typeNames[9]);
		
		
		// A new adapter is built on each show and given selectedType, so the last choice is
		// carried into it.
		typeAdapter = new SelectableListAdapter(getActivity(), typeNameList, selectedType);
		LayoutInflater inflater = (LayoutInflater) getActivity().
				getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.popup_type, null);
		
		typeListView = (ListView) layout.findViewById(R.id.popup_type_list);
		typeListView.setAdapter(typeAdapter);
		// A new PopupWindow is built on every show; typePopup always refers to the latest one,
		// which TypePopupToggleListener dismisses.
		typePopup = new PopupWindow(layout, 
				  ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT); 
		
		// On Android, an outside touch only dismisses a PopupWindow that has a background
		// drawable, so this line lets setOutsideTouchable take effect.
		typePopup.setBackgroundDrawable(new BitmapDrawable());
		typePopup.setOutsideTouchable(true);
		typePopup.setFocusable(true);
		
		typePopup.showAsDropDown(typeLayout);
		
		typeListView.setOnItemClickListener(new TypeItemClickListener(this, typeNameList));
	}
	
	//加载活动列表
	protected void loadActivities(int page, boolean isRefresh, String type, int sort) {
		// A refresh empties the list and forces both the field and the parameter to 1, so page 1
		// is requested whatever was passed in.
		if(isRefresh){
			activities.clear();
			listAdapter.notifyDataSetChanged();
			this.page = page = 1;
		}
		
		
		listClient = new AsyncHttpClient();
		
		listClient.setTimeout(15*1000);
		RequestParams rp = new RequestParams();
		rp.put("user_id",AppUtils.getUserInfo(getActivity()).getUserId());
		rp.put("pageNo",page);
		rp.put("activity_type",type);//类型字段
		// The type and sort mode are sent on every page, so paging keeps the current filter and
		// order.
		rp.put("collectionSort",sort);//排序字段
		listClient.get(getActivity(), "http://server.example/app/webapp/activityList.do", rp, 
				new ActivityListResponseHandler(this));
	}
	
	//追加列表内容
	protected void appendActivities(JSONArray array) {
		// An empty or null reply on a load-more undoes the page++ from ActivityRefreshListener.
		// For example, if page 3 comes back empty, page returns to 2 and the next pull-up asks for
		// 3 again. A refresh leaves page at 1.
		if(array==null||array.length()==0){
			if(!isRefresh){
				page--;
			}
			Toast.makeText(getActivity(), "没有更多数据", Toast.LENGTH_SHORT).show();
			listAdapter.notifyDataSetChanged();
			return;
		}
		
		try {
			for(int i=0;i<array.length();i++){
				Map map = new HashMap();
				JSONObject json = array.getJSONObject(i);
				String acactivity=json.toString();
				// The HashMap created above is replaced by the map from jsonToMap. An exception
				// ends the loop, but items added so far stay and the adapter is still notified.
				map= AppUtils.jsonToMap(acactivity);
				this.activities.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		Log.i("444444444444444", String.valueOf(this.activities.size())+this.activities.toString());
		listAdapter.notifyDataSetChanged();
	}
	
	//加载轮播图
	final void loadBanners(){
		
		bannerClient = new AsyncHttpClient();
		
		bannerClient.setTimeout(15*1000);
		bannerClient.get(getActivity(), "http://server.example/app/webapp/getActivePage.do", 
				new BannerResponseHandler(this));
	}

	//显示轮播图
	protected void showBanners(JSONArray array) {
		
		// Cleared first, so a null or empty reply leaves no banner items; the ViewFlow keeps
		// whatever adapter it had.
		banners.clear();
		
		if(array==null||array.length()==0){
			return;
		}
		
		try {
			for(int i=0;i<array.length();i++){
				Map map = new HashMap();
				JSONObject json = array.getJSONObject(i);
				// getString throws if any of the three keys is missing, and then setupBanner is
				// not reached.
				map.put("banner_img_url", json.getString("activePic"));
				map.put("banner_url", json.getString("banner_url"));
				map.put("banner_title", json.getString("banner_title"));
				banners.add(map);
				
			}
			
			setupBanner(banners);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
	}

	//设置轮播图
	private void setupBanner(List bannerItems) {
		
		// The adapter is built even for an empty list, but it is attached only when there is at
		// least one item.
		bannerAdapter = new BannerPagerAdapter(getActivity(), (ArrayList) bannerItems).setLooping(true);
		
		if(bannerItems.size()!=0){
			
			// With one banner, the dot indicator is hidden and auto flow is stopped. With more
			// than one, the indicator is attached and auto flow starts at a 4000 ms span. Both
			// cases start at position size * 1000, for example 3000 for three banners.
			if(bannerItems.size()==1){
				
				flowIndicator.setVisibility(View.INVISIBLE);//设置小圆点不可见
				bannerFlow.setAdapter(bannerAdapter);
				bannerFlow.setSideBuffer(bannerItems.size());
				bannerFlow.setTimeSpan(4000L);
				bannerFlow.setSelection(bannerItems.size() * 1000);
				bannerFlow.stopAutoFlow();
				
			}else{
				
				bannerFlow.setAdapter(bannerAdapter);
				bannerFlow.setSideBuffer(bannerItems.size());
				bannerFlow.setFlowIndicator(flowIndicator);
				bannerFlow.setTimeSpan(4000L);
				bannerFlow.setSelection(bannerItems.size() * 1000);
				bannerFlow.startAutoFlow();
			}
		}
	}
	@Override
	public void onClick(View v) {
			
	}
	
	/**
	 * Each onPageStart here is paired with an onPageEnd in onPause under the same page name.
	 */
	@Override
	public void onResume(){
		super.onResume();
		PageStatistics.onPageStart("ActivityFragment");
	}
	@Override
	public void onPause(){
		super.onPause();
		PageStatistics.onPageEnd("ActivityFragment");
	}
}
