package com.selmeria.associationorientation;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.ActivityInfo;
import unnamed.BitmapSampler;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditarticleTest {

	@Before
	public void setUp() {
		TestSupport.startBackend();
		TestSupport.logIn("zhangsan", "abc123");
	}

	private static Editarticle open(Intent intent) {
		return Robolectric.buildActivity(Editarticle.class, intent).setup().get();
	}

	private static EditText title(Editarticle e) {
		return e.findViewById(R.id.input_title);
	}

	private static EditText content(Editarticle e) {
		return e.findViewById(R.id.input_content);
	}

	@Test
	public void aNewArticleWithAPictureIsPublishedAndListed() throws IOException {
		ActivityController<ArticleManager> manager = Robolectric.buildActivity(ArticleManager.class,
				new Intent().putExtra("community_id", "1")).setup();
		TestSupport.waitFor("articles", () -> ArticleManager.getItems(manager.get()).size() == 1);
		TestSupport.click(manager.get().findViewById(R.id.club_activity_create_button));
		Editarticle e = open(shadowOf(manager.get()).getNextStartedActivity());
		title(e).setText("招新啦");
		content(e).setText("欢迎加入");
		assertEquals("4/300", ((TextView) e.findViewById(R.id.input_count)).getText().toString());
		// the grid's only cell adds a picture: from the camera
		((GridView) e.findViewById(R.id.input_gridview)).performItemClick(null, 0, 0);
		shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
		Intent capture = shadowOf(e).getNextStartedActivity();
		try (FileOutputStream out = new FileOutputStream(
				((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
			Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		shadowOf(e).receiveResult(capture, Activity.RESULT_OK, null);
		TestSupport.click(e.findViewById(R.id.head_right));
		TestSupport.waitFor("reply", e::isFinishing);
		assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
		assertTrue(BitmapSampler.otherItems.isEmpty());
		// back on the list, it reloads
		manager.pause().stop().restart().start().resume();
		TestSupport.waitFor("articles", () -> ArticleManager.getItems(manager.get()).size() == 2);
		ActivityInfo newest = (ActivityInfo) ArticleManager.getItems(manager.get()).get(0);
		assertEquals("招新啦", newest.getSummary());
		assertEquals(1, newest.getImageUrls().size());
	}

	@Test
	public void anArticleIsEditedWithItsPicturesKept() {
		Editarticle e = open(new Intent().putExtra("article_id", "1"));
		TestSupport.waitFor("article", () -> BitmapSampler.otherItems.size() == 1);
		assertEquals("第一次社团活动回顾", title(e).getText().toString());
		assertEquals("上周我们一起拆装了三台旧电脑。", content(e).getText().toString());
		title(e).setText("活动回顾");
		TestSupport.click(e.findViewById(R.id.head_right));
		TestSupport.waitFor("reply", e::isFinishing);
		assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

		Editarticle again = open(new Intent().putExtra("article_id", "1"));
		TestSupport.waitFor("article", () -> BitmapSampler.otherItems.size() == 1);
		assertEquals("活动回顾", title(again).getText().toString());
		assertEquals("加载成功", ShadowToast.getTextOfLatestToast());
		TestSupport.click(again.findViewById(R.id.head_left));
		assertTrue(again.isFinishing());
		assertTrue(BitmapSampler.otherItems.isEmpty());
	}

	@Test
	public void titleAndContentAreCheckedAndCut() {
		Editarticle e = open(new Intent());
		title(e).setText("一二三四五六七八九十一二三四五六七八九十多");
		assertEquals(20, title(e).length());
		assertEquals("最多输入20字", ShadowToast.getTextOfLatestToast());
		content(e).setText(new String(new char[301]).replace('\0', '字'));
		assertEquals(300, content(e).length());
		assertEquals("最多输入300字", ShadowToast.getTextOfLatestToast());
		content(e).setText("");
		TestSupport.click(e.findViewById(R.id.head_right));
		assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
		title(e).setText("");
		TestSupport.click(e.findViewById(R.id.head_right));
		assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
		assertFalse(e.isFinishing());
	}
}
