/*
 * Shows the signed-in user's collected activities in a swipe-menu list inside a pull-to-refresh
 * scroll view. Pages are fetched from a web endpoint, and a drop-down popup filters them by
 * category. onCreate wires the views, the adapter and the listener objects, then requests page
 * one; loadCollections sends each request, and showCollections appends the returned JSON objects
 * as maps to the collections list that backs the adapter. pageNo, isRefresh, categoryType, the
 * views and the loading dialog are reached by the separate listener classes through the static
 * accessors at the bottom, so all of them share this state.
 */
package com.selmeria.associationorientation;

import android.app.Activity;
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
import unnamed.CancelCollectionResponseHandler;
import unnamed.DatedActivityAdapter;
import unnamed.DefaultLoadingDialog;
import unnamed.LoadingDialog;
import unnamed.MyCollectionCloseListener;
import unnamed.MyCollectionDismissListener;
import unnamed.MyCollectionFilterClickListener;
import unnamed.MyCollectionFilterItemClickListener;
import unnamed.MyCollectionItemActionListener;
import unnamed.MyCollectionItemClickListener;
import unnamed.MyCollectionListResponseHandler;
import unnamed.MyCollectionMenuCreator;
import unnamed.MyCollectionRefreshListener;
import unnamed.PageStatistics;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import unnamed.ResumeTracker;
import unnamed.SelectableListAdapter;

public class MyCollectionActivity extends Activity implements View.OnClickListener {

