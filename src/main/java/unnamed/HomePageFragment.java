/*
 * Builds the home tab: a looping banner carousel, three entry shortcuts, icon buttons, a floating
 * notice button and a paged activity list inside a two-way pull-to-refresh scroll view. Banners
 * travel from the server reply through handleBannerResponse into the SQLite banner_table, then
 * back out through loadBannersFromDb into BannerAdapter. The carousel is therefore drawn from what
 * the table holds and keeps its content after a failed or empty reply. The activity list is one
 * activityList instance shared with ActivityListAdapter: loadActivities requests a page and
 * appendActivities adds a returned page. Response handlers and click listeners are separate
 * classes that reach into this fragment's package-visible fields.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class HomePageFragment extends Fragment {

    private View rootView;
    private MyListView listView;
    private ViewFlow bannerFlow;
    private CircleFlowIndicator flowIndicator;
    private LinearLayout clubEntry;
    private LinearLayout activityEntry;
    private LinearLayout orderEntry;
    private ImageView menuIcon;
    ImageView scanIcon;
    ImageView noticeIcon;
    PullToRefreshScrollView scrollView;
    ImageButton floatButton;
    private ActivityListAdapter listAdapter;
    /**
     * Parsed banner maps from the latest server reply, rebuilt on each reply and used only to
     * write the table.
     */
    private List bannerList = new ArrayList<>();
    /**
     * Holds whichever of loadHomePage, loadInfo or checkUnreadMessages ran last; each of them
     * replaces it with a new client.
     */
    private AsyncHttpClient client;
    /**
     * Separate client for activity-list pages, so list loads do not replace the banner and notice
     * client.
     */
    private AsyncHttpClient refreshClient;
    String userId;
    String cachedNoticeContent;
    String cachedNoticeTitle;
    /**
     * Current page of the activity list, starting at 1; appendActivities steps it back when a
     * non-refresh load returns nothing.
     */
    int pageNo = 1;
    /**
     * Whether the pending list load replaces the list (true) or appends a further page (false);
     * appendActivities reads it.
     */
    boolean loadIsRefresh = true;
    /**
     * The same instance is handed to ActivityListAdapter in initViews, so rows change only by
     * mutating this list and then calling notifyDataSetChanged.
     */
    List activityList = new ArrayList<>();

    ArrayList bannerData = new ArrayList<>();
    BannerAdapter bannerAdapter = null;
    /**
     * When true, onResume reveals floatButton if it is currently GONE.
     */
    boolean floatButtonPending = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // userId is refreshed on every view creation, even when the cached view is reused.
        userId = AppUtils.getUserInfo(getActivity()).getUserId();
        // The view is inflated once and cached. On later calls it is detached from its old parent,
        // because a view can have only one parent. initViews and its network loads are not run
        // again.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = View.inflate(getActivity(),
                    R.layout.fragment_page_home, null);
            initViews(rootView);
        }
        return rootView;

    }

    /**
     * 初始化界面
     */
    private void initViews(View rootView) {
        scrollView = (PullToRefreshScrollView) rootView.findViewById(R.id.scrollView_home_page);
        scrollView.getLoadingLayoutProxy().setPullLabel("正在加载...");
        scrollView.getLoadingLayoutProxy().setRefreshingLabel("正在加载...");
        scrollView.getLoadingLayoutProxy().setReleaseLabel("正在加载...");
        listView = (MyListView) rootView.findViewById(R.id.activity_list_view);
        listAdapter = new ActivityListAdapter(getActivity(), activityList);
        listView.setAdapter(listAdapter);
        listView.setFocusable(false);
        bannerFlow = (ViewFlow) rootView.findViewById(R.id.viewflow);
        flowIndicator = (CircleFlowIndicator) rootView.findViewById(R.id.viewflow_indicator);
        // Draws whatever banners the table already holds before any network reply arrives, so
        // cached banners appear at once.
        refreshBanners();
        clubEntry = (LinearLayout) rootView.findViewById(R.id.club_entry);
        clubEntry.setOnClickListener(new WelcomeClickListener(this));
        activityEntry = (LinearLayout) rootView.findViewById(R.id.activity_entry);
        activityEntry.setOnClickListener(new MyClubClickListener(this));
        orderEntry = (LinearLayout) rootView.findViewById(R.id.order_entry);
        orderEntry.setOnClickListener(new MyActivityClickListener(this));
        menuIcon = (ImageView) rootView.findViewById(R.id.club_menu_icon);
        menuIcon.setOnClickListener(new SearchClickListener(this));
        scanIcon = (ImageView) rootView.findViewById(R.id.scan_main_image_button);
        scanIcon.setOnClickListener(new MessageCenterClickListener(this));
        noticeIcon = (ImageView) rootView.findViewById(R.id.info_notice_image_button);
        noticeIcon.setOnClickListener(new MessageCenterLinkClickListener(this));
        listView.setOnItemClickListener(new HomeActivityClickListener(this));
        floatButton = (ImageButton) rootView.findViewById(R.id.float_notice_button);
        floatButton.setOnClickListener(new NoticeClickListener(this));
        // BOTH enables pull-down and pull-up gestures, and HomePageRefreshListener receives both.
        scrollView.setMode(Mode.BOTH);
        scrollView.setOnRefreshListener(new HomePageRefreshListener(this));
        // Without network only a toast is shown; nothing is requested and the cached banners drawn
        // above stay.
        if(!AppUtils.isNetworkConnected(getActivity())){
            Toast.makeText(getActivity(), getResources().getString(R.string.toast_no_network), Toast.LENGTH_SHORT).show();
        }else {
            // The first load always starts at page 1 as a refresh.
            pageNo = 1;
            loadActivities(pageNo, true);
            loadHomePage();
            loadInfo();
            checkUnreadMessages();
        }
    }

    @Override
    public void onResume() {
        // Auto-scroll starts here and stops in onPause and onStop, so it runs only while the
        // fragment is resumed.
        bannerFlow.startAutoFlow();
        if (floatButton.getVisibility() == View.GONE && floatButtonPending) {
            floatButton.setVisibility(View.VISIBLE);
        }
        if(AppUtils.isNetworkConnected(getActivity()))
            checkUnreadMessages();
        super.onResume();
        PageStatistics.onPageStart("HomePageFragment");
    }

    @Override
    public void onPause() {
        bannerFlow.stopAutoFlow();
        super.onPause();
        PageStatistics.onPageEnd("HomePageFragment");
    }

    @Override
    public void onStop() {
        bannerFlow.stopAutoFlow();
        super.onStop();
    }

    /**
     * 获取首页的banner
     */
    final void loadHomePage() {
        client = new AsyncHttpClient();
        client.setTimeout(15000);
        RequestParams param = new RequestParams();
        String httpUrl = "http://campus.example/ZSYX_APP/webapp/getHomePage.do";
        client.get(getActivity(), httpUrl, param, new HomePageResponseHandler(this));
    }

    // 供响应回调调用私有的banner处理方法
    static void onBannersLoaded(HomePageFragment fragment, JSONArray bannerArray) {
        fragment.handleBannerResponse(bannerArray);
    }

    private void handleBannerResponse(JSONArray bannerArray) {
        // Clearing first means an empty or missing array leaves bannerList empty but returns
        // before touching the table, so the cached banners keep showing.
        bannerList.clear();
        if(bannerArray == null || bannerArray.length() == 0)
            return;
        // If any item fails to convert, the exception skips the clear, save and refresh steps, and
        // the table keeps its old rows.
        try {
            for (int i = 0; i < bannerArray.length(); i++) {
                Map map = new HashMap();
                map = AppUtils.jsonToMap(bannerArray.getJSONObject(i).toString());
                bannerList.add(map);
            }
            // Old rows are deleted before new ones are inserted, otherwise the table would hold
            // both sets. refreshBanners then rereads the table.
            clearBannersInDb();
            saveBannersToDb(bannerList);
            refreshBanners();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新Banner
     */
    private void refreshBanners() {
        loadBannersFromDb();
        bannerAdapter = new BannerAdapter(
                getActivity(), bannerData).setLooping(true);
        // With no banners the adapter is built but not attached, so the carousel keeps its
        // previous state.
        if(bannerData.size() != 0){
            bannerFlow.setAdapter(bannerAdapter);
            bannerFlow.setSideBuffer(bannerData.size());
            bannerFlow.setFlowIndicator(flowIndicator);
            bannerFlow.setTimeSpan(4000L);
            // Starts the looping carousel at an exact multiple of the banner count, far from
            // position 0. For example, 3 banners start at position 3000, advancing every 4000 ms.
            bannerFlow.setSelection(bannerData.size() * 1000);
        }
    }

    private void loadBannersFromDb() {
        // Cleared first so rereading the table never duplicates entries.
        bannerData.clear();
        DatabaseManager dbManager = new DatabaseManager(getActivity(),
                getActivity().getString(R.string.db_name));
        Cursor cursor = dbManager.query(
                "select * from banner_table", null);
        // Each row becomes a map keyed by the column names, the form BannerAdapter receives.
        while (cursor.moveToNext()) {
            Map map = new HashMap();
            String bannerTitle = cursor.getString(cursor
                    .getColumnIndex("banner_title"));
            String bannerLink = cursor.getString(cursor
                    .getColumnIndex("banner_url"));
            String bannerImageUrl = cursor.getString(cursor
                    .getColumnIndex("banner_img_url"));
            map.put("banner_title", bannerTitle);
            map.put("banner_url", bannerLink);
            map.put("banner_img_url", bannerImageUrl);
            bannerData.add(map);
        }
        cursor.close();
    }

    private void saveBannersToDb(List bannerList) {
        DatabaseManager dbManager = new DatabaseManager(getActivity(),
                getActivity().getString(R.string.db_name));
        // One ContentValues is reused; every put overwrites the same three keys, so each insert
        // carries only the current banner.
        ContentValues contentValues = new ContentValues();
        for (int i = 0; i < bannerList.size(); i++) {
            // String concatenation turns a missing key into the text "null" rather than an SQL
            // NULL.
            contentValues.put("banner_title",
                    "" + ((Map) bannerList.get(i)).get("banner_title"));
            contentValues.put("banner_url", "" + ((Map) bannerList.get(i)).get("banner_url"));
            // The server's "homePic" value is stored as banner_img_url, the name loadBannersFromDb
            // reads back.
            contentValues.put("banner_img_url",
                    "" + ((Map) bannerList.get(i)).get("homePic"));
            dbManager.insert("banner_table", contentValues);
        }
    }

    private void clearBannersInDb() {
        DatabaseManager dbManager = new DatabaseManager(getActivity(),
                getActivity().getString(R.string.db_name));
        Cursor cursor = dbManager.query(
                "select * from banner_table", null);
        // Deletes row by row, keyed on banner_img_url. Rows sharing one URL all go on the first
        // matching delete, and later deletes for that URL match nothing.
        while (cursor.moveToNext()) {
            dbManager.delete("banner_table", "banner_img_url=?",
                    new String[]{cursor.getString(cursor.getColumnIndex("banner_img_url"))});
        }
        cursor.close();
    }

    /**
     * 获取活动列表
     */
    final void loadActivities(int pagePos, boolean isRefresh) {
        // A refresh empties and redraws the list before the request goes out, and forces page 1
        // whatever pagePos was.
        if (isRefresh) {
            activityList.clear();
            listAdapter.notifyDataSetChanged();
            pagePos = 1;
        }
        userId = AppUtils.getUserInfo(getActivity()).getUserId();
        refreshClient = new AsyncHttpClient();
        refreshClient.setTimeout(15000);
        RequestParams param = new RequestParams();
        String httpUrl = "http://campus.example/ZSYX_APP/webapp/showHomeActivity.do";
        param.put("user_id", userId);
        param.put("pageNo", pagePos);
        refreshClient.get(getActivity(), httpUrl, param, new HomeActivityListResponseHandler(this));
    }

    /**
     * 滚动加载活动列表
     *
     * @param activityListArray
     */
    final void appendActivities(JSONArray activityListArray) {
        // On an empty or missing page during a load-more, the page counter is stepped back (e.g. 3
        // becomes 2) and the user is told there is no more data. After a refresh the list was
        // already cleared in loadActivities, so it stays empty.
        if(activityListArray == null || activityListArray.length() == 0){
            if (loadIsRefresh == false) {
                pageNo--;
            }
            listAdapter.notifyDataSetChanged();
            Toast.makeText(getActivity(), "没有更多数据", Toast.LENGTH_SHORT).show();
            return;
        }
        // A conversion error stops the loop; items added before it stay in the list and are still
        // shown by the notify below.
        try {

            for (int i = 0; i < activityListArray.length(); i++) {
                Map map = new HashMap();
                map = AppUtils.jsonToMap(activityListArray.getJSONObject(i).toString());
                activityList.add(map);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.i("444444444444444", activityList.size() + activityList.toString());
        listAdapter.notifyDataSetChanged();
    }

    final void loadInfo() {
        client = new AsyncHttpClient();
        client.setTimeout(15000);
        RequestParams param = new RequestParams();
        String httpUrl = "http://campus.example/ZSYX_APP/webapp/getInfo.do";
        client.get(getActivity(), httpUrl, param, new NoticeResponseHandler(this));
    }


    /**
     * 检查消息中心是否有未读消息
     */
    final void checkUnreadMessages() {
        // Relies on userId, which onCreateView and loadActivities set.
        client = new AsyncHttpClient();
        client.setTimeout(15000);
        RequestParams param = new RequestParams();
        param.put("user_id", userId);
        String httpUrl = "http://campus.example/ZSYX_APP/webapp/isReadMessage.do";
        client.get(getActivity(), httpUrl, param, new HomeStatusResponseHandler(this));
    }
}
