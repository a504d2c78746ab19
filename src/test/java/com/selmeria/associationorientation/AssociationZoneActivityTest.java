/*
 * Covers the zone screens reached from community 1: the background grid, the swipeable article
 * list and the article editor, all logged in as zhangsan. BitmapSampler.otherItems is a static
 * list that the picture screens fill and empty. It is cleared before every test, used as a
 * readiness signal, and checked to confirm that saving or leaving empties it. Screens are chained
 * by building each activity from the intent its predecessor started. Touch gestures are
 * synthesized with drag, and list reloads are forced by cycling the ArticleManager controller.
 */
package com.selmeria.associationorientation;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuLayout;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;

import unnamed.ActivityInfo;
import unnamed.AppUtils;
import unnamed.BitmapSampler;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The association zone: background pictures, the article list and the article editor. */
@RunWith(RobolectricTestRunner.class)
public class AssociationZoneActivityTest {

	@Before
	public void setUp() {
		TestSupport.startBackend();
		TestSupport.logIn("zhangsan", "abc123");
		// Static state survives between tests, and every wait below counts its entries.
		BitmapSampler.otherItems.clear();
	}

	/** What a row of the zone screen (as the manage hub opens it, with community_id) starts. */
	private static Intent fromZone(int row) {
		AssociationZoneActivity zone = Robolectric.buildActivity(AssociationZoneActivity.class,
				new Intent().putExtra("community_id", "1")).setup().get();
		TestSupport.click(zone.findViewById(row));
		return shadowOf(zone).getNextStartedActivity();
	}

	// ---- backgrounds ----

	private static ZoneBgManageActivity backgrounds(int pictures) {
		ZoneBgManageActivity a = Robolectric.buildActivity(ZoneBgManageActivity.class,
				fromZone(R.id.association_activity_channel_layout)).setup().get();
		// Loading is done once the grid has an adapter and the sampler holds exactly the expected
		// number of pictures.
		TestSupport.waitFor("backgrounds", () -> ((GridView) a.findViewById(R.id.gridview_zone_bg)).getAdapter() != null
				&& BitmapSampler.otherItems.size() == pictures);
		return a;
	}

	private static void save(ZoneBgManageActivity a) {
		TestSupport.click(a.findViewById(R.id.save_btn_zon_bg));
		TestSupport.waitFor("reply", a::isFinishing);
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
		// Saving ends with the picture list emptied.
		assertTrue(BitmapSampler.otherItems.isEmpty());
	}

	@Test
	public void aBackgroundIsAddedAndTheSetSaved() {
		ZoneBgManageActivity a = backgrounds(1);
		GridView grid = a.findViewById(R.id.gridview_zone_bg);
		// One picture plus the add cell, so two cells.
		assertEquals(2, grid.getAdapter().getCount());
		grid.performItemClick(null, 1, 0);  // the last cell adds a picture
		Pictures.fromCamera(a);
		save(a);
		// a cached picture left from an earlier session behind a gap in the numbering (0 missing, 1 there)
		Pictures.write(new File(Environment.getExternalStorageDirectory(), "publishActivity1.jpg"));
		ZoneBgManageActivity b = backgrounds(2);
		// The loading dialog must be gone once the two pictures are in.
		assertFalse(AppUtils.progressDialog.isShowing());
		TestSupport.click(b.findViewById(R.id.backbtn_zone_bg));
	}

