package com.selmeria.associationorientation;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Process;

import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AnalyticsScenario;
import unnamed.CacheFileNameGenerator;
import unnamed.DisplayOptions;
import unnamed.DisplayOptionsBuilder;
import unnamed.ImageLoader2;
import unnamed.ImageLoaderConfig;
import unnamed.ImageLoaderConfigBuilder;
import unnamed.MyApplicationPushRegisterCallback;
import unnamed.PageStatistics;
import unnamed.QueueOrder;
import unnamed.ResumeTracker;
import unnamed.ScaleMode;

public class MyApplication extends Application{
	private static MyApplication instance;
	private List activities = new ArrayList();
	public static DisplayOptions displayOptions;// 显示图片用的参数
	@Override
	public void onCreate() {
		super.onCreate();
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
		ImageLoaderConfig config = new ImageLoaderConfigBuilder(context)
		.threadPriority(3)
		.denyCacheMultipleSizes()
		.cacheImageSize(720, 1280, null)
		.fileNameGenerator(new CacheFileNameGenerator())
		.cacheSize(50 * 1024 * 1024)
		.processingOrder(QueueOrder.LIFO)
		.cacheFileCount(500).build();
		ImageLoader2.getInstance().init(config);
		
		//初始化一份统一的option
		displayOptions = new DisplayOptionsBuilder().cacheInMemory(true).cacheOnDisk(true)
		.considerExif(true).bitmapConfig(Bitmap.Config.ARGB_8888)
		.scaleMode(ScaleMode.NONE).build();
	}
	
	
	public void registerActivity(Activity a) {
		activities.add(a);
	}
	
	@Override
	public void onTerminate() {
		super.onTerminate();
		for (Iterator iterator = activities.iterator(); iterator.hasNext();) {
			Activity element = (Activity) iterator.next();
			element.finish();
		}
		Process.killProcess(Process.myPid());
	}

	
}
