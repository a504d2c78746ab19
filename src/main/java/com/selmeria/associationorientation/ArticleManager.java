/*
 * Lists articles in a pull-to-refresh list and lets the user delete or add them. fetchArticles
 * sends the user id and the current page number to the list endpoint, and the load handler is
 * given this activity. Through the static accessors that handler can read and change pageNo,
 * hasMore, appending and the item list, and call parseArticles, which turns the JSON array into
 * ActivityInfo rows and resets the adapter. Deletion reads the article id stored in a row and
 * passes the row position to the delete handler. Leaving the screen and coming back resets to page
 * 1 and reloads.
 */
package com.selmeria.associationorientation;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityInfo;
import unnamed.ArticleBackListener;
import unnamed.ArticleAddListener;
import unnamed.ArticleRefreshListener;
import unnamed.ArticleLoadResponseHandler;
import unnamed.ArticleDeleteResponseHandler;
import unnamed.ArticleListAdapter;
import unnamed.AppUtils;
import unnamed.ItemListAdapter;
import unnamed.PageStatistics;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import unnamed.ResumeTracker;

public class ArticleManager extends Activity {
	private ImageButton addButton;
	private ImageView backImage;
	private PullToRefreshListView listView;
	private ItemListAdapter task = null;
	/**
	 * Starts true and is changed only from outside through setHasMore.
	 */
	private boolean hasMore = true;
	/**
	 * One-based page number sent as pageNo with every list request; onRestart puts it back to 1.
	 */
	private int pageNo = 1;
	/**
	 * When false, parseArticles replaces the list with the new page; when true, it appends to it.
	 * Set from outside through setAppending.
	 */
	private boolean appending = false;//添加
	/**
	 * Raw list of ActivityInfo rows shared with the adapter and with deleteArticle, whose
	 * positions index into it.
	 */
	private List items = new ArrayList();

	/**
	 * These static accessors let listener and handler classes, which hold only a reference to this
	 * activity, read and change its private state.
	 */
	public static ItemListAdapter getTask(ArticleManager manager) {
		return manager.task;
	}

	public static void setTask(ArticleManager manager, ItemListAdapter task) {
		manager.task = task;
	}

	public static void setHasMore(ArticleManager manager, boolean hasMore) {
		manager.hasMore = hasMore;
	}

	public static boolean getHasMore(ArticleManager manager) {
		return manager.hasMore;
	}

	public static PullToRefreshListView getListView(ArticleManager manager) {
		return manager.listView;
	}

	public static void setPageNo(ArticleManager manager, int pageNo) {
		manager.pageNo = pageNo;
	}

	public static int getPageNo(ArticleManager manager) {
		return manager.pageNo;
	}

	public static void setAppending(ArticleManager manager, boolean appending) {
		manager.appending = appending;
	}

	public static List getItems(ArticleManager manager) {
		return manager.items;
	}

	/**
	 * Hook activity lifecycle.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.articlemanager_layout);
		backImage = (ImageView) findViewById(R.id.back_image);
		listView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		// Only a pull down from the top of the list triggers a refresh.
		listView.setMode(Mode.PULL_FROM_START);
		addButton = (ImageButton) findViewById(R.id.club_activity_create_button);// 添加

		// The first page request goes out before the listeners are attached; with no network it
		// only shows a toast and the list stays empty.
		fetchArticles();//如果连接了网络，则获取首页

		backImage.setOnClickListener(new ArticleBackListener(ArticleManager.this));
		addButton.setOnClickListener(new ArticleAddListener(ArticleManager.this));
		//刷新显示
		listView.setOnRefreshListener(new ArticleRefreshListener(ArticleManager.this));
	}

	public static void removeArticle(ArticleManager manager, int position) {
		manager.removeArticle(position);
	}

	/**
	 * Deletion goes straight to the server request; the row is not removed from items here, and
	 * position travels with the request to the delete handler.
	 */
	private void removeArticle(int position) {
		deleteArticle(position);
	}

	public static void fetchArticles(ArticleManager manager) {
		manager.fetchArticles();
	}

