/*
 * Shows one activity's details, identified by the user_id and activity_id extras of the launching
 * intent, and drives its collect, sign-up and cancel requests. Each request builds a new
 * AsyncHttpClient with a 15-second timeout and sends a GET, whose reply goes to a dedicated
 * handler class given this activity. The static getters and setters are the only shown way to
 * reach the views or change collectState, signupState, communityId and activityPerson, which later
 * requests read. Details load on create and again on every resume.
 */
package com.selmeria.associationorientation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.selmeria.bannerlayout.BannerLayout;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import unnamed.ActivityDetailCloseListener;
import unnamed.ActivityDetailResponseHandler;
import unnamed.ActivityDialogConfirmListener;
import unnamed.ActivitySignupClickListener;
import unnamed.ApplyActivityResponseHandler;
import unnamed.AppUtils;
import unnamed.CancelCollectResponseHandler;
import unnamed.CancelSignupResponseHandler;
import unnamed.CollectResponseHandler;
import unnamed.CollectToggleListener;
import unnamed.DefaultLoadingDialog;
import unnamed.DetailDialogListener;
import unnamed.JoinActivityResponseHandler;
import unnamed.LoadingDialog;
import unnamed.PageStatistics;
import unnamed.ResumeTracker;

/**
 * 活动详情页面
 */
public class ActivityDetailActivity extends Activity {

	private ImageView backButton;
	private ImageView collectButton;
	
	private TextView titleText;
	private TextView communityNameText;
	private TextView communityCodeText;
	private TextView introduceText;
	private TextView typeTargetText;
	private TextView activityPlaceText;				//活动地点
	private TextView activityTimeText;				//活动时间
	private TextView signupDeadlineText;		//报名截止时间
	private TextView participantsText;
 	private TextView upperLimitText;
	private TextView contactPhoneText;
	private TextView contactNameText;
	private Button signupButton;
	private BannerLayout bannerView;
	
	private List itemList = new ArrayList();

	private Intent intent;
	private String userId;
	private String activityId;
	/**
	 * Changed only through setCollectState; this class only stores and returns it.
	 */
	private int collectState;
	/**
	 * Stays null until setCommunityId is called, and is sent as community_id by
	 * queryUserInfoExamine.
	 */
	private String communityId;  //该活动所属社团ID
	//查询活动详情的client
	private AsyncHttpClient queryClient;
	//收藏服务Client
	private AsyncHttpClient collectionClient;
	//活动报名情况
	private String activityPerson;
	/**
	 * Starts at 0 and changes only through setSignupState.
	 */
	private int signupState = 0;
	
	/**
	 * Created in bindViews and shown by loadActivityDetail. Nothing in this class dismisses it, so
	 * the getter below is how other code reaches it.
	 */
	private LoadingDialog loadingDialog;

	/**
	 * The static accessors expose private views and state of a given instance to the listener and
	 * handler classes. View getters return null before bindViews has run.
	 */
	public static ImageView getCollectButton(ActivityDetailActivity activity) {
		return activity.collectButton;
	}

	public static TextView getTitleText(ActivityDetailActivity activity) {
		return activity.titleText;
	}

	public static TextView getCommunityNameText(ActivityDetailActivity activity) {
		return activity.communityNameText;
	}

	public static TextView getCommunityCodeText(ActivityDetailActivity activity) {
		return activity.communityCodeText;
	}

	public static TextView getIntroduceText(ActivityDetailActivity activity) {
		return activity.introduceText;
	}

	public static TextView getTypeTargetText(ActivityDetailActivity activity) {
		return activity.typeTargetText;
	}

	public static TextView getActivityPlaceText(ActivityDetailActivity activity) {
		return activity.activityPlaceText;
	}

	public static TextView getActivityTimeText(ActivityDetailActivity activity) {
		return activity.activityTimeText;
	}

	public static TextView getSignupDeadlineText(ActivityDetailActivity activity) {
		return activity.signupDeadlineText;
	}

	public static TextView getParticipantsText(ActivityDetailActivity activity) {
		return activity.participantsText;
	}

	public static TextView getUpperLimitText(ActivityDetailActivity activity) {
		return activity.upperLimitText;
	}

	public static TextView getContactPhoneText(ActivityDetailActivity activity) {
		return activity.contactPhoneText;
	}

	public static TextView getContactNameText(ActivityDetailActivity activity) {
		return activity.contactNameText;
	}

	public static Button getSignupButton(ActivityDetailActivity activity) {
		return activity.signupButton;
	}

	public static BannerLayout getBannerView(ActivityDetailActivity activity) {
		return activity.bannerView;
	}

	public static String getUserId(ActivityDetailActivity activity) {
		return activity.userId;
	}
	
	public static String getActivityId(ActivityDetailActivity activity) {
		return activity.activityId;
	}

