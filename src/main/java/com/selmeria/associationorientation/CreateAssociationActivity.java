/*
 * First step of creating an association: the screen collects a name, introduction, slogan and
 * category, shows a logo, and uploads them with a picture to the server. initWidget binds every
 * widget and hands this activity to separate listener and watcher objects. Those objects can reach
 * the private widgets and data through the static accessors at the end of the class. saveToServer
 * reads the text values from the shared ContactInfo, not from the edit boxes, so they must be
 * stored there before upload. The temporary picture named by photoFileName is removed in onCreate
 * and rebuilt from the shown logo when an upload starts without it.
 */
package com.selmeria.associationorientation;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.selmeria.associationorientation.extend.CircleImageView;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;

import unnamed.AppUtils;
import unnamed.ClearContentClickListener;
import unnamed.ClearIntroClickListener;
import unnamed.ClearTitleClickListener;
import unnamed.CancelActivityListener;
import unnamed.ContactInfo;
import unnamed.CreateAssociationResponseHandler;
import unnamed.CreateAssociationLogoListener;
import unnamed.NameClearWatcher;
import unnamed.NameConfirmClickListener;
import unnamed.OpenDetailClickListener;
import unnamed.PageStatistics;
import unnamed.ResumeTracker;
import unnamed.IntroClearWatcher;
import unnamed.CategorySelectClickListener;
import unnamed.SloganClearWatcher;
import unnamed.ToggleSubmitButtonListener;
import unnamed.UserProfile;