	@Test
	public void removingEveryBackgroundClearsTheSet() {
		ZoneBgManageActivity a = backgrounds(1);
		((GridView) a.findViewById(R.id.gridview_zone_bg)).performItemClick(null, 0, 0);
		// Tapping a picture opens PhotoActivity, and deleting it there and confirming drops it
		// from the set before saving.
		PhotoActivity photo = Robolectric.buildActivity(PhotoActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
		TestSupport.click(photo.findViewById(R.id.delete));
		TestSupport.click(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
		save(a);
		// Reloading after the save finds no pictures at all.
		ZoneBgManageActivity b = backgrounds(0);
		TestSupport.click(b.findViewById(R.id.backbtn_zone_bg));
		assertTrue(b.isFinishing());
	}

	// ---- article list ----

	private static ActivityController<ArticleManager> articles(int count) {
		ActivityController<ArticleManager> c = Robolectric.buildActivity(ArticleManager.class,
				fromZone(R.id.association_club_channel_layout)).setup();
		TestSupport.waitFor("articles", () -> ArticleManager.getItems(c.get()).size() == count);
		// Runs posted work so the list rows exist before the tests reach them with getChildAt.
		shadowOf(Looper.getMainLooper()).idle();
		return c;
	}

	/** A finger dragged across the view in small steps. */
	private static void drag(View v, float x0, float y0, float x1, float y1) {
		// Every event shares downTime t, and the moves are 5 ms apart along a straight line. For
		// example, step 20 of 40 lands at the midpoint at t+100, and the UP at t+300 comes after
		// the last move at t+200.
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
		for (int i = 1; i <= 40; i++)
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + 5 * i, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 40, y0 + (y1 - y0) * i / 40, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x1, y1, 0));
		// Runs any callbacks the gesture posted before the caller inspects the result.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Swipes the first row open and taps its menu item. */
	private static Intent menuItem(ArticleManager a, int index) {
		ListView rows = a.findViewById(R.id.swipemenu_listview);
		// A right-to-left swipe along the top row (y=10) opens its swipe menu; the row is a
		// SwipeMenuLayout whose menu view holds the items.
		drag(rows, rows.getWidth() - 10, 10, 10, 10);
		TestSupport.click(((SwipeMenuLayout) rows.getChildAt(0)).getMenuView().getChildAt(index));
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void articleRowsOpenTheArticleTheEditorOrDeleteIt() {
		ArticleManager a = articles(1).get();
		ListView rows = a.findViewById(R.id.swipemenu_listview);
		rows.performItemClick(rows.getChildAt(0), 0, 0);
		assertEquals("http://portal.example/ionic_app/www/#/clubSpaceDetails/2/1/1",
				shadowOf(a).getNextStartedActivity().getStringExtra("url"));
		// Menu item 0 starts the editor with the article id; item 1 deletes the article.
		assertEquals("1", menuItem(a, 0).getStringExtra("article_id"));
		menuItem(a, 1);
		TestSupport.waitFor("delete", () -> ArticleManager.getItems(a).isEmpty());
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pullingAppendsTheNextPageUntilThereIsNoMore() throws Exception {
		for (int i = 0; i < 10; i++) {  // ten more: pages of ten and one
			// Ten articles added straight through the backend's HTTP endpoint, each required to
			// answer 200, make eleven with the existing one.
			HttpURLConnection c = (HttpURLConnection) new URL("http://server.example/app/webapp/addArticleTwo.do"
					+ "?user_id=1&article_name=a" + i + "&article_content=c").openConnection();
			assertEquals(200, c.getResponseCode());
		}
		ArticleManager a = articles(10).get();
		PullToRefreshListView list = a.findViewById(R.id.pull_refresh_list);
		// Dragging down from y=20 to 800 triggers the pull. The first pull loads the eleventh
		// article, and the second finds nothing more and must stop refreshing without changing the
		// count.
		drag(list, 100, 20, 100, 800);
		TestSupport.waitFor("next page", () -> ArticleManager.getItems(a).size() == 11);
		drag(list, 100, 20, 100, 800);
		TestSupport.waitFor("reply", () -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(list.isRefreshing());
		assertEquals(11, ArticleManager.getItems(a).size());
	}

	@Test
	public void anArticleWithoutPicturesShowsThePlaceholder() {
		HomePageFragmentTest.get("http://server.example/app/webapp/addArticleTwo.do?user_id=1&article_name=a&article_content=c");
		// Row 0 holds the newest article, the one just added without pictures.
		ImageView image = ((ListView) articles(2).get().findViewById(R.id.swipemenu_listview)).getChildAt(0).findViewById(R.id.imageview);
		assertEquals(R.drawable.activity_placeholder, shadowOf(image.getDrawable()).getCreatedFromResId());
		assertNull(ImageLoader.getInstance().getLoadingUriForView(image)); // no other article's picture is still on its way
	}

	// ---- article editor ----

	private static EditText title(Editarticle e) {
		return e.findViewById(R.id.input_title);
	}

	private static EditText content(Editarticle e) {
		return e.findViewById(R.id.input_content);
	}

	/**
	 * Publishing must finish the editor, show the success toast and empty the picture list.
	 */
	private static void publish(Editarticle e) {
		TestSupport.click(e.findViewById(R.id.head_right));
		TestSupport.waitFor("reply", e::isFinishing);
		assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
		assertTrue(BitmapSampler.otherItems.isEmpty());
	}

	/** The editor for article 1, as the list's edit item starts it, once the article and its picture are in. */
	private static Editarticle edit() {
		Editarticle e = Robolectric.buildActivity(Editarticle.class, new Intent().putExtra("article_id", "1")).setup().get();
		// The article's one stored picture arriving in the sampler marks the load as complete.
		TestSupport.waitFor("article", () -> BitmapSampler.otherItems.size() == 1);
		assertEquals("加载成功", ShadowToast.getTextOfLatestToast());
		return e;
	}

	@Test
	public void aNewArticleWithAPictureIsPublishedAndListed() {
		ActivityController<ArticleManager> list = articles(1);
		TestSupport.click(list.get().findViewById(R.id.club_activity_create_button));
		Editarticle e = Robolectric.buildActivity(Editarticle.class, shadowOf(list.get()).getNextStartedActivity()).setup().get();
		title(e).setText("招新啦");
		content(e).setText("欢迎加入");
		// The counter is the content length over the 300 limit: 欢迎加入 is four characters, so 4/300.
		assertEquals("4/300", ((TextView) e.findViewById(R.id.input_count)).getText().toString());
		((GridView) e.findViewById(R.id.input_gridview)).performItemClick(null, 0, 0);  // adds a picture
		Pictures.fromCamera(e);
		publish(e);
		// Cycling the list through stop and restart makes it fetch again, as returning from the
		// editor would.
		list.pause().stop().restart().start().resume();  // back on the list, it reloads
		TestSupport.waitFor("articles", () -> ArticleManager.getItems(list.get()).size() == 2);
		// The newest article comes first, with its title shown as the summary and its one picture
		// listed.
		ActivityInfo newest = (ActivityInfo) ArticleManager.getItems(list.get()).get(0);
		assertEquals("招新啦", newest.getSummary());
		assertEquals(1, newest.getImageUrls().size());
	}

	@Test
	public void anArticleIsEditedWithItsPictureKept() {
		Editarticle e = edit();
		assertEquals("第一次社团活动回顾", title(e).getText().toString());
		assertEquals("上周我们一起拆装了三台旧电脑。", content(e).getText().toString());
		title(e).setText("活动回顾");
		publish(e);
		Editarticle again = edit();
		assertEquals("活动回顾", title(again).getText().toString());
		TestSupport.click(again.findViewById(R.id.head_left));
		assertTrue(again.isFinishing());
		// Leaving the editor with the back button also empties the picture list.
		assertTrue(BitmapSampler.otherItems.isEmpty());
	}

	@Test
	public void articleTitleAndContentAreCheckedAndCut() {
		Editarticle e = Robolectric.buildActivity(Editarticle.class, new Intent()).setup().get();
		title(e).setText("一二三四五六七八九十一二三四五六七八九十多");
		assertEquals("最多输入20字", ShadowToast.getTextOfLatestToast());
		// 301 NUL characters turned into 字 exceed the limit by one, and the field keeps only 300.
		content(e).setText(new String(new char[301]).replace('\0', '字'));
		assertEquals(300, content(e).length());
		content(e).setText("");
		TestSupport.click(e.findViewById(R.id.head_right));
		assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
		title(e).setText("");
		TestSupport.click(e.findViewById(R.id.head_right));
		// With both fields empty the title message wins, so the title is checked before the
		// content.
		assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
		assertFalse(e.isFinishing());
	}
}
