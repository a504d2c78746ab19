/*
 * Search page for communities (type 1) or activities (type 2). It starts on a panel that shows hot
 * keywords for the current type and the search history stored in a local database table. search()
 * hides that panel, shows the result list and sends a request; SearchResultResponseHandler
 * receives this activity, and rows are added through appendResultsFrom or appendSearchResults. The
 * static accessors let the listener classes read and change queryType, pageNo, refresh, keyword
 * and the views. Each type keeps its own result list and adapter, and a new search clears both.
 */
package com.selmeria.associationorientation;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

import unnamed.ActivityListAdapter;
import unnamed.ActivityTypeClickListener;
import unnamed.AppUtils;
import unnamed.ClearTextClickListener;
import unnamed.CommunityListAdapter;
import unnamed.CommunityTypeClickListener;
import unnamed.DatabaseManager;
import unnamed.HistoryItemClickListener;
import unnamed.HistoryListItemClickListener;
import unnamed.PageStatistics;
import unnamed.SearchPopupDismissListener;
import unnamed.SearchRefreshListener;
import unnamed.SearchTypePopupToggleListener;
import unnamed.ResultItemClickListener;
import unnamed.ResumeTracker;
import unnamed.SearchButtonClickListener;
import unnamed.SearchHistoryAdapter;
import unnamed.SearchResultResponseHandler;
import unnamed.SearchTextWatcher;
import unnamed.SuggestResponseHandler;
import unnamed.SuggestionClickListener;

/**
 * 搜索社团 / 活动的页面：热门搜索、搜索历史、搜索结果（可上拉加载更多）。
 */
public class SearchActivity extends Activity {

	/** 热门搜索关键字（参数 type：1 社团，2 活动） */
	private static final String HOT_KEY_URL = "http://app.example/ZSYX_APP/webapp/getHotSearch.do";
	/** 搜索社团 */
	private static final String SEARCH_COMMUNITY_URL = "http://app.example/ZSYX_APP/webapp/searchCommunity.do";
	/** 搜索活动 */
	private static final String SEARCH_ACTIVITY_URL = "http://app.example/ZSYX_APP/webapp/searchActivity.do";

	/** 每行显示的热门关键字个数 */
	private static final int HOT_KEYS_PER_ROW = 3;

	/** 搜索类型（社团/活动），点击弹出类型选择框 */
	private TextView hotKeyTitleView;
	/** 搜索输入框 */
	private EditText searchInput;
	/** 清空输入框的按钮 */
	private ImageView clearButton;
	/** 搜索 / 取消 按钮 */
	private TextView moreButton;
	/** “热门搜索”提示 */
	private TextView hintTextView;
	/** 热门关键字区域 */
	private LinearLayout hotKeyLayout;
	/** 搜索历史区域 */
	private LinearLayout loadingLayout;
	/** “搜索历史”标题，历史清空后隐藏 */
	private TextView clearHistoryView;
	/** 搜索历史列表 */
	private ListView historyListView;
	/** 没有搜索结果时的提示 */
	private TextView emptyLayout;
	/** 搜索结果列表 */
	private PullToRefreshListView resultListView;
	/** 搜索类型选择框 */
	private PopupWindow popupWindow;
	/**
	 * togglePopup sets this to true. In the code shown, only setPopupShowing sets it back to
	 * false.
	 */
	private boolean popupShowing = false;

	/**
	 * Passed to loadHotKeys and used to choose the search URL; any value other than 1 or 2 makes
	 * search return early.
	 */
	private int queryType = 1; // 1 社团，2 活动
	private int pageNo = 1; // 页号
	/**
	 * search takes its own refresh argument and does not read this field; the field exists for the
	 * listeners through isRefresh and setRefresh.
	 */
	private boolean refresh = true; // 是否重新搜索（清空原有结果）
	/**
	 * Overwritten on every search call, so a later load-more can resend the same keyword.
	 */
	private String keyword = ""; // 关键字