	public static int getCollectState(ActivityDetailActivity activity) {
		return activity.collectState;
	}

	public static void setCollectState(ActivityDetailActivity activity,
			int collectState) {
		// The setters only store the value; nothing is sent or redrawn until a later request or
		// handler uses it.
		activity.collectState = collectState;
	}

	public static void setCommunityId(ActivityDetailActivity activity,
			String communityId) {
		activity.communityId = communityId;
	}

	public static void setActivityPerson(ActivityDetailActivity activity,
			String activityPerson) {
		activity.activityPerson = activityPerson;
	}

	public static void setSignupState(ActivityDetailActivity activity,
			int signupState) {
		activity.signupState = signupState;
	}

	public static int getSignupState(ActivityDetailActivity activity) {
		return activity.signupState;
	}

	public static LoadingDialog getLoadingDialog(ActivityDetailActivity activity) {
		return activity.loadingDialog;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The page registers with the application before super.onCreate.
		MyApplication.getInstance().registerActivity(this);
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The layout must be set first because bindViews looks up every view in it. bindViews also
		// reads the intent extras and creates the loading dialog that loadActivityDetail shows
		// right after it, so this order is required.
		setContentView(R.layout.activity_activitydetail);

		//绑定组件
		bindViews();
	
		//设置活动详情信息
		loadActivityDetail();
		
		//注册关闭事件
		backButton.setOnClickListener(new ActivityDetailCloseListener(this));
		//注册收藏监听器
		collectButton.setOnClickListener(new CollectToggleListener(this));
	}

	/**
	 * 删除当前收藏信息
	 */
	public void removeCollection(){
        // Each call replaces collectionClient with a new client. The pair user_id and
        // collection_src (the activity id) names the collection to delete, and the reply goes to
        // CancelCollectResponseHandler.
        collectionClient = new AsyncHttpClient();
        collectionClient.setTimeout(15000);
		RequestParams params = new RequestParams();
		params.put("user_id", userId);
		params.put("collection_src", activityId);
		collectionClient.get(this, "http://server.example/app/webapp/delCollection.do", params, new CancelCollectResponseHandler(this));
	}

	public static void triggerAddCollection(ActivityDetailActivity activity) {
		// A static wrapper that lets outside classes start the private addCollection.
		activity.addCollection();
	}
	
	/**
	 * 添加当前活动至收藏
	 */
	private void addCollection(){
        // This sends the same parameters as removeCollection to the add endpoint, with
        // CollectResponseHandler handling the reply.
        collectionClient = new AsyncHttpClient();
        collectionClient.setTimeout(15000);
		RequestParams params = new RequestParams();
		params.put("user_id", userId);
		params.put("collection_src", activityId);
		Log.i("test_collection", userId + "    " + activityId);
		collectionClient.get(this, "http://server.example/app/webapp/addCollection.do", params, new CollectResponseHandler(this));
	}
	
	public static void triggerLoadDetail(ActivityDetailActivity activity){
		// A static wrapper that lets outside classes reload the details.
		activity.loadActivityDetail();
	}
	
	@SuppressLint("ResourceAsColor")
	private void loadActivityDetail(){
		
		//判断网络是否连接
		boolean flag = AppUtils.isNetworkConnected(this);
		// When offline, a toast is shown and nothing else happens. No request is sent and the
		// sign-up button listener is not attached on this pass.
		if(!flag){
			String nonet = getResources().getString(R.string.net_error);
			Toast.makeText(this, nonet, Toast.LENGTH_SHORT).show();
		}else {
			//显示加载对话框
			loadingDialog.show();
			//查询活动详情
			queryClient = new AsyncHttpClient();
			queryClient.setTimeout(15000);
			RequestParams params = new RequestParams();
			params.put("user_id", userId);
			params.put("activity_id", activityId);
			Log.i("user_id_activity_id", userId + "  " + activityId);
			// The reply goes to ActivityDetailResponseHandler. The sign-up listener set next is
			// replaced by a new instance on every online load.
			queryClient.get(this, "http://server.example/app/webapp/showActivityDetail.do", params, new ActivityDetailResponseHandler(this));
			
			//报名按钮监听器
			signupButton.setOnClickListener(new ActivitySignupClickListener(this));
		}
	}
	
	/**
	 * 显示banner数据
	 * @param jsonArray		banner数据
	 */
	public void showBanner(JSONArray jsonArray){
			// Each array element is read as a string; for example, an array of three entries gives
			// a list of three strings, in array order.
			try {
				List banners = new ArrayList();
				for(int i = 0; i < jsonArray.length(); i++){
					banners.add(jsonArray.getString(i).toString());
					Log.i("yrl", jsonArray.getString(i).toString());
				}
				//当banner个数只有一条数据时 自动轮播时间加长，相当于只播放一条 不播放轮播的效果
				if(banners.size() == 1){
					bannerView.setAutoPlayDuration(999999999);
				}
				// The URLs are handed over only after the loop, so an exception on any element
				// skips this call and the banner keeps its previous content. An empty array passes
				// an empty list.
				bannerView.setViewUrls(banners);
			} catch (Exception e) {
				e.printStackTrace();
		}
	}
	
