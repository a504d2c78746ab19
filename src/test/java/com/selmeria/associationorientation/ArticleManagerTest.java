package com.selmeria.associationorientation;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import com.baoyz.swipemenulistview.SwipeMenuLayout;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

import unnamed.ActivityInfo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ArticleManagerTest {

	private ArticleManager a;
	private Intent start;

	@Before
	public void setUp() {
		TestSupport.startBackend();
		TestSupport.logIn("zhangsan", "abc123");
		// the zone screen opens it with the community id the manage hub handed on
		AssociationZoneActivity zone = Robolectric.buildActivity(AssociationZoneActivity.class,
				new Intent().putExtra("community_id", "1")).setup().get();
		TestSupport.click(zone.findViewById(R.id.association_club_channel_layout));
		start = shadowOf(zone).getNextStartedActivity();
		open(1);
	}

	private void open(int articles) {
		a = Robolectric.buildActivity(ArticleManager.class, start).setup().get();
		TestSupport.waitFor("articles", () -> ArticleManager.getItems(a).size() == articles);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private ListView rows() {
		return (ListView) a.findViewById(R.id.swipemenu_listview);
	}

	/** A finger dragged across the view, in steps. */
	static void drag(android.view.View v, float x0, float y0, float x1, float y1) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
		for (int i = 1; i <= 40; i++)
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + 5 * i, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 40, y0 + (y1 - y0) * i / 40, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x1, y1, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Intent menuItem(int index) {
		drag(rows(), rows().getWidth() - 10, 10, 10, 10);
		TestSupport.click(((SwipeMenuLayout) rows().getChildAt(0)).getMenuView().getChildAt(index));
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void listShowsTheArticlesAndEachActionWorks() {
		assertEquals("第一次社团活动回顾", ((ActivityInfo) ArticleManager.getItems(a).get(0)).getSummary());
		rows().performItemClick(rows().getChildAt(0), 0, 0);
		assertEquals("http://portal.example/ionic_app/www/#/clubSpaceDetails/2/1/1",
				shadowOf(a).getNextStartedActivity().getStringExtra("url"));
		Intent edit = menuItem(0);
		assertEquals(Editarticle.class.getName(), edit.getComponent().getClassName());
		assertEquals("1", edit.getStringExtra("article_id"));
		TestSupport.click(a.findViewById(R.id.club_activity_create_button));
		Intent add = shadowOf(a).getNextStartedActivity();
		assertEquals(Editarticle.class.getName(), add.getComponent().getClassName());
		assertNull(add.getStringExtra("article_id"));
		menuItem(1);
		TestSupport.waitFor("delete", () -> ArticleManager.getItems(a).isEmpty());
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pullingAppendsTheNextPageUntilThereIsNoMore() throws Exception {
		// ten more articles: two pages of ten, the second with one
		for (int i = 0; i < 10; i++) {
			HttpURLConnection c = (HttpURLConnection) new URL("http://server.example/app/webapp/addArticleTwo.do"
					+ "?user_id=1&article_name=a" + i + "&article_content=c").openConnection();
			assertEquals(200, c.getResponseCode());
			c.disconnect();
		}
		TestSupport.click(a.findViewById(R.id.back_image));
		open(10);
		PullToRefreshListView list = a.findViewById(R.id.pull_refresh_list);
		drag(list, 100, 20, 100, 800);
		TestSupport.waitFor("next page", () -> ArticleManager.getItems(a).size() == 11);
		assertFalse(list.isRefreshing());
		drag(list, 100, 20, 100, 800);
		TestSupport.waitFor("reply", () -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(list.isRefreshing());
		assertEquals(11, ArticleManager.getItems(a).size());
	}
}