	/**
	 * The adapter shares this exact list, so loadHistory refills it in place, and whoever calls it
	 * must notify historyAdapter.
	 */
	private List<String> historyItems; // 搜索历史
	private SearchHistoryAdapter historyAdapter;
	private List resultItems; // 社团搜索结果
	private CommunityListAdapter resultAdapter;
	private List searchResults; // 活动搜索结果
	private ActivityListAdapter searchResultAdapter;

	/**
	 * Every request creates a new client and overwrites this field.
	 */
	private AsyncHttpClient httpClient;

	/*
	 * Getter 和 Setter
	 */
	public static EditText getSearchInput(SearchActivity searchActivity) {
		return searchActivity.searchInput;
	}

	public static ImageView getClearButton(SearchActivity searchActivity) {
		return searchActivity.clearButton;
	}

	public static TextView getMoreButton(SearchActivity searchActivity) {
		return searchActivity.moreButton;
	}

	public static TextView getHotKeyTitleView(SearchActivity searchActivity) {
		return searchActivity.hotKeyTitleView;
	}

	public static PopupWindow getPopupWindow(SearchActivity searchActivity) {
		return searchActivity.popupWindow;
	}

	public static void setPopupShowing(SearchActivity searchActivity, boolean popupShowing) {
		searchActivity.popupShowing = popupShowing;
	}

	public static int getQueryType(SearchActivity searchActivity) {
		return searchActivity.queryType;
	}

	public static void setQueryType(SearchActivity searchActivity, int type) {
		searchActivity.queryType = type;
	}

	public static int getPageNo(SearchActivity searchActivity) {
		return searchActivity.pageNo;
	}

	public static void setPageNo(SearchActivity searchActivity, int pageNo) {
		searchActivity.pageNo = pageNo;
	}

	public static boolean isRefresh(SearchActivity searchActivity) {
		return searchActivity.refresh;
	}

	public static void setRefresh(SearchActivity searchActivity, boolean refresh) {
		searchActivity.refresh = refresh;
	}

	public static String getKeyword(SearchActivity searchActivity) {
		return searchActivity.keyword;
	}

	public static void setKeyword(SearchActivity searchActivity, String keyword) {
		searchActivity.keyword = keyword;
	}

	public static List<String> getHistoryItems(SearchActivity searchActivity) {
		return searchActivity.historyItems;
	}

	public static SearchHistoryAdapter getHistoryAdapter(SearchActivity searchActivity) {
		return searchActivity.historyAdapter;
	}

	public static View getClearHistoryView(SearchActivity searchActivity) {
		return searchActivity.clearHistoryView;
	}

	public static View getHintTextView(SearchActivity searchActivity) {
		return searchActivity.hintTextView;
	}

	public static View getLoadingLayout(SearchActivity searchActivity) {
		return searchActivity.loadingLayout;
	}

	public static View getHotKeyLayout(SearchActivity searchActivity) {
		return searchActivity.hotKeyLayout;
	}

	public static View getEmptyLayout(SearchActivity searchActivity) {
		return searchActivity.emptyLayout;
	}

	public static PullToRefreshListView getResultListView(SearchActivity searchActivity) {
		return searchActivity.resultListView;
	}

	public static List getResultItems(SearchActivity searchActivity) {
		return searchActivity.resultItems;
	}

	public static CommunityListAdapter getResultAdapter(SearchActivity searchActivity) {
		return searchActivity.resultAdapter;
	}

	public static List getSearchResults(SearchActivity searchActivity) {
		return searchActivity.searchResults;
	}

	public static ActivityListAdapter getSearchResultAdapter(SearchActivity searchActivity) {
		return searchActivity.searchResultAdapter;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.search_layout);
		bindViews(); // 绑定视图

		// 搜索历史（表不存在时先建表）
		AppUtils.createHistoryTable(getApplicationContext());
		historyItems = new ArrayList<String>();
		historyAdapter = new SearchHistoryAdapter(this, this, historyItems);
		historyListView.setAdapter(historyAdapter);
		historyListView.setOnItemClickListener(new HistoryListItemClickListener(this));
		reloadHistory(this);
		// The history title is shown only when at least one stored entry exists.
		clearHistoryView.setVisibility(historyItems.isEmpty() ? View.GONE : View.VISIBLE);

