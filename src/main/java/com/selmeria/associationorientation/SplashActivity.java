/*
 * Runs the launch screen: it sets up the crash handler, loads a configured start image while a
 * countdown thread runs (when one is enabled), animates six loading dots and starts a
 * SplashDelayTask on a private single-thread executor. Helper classes built with this activity
 * reach its private flags, counter and handlers through the static accessors at the bottom. They
 * can also start a plain-text fetch or a token login. onDestroy stops the dot animation and
 * cancels the task, so onCreate must have set up both first.
 */
package com.selmeria.associationorientation;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Hashtable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import unnamed.ApiClient;
import unnamed.AppUtils;
import unnamed.CrashHandler;
import unnamed.HttpMethod;
import unnamed.SplashLoginResponseHandler;
import unnamed.PageStatistics;
import unnamed.ApiParams;
import unnamed.ResumeTracker;
import unnamed.SplashAnimationRunner;
import unnamed.SplashCountdownRunner;
import unnamed.SplashDelayTask;
import unnamed.SplashStartHandler;
import unnamed.SplashTimerHandler;
import unnamed.StartPageFetchThread;
import unnamed.StartPageHandler;
import unnamed.StartPageImageListener;

/**
 * 
 *	启动页
 */
public class SplashActivity extends Activity {

	public RelativeLayout splashLayout;//页面中的最外层布局
	public Handler delayHandler = null;//设置延时
	SplashDelayTask initTask = null;//变量包含后台执行任务并将结果发布在UI线程上的过程
	/**
	 * These flags and the counter change only through the static setters below. started and
	 * tokenRequested begin true, and waitCount begins at 0.
	 */
	private boolean started = true;
	private int waitCount = 0;
	private boolean tokenRequested = true;
	
	public Handler startHandler = new SplashStartHandler(this);
	private Handler timerHandler = new SplashTimerHandler(this); 
	/**启动页的点的位置*/
	public int dotIndex = 1;
	/**
	 * Posted to delayHandler 500 ms after onCreate and removed in onDestroy. dotIndex starts at 1.
	 */
	public Runnable dotRunnable = new SplashAnimationRunner(this);
	private Handler tokenHandler = new StartPageHandler(this);
	public ImageView loadingDot1, loadingDot2, loadingDot3, loadingDot4,
			loadingDot5, loadingDot6;

	/**
	 *创建时执行
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Initialised first, with the application context rather than the activity, before any
		// layout or network work starts.
		CrashHandler crashHandler = CrashHandler.getInstance();
		crashHandler.init(getApplicationContext());

		setContentView(R.layout.activity_splash);
		splashLayout = (RelativeLayout) findViewById(R.id.splash_page);
		
		//获得启动页url
		String startupPicUrl = AppUtils.getStartupPicUrl(this);
		//获得是否启动页
		String isUsed = AppUtils.getIsUsed(this);
		//获得启动页的图片的链接
		String startupUrl = AppUtils.getStartupUrl(this);
		//当存在启动页时
		if (!startupPicUrl.equalsIgnoreCase("") && isUsed.equals("1")) {

			// Reached only when a start image URL is configured and the used flag is exactly "1".
			// Both values must be non-null, because equalsIgnoreCase and equals are called on
			// them. Otherwise no countdown thread starts and no image is loaded.
			new Thread(new SplashCountdownRunner(this)).start();
			ImageLoader.getInstance().loadImage(
					startupPicUrl,
					MyApplication.displayOptions,
					new StartPageImageListener(SplashActivity.this, startupUrl));
		}

		loadingDot1 = (ImageView) findViewById(R.id.ld1);
		loadingDot1.setBackgroundResource(R.drawable.loading_dot_bg);
		loadingDot2 = (ImageView) findViewById(R.id.ld2);
		loadingDot2.setBackgroundResource(R.drawable.loading_dot_bg);
		loadingDot3 = (ImageView) findViewById(R.id.ld3);
		loadingDot3.setBackgroundResource(R.drawable.loading_dot_bg);
		loadingDot4 = (ImageView) findViewById(R.id.ld4);
		loadingDot4.setBackgroundResource(R.drawable.loading_dot_bg);
		loadingDot5 = (ImageView) findViewById(R.id.ld5);
		loadingDot5.setBackgroundResource(R.drawable.loading_dot_bg);
		loadingDot6 = (ImageView) findViewById(R.id.ld6);
		loadingDot6.setBackgroundResource(R.drawable.loading_dot_bg);

		delayHandler = new Handler();
		delayHandler.postDelayed(dotRunnable, 500);
		// One worker thread with an unbounded queue, so tasks given to this executor run one after
		// another. The executor is local to onCreate, and only SplashDelayTask is submitted to it.
		LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<Runnable>();
		ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0,
				TimeUnit.MILLISECONDS, queue);
		initTask = new SplashDelayTask(this, SplashActivity.this);
		initTask.executeOnExecutor(executor);		
	}

	/**
	 *销毁时执行
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removing the pending dot runnable and cancelling the task with interruption stops both
		// from running on after the activity is gone.
		delayHandler.removeCallbacks(dotRunnable);
		initTask.cancel(true);
	}

	private void requestPlainText() {

		// Only the Content-Type header is set. The fetch thread receives the activity and this map
		// and is started at once. It is reached only through triggerPlainTextRequest.
		Hashtable<String, String> urlHttpHeadMap = new Hashtable<String, String>();
		urlHttpHeadMap.put("Content-Type", "text/plain");

		StartPageFetchThread startPageFetchThread = new StartPageFetchThread(
				SplashActivity.this, urlHttpHeadMap);
		startPageFetchThread.start();
	}
	
	/**
	 * 使用token进行登录。
	 * @param token 登录令牌
	 */
	public void loginWithToken(String token) {
		// Sends the token with the stored user's login name, password and id in one POST, and the
		// reply goes to SplashLoginResponseHandler. getUserInfo is read four times and must not
		// return null.
		ApiParams params = new ApiParams();
		params.put("token", token);
		params.put("login_name", AppUtils.getUserInfo(getApplicationContext()).getLoginName());
		params.put("user_password", AppUtils.getUserInfo(getApplicationContext()).getUserPassword());
		params.put("user_id", AppUtils.getUserInfo(getApplicationContext()).getUserId());

		Log.i("login_name", AppUtils.getUserInfo(getApplicationContext()).getLoginName());

		ApiClient client = new ApiClient();
		client.send(HttpMethod.POST,
				"http://app.example/ZSYX_APP/webapp/login.do", params,
				new SplashLoginResponseHandler(SplashActivity.this));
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

	/**
	 * These static accessors let helper classes that hold this activity read and write its private
	 * state and call requestPlainText.
	 */
	public static boolean isStarted(SplashActivity activity) {
		return activity.started;
	}

	public static void setStarted(SplashActivity activity, boolean started) {
		activity.started = started;
	}

	public static int getWaitCount(SplashActivity activity) {
		return activity.waitCount;
	}

	public static void setWaitCount(SplashActivity activity, int waitCount) {
		activity.waitCount = waitCount;
	}

	public static boolean isTokenRequested(SplashActivity activity) {
		return activity.tokenRequested;
	}

	public static void setTokenRequested(SplashActivity activity, boolean tokenRequested) {
		activity.tokenRequested = tokenRequested;
	}

	public static Handler getTimerHandler(SplashActivity activity) {
		return activity.timerHandler;
	}

	public static Handler getTokenHandler(SplashActivity activity) {
		return activity.tokenHandler;
	}

	public static void triggerPlainTextRequest(SplashActivity activity) {
		activity.requestPlainText();
	}

}
