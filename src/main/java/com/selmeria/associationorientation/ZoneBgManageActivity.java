/*
 * Manages the current user's zone background pictures. onCreate reads the user id, wires the back
 * and save listeners and fetches the background list at once. fetchBackgrounds clears cached image
 * files and, when online, posts the user id and hands the reply to ZoneBgListResponseHandler.
 * uploadBackgrounds compresses each path in the shared BitmapSampler.otherItems list and posts the
 * pictures, or posts to a no-picture endpoint when that list is empty. Helper classes reach the
 * list, the grid, the file cleanup and the upload through the static accessors.
 */
package com.selmeria.associationorientation;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.BitmapSampler;
import unnamed.PageStatistics;
import unnamed.ResumeTracker;
import unnamed.ZoneBgListResponseHandler;
import unnamed.ZoneBgBackClickListener;
import unnamed.ZoneBgSaveResponseHandler;
import unnamed.ZoneBgUploadClickListener;

public class ZoneBgManageActivity extends PublishActivity implements
		View.OnClickListener {

	/**
	 * A raw list, empty after onCreate and exposed only through getZoneBgList.
	 */
	private List zoneBgList = null;

	private AsyncHttpClient httpClient;

	private ImageView backButton;

	private String userId;

	private Button saveButton;

	private GridView zoneGrid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_zone_bg_manage);
		// getUserInfo must return non-null here, since getUserId is called on it directly.
		userId = AppUtils.getUserInfo(getApplicationContext())
				.getUserId();

		zoneGrid = (GridView) findViewById(R.id.gridview_zone_bg);
		zoneBgList = new ArrayList();

		backButton = (ImageView) findViewById(R.id.backbtn_zone_bg);
		backButton.setOnClickListener(new ZoneBgBackClickListener(ZoneBgManageActivity.this));

		saveButton = (Button) findViewById(R.id.save_btn_zon_bg);
		saveButton.setOnClickListener(new ZoneBgUploadClickListener(ZoneBgManageActivity.this));

		fetchBackgrounds();
	}

	@Override
	public void onClick(View v) {
	}

	private void fetchBackgrounds() {
		// Cached files are deleted before the network check, so they are deleted even when there
		// is no connection.
		deleteCachedFiles();
		if (!AppUtils.isNetworkConnected(ZoneBgManageActivity.this)) {
			Toast.makeText(ZoneBgManageActivity.this,
					getResources().getString(R.string.no_network),
					Toast.LENGTH_SHORT).show();
		} else {
			AppUtils.showProgressDialog(ZoneBgManageActivity.this,
					"获取空间背景图片中,请稍后...");
			httpClient = new AsyncHttpClient();
			// A 15000 ms timeout. uploadBackgrounds sets the same value on its own client.
			httpClient.setTimeout(15000);

			RequestParams requestParams = new RequestParams();
			requestParams.put("user_id", userId);
			httpClient.post(ZoneBgManageActivity.this,
					"http://app.example/ZSYX_APP/webapp/showFileBackground.do",
					requestParams, new ZoneBgListResponseHandler(ZoneBgManageActivity.this));
		}
	}

	private void uploadBackgrounds() {
		String postUrl = "";

		AppUtils.showProgressDialog(ZoneBgManageActivity.this, "提交中，请稍候...");
		httpClient = new AsyncHttpClient();
		httpClient.setTimeout(15000);

		RequestParams params = new RequestParams();
		if (BitmapSampler.otherItems.size() > 0) {
			File[] picFiles = new File[BitmapSampler.otherItems.size()];
			// Each source path is compressed to 400 by 400 and saved as zone0, zone1 and so on,
			// but posted as pic1, pic2 and so on, with count set to the array length. Example: two
			// items give zone0 and zone1, sent as pic1 and pic2 with count 2. A
			// FileNotFoundException only prints its trace and leaves that part out, while count
			// stays the same.
			for (int i = 0; i < BitmapSampler.otherItems.size(); i++) {
				String picPath;
				picPath = AppUtils.saveCompressedImage((String) BitmapSampler.otherItems.get(i),
						400, 400, "zone" + i);
				picFiles[i] = new File(picPath);
			}
			for (int i = 0; i < picFiles.length; i++) {
				try {
					params.put("pic" + (i + 1), picFiles[i],
							"application/octet-stream");
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
			}

			params.put("count", picFiles.length);
			params.put("user_id", userId);

			postUrl = "http://app.example/ZSYX_APP/webapp/editFileBackground.do";
		} else {
			postUrl = "http://app.example/ZSYX_APP/webapp/editFileBackgroundNoPic.do";
			params.put("user_id", userId);
		}

		httpClient.post(ZoneBgManageActivity.this, postUrl, params,
				new ZoneBgSaveResponseHandler(ZoneBgManageActivity.this));
	}

	private void deleteCachedFiles() {
		// Each loop stops at the first missing file, so later indices are not deleted even if they
		// exist. For example, with bg0.jpg present and bg1.jpg missing, bg2.jpg stays. The bg loop
		// runs up to the size of BitmapSampler.otherItems, so an empty list deletes no bg files.
		File[] gridFiles = new File[BitmapSampler.otherItems.size()];
		for (int i = 0; i < gridFiles.length; i++) {
			gridFiles[i] = new File(Environment.getExternalStorageDirectory(),
					"bg" + i + ".jpg");
			if (!gridFiles[i].exists()) {
				break;
			}

			gridFiles[i].delete();
		}

		File[] publishGridFiles = new File[9];
		for (int i = 0; i < publishGridFiles.length; i++) {
			publishGridFiles[i] = new File(
					Environment.getExternalStorageDirectory(),
					"publishActivity" + i + ".jpg");
			if (!publishGridFiles[i].exists()) {
				break;
			}

			publishGridFiles[i].delete();
		}

		File[] zoneGridFiles = new File[9];
		for (int i = 0; i < zoneGridFiles.length; i++) {
			// This path is absolute rather than based on getExternalStorageDirectory, and the
			// names have no extension.
			zoneGridFiles[i] = new File("/mnt/sdcard/pic/zone" + i);
			if (!zoneGridFiles[i].exists()) {
				break;
			}
			zoneGridFiles[i].delete();
		}
	}


	
	@Override
	protected void onResume() {
		super.onResume();
		ResumeTracker.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		PageStatistics.onPause(this);
	}

	public static List getZoneBgList(ZoneBgManageActivity activity) {
		return activity.zoneBgList;
	}

	public static GridView getZoneGrid(ZoneBgManageActivity activity) {
		return activity.zoneGrid;
	}

	public static void clearCachedFiles(ZoneBgManageActivity activity) {
		activity.deleteCachedFiles();
	}

	public static void triggerUpload(ZoneBgManageActivity activity) {
		activity.uploadBackgrounds();
	}
}