	/**
	 * 显示取消报名对话框
	 */
	public void showCancelSignupDialog(){
		// Confirming goes to ActivityDialogConfirmListener and cancelling to DetailDialogListener.
		// The two-registration limit appears only in the message text; this class counts nothing.
		AlertDialog alertDialog = new AlertDialog.Builder(this).setTitle("提示")
				.setMessage("每人限报名2次，确认取消本次报名吗?")
				.setPositiveButton("确定", new ActivityDialogConfirmListener(this))
				.setNegativeButton("取消", new DetailDialogListener(this)).show();
	}
	
	/**
	 * 取消活动时间验证
	 */
	public void cancelActivityJudgeTime(){
		AsyncHttpClient judgeTimeClient = new AsyncHttpClient();
		judgeTimeClient.setTimeout(15000);
		RequestParams params = new RequestParams();
		params.put("activity_id", activityId);
		params.put("user_id", userId);
		// The reply to this check goes to CancelSignupResponseHandler.
		judgeTimeClient.get(this, "http://server.example/app/webapp/cancelActJudgeTime.do", params, new CancelSignupResponseHandler(this));
	}
	
	/**
	 * 点击报名请求
	 */
	public void clickSignup(){
		AsyncHttpClient signUpClient = new AsyncHttpClient();
		signUpClient.setTimeout(15000);
		RequestParams params = new RequestParams();
		params.put("user_id", userId);
		params.put("activity_id", activityId);
		// activityPerson is null unless setActivityPerson was called earlier.
		params.put("activity_person", activityPerson);
		signUpClient.get(this, "http://server.example/app/webapp/clickSignup.do", params, new JoinActivityResponseHandler(this));
	}
	
	/**
	 * 报名前查询用户信息审核情况
	 * @param activatyId	未使用
	 */
	public void queryUserInfoExamine(String activatyId){
		AsyncHttpClient signupClient = new AsyncHttpClient();
		signupClient.setTimeout(15000);
		RequestParams params = new RequestParams();
		// communityId is null unless setCommunityId ran first.
		params.put("community_id", communityId);
		params.put("user_id", userId);
		signupClient.get(this, "http://server.example/app/webapp/queryUserInfoExamine.do", params, new ApplyActivityResponseHandler(this));
	}
	
	private void bindViews() {
		// Field names and layout ids do not pair by meaning (communityNameText holds
		// activitydetail_activity_starttime), so the id decides which view each field fills.
		backButton = (ImageView) findViewById(R.id.activitydetail_back);
		collectButton = (ImageView) findViewById(R.id.activitydetail_collection);
		titleText = (TextView) findViewById(R.id.activitydetail_title);
		communityNameText = (TextView) findViewById(R.id.activitydetail_activity_starttime);
		communityCodeText = (TextView) findViewById(R.id.activitydetail_activity_endtime);
		
		introduceText = (TextView) findViewById(R.id.activitydetail_location);
		typeTargetText = (TextView) findViewById(R.id.activitydetail_organizer);
		
		activityPlaceText = (TextView) findViewById(R.id.activitydetail_phone);
		activityTimeText = (TextView) findViewById(R.id.activitydetail_quota);
		
		signupDeadlineText = (TextView) findViewById(R.id.activitydetail_signup_count);
		participantsText = (TextView) findViewById(R.id.activitydetail_deadline);
		upperLimitText = (TextView) findViewById(R.id.activitydetail_status);
		contactPhoneText = (TextView) findViewById(R.id.activitydetail_fee);
		contactNameText = (TextView) findViewById(R.id.activitydetail_description);
		signupButton = (Button) findViewById(R.id.activitydetail_signup_button);
		bannerView = (BannerLayout) findViewById(R.id.bannerlayout);
		
		intent = getIntent();
		// Both values are null if the launching intent lacks the extra, and are then sent as null
		// in every request.
		userId = intent.getStringExtra("user_id");
		activityId = intent.getStringExtra("activity_id");
		loadingDialog = new DefaultLoadingDialog(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// This reloads each time the page returns to the foreground; on first launch it follows
		// the load already started in onCreate.
		loadActivityDetail();
		ResumeTracker.onResume(this);
		// The literal page name here must match the one in onPause for the start and end to pair.
		PageStatistics.onPageStart("ActivityDetailActivity");
		PageStatistics.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		PageStatistics.onPageEnd("ActivityDetailActivity");
		PageStatistics.onPause(this);
	}
}