public class CreateAssociationActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * The same name on the external storage root is used three times: deleted in onCreate, written
	 * and uploaded in saveToServer, and returned by getTempFileName.
	 */
	private static String photoFileName = "associationCreate.jpg";		// 临时文件名称
	private ImageView mImgBack;	// 取消编辑按钮
	private Button mBtnOK;	// 确定按钮
	private CircleImageView mChooseTitle;	// 选择头像按钮
	private EditText mEdtxAssociationName, mEdtxAssociationIntro, mEdtxAssociationSlogan;	// 社团名称，简介，口号
	private ImageView mImgClearAssociationName, mImgClearAssociationIntro, mImgClearAssociationSlogan;	// 清除按钮
	private TextView mTxtProtocol, mTxtType;	// 用户协议，社团分类
	private CheckBox mChkProtocol;	// 协议复选框
	/**
	 * Holds the name, type, brief and slogan that saveToServer sends; it is created empty in
	 * initWidget and handed out by getCommunityData.
	 */
	private ContactInfo mContactInfo;
	/**
	 * Replaced by a new client on every saveToServer call.
	 */
	private AsyncHttpClient client;
	/**
	 * Set by setPhotoAttr to the same drawable resource that it puts into the logo view.
	 */
	private Drawable testDrawable = null;
	// 社团类型列表
	private String[] mTypeList = new String[] { 
			"DIY",
			"艺术",
			"创业",
			"公益",
			"语言", 
			"学习", 
			"体育",
			"科技",
			"其他"
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, because Android rejects window
		// features requested after content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.association_create_step_one);
		// initWidget looks up every widget by id, so it can only run after the layout has been
		// set.
		initWidget();
		// 删除临时文件
		File file = new File(Environment.getExternalStorageDirectory(), photoFileName);		
		// Removing a leftover picture means saveToServer will build a fresh one from the logo,
		// unless the file is written again before upload.
		if (file.exists()) {
			file.delete();
		}
	}

	/**
	 * 初始化控件
	 */
	@SuppressLint("ResourceAsColor")
	private void initWidget() {
		mImgBack = (ImageView) findViewById(R.id.association_create_step_one_img_back);
		mBtnOK = (Button) findViewById(R.id.btn_association_create_step_one_ok);
		mEdtxAssociationName = (EditText) findViewById(R.id.edtx_association_create_step_one_name);
		mImgClearAssociationName = (ImageView) findViewById(R.id.img_association_create_step_one_name_clear);
		mEdtxAssociationIntro = (EditText) findViewById(R.id.edtx_association_create_step_one_intro);
		mImgClearAssociationIntro = (ImageView) findViewById(R.id.img_association_create_step_one_intro_clear);
		mEdtxAssociationSlogan = (EditText) findViewById(R.id.edtx_association_create_step_one_slogan);
		mImgClearAssociationSlogan = (ImageView) findViewById(R.id.img_association_create_step_one_slogan_clear);
		mTxtType = (TextView) findViewById(R.id.txt_association_create_step_one_type);
		mTxtProtocol = (TextView) findViewById(R.id.activity_create_association_protocol);
		mChkProtocol = (CheckBox) findViewById(R.id.activity_create_association_check_restrict);
		// The button colors are set once here from the checkbox state at creation; later clicks on
		// the checkbox go to ToggleSubmitButtonListener.
		if(mChkProtocol.isChecked()){
			mBtnOK.setBackgroundColor(Color.parseColor("#704031"));
			mBtnOK.setTextColor(Color.parseColor("#ffffff"));
		}else{
			mBtnOK.setBackgroundColor(Color.parseColor("#cccccc"));
			mBtnOK.setTextColor(Color.parseColor("#000000"));
		}
		mChkProtocol.setOnClickListener(new ToggleSubmitButtonListener(this));	// 复选框监听
		mChooseTitle = (CircleImageView) findViewById(R.id.choose_title);
		mChooseTitle.setOnClickListener(new CreateAssociationLogoListener(this));	// 创建社团图标选取
		mImgBack.setOnClickListener(new CancelActivityListener(this));	// 后退按钮监听
		mBtnOK.setOnClickListener(new NameConfirmClickListener(this));	// 确定按钮监听
		mImgClearAssociationName.setOnClickListener(new ClearTitleClickListener(this));	// 社团名称右侧删除按钮监听
		mImgClearAssociationIntro.setOnClickListener(new ClearIntroClickListener(this));	// 社团简介右侧删除按钮监听
		mImgClearAssociationSlogan.setOnClickListener(new ClearContentClickListener(this));	// 社团口号右侧删除按钮监听
		mTxtType.setOnClickListener(new CategorySelectClickListener(this));	// 社团分类监听
		mTxtProtocol.setOnClickListener(new OpenDetailClickListener(this));	// 社团章程使用说明监听
		mContactInfo = new ContactInfo();
		mEdtxAssociationName.addTextChangedListener(new NameClearWatcher(this));
		mEdtxAssociationIntro.addTextChangedListener(new IntroClearWatcher(this));
		mEdtxAssociationSlogan.addTextChangedListener(new SloganClearWatcher(this));
	}
	
	/**
	 * Left empty: every clickable widget in initWidget gets its own listener object instead of
	 * this activity.
	 */
	@Override
	public void onClick(View v) {
	}
	
	/**
	 * 验证输入信息是否合法
	 */
	private boolean isInputValid() {
		String name = mEdtxAssociationName.getText().toString();
		// Trimming makes a name of only spaces count as empty. Each failure shows one toast and
		// returns false at once, so the name is reported before the type.
		if (name == null || name.trim().isEmpty()) {
			Toast.makeText(getApplication(), "社团名称不能为空", Toast.LENGTH_SHORT).show();
			return false;
		} else {
			// The type text is compared with an empty string without trimming, so a type of only
			// spaces passes this check.
			if(mTxtType.getText().toString().equals("")){
				Toast.makeText(getApplication(), "社团类型不能为空", Toast.LENGTH_SHORT).show();
				return false;
			}else{
				return true;
			}			
		}
	}
	
	/**
	 * 设置社团头像
	 */
	private void setPhotoAttr() {
		// The category label is compared with eight literal names; any other text, including 其他
		// and an empty label, falls through to the other-category icon.
		if(mTxtType.getText().toString().equals("DIY")){
			testDrawable = getResources().getDrawable(R.drawable.ic_association_custom);
			mChooseTitle.setImageResource(R.drawable.ic_association_custom);
		}else if(mTxtType.getText().toString().equals("体育")){
			testDrawable = getResources().getDrawable(R.drawable.ic_association_sports);
			mChooseTitle.setImageResource(R.drawable.ic_association_sports);
		}else if(mTxtType.getText().toString().equals("创业")){
			testDrawable = getResources().getDrawable(R.drawable.ic_association_startup);
			mChooseTitle.setImageResource(R.drawable.ic_association_startup);
		}else if(mTxtType.getText().toString().equals("公益")){
			testDrawable = getResources().getDrawable(R.drawable.ic_association_welfare);
			mChooseTitle.setImageResource(R.drawable.ic_association_welfare);
		}else if(mTxtType.getText().toString().equals("科技")){
			testDrawable = getResources().getDrawable(R.drawable.ic_association_technology);
			mChooseTitle.setImageResource(R.drawable.ic_association_technology);
		}else if(mTxtType.getText().toString().equals("学习")){
			testDrawable = getResources().getDrawable(R.drawable.ic_association_study);
			mChooseTitle.setImageResource(R.drawable.ic_association_study);
		}else if(mTxtType.getText().toString().equals("艺术")){
			testDrawable = getResources().getDrawable(R.drawable.ic_association_art);
			mChooseTitle.setImageResource(R.drawable.ic_association_art);
		}else if(mTxtType.getText().toString().equals("语言")){
			testDrawable = getResources().getDrawable(R.drawable.ic_association_language);
			mChooseTitle.setImageResource(R.drawable.ic_association_language);
		}else{
			testDrawable = getResources().getDrawable(R.drawable.ic_association_other);
			mChooseTitle.setImageResource(R.drawable.ic_association_other);
		}
	}
	
	/**
	 * 将临时图片上传到服务器
	 */
	private void saveToServer(){		
		File savePhotoFile = new File(Environment.getExternalStorageDirectory(), photoFileName);		
		// A picture is generated only when no file exists, so a file already at this path is
		// uploaded as it is. Otherwise the logo drawable is converted to a bitmap and saved here.
		if (!savePhotoFile.exists()) {
			Bitmap bm = AppUtils.drawableToBitmap(mChooseTitle.getDrawable());
			AppUtils.saveBitmap(bm, savePhotoFile);
		}
		// The dialog is opened here; this method closes it only when the picture cannot be attached.
		AppUtils.showProgressDialog(this, "创建中，请稍候...");
		client = new AsyncHttpClient();		// 请求客户端实例化
		// 设置请求超时时间
		client.setTimeout(15 * 1000);
		RequestParams params = new RequestParams();
		// The user id comes from the stored profile, and the same profile is passed to the
		// response handler below.
		UserProfile userProfile = AppUtils.getUserInfo(getApplicationContext());
		// 请求参数设置
		params.put("user_id", userProfile.getUserId());
		// These four values come from mContactInfo, so they reflect what was stored there, not the
		// current edit-box text.
		params.put("community_name", mContactInfo.getName());
		params.put("community_type", mContactInfo.getType());
		params.put("community_brief", mContactInfo.getBrief());
		params.put("community_slogan", mContactInfo.getSlogan());
		// 请求图片设置
		try {
			// Attaching the file throws FileNotFoundException if it cannot be opened; the catch
			// then closes the dialog and returns before any request is sent.
			params.put("pic", savePhotoFile, "application/octet-stream");	// 设置图片
			params.put("fileName", photoFileName);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			AppUtils.dismissProgressDialog();
			Toast.makeText(this, "图片保存失败，请重试", Toast.LENGTH_SHORT).show();
			return;
		}
		
		// The post is asynchronous and gets the profile and the picture file through its handler;
		// this method does not close the progress dialog on this path.
		client.post(this, "http://campus-app.example/APP/webapp/createCommunity.do", params, new CreateAssociationResponseHandler(this, userProfile, savePhotoFile));			
	}
    
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only forwards to the base class; no request codes are handled here.
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * 返回协议复选框
	 */
	public static CheckBox getAgreeCheck(CreateAssociationActivity activity) {		
		// These static accessors give other classes read and write access to this activity's
		// private widgets and data.
		return activity.mChkProtocol;
	}
	
	/**
	 * 返回临时文件名称
	 */
	public static String getTempFileName() {
		return photoFileName;
	}
	
	/**
	 * 返回社团分类
	 */
	public static TextView getTypeText(CreateAssociationActivity activity) {		
		return activity.mTxtType;
	}
	
	/**
	 * 返回社团名称输入框
	 */
	public static EditText getNameEdit(CreateAssociationActivity activity) {
		return activity.mEdtxAssociationName;
	}
	
	/**
	 * 返回社团简介输入框
	 */
	public static EditText getBriefEdit(CreateAssociationActivity activity) {
		return activity.mEdtxAssociationIntro;
	}
	
	/**
	 * 返回社团口号输入框
	 */
	public static EditText getSloganEdit(CreateAssociationActivity activity) {
		return activity.mEdtxAssociationSlogan;
	}
	
	/**
	 * 返回社团名称删除按钮
	 */
	public static ImageView getNameClearImage(CreateAssociationActivity activity) {
		return activity.mImgClearAssociationName;
	}
	
	/**
	 * 返回社团简介删除按钮
	 */
	public static ImageView getBriefClearImage(CreateAssociationActivity activity) {
		return activity.mImgClearAssociationIntro;
	}
	
	/**
	 * 返回社团口号删除按钮
	 */
	public static ImageView getSloganClearImage(CreateAssociationActivity activity) {
		return activity.mImgClearAssociationSlogan;
	}

	/**
	 * 返回社团信息对象
	 */
	public static ContactInfo getCommunityData(CreateAssociationActivity activity){
		// Returns the live ContactInfo instance, so changes made through it are what saveToServer
		// sends.
		return activity.mContactInfo;
	}
	
	/**
	 * 返回社团头像
	 */	
	public static CircleImageView getLogoView(CreateAssociationActivity activity){
		return activity.mChooseTitle;
	}
	
	/**
	 * 返回社团类型列表
	 */	
	public static String[] getCategories(CreateAssociationActivity activity){
		// Returns the array itself, so a caller that changes an element changes the list this
		// activity holds.
		return activity.mTypeList;
	}
	
	/**
	 * 返回确定按钮
	 */	
	public static Button getSubmitButton(CreateAssociationActivity activity){
		return activity.mBtnOK;
	}
	
	/**
	 * 输入信息验证
	 */	
	public static boolean checkInputValid(CreateAssociationActivity activity){
		// Static wrappers that run the private validation, logo and upload steps on the given
		// activity.
		return activity.isInputValid();
	}
	
	/**
	 * 社团头像设置
	 */	
	public static void refreshDefaultLogo(CreateAssociationActivity activity){
		activity.setPhotoAttr();		
	}
	
	/**
	 * 社团头像上传
	 */	
	public static void uploadCommunity(CreateAssociationActivity activity){
		// Starts the upload; the progress dialog opens before the request parameters are built.
		activity.saveToServer();		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Page-tracking hooks: each resume and pause is reported together with this activity.
		ResumeTracker.onResume(CreateAssociationActivity.this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		PageStatistics.onPause(CreateAssociationActivity.this);
	}

}
