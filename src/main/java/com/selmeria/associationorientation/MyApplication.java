/*
 * Sets up process-wide services when the application starts: the image loader with one shared set
 * of display options, push registration and analytics. It also keeps a list of activities that
 * register themselves, and onTerminate finishes each of them before killing its own process.
 */
package com.selmeria.associationorientation;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Process;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AnalyticsScenario;
import unnamed.MyApplicationPushRegisterCallback;
import unnamed.PageStatistics;
import unnamed.ResumeTracker;

public class MyApplication extends Application{
	/**
	 * Assigned in onCreate; getInstance hands it to activities so they can register.
	 */
	private static MyApplication instance;
	/**
	 * A plain list, so an activity registered twice appears twice, and nothing here removes
	 * entries.
	 */
	private List activities = new ArrayList();
	/**
	 * Built in initImageLoader; it is null until onCreate runs.
	 */
	public static DisplayImageOptions displayOptions;// 显示图片用的参数
	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		//-----------------图片imageloader配置
		initImageLoader(getApplicationContext());
		enablePush();
		
		//-------------友盟统计分析配置
		ResumeTracker.start(this);
		PageStatistics.init(getApplicationContext(), AnalyticsScenario.E_UM_NORMAL);
		PageStatistics.setDebugMode(false);
		
	}
	
	/**
	 * 友盟推送
	 */
	private void enablePush() {
		PushAgent mPushAgent = PushAgent.getInstance(this);
		mPushAgent.enable(new MyApplicationPushRegisterCallback(this));
	}
	
	public static MyApplication getInstance() {
		if (instance == null) instance = new MyApplication();
		return instance;
	}
	
	/**
	 * 图片配置
	 * @param context
	 */
	private void initImageLoader(Context context){
		// The disk cache holds up to 50 * 1024 * 1024 = 52,428,800 bytes and 500 files, with MD5
		// file names and images saved at most 720x1280. LIFO means the most recently queued image
		// loads first.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
		.threadPriority(3)
		.denyCacheImageMultipleSizesInMemory()
		.diskCacheExtraOptions(720, 1280, null)
		.diskCacheFileNameGenerator(new Md5FileNameGenerator())
		.diskCacheSize(50 * 1024 * 1024)
		.tasksProcessingOrder(QueueProcessingType.LIFO)
		.diskCacheFileCount(500).build();
		ImageLoader.getInstance().init(config);
		
		//初始化一份统一的option
		displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
		.considerExifParams(true).bitmapConfig(Bitmap.Config.ARGB_8888)
		.imageScaleType(ImageScaleType.NONE).build();
	}
	
	
	public void registerActivity(Activity activity) {
		activities.add(activity);
	}
	
	@Override
	public void onTerminate() {
		super.onTerminate();
		// Each registered activity is finished, then the process itself is killed.
		for (Iterator iterator = activities.iterator(); iterator.hasNext();) {
			Activity element = (Activity) iterator.next();
			element.finish();
		}
		Process.killProcess(Process.myPid());
	}

	
}