    private MySwipeMenuListView collectionList;
    private PullToRefreshScrollView refreshLayout;
    private RelativeLayout anchorLayout;
    private ImageView backButton;
    private ImageView filterButton;
    private ListView popupList;
    private PopupWindow popupWindow;
    private SelectableListAdapter popupAdapter;
    private DatedActivityAdapter adapter;
    /**
     * Holds one map per collected item. The same instance is handed to the adapter in onCreate, so
     * it is cleared and appended in place; assigning a new list would leave the adapter showing
     * the old one.
     */
    private List collections;
    private LoadingDialog loadingDialog;
    /**
     * Same order as entries 1 to 9 of the list built in showCategoryPopup, which puts its extra
     * leading entry at position 0.
     */
    private String[] categoryNames = {
            "DIY", "艺术",
            "创业", "公益",
            "语言", "学习",
            "体育", "科技",
            "其他"};
    /**
     * Starts at 1, is forced back to 1 by every refreshing load, and is decremented by
     * showCollections when a non-refreshing load returns nothing.
     */
    private int pageNo = 1;
    /**
     * True makes the next loadCollections clear the list and restart at page 1. False appends to
     * what is already shown.
     */
    private boolean isRefresh = true;
    /**
     * Highlight position passed to the popup adapter each time the popup is built; -1 lies outside
     * the popup's ten positions.
     */
    private int selectedCategory = -1;
    /**
     * Sent as activity_type on every load; changed only through setCategoryType.
     */
    private String categoryType = "";
    /**
     * Replaced with a new client on every loadCollections call.
     */
    private AsyncHttpClient httpClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.my_collection_list);
        // Must run first: it assigns the views and the loadingDialog that the following lines and
        // loadCollections use.
        initViews();
        // The list is created before the adapter because the adapter keeps this reference.
        collections = new ArrayList();
        adapter = new DatedActivityAdapter(this, collections);

        backButton.setOnClickListener(new MyCollectionCloseListener(this));
        filterButton.setOnClickListener(new MyCollectionFilterClickListener(this));
        collectionList.setAdapter(adapter);
        // First load uses pageNo 1 and isRefresh true, so it clears the still-empty list and sends
        // page 1 with the empty category.
        loadCollections(pageNo, isRefresh, categoryType);
        // Supplies the swipe menu items; the item-action listener below receives the menu clicks.
        MyCollectionMenuCreator creator = new MyCollectionMenuCreator(this);
        collectionList.setMenuCreator(creator);
        collectionList.setOnMenuItemClickListener(new MyCollectionItemActionListener(this));
        refreshLayout.setOnRefreshListener(new MyCollectionRefreshListener(this));

        collectionList.setOnItemClickListener(new MyCollectionItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 删除收藏项
     *
     * @param id 要删除的活动的id
     */
    public void deleteCollection(String id) {
        // A fresh client per delete, with no timeout set, unlike the 15-second one used for
        // loading.
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams listParams = new RequestParams();
        // 0.添加请求参数
        listParams.put("user_id", AppUtils.getUserInfo(getApplicationContext()).getUserId());
        // The id passed in is sent as collection_src, together with the stored user id; the reply
        // goes to CancelCollectionResponseHandler, which is given this activity.
        listParams.put("collection_src", id);
        // 1.发送请求
        client.get(getApplicationContext(), "http://campus.example/app/webapp/delCollection.do",
                listParams, new CancelCollectionResponseHandler(this));
    }

    /**
     * Both the request and the list update depend on isRefresh. The pageNo argument is sent as is
     * unless isRefresh is true, in which case it is replaced by 1.
     */
    public void loadCollections(int pageNo, boolean isRefresh,
                                String activityType) {
        // 1.删除原数据源
        if (isRefresh) {
            // Clearing and notifying before the request makes the list empty at once, so old rows
            // never sit above the new page.
            collections.clear();
            adapter.notifyDataSetChanged();
            // Resets both the field and the parameter. For example, a call with pageNo 3 and
            // isRefresh true still sends pageNo=1.
            this.pageNo = pageNo = 1;
        }

        // 2.显示加载框
        loadingDialog.show();
        // 3.获取网络数据
        // 3.1创建网络请求对象
        httpClient = new AsyncHttpClient();
        // 3.2添加超时设置
        httpClient.setTimeout(15 * 1000);
        // 3.3添加请求参数
        RequestParams listParams = new RequestParams();
        // The user id is read from stored user info on every call, so a change of account is
        // picked up on the next load.
        listParams.put("user_id", AppUtils.getUserInfo(getApplicationContext()).getUserId());
        listParams.put("pageNo", pageNo);
        listParams.put("activity_type", activityType);
        // 3.4发送请求，获取新数据
        String url = "http://campus.example/app/webapp/showCollectionList.do";

        // The activity is passed as context, and the response handler is given the activity as
        // well.
        httpClient.get(this, url, listParams,
                new MyCollectionListResponseHandler(this));
    }

    /**
     * Public so code outside the class can hand it a page of results. It appends rather than
     * replaces, because clearing for a refresh has already happened in loadCollections.
     */
    public void showCollections(JSONArray array) {
        // A null or zero-length array is treated as "no more data".
        if (array != null && array.length() != 0) {
            // An exception while parsing ends the loop. Items added before it stay in the list,
            // and the adapter is still notified below.
            try {
                for (int i = 0; i < array.length(); i++) {
                    Map<String, Object> item = new HashMap<String, Object>();
                    // Each element is turned back into a JSON string because jsonToMap takes a
                    // string.
                    String json = array.getJSONObject(i).toString();
                    item = AppUtils.jsonToMap(json);
                    collections.add(item);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.i("444444444444444", collections.size() + collections.toString());
            adapter.notifyDataSetChanged();
        } else {
            // Only a load-more undoes its page step. For example, if pageNo was advanced to 3 for
            // a pull-up that returned nothing, it drops back to 2, so the next pull-up asks for
            // page 3 again.
            if (!isRefresh) {
                pageNo--;
            }
            // Notifying here matters on a refresh that returns nothing, because the list was
            // cleared in loadCollections.
            adapter.notifyDataSetChanged();
            Toast.makeText(this, "没有更多数据", Toast.LENGTH_SHORT).show();
        }
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.my_collection_iv_back);
        filterButton = (ImageView) findViewById(R.id.my_collection_iv_filter);
        anchorLayout = (RelativeLayout) findViewById(R.id.my_collection_rl_filter);
        collectionList = (MySwipeMenuListView) findViewById(R.id.my_collection_list_visible);
        refreshLayout = (PullToRefreshScrollView) findViewById(R.id.my_collection_prsv_refresh);
        // BOTH enables pull-down as well as pull-up on the scroll view.
        refreshLayout.setMode(Mode.BOTH);
        // The pull, refreshing and release labels are all given the same text.
        refreshLayout.getLoadingLayoutProxy().setPullLabel("正在加载...");
        refreshLayout.getLoadingLayoutProxy().setRefreshingLabel("正在加载...");
        refreshLayout.getLoadingLayoutProxy().setReleaseLabel("正在加载...");
        // The dialog exists only after initViews, which is why onCreate calls initViews before
        // loadCollections.
        loadingDialog = new DefaultLoadingDialog(this);
    }

    private void showCategoryPopup() {
        List<String> categories = new ArrayList<String>();
        // Position 0 is the extra leading entry; positions 1 to 9 follow categoryNames in order.
        categories.add("全部");
        categories.add("DIY");
        categories.add("艺术");
        categories.add("创业");
        categories.add("公益");
        categories.add("语言");
        categories.add("学习");
        categories.add("体育");
        categories.add("科技");
        categories.add("其他");
        // 1.构造Adapter
        popupAdapter = new SelectableListAdapter(this, categories, selectedCategory);
        // 2.创建PopupWindow
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.my_collection_filter_list,
                null);

        popupList = (ListView) popupView
                .findViewById(R.id.my_collection_lv_filter_items);
        popupList.setAdapter(popupAdapter);
        // The popup window is sized to fill the parent in both directions.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // 3.设置PopupWindow的显示位置
        popupWindow.showAsDropDown(anchorLayout);
        // 4.给弹窗中的列表添加点击事件
        popupList.setOnItemClickListener(
                new MyCollectionFilterItemClickListener(this, categories)
        );

        // The dismiss listener gets the activity, not the popup.
        popupWindow.setOnDismissListener(new MyCollectionDismissListener(this));
    }

    /**
     * Converts using the display density. For example, 10 dip at density 2.0 gives 20 px, and 3
     * dip at density 1.5 gives 4.5, which the int cast truncates to 4.
     */
    private int dipToPx(int dip) {
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getResources().getDisplayMetrics());
        return px;
    }

    @Override
    protected void onResume() {
        super.onResume();
        ResumeTracker.trackResume(this);
        // The page name here must match the one in onPauseActivity's onPageEnd call so that start
        // and end pair up.
        PageStatistics.onPageStart("MyCollectionActivity");
        PageStatistics.onResumeActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageStatistics.onPageEnd("MyCollectionActivity");
        PageStatistics.onPauseActivity(this);
    }

    /**
     * These static accessors give the listener classes access to private state. They return the
     * live field objects, so changes made through them act on this activity directly.
     */
    public static ImageView getFilterButton(MyCollectionActivity activity) {
        return activity.filterButton;
    }

    public static void setPageNo(MyCollectionActivity activity, int pageNo) {
        activity.pageNo = pageNo;
    }

    public static int getPageNo(MyCollectionActivity activity) {
        return activity.pageNo;
    }

    public static void setRefresh(MyCollectionActivity activity, boolean isRefresh) {
        activity.isRefresh = isRefresh;
    }

    public static boolean isRefresh(MyCollectionActivity activity) {
        return activity.isRefresh;
    }

    public static PullToRefreshScrollView getRefreshLayout(MyCollectionActivity activity) {
        return activity.refreshLayout;
    }

    /**
     * Returns the list the adapter displays, so callers that change it also need the adapter
     * notified.
     */
    public static List getCollections(MyCollectionActivity activity) {
        return activity.collections;
    }

    public static void setCategoryType(MyCollectionActivity activity, String categoryType) {
        activity.categoryType = categoryType;
    }

    public static String getCategoryType(MyCollectionActivity activity) {
        return activity.categoryType;
    }

    public static PopupWindow getPopupWindow(MyCollectionActivity activity) {
        return activity.popupWindow;
    }

    public static void setSelectedCategory(MyCollectionActivity activity, int selectedCategory) {
        activity.selectedCategory = selectedCategory;
    }

    public static LoadingDialog getLoadingDialog(MyCollectionActivity activity) {
        return activity.loadingDialog;
    }

    public static void showCategoryPopup(MyCollectionActivity activity) {
        activity.showCategoryPopup();
    }

    public static int dipToPx(MyCollectionActivity activity, int dip) {
        return activity.dipToPx(dip);
    }
}
