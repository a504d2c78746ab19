/*
 * Edits a club's profile: photo, category, slogan and brief. initViews fills the screen from the
 * ContentItem passed as the "associationInfoModel" extra. Its fields are reused: title holds the
 * name, id the title line, imageUrl the slogan, startTime the brief, content the type and endTime
 * the photo URL. initViews also starts loading the photo. Listener classes are given this activity
 * and reach its views, categories and photo file through static accessors. Submission posts the
 * text fields either alone to one endpoint or together with the photo file as multipart to
 * another. hasCommunityType is a check that shows a toast when no type is set.
 */
package com.selmeria.associationorientation;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;

import unnamed.AppUtils;
import unnamed.AssociationChoiceClickListener;
import unnamed.AssociationBackListener;
import unnamed.AssociationImageLoadListener;
import unnamed.AssociationInfoSaveHandler;
import unnamed.AssociationInfoUploadHandler;
import unnamed.AssociationIntroClickListener;
import unnamed.AssociationSloganClickListener;
import unnamed.AssociationSubmitClickListener;
import unnamed.AssociationPhotoChooserListener;
import unnamed.ContentItem;
import unnamed.PageStatistics;
import unnamed.ResumeTracker;

public class AssociationInfoActivity extends BaseActivity implements
		View.OnClickListener {
	//标题栏
	private ImageView backImage;//返回
	private Button submitButton;//提交按钮
	private TextView nameText;//标题
	private TextView titleText;
	private ImageView photoImage;//图片显示
	private RelativeLayout photoLayout;// 对应容器
	private TextView typeText;//属性显示显示区
	private RelativeLayout typeLayout;
	private TextView sloganText;
	private RelativeLayout sloganLayout;
	private TextView briefText;
	private RelativeLayout briefLayout;
	//发送命令
	private AsyncHttpClient httpClient;
	//第一次加载信息
	private ContentItem associationInfo;
	//社团类型数组
	private String[] categories = { "DIY", "艺术", "创业", "公益", "语言", "学习",
			"体育", "科技", "其他" };

	/**
	 * Fixed file name on the external storage root, shared through getPhotoFileName and sent with
	 * the multipart upload.
	 */
	private static String photoFileName = "associationinfo.jpg";
	/**
	 * Null means there is no photo to upload, and submitWithPhoto refuses to send while it is
	 * null. setPhotoFile lets other classes replace it.
	 */
	private File photoFile = null;

	public static ImageView getPhotoImage(AssociationInfoActivity infoActivity) {
		return infoActivity.photoImage;
	}

	public static TextView getTypeText(AssociationInfoActivity infoActivity) {
		return infoActivity.typeText;
	}

	public static TextView getSloganText(AssociationInfoActivity infoActivity) {
		return infoActivity.sloganText;
	}

	public static TextView getBriefText(AssociationInfoActivity infoActivity) {
		return infoActivity.briefText;
	}

	public static String[] getCategories(AssociationInfoActivity infoActivity) {
		return infoActivity.categories;
	}

	public static void setPhotoFile(AssociationInfoActivity infoActivity, File file) {
		infoActivity.photoFile = file;
	}

	public static File getPhotoFile(AssociationInfoActivity infoActivity) {
		return infoActivity.photoFile;
	}

	public static String getPhotoFileName() {
		return photoFileName;
	}

	public static ContentItem getAssociationInfo(AssociationInfoActivity infoActivity) {
		return infoActivity.associationInfo;
	}

	/**
	 * Hook activity lifecycle.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_association_info);
		initViews();
	}

	private void initViews() {
		//清空图片
		photoFile = new File(Environment.getExternalStorageDirectory(),
				photoFileName);
		// A file left from an earlier visit is deleted here. The field is then reset to null
		// before the check below decides whether to point it at that path again.
		if (photoFile.exists())
			photoFile.delete();
		photoFile = null;
		photoImage = (ImageView) findViewById(R.id.association_info_photo_image);
		photoLayout = (RelativeLayout) findViewById(R.id.association_info_photo_layout);
		nameText = (TextView) findViewById(R.id.association_info_name_text);
		titleText = (TextView) findViewById(R.id.association_info_title_text);
		typeText = (TextView) findViewById(R.id.association_info_type_text);
		typeLayout = (RelativeLayout) findViewById(R.id.association_info_type_layout);
		sloganText = (TextView) findViewById(R.id.association_info_slogan_text);
		sloganLayout = (RelativeLayout) findViewById(R.id.association_info_slogan_layout);
		briefText = (TextView) findViewById(R.id.association_info_brief_text);
		briefLayout = (RelativeLayout) findViewById(R.id.association_info_brief_layout);
		backImage = (ImageView) findViewById(R.id.back_image);
		submitButton = (Button) findViewById(R.id.association_info_submit_button);
		//设置点击监听器
		photoLayout
				.setOnClickListener(new AssociationPhotoChooserListener(this));
		backImage
				.setOnClickListener(new AssociationBackListener(this));
		submitButton
				.setOnClickListener(new AssociationSubmitClickListener(this));
		typeLayout
				.setOnClickListener(new AssociationChoiceClickListener(this));
		sloganLayout
				.setOnClickListener(new AssociationSloganClickListener(this));
		briefLayout
				.setOnClickListener(new AssociationIntroClickListener(this));
		// The launching intent must carry a non-null ContentItem under this key, since its getters
		// are called right away. photoFile is pointed back at the path only when the SD card is
		// mounted and the photo URL in endTime is neither null nor empty. That path was just
		// deleted, so the file is there again only if something writes it.
		associationInfo = (ContentItem) getIntent()
				.getSerializableExtra("associationInfoModel");
		//SD卡存在且图片地址不为空时创建图片文件
		if ((AppUtils.isSdCardMounted()) && (associationInfo.getEndTime()!=null) && (!associationInfo.getEndTime().equals("")))//图片不为空
			photoFile = new File(Environment.getExternalStorageDirectory(),
					photoFileName);
		//将数据显示
		nameText.setText(associationInfo.getTitle());
		titleText.setText(associationInfo.getId());
		sloganText.setText(associationInfo.getImageUrl());
		briefText.setText(associationInfo.getStartTime());
		typeText.setText(associationInfo.getContent());
		// Both caches are cleared before loading, so the photo is fetched anew. This empties the
		// cache for every image, not only this one.
		ImageLoader photoLoader = ImageLoader.getInstance();
		photoLoader.clearMemoryCache();
		photoLoader.clearDiskCache();
		// Concatenating with an empty string turns a null endTime into the text "null" instead of
		// passing null.
		photoLoader.loadImage(
				""+associationInfo.getEndTime(),
				MyApplication.displayOptions, new AssociationImageLoadListener(this));
	}

	/**
	 * Maps each of the nine names in categories to its drawable and sets that drawable on the
	 * given view. Any other name returns early and leaves the image unchanged. A switch on a
	 * String needs Java 7 or later.
	 */
	public void setCategoryIcon(String categoryName, ImageView newPhotoImage) {
		int resId;
		switch (categoryName) {
		case "艺术":
			resId = R.drawable.btn_category_arts;
			break;
		case "创业":
			resId = R.drawable.btn_category_asso_venture;
			break;
		case "公益":
			resId = R.drawable.btn_category_asso_public_interest;
			break;
		case "语言":
			resId = R.drawable.btn_category_asso_language;
			break;
		case "学习":
			resId = R.drawable.btn_category_asso_learn;
			break;
		case "体育":
			resId = R.drawable.btn_category_set_sports;
			break;
		case "科技":
			resId = R.drawable.btn_category_asso_technology;
			break;
		case "其他":
			resId = R.drawable.btn_category_asso_others;
			break;
		case "DIY":
			resId = R.drawable.btn_category_asso_diy;
			break;
		default:
			return;
		}
		newPhotoImage.setImageResource(resId);
	}

	@Override
	public void onClick(View v) {

	}

	public static boolean hasCommunityType(AssociationInfoActivity infoActivity) {
		return infoActivity.hasCommunityType();
	}

	/**
	 * Empty type text fails the check and shows a toast; any non-empty text passes, even if it is
	 * not one of the categories.
	 */
	private boolean hasCommunityType() {
		if (typeText.getText().toString().equals("")) {
			Toast.makeText(getApplication(), "社团类型不能为空", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	public static void submitWithPhoto(AssociationInfoActivity infoActivity) {
		infoActivity.submitWithPhoto();
	}

	/**
	 * The checks run in order, network and then photoFile, and only after both is the progress
	 * dialog shown, so a failed check leaves no dialog open.
	 */
	private void submitWithPhoto() {
		if (!AppUtils.isNetworkConnected(this)) { // 网络
			Toast.makeText(
					this,
					getResources().getString(
							R.string.no_network_connection_toast), Toast.LENGTH_SHORT).show();
			return;
		}

		if (photoFile == null) {
			Toast.makeText(this, "无SD卡", Toast.LENGTH_SHORT).show();
			return;
		}
		
		AppUtils.showProgressDialog(this, "提交中，请稍候...");
		// Each submission creates a new client and keeps it in httpClient.
		httpClient = new AsyncHttpClient();
		httpClient.setTimeout(15000);
		RequestParams params = new RequestParams();
		params.put("user_id",
				AppUtils.getUserInfo(getApplicationContext()).getUserId());
		params.put("community_type", typeText.getText().toString());
		params.put("community_brief", briefText.getText().toString());
		params.put("community_slogan", sloganText.getText().toString());
		// If the file cannot be attached, the exception is only printed and fileName is skipped as
		// well. The post below still goes out with just the text fields.
		try {
			params.put("pic", photoFile, "application/octet-stream");
			params.put("fileName", photoFileName);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		httpClient
				.post(this,
						"http://campus.example/app/webapp/saveCommunityInfoEdit.do",
						params, new AssociationInfoUploadHandler(this));
	}

	public static void submitWithoutPhoto(AssociationInfoActivity infoActivity) {
		infoActivity.submitWithoutPhoto();
	}

	/**
	 * Sends the same text fields as submitWithPhoto, without the file, to a separate endpoint with
	 * its own save handler. There is no SD card check here.
	 */
	private void submitWithoutPhoto() {
		if (!AppUtils.isNetworkConnected(this)) {// 网络
			Toast.makeText(
					this,
					getResources().getString(
							R.string.no_network_connection_toast), Toast.LENGTH_SHORT).show();
			return;
		}
		AppUtils.showProgressDialog(this, "提交中，请稍候...");// 显示
		httpClient = new AsyncHttpClient();
		httpClient.setTimeout(15000);
		RequestParams params = new RequestParams();
		params.put("user_id",
				AppUtils.getUserInfo(getApplicationContext()).getUserId());
		params.put("community_type", typeText.getText().toString());
		params.put("community_brief", briefText.getText().toString());
		params.put("community_slogan", sloganText.getText().toString());
		httpClient
				.post(this,
						"http://campus.example/app/webapp/saveCommunityInfoEditTwo.do",
						params, new AssociationInfoSaveHandler(this));
	}

	/**
	 * Hook activity lifecycle.
	 */
	protected void onResume() {
		super.onResume();
		ResumeTracker.track(this);
	}

	/**
	 * Hook activity lifecycle.
	 */
	protected void onPause() {
		super.onPause();
		PageStatistics.onPause(this);
	}
}