		// 搜索结果：社团、活动各用一个适配器
		resultItems = new ArrayList();
		resultAdapter = new CommunityListAdapter(this, resultItems);
		searchResults = new ArrayList();
		searchResultAdapter = new ActivityListAdapter(this, searchResults);
		// BOTH turns on pulling from the top and from the bottom; SearchRefreshListener receives
		// both.
		resultListView.setMode(Mode.BOTH);
		resultListView.setOnRefreshListener(new SearchRefreshListener(this));
		resultListView.setOnItemClickListener(new ResultItemClickListener(this));

		// 输入框、清空、搜索/取消、类型选择
		searchInput.addTextChangedListener(new SearchTextWatcher(this));
		clearButton.setOnClickListener(new ClearTextClickListener(this));
		moreButton.setOnClickListener(new SearchButtonClickListener(this));
		hotKeyTitleView.setOnClickListener(new SearchTypePopupToggleListener(this));

		// 默认搜索社团，加载社团的热门关键字
		loadHotKeysFrom(this, queryType);
	}

	/**
	 * 绑定视图
	 */
	private void bindViews() {
		hotKeyTitleView = (TextView) findViewById(R.id.tv_search);
		searchInput = (EditText) findViewById(R.id.et_search);
		clearButton = (ImageView) findViewById(R.id.clear_search);
		moreButton = (TextView) findViewById(R.id.tv_cancle);
		hintTextView = (TextView) findViewById(R.id.tv_all_search);
		hotKeyLayout = (LinearLayout) findViewById(R.id.all_search);
		loadingLayout = (LinearLayout) findViewById(R.id.search_history);
		clearHistoryView = (TextView) findViewById(R.id.tv_search_history);
		historyListView = (ListView) findViewById(R.id.search_listview);
		emptyLayout = (TextView) findViewById(R.id.no_searchresutl);
		resultListView = (PullToRefreshListView) findViewById(R.id.searchresult_listview);
	}

	/**
	 * 显示 / 关闭 搜索类型选择框
	 */
	public static void togglePopupFrom(SearchActivity searchActivity) {
		// A static entry point so the listener classes can open or close the popup.
		searchActivity.togglePopup();
	}

	private void togglePopup() {
		// A second tap only dismisses the popup and leaves popupShowing unchanged here.
		if (popupShowing && popupWindow != null) {
			popupWindow.dismiss();
			return;
		}
		// The popup is inflated once and reused on later taps.
		if (popupWindow == null) {
			View view = LayoutInflater.from(this).inflate(R.layout.search_popup, null);
			view.findViewById(R.id.tv_popup_association).setOnClickListener(
					new CommunityTypeClickListener(this));
			view.findViewById(R.id.tv_popup_activity).setOnClickListener(
					new ActivityTypeClickListener(this));
			popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			// The background drawable, outside-touchable flag and focus together let a tap outside
			// the popup close it.
			popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			popupWindow.setOutsideTouchable(true);
			popupWindow.setFocusable(true);
			popupWindow.setOnDismissListener(new SearchPopupDismissListener(this));
		}
		popupWindow.showAsDropDown(hotKeyTitleView);
		popupShowing = true;
	}

	/**
	 * 加载热门关键字（type：1 社团，2 活动）
	 */
	public static void loadHotKeysFrom(SearchActivity searchActivity, int type) {
		searchActivity.loadHotKeys(type);
	}

	private void loadHotKeys(int type) {
		// 切换类型后回到热门搜索和搜索历史，旧类型的关键字先清掉
		showSearchPanel();
		// The previous type's keywords are removed right away, so they do not stay visible while
		// the request is pending.
		hotKeyLayout.removeAllViews();
		httpClient = new AsyncHttpClient();
		httpClient.setTimeout(15000);
		RequestParams rp = new RequestParams();
		rp.put("type", type);
		// The requested type is passed to the response handler as well as to the server.
		httpClient.get(this, HOT_KEY_URL, rp, new SuggestResponseHandler(this, type));
	}

	/**
	 * 显示社团的热门关键字
	 */
	public static void showHotKeysFrom(SearchActivity searchActivity, JSONArray array) {
		// Community keywords get SuggestionClickListener; activity keywords go through
		// showHotKeyActivities and get HistoryItemClickListener.
		searchActivity.fillHotKeys(array, true);
	}

	/**
	 * 显示活动的热门关键字
	 */
	public void showHotKeyActivities(JSONArray array) {
		fillHotKeys(array, false);
	}

	/**
	 * 每个关键字一个 TextView，每行 HOT_KEYS_PER_ROW 个
	 */
	private void fillHotKeys(JSONArray array, boolean community) {
		// Cleared again, because a response from an earlier load may already have filled the
		// layout.
		hotKeyLayout.removeAllViews();
		int margin = dpToPx(4);
		int padding = dpToPx(6);
		LinearLayout row = null;
		int count = 0;
		for (int i = 0; i < array.length(); i++) {
			// optString gives an empty string for a missing or null entry. Blank entries are
			// skipped and not counted, so rows stay full.
			String hotKey = array.optString(i).trim();
			if (hotKey.length() == 0) {
				continue;
			}
			// A new row starts every third kept keyword; for example, seven keywords give rows of
			// 3, 3 and 1.
			if (count % HOT_KEYS_PER_ROW == 0) {
				row = new LinearLayout(this);
				row.setOrientation(LinearLayout.HORIZONTAL);
				hotKeyLayout.addView(row, new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
			}
			TextView keyView = new TextView(this);
			keyView.setText(hotKey);
			keyView.setSingleLine(true);
			keyView.setEllipsize(TextUtils.TruncateAt.END);
			keyView.setGravity(Gravity.CENTER);
			keyView.setPadding(padding, padding, padding, padding);
			keyView.setBackgroundColor(0xFFEEEEEE);
			if (community) {
				keyView.setOnClickListener(new SuggestionClickListener(this, keyView, hotKey));
			} else {
				keyView.setOnClickListener(new HistoryItemClickListener(this, keyView, hotKey));
			}
			// Zero width with weight 1 splits each row into equal parts.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,
					ViewGroup.LayoutParams.WRAP_CONTENT, 1);
			lp.setMargins(margin, margin, margin, margin);
			row.addView(keyView, lp);
			count++;
		}
		// 最后一行不足时补空位，保持每个关键字宽度一致
		while (row != null && count % HOT_KEYS_PER_ROW != 0) {
			row.addView(new View(this), new LinearLayout.LayoutParams(0, 0, 1));
			count++;
		}
	}

	/**
	 * 保存一条搜索历史（相同的只保留最新一条）
	 */
	public static void saveHistoryFrom(SearchActivity searchActivity, String name) {
		searchActivity.saveHistory(name);
	}

	private void saveHistory(String name) {
		String table = getString(R.string.table_history);
		// A new DatabaseManager is created on each call.
		DatabaseManager databaseManager = new DatabaseManager(this, getString(R.string.database_name));
		// Deleting any earlier row with the same name before inserting stops duplicates and gives
		// a repeated name a new row.
		databaseManager.delete(table, "_historyname=?", new String[] { name });
		ContentValues values = new ContentValues();
		values.put("_historyname", name);
		databaseManager.insert(table, values);
	}

	/**
	 * 重新读取搜索历史（最新的在前）
	 */
	public static void reloadHistory(SearchActivity searchActivity) {
		// Refills historyItems only; the adapter is not notified here.
		searchActivity.loadHistory();
	}

	private void loadHistory() {
		// Cleared first, so the list mirrors the table instead of growing on each reload.
		historyItems.clear();
		DatabaseManager databaseManager = new DatabaseManager(this, getString(R.string.database_name));
		Cursor cursor = databaseManager.query("select _historyname from "
				+ getString(R.string.table_history) + " order by id desc", null);
		while (cursor.moveToNext()) {
			historyItems.add(cursor.getString(0));
		}
		cursor.close();
	}

	/**
	 * 搜索（type：1 社团，2 活动）；refresh 为 true 时清空原有结果
	 */
	public void search(int pageNo, boolean refresh, int type, String keyword) {
		String url;
		// An unknown type returns before any field or view changes.
		if (type == 1) {
			url = SEARCH_COMMUNITY_URL;
		} else if (type == 2) {
			url = SEARCH_ACTIVITY_URL;
		} else {
			return;
		}
		this.keyword = keyword; // 上拉加载更多时沿用
		// Both result lists are cleared whatever the type, so switching type never shows stale
		// rows from the other one.
		if (refresh) { // 重新搜索时，需要清空集合
			resultItems.clear();
			searchResults.clear();
			resultAdapter.notifyDataSetChanged();
			searchResultAdapter.notifyDataSetChanged();
		}
		// 隐藏热门搜索和搜索历史，显示结果列表
		hintTextView.setVisibility(View.GONE);
		hotKeyLayout.setVisibility(View.GONE);
		loadingLayout.setVisibility(View.GONE);
		emptyLayout.setVisibility(View.GONE);
		resultListView.setVisibility(View.VISIBLE);

		// 网络操作
		httpClient = new AsyncHttpClient();
		httpClient.setTimeout(15000);
		RequestParams rp = new RequestParams();
		// The pageNo argument is sent, not the field; the field changes only through setPageNo and
		// through appendRows when a page comes back empty.
		rp.put("pageNo", pageNo);
		rp.put("keyword", keyword);
		httpClient.get(this, url, rp, new SearchResultResponseHandler(this, type));
	}

	/**
	 * 追加社团搜索结果
	 */
	public static void appendResultsFrom(SearchActivity searchActivity, JSONArray array) {
		// Community rows go into resultItems and resultAdapter; activity rows go through
		// appendSearchResults into searchResults.
		searchActivity.appendRows(searchActivity.resultItems, searchActivity.resultAdapter, array);
	}

	/**
	 * 追加活动搜索结果
	 */
	public void appendSearchResults(JSONArray array) {
		appendRows(searchResults, searchResultAdapter, array);
	}

	private void appendRows(List rows, BaseAdapter adapter, JSONArray array) {
		if (array == null || array.length() == 0) { // 本次请求没有数据
			// An empty page after the first steps the field back, so it names the last page that
			// had rows; for example, 3 becomes 2.
			if (pageNo > 1) {
				pageNo--;
				Toast.makeText(this, "没有更多数据", Toast.LENGTH_SHORT).show();
			} else {
				// An empty first page swaps the result list for the no-results text.
				resultListView.setVisibility(View.GONE);
				emptyLayout.setVisibility(View.VISIBLE);
			}
		} else {
			try {
				for (int i = 0; i < array.length(); i++) {
					// Each object is turned back into a string and parsed into a Map, and null
					// maps are dropped. A JSONException stops the loop, but rows already added
					// stay.
					Map map = AppUtils.jsonToMap(array.getJSONObject(i).toString()); // 将JSONObject类型解析为Map
					if (map != null) {
						rows.add(map);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// Called on every path, including an empty page.
		adapter.notifyDataSetChanged();
	}

	/**
	 * 显示热门搜索和搜索历史，隐藏结果
	 */
	private void showSearchPanel() {
		resultListView.setVisibility(View.GONE);
		emptyLayout.setVisibility(View.GONE);
		hintTextView.setVisibility(View.VISIBLE);
		hotKeyLayout.setVisibility(View.VISIBLE);
		loadingLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * dp 转化为 px
	 */
	private int dpToPx(int dp) {
		// The float result is truncated; for example, 4 dp at density 1.5 gives 6 px.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				getResources().getDisplayMetrics());
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This activity is passed to ResumeTracker on each resume.
		ResumeTracker.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// This activity is passed to PageStatistics on each pause.
		PageStatistics.onPause(this);
	}

}