	private void fetchArticles() {
		// Without a connection it shows a toast and returns before the progress dialog or any
		// request.
		if (!AppUtils.isNetworkConnected(this)) {//网络加载
			Toast.makeText(
					this,
					getResources().getString(
							R.string.no_network_connection_toast), Toast.LENGTH_SHORT).show();
			return;
		} else
			AppUtils.showProgressDialog(this, "正在加载，请稍后...");//网络加载，显示正在加载
		//新建
		AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
		asyncHttpClient.setTimeout(15000);//15s
		RequestParams articleParams = new RequestParams();//发送参数
		articleParams.put(
				"user_id",
				AppUtils.getUserInfo(getApplicationContext()).getUserId());
		
		// pageNo is read at call time, so to load a different page it must be set through
		// setPageNo before this method runs.
		articleParams.put(
				"pageNo",
				pageNo);
		
		asyncHttpClient.get(
				this,
				"http://campus.example/app/webapp/showArticleListAdmin.do",
				articleParams, new ArticleLoadResponseHandler(this));//发送请求
	}

	public static int dpToPx(ArticleManager manager, int dp) {
		return manager.dpToPx(dp);
	}

	/**
	 * applyDimension multiplies dp by the screen density and the cast truncates: 10 dp at density
	 * 1.5 gives 15 px, while 3 dp gives 4.5 and thus 4 px.
	 */
	private int dpToPx(int dp) {
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				dp, displayMetrics);
		return px;
	}
	/**
	 * position must be a valid index into items; the article id is read from the row's title
	 * field, where parseArticles stores it. Unlike fetchArticles, no progress dialog is shown.
	 */
	public void deleteArticle(final int position) {
		if (!AppUtils.isNetworkConnected(this)) {//网络
			Toast.makeText(
					this,
					getResources().getString(
							R.string.no_network_connection_toast), Toast.LENGTH_SHORT).show();
			return;
		}
		AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
		asyncHttpClient.setTimeout(15000);//设置超时
		RequestParams articleParams = new RequestParams();
		articleParams.put("article_id", ((ActivityInfo)items.get(position)).getTitle());
		asyncHttpClient.get(
				this,
				"http://campus.example/app/webapp/delArticleInfo.do",
				articleParams, new ArticleDeleteResponseHandler(this, position));
	}

	public static void parseArticles(ArticleManager manager, JSONArray articleArray) {
		manager.parseArticles(articleArray);
	}

	/**
	 * When not appending, the list is cleared first, so a reply of 3 articles with 10 rows showing
	 * leaves 3 rows; when appending, it leaves 13. A null array still clears the list but leaves
	 * the adapter alone.
	 */
	private void parseArticles(JSONArray articleArray) {
		if (!appending)//如果没有添加，则清空
			items.clear();
		
		if (articleArray != null) {
			
			try {
				// Each object needs article_id, create_time, article_content, article_name,
				// article_belong and an articlePic array. A missing key throws and ends the loop,
				// which keeps the rows added so far but skips the new adapter.
				for (int i = 0; i < articleArray.length(); i++) {
					JSONObject articleJson = articleArray
							.getJSONObject(i);
					ActivityInfo articleItem = new ActivityInfo();
					
					String article_id = articleJson.getString("article_id");//文章id
					String article_time = articleJson.getString("create_time");//文章时间
					String article_content = articleJson.getString("article_content");
					String article_title = articleJson.getString("article_name");
					String article_society = articleJson.getString("article_belong");
					
					JSONArray article_images = articleJson.getJSONArray("articlePic");
					for (int j=0;j<article_images.length();j++) {
						articleItem.addImageUrl(article_images.getString(j));
					}
					// ActivityInfo fields are reused: summary holds the article name, address
					// holds the owning society, and the rest are as noted below. Any code that
					// reads these rows must follow this mapping.
					articleItem.setSummary(article_title);
					articleItem.setTitle(article_id);//标题字段存放文章id
					articleItem.setAddress(article_society);
					articleItem.setImageUrl(article_time);//图片地址字段存放创建时间
					articleItem.setTime(article_content);//时间字段存放文章内容
					
					items.add(articleItem);
				}
				// A new adapter is built over the same list on every parse.
				listView.setAdapter(new ArticleListAdapter(this,this, items));
			} catch (JSONException jsonException) {
				jsonException.printStackTrace();
			}
			Log.i("articlelist", "" + items.size());
		}
	}
	/**
	 * Coming back to this screen always reloads from page 1 with an empty list, so rows from later
	 * pages are dropped.
	 */
	protected void onRestart() {
		super.onRestart();
		pageNo = 1;
		items.clear();
		fetchArticles();
	}
	protected void onResume() {
		super.onResume();
		ResumeTracker.track(this);
		// Ends a pull-to-refresh that is still showing when the screen returns, so the header is
		// not left spinning.
		if (listView.isRefreshing()) {
			listView.onRefreshComplete();
		}
	}
	protected void onPause() {
		super.onPause();
		PageStatistics.onPause(this);
	}

}
