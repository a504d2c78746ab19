/*
 * Screen for publishing an activity: it gathers a name, type, target group, place, capacity,
 * start, end and deadline times, an introduction, a contact person, contact details and selected
 * images. Clicks on each row go to separate listener objects, which receive this activity and work
 * through its static getters and setters. Submission takes two checks: validateForm tests that
 * every field is present, and isTimeValid parses the three shown times and checks their order. The
 * time strings returned by getStartTime, getEndTime and getDeadlineTime are written only by
 * isTimeValid, so they stay null until it has passed once.
 */
package com.selmeria.associationorientation;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selmeria.associationorientation.createassoc.CreateActivityPublishActivity;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.CreateActivityConfirmListener;
import unnamed.CancelClickListener;
import unnamed.CreateAssociationCloseListener;
import unnamed.CreateAssociationDialogListener;
import unnamed.CancelToastListener;
import unnamed.CreateAssociationSubmitClickListener;
import unnamed.DateTimePicker;
import unnamed.DeadlineDateListener;
import unnamed.DeadlinePickClickListener;
import unnamed.EndDateListener;
import unnamed.EndTimePickClickListener;
import unnamed.OpenAddressEditListener;
import unnamed.OpenContactEditListener;
import unnamed.OpenIntroEditListener;
import unnamed.OpenNameEditListener;
import unnamed.OpenParPersonEditListener;
import unnamed.PageStatistics;
import unnamed.PhoneInputClickListener;
import unnamed.TypeDialogClickListener;
import unnamed.PickerType;
import unnamed.TypeSelectListener;
import unnamed.ResumeTracker;
import unnamed.StartDateListener;
import unnamed.StartTimePickClickListener;
import unnamed.SubmitConfirmListener;
import unnamed.ActivityTargetSelectListener;

/**
 * Form for publishing an activity. Text values come back from the edit screens through
 * onActivityResult, and type and target come through the static setters. loadImages is not
 * defined here, so it comes from CreateActivityPublishActivity.
 */
public class CreateAssociation_Activity extends CreateActivityPublishActivity implements
		View.OnClickListener {
	private GridView mGridView;	// grid
	private Button mBtnCreate;
	private RelativeLayout mRelaActivityTypeAdd;	// 添加活动类型
	private RelativeLayout mRelaParPersonAdd;	// 添加参与人
	private ImageView mAddDel;
	private RelativeLayout mRelaActivityNameAdd;	// 添加活动名称
	private RelativeLayout mRelaActivityPlaceAdd;	// 添加活动地点
	private RelativeLayout mRelaActivityNumAdd;	// 添加人数限制
	private RelativeLayout mRelaActivityStartTimeAdd;	// 添加开始时间
	private RelativeLayout mRelaActivityEndTimeAdd;	// 添加结束时间
	private RelativeLayout mRelaActivityEndDeadlineAdd;	// 添加截止时间
	private RelativeLayout mRelaActivityIntroAdd;	// 添加活动详情
	private RelativeLayout mRelaActivityContactAdd;	// 添加联系人
	private RelativeLayout mRelaActivityPhoneAdd;	// 添加电话
	private TextView mTxtActivityName;	// 活动名称
	private TextView mTxtActivityType;	// 活动类型
	private TextView mTxtParPerson;	// 参与人
	private TextView mTxtActivityPlace;	// 活动地点
	private TextView mTxtActivityNum;	// 人数限制
	private TextView mTxtActivityStartTime;	// 开始时间
	private TextView mTxtActivityEndTime;	// 结束时间
	private TextView mTxtActivityDeadline;	// 截止时间
	private TextView mTxtActivityIntro;	// 活动简介
	private TextView mTxtActivityContact;	// 联系人
	private TextView mTxtActivityPhone;	// 联系方式

	/**
	 * Set only from the name edit result in onActivityResult; validateForm rejects null or blank.
	 */
	private String mActiviyName;	// 活动名称
	private String mActivityType;	// 活动类型
	/**
	 * An Integer, so null can mean that no target has been chosen; validateForm checks exactly
	 * that.
	 */
	private Integer mActivityTarget;	// 活动对象
	private String mActivityAddress;	// 活动地址
	// 活动人数限制
	private int mActivityNum;
	// 活动开始，结束，截止时间
	private String mActivityStartTime;
	/**
	 * Like the start time above, these hold the shown text plus ":00" and are written only when
	 * isTimeValid succeeds.
	 */
	private String mActivityEndTime;
	private String mActivityDeadlineTime;
	// 活动简介
	private String mActivityIntro;	
	// 活动联系人
	private String mActivityContactor;
	// 活动联系方式
	private String mActivityContact;
	
	/**
	 * Public pickers, one for each time row, built in initWidget.
	 */
	public DateTimePicker startTimePicker, endTimePicker, deadlinePicker;
	
	// 活动类型列表
	private String[] mTypeList = new String[] { "DIY", "艺术","创业", "公益", "语言", "学习", "体育", "科技", "其他", };
	// 参与人列表
	private String[] mParList = new String[] {"社团人员", "全部人员", };
	// 加载选中图片列表
	private List<String> mSelectBitmap = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature must be requested before setContentView, because Android rejects it
		// once content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.create_association_activity);
		// initWidget assigns every field used below, so it must run before the listeners are
		// attached, or those calls would hit null fields.
		initWidget();
		// 创建按钮监听
		mBtnCreate.setOnClickListener(new CreateAssociationSubmitClickListener(this));
		// 活动类型
		mRelaActivityTypeAdd.setOnClickListener(new TypeDialogClickListener(this));
		// 参与人
		mRelaParPersonAdd.setOnClickListener(new CreateAssociationDialogListener(this));
		mAddDel.setOnClickListener(new CreateAssociationCloseListener(this));
		// 活动名称
		mRelaActivityNameAdd.setOnClickListener(new OpenNameEditListener(this));
		// 活动地点
		mRelaActivityPlaceAdd.setOnClickListener(new OpenAddressEditListener(this));
		// 人数限制
		mRelaActivityNumAdd.setOnClickListener(new OpenParPersonEditListener(this));
		// 活动详情编辑
		mRelaActivityIntroAdd.setOnClickListener(new OpenIntroEditListener(this));
		// 活动联系人编辑
		mRelaActivityContactAdd.setOnClickListener(new OpenContactEditListener(this));
		// 联系人电话编辑
		mRelaActivityPhoneAdd.setOnClickListener(new PhoneInputClickListener(this));
		// 活动开始时间
		mRelaActivityStartTimeAdd.setOnClickListener(new StartTimePickClickListener(this));
		// 活动结束时间
		mRelaActivityEndTimeAdd.setOnClickListener(new EndTimePickClickListener(this));
		// 报名截止时间
		mRelaActivityEndDeadlineAdd.setOnClickListener(new DeadlinePickClickListener(this));
		// 加载本地图片
		loadImages(mGridView, this, mSelectBitmap);
	}
	
	/**
	 * 初始化控件
	 */
	private void initWidget() {
		mGridView = (GridView) findViewById(R.id.association_activity_add_pic_griview);
		mBtnCreate = (Button) findViewById(R.id.btn_association_activity_add_pic_next);
		mRelaActivityTypeAdd = (RelativeLayout) findViewById(R.id.relativeLayout_create_association_activity_type_add);
		mRelaParPersonAdd = (RelativeLayout) findViewById(R.id.relativeLayout_create_association_activity_par_person_add);
		mAddDel = (ImageView) findViewById(R.id.create_association_activity_add_activity_del_img);
		mRelaActivityNameAdd = (RelativeLayout) findViewById(R.id.relativeLayout_create_association_activity_name_add);
		mRelaActivityPlaceAdd = (RelativeLayout) findViewById(R.id.relativeLayout_create_association_activity_place_add);
		mRelaActivityNumAdd = (RelativeLayout) findViewById(R.id.relativeLayout_create_association_activity_num_add);
		mRelaActivityStartTimeAdd = (RelativeLayout) findViewById(R.id.relativeLayout_create_association_activity_start_time_add);
		mRelaActivityEndTimeAdd = (RelativeLayout) findViewById(R.id.relativeLayout_create_association_activity_end_time_add);
		mRelaActivityEndDeadlineAdd = (RelativeLayout) findViewById(R.id.relativeLayout_create_association_activity_end_deadline_add);
		mRelaActivityIntroAdd = (RelativeLayout) findViewById(R.id.relativeLayout_create_association_activity_intro_add);
		mRelaActivityContactAdd = (RelativeLayout) findViewById(R.id.relativeLayout_create_association_activity_contact_add);
		mRelaActivityPhoneAdd = (RelativeLayout) findViewById(R.id.relativeLayout_create_association_activity_contact_phone_add);
		mTxtActivityName = (TextView) findViewById(R.id.txt_create_association_activity_name);
		mTxtActivityType = (TextView) findViewById(R.id.txt_create_association_activity_type);
		mTxtParPerson = (TextView) findViewById(R.id.txt_create_association_activity_par_person);
		mTxtActivityPlace = (TextView) findViewById(R.id.txt_create_association_activity_place);
		mTxtActivityNum = (TextView) findViewById(R.id.txt_create_association_activity_num);
		mTxtActivityStartTime = (TextView) findViewById(R.id.txt_create_association_activity_start_time);
		mTxtActivityEndTime = (TextView) findViewById(R.id.txt_create_association_activity_end_time);
		mTxtActivityDeadline = (TextView) findViewById(R.id.txt_create_association_activity_end_deadline);
		mTxtActivityIntro = (TextView) findViewById(R.id.txt_create_association_activity_intro);
		mTxtActivityContact = (TextView) findViewById(R.id.txt_create_association_activity_contact);
		mTxtActivityPhone = (TextView) findViewById(R.id.txt_create_association_activity_phone);
		
		// 活动开始时间弹出框初始化
		startTimePicker = new DateTimePicker(this, PickerType.ALL);
		// Each picker gets the current moment through setDate, is made non-cyclic and cancelable,
		// and reports its choice to its own listener.
		startTimePicker.setDate(new Date());
		startTimePicker.setCyclic(false);
		startTimePicker.setCancelable(true);
		startTimePicker.setOnDateSelectListener(new StartDateListener(this));
		// 活动结束时间弹出框初始化
		endTimePicker = new DateTimePicker(this, PickerType.ALL);
		endTimePicker.setDate(new Date());
		endTimePicker.setCyclic(false);
		endTimePicker.setCancelable(true);
		endTimePicker.setOnDateSelectListener(new EndDateListener(this));
		// 报名截止时间弹出框初始化
		deadlinePicker = new DateTimePicker(this, PickerType.ALL);
		deadlinePicker.setDate(new Date());
		deadlinePicker.setCyclic(false);
		deadlinePicker.setCancelable(true);
		deadlinePicker.setOnDateSelectListener(new DeadlineDateListener(this));		
	}
	
	@Override
	public void onClick(View v) {
	}
	
	/**
	 * 验证输入信息是否合法
	 */
	public boolean validateForm() {
		// The times are read from the shown text because the time fields are filled only by
		// isTimeValid. The text is checked against the placeholder 请选择 as well as against blank.
		String startTime = mTxtActivityStartTime.getText().toString();
		String endTime = mTxtActivityEndTime.getText().toString();
		String deadline = mTxtActivityDeadline.getText().toString();
		// Fields are checked in form order, and only the first missing one is reported, one toast
		// per call; only the final else returns true.
		if (mActiviyName == null || mActiviyName.trim().isEmpty()) {
			Toast.makeText(this, "请输入活动名称", Toast.LENGTH_SHORT).show();
		} else if (mActivityType == null || mActivityType.trim().isEmpty()) {
			Toast.makeText(this, "请选择活动类型", Toast.LENGTH_SHORT).show();
		} else if (mActivityTarget == null) {
			Toast.makeText(this, "请选择活动对象", Toast.LENGTH_SHORT).show();
		} else if (mActivityAddress == null || mActivityAddress.trim().isEmpty()) {
			Toast.makeText(this, "请输入活动地点", Toast.LENGTH_SHORT).show();
		} else if (startTime == null || startTime.trim().isEmpty() || startTime.equals("请选择")) {
			Toast.makeText(this, "请输入活动开始时间", Toast.LENGTH_SHORT).show();
		} else if (endTime == null || endTime.trim().isEmpty() || endTime.equals("请选择")) {
			Toast.makeText(this, "请输入活动结束时间", Toast.LENGTH_SHORT).show();
		} else if (deadline == null || deadline.trim().isEmpty() || deadline.equals("请选择")) {
			Toast.makeText(this, "请输入报名截止时间", Toast.LENGTH_SHORT).show();
		} else if (mActivityIntro == null || mActivityIntro.trim().isEmpty()) {
			Toast.makeText(this, "请输入活动介绍", Toast.LENGTH_SHORT).show();
		} else if (mActivityContactor == null || mActivityContactor.trim().isEmpty()) {
			Toast.makeText(this, "请输入联系人", Toast.LENGTH_SHORT).show();
		} else if (mActivityContact == null || mActivityContact.isEmpty()) {
			Toast.makeText(this, "请输入联系方式", Toast.LENGTH_SHORT).show();
		} else {
			return true;
		}
		return false;
	}
	
	/**
	 * Public instance form of the confirm dialog, wired to SubmitConfirmListener and
	 * CancelToastListener. showCreateConfirmDialog shows the same text with different listeners.
	 */
	public void showPublishConfirm(Context context) {
		new AlertDialog.Builder(context)
				.setTitle("提示")
				.setMessage("请仔细核对活动信息，创建后无法修改！")
				.setPositiveButton("确定", new SubmitConfirmListener(this))
				.setNegativeButton("返回",new CancelToastListener(this, context)).show();
	}

	/**
	 * 删除临时存储于本地的文件
	 */
	private void deleteTempFiles() {
		// Deletes 0.jpg, 1.jpg and so on from the external storage root, at most five, and stops
		// at the first missing file. For example, with 0.jpg and 1.jpg present and 2.jpg absent,
		// two files are removed and 3.jpg stays even if it exists.
		File []photoFile = new File[9];		
		for (int i = 0; i < 5; i++) {
			photoFile[i] = new File(Environment.getExternalStorageDirectory(), i + ".jpg");
			if (photoFile[i].exists()) {
				photoFile[i].delete();
			} else {
				break;
			}
		}		
	}
	
	/**
	 * 时间验证：截止时间晚于当前时间，开始时间晚于截止时间，结束时间晚于开始时间
	 */
	private boolean isTimeValid() {
		// Starts false and becomes true only in the branch where every order check passes; a parse
		// failure leaves it false and shows no toast.
		boolean valid = false;
		String startTime = mTxtActivityStartTime.getText().toString();
		String endTime = mTxtActivityEndTime.getText().toString();
		String deadline = mTxtActivityDeadline.getText().toString();
		// The pattern matches formatDate, so text written with formatDate parses here; text such
		// as 请选择 throws ParseException.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		try {
			Log.i("time", startTime + "  " + endTime + "  " + deadline);
			if (startTime != null && endTime != null && deadline != null) {
				// All three strings are parsed before any comparison, so a single unparseable
				// field stops the whole check.
				Date startDate = format.parse(startTime);
				Date endDate = format.parse(endTime);
				Date deadlineDate = format.parse(deadline);
				long now = System.currentTimeMillis();
				long startMillis = startDate.getTime();
				long endMillis = endDate.getTime();
				long deadlineMillis = deadlineDate.getTime();
				// The comparisons use <=, so equal times fail: the deadline must be strictly after
				// now, the start strictly after the deadline and the end strictly after the start.
				// For example, a deadline at now+1h, a start at now+2h and an end at now+3h pass
				// all three tests.
				if (deadlineMillis <= now) {
					Toast.makeText(this, "报名截止时间必须大于当前时间", Toast.LENGTH_SHORT).show();
				} else if (startMillis <= deadlineMillis) {
					Toast.makeText(this, "开始时间必须大于报名截止时间", Toast.LENGTH_SHORT).show();
				} else if (endMillis <= startMillis) {
					Toast.makeText(this, "结束时间必须大于开始时间", Toast.LENGTH_SHORT).show();
				} else {
					// Appending ":00" adds seconds to the minute-level text, so 18:30 becomes
					// 18:30:00.
					mActivityStartTime = startTime + ":00";
					mActivityEndTime = endTime + ":00";
					mActivityDeadlineTime = deadline + ":00";
					valid = true;
				}
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return valid;
	}
	
	/**
	 * 时间验证
	 */
	public static boolean isTimeValid(CreateAssociation_Activity activity) {
		// Static bridge to the private check, so other classes can run it on a given activity.
		return activity.isTimeValid();
	}

	// 删除临时图片
	public static void clearTempPhotos(CreateAssociation_Activity activity) {
		activity.deleteTempFiles();
	}

	/**
	 * TextView返回方法
	 */
	public static TextView getNameText(CreateAssociation_Activity activity) {
		return activity.mTxtActivityName;
	}

	public static TextView getTypeText(CreateAssociation_Activity activity) {
		return activity.mTxtActivityType;
	}

	public static TextView getParPersonText(CreateAssociation_Activity activity) {
		return activity.mTxtParPerson;
	}

	public static TextView getLocationText(CreateAssociation_Activity activity) {
		return activity.mTxtActivityPlace;
	}

	public static TextView getCapacityText(CreateAssociation_Activity activity) {
		return activity.mTxtActivityNum;
	}
	
	public static TextView getStartText(CreateAssociation_Activity activity) {
		return activity.mTxtActivityStartTime;
	}

	public static TextView getEndText(CreateAssociation_Activity activity) {
		return activity.mTxtActivityEndTime;
	}
	
	public static TextView getDeadlineText(CreateAssociation_Activity activity) {
		return activity.mTxtActivityDeadline;
	}
	
	public static TextView getIntroText(CreateAssociation_Activity activity) {
		return activity.mTxtActivityIntro;
	}
	
	public static TextView getContactNameText(CreateAssociation_Activity activity) {
		return activity.mTxtActivityContact;
	}
	
	public static TextView getContactInfoText(CreateAssociation_Activity activity) {
		return activity.mTxtActivityPhone;
	}
	
	/**
	 * 活动名称返回方法
	 */
	public static String getActivityName(CreateAssociation_Activity activity) {
		// Returns the stored name, which is null until a name result arrives.
		return activity.mActiviyName;
	}

	/**
	 * 活动类型设置及返回方法
	 */
	public static void setActivityType(CreateAssociation_Activity activity, String type) {
		// Type and target are set only through these static setters; onActivityResult does not
		// fill them.
		activity.mActivityType = type;
	}

	public static String getActivityType(CreateAssociation_Activity activity) {
		return activity.mActivityType;
	}

	/**
	 * 活动对象设置及返回方法
	 */
	public static void setTargetId(CreateAssociation_Activity activity, Integer target) {
		// Passing null clears the choice, and validateForm then reports the target as missing.
		activity.mActivityTarget = target;
	}

	public static Integer getTargetId(CreateAssociation_Activity activity) {
		return activity.mActivityTarget;
	}

	/**
	 * 活动地点返回方法
	 */
	public static String getLocation(CreateAssociation_Activity activity) {
		return activity.mActivityAddress;
	}

	/**
	 * 活动人数返回方法
	 */
	public static int getCapacity(CreateAssociation_Activity activity) {
		// Returns 0 when no limit was entered or when the edit result was empty.
		return activity.mActivityNum;
	}

	/**
	 * 活动开始时间返回方法
	 */
	public static String getStartTime(CreateAssociation_Activity activity) {
		// Null until isTimeValid has succeeded.
		return activity.mActivityStartTime;
	}

	/**
	 * 活动结束时间返回方法
	 */
	public static String getEndTime(CreateAssociation_Activity activity) {
		return activity.mActivityEndTime;
	}

	/**
	 * 活动截止时间返回方法
	 */
	public static String getDeadlineTime(CreateAssociation_Activity activity) {
		return activity.mActivityDeadlineTime;
	}

	/**
	 * 活动详情返回方法
	 */
	public static String getIntro(CreateAssociation_Activity activity) {
		return activity.mActivityIntro;
	}

	/**
	 * 活动联系人返回方法
	 */
	public static String getContactName(CreateAssociation_Activity activity) {
		return activity.mActivityContactor;
	}

	/**
	 * 联系方式返回方法
	 */
	public static String getContactInfo(CreateAssociation_Activity activity) {
		return activity.mActivityContact;
	}

	/**
	 * 活动类型列表返回方法
	 */
	public static String[] getActivityTypes(CreateAssociation_Activity activity) {
		// Returns the array itself, not a copy.
		return activity.mTypeList;
	}
	
	/**
	 * 参与人列表返回方法
	 */
	public static String[] getTargetOptions(CreateAssociation_Activity activity) {
		return activity.mParList;
	}
	
	/**
	 * 结果回调处理
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Each edit screen's result is accepted only when the result code and the request code are
		// the same number from 1 to 6: name, address, capacity, intro, contact person and contact
		// details in that order. The value is read from the content extra.
		super.onActivityResult(requestCode, resultCode, data);
		// 活动名称
		if (resultCode == 1 && requestCode == 1) {
			String mName = data.getStringExtra("content");
			// The text and the field are updated together, so validateForm, which reads the field,
			// sees what is shown.
			mTxtActivityName.setText(mName);
			mActiviyName = mName;
		}
		// 地点选择
		if (resultCode == 2 && requestCode == 2) {
			String mAddress = data.getStringExtra("content");
			mTxtActivityPlace.setText(mAddress);
			mActivityAddress = mAddress;
		}
		// 人数限制
		if (resultCode == 3 && requestCode == 3) {
			String mNum = data.getStringExtra("content");
			mTxtActivityNum.setText(mNum);
			// An empty result stores 0; otherwise the text is parsed, so "30" becomes 30.
			if (!mNum.equals("")) {
				mActivityNum = Integer.parseInt(mNum);
			} else {
				mActivityNum = 0;
			}
		}
		// 活动介绍
		if (resultCode == 4 && requestCode == 4) {
			String mIntro = data.getStringExtra("content");
			mTxtActivityIntro.setText(mIntro);
			mActivityIntro = mIntro;
		}
		// 联系人
		if (resultCode == 5 && requestCode == 5) {
			String mContactor = data.getStringExtra("content");
			mTxtActivityContact.setText(mContactor);
			mActivityContactor = mContactor;
		}
		// 联系方式
		if (resultCode == 6 && requestCode == 6) {
			String mContact = data.getStringExtra("content");
			mTxtActivityPhone.setText(mContact);
			mActivityContact = mContact;
		}
	}

	/**
	 * 参与人选项
	 */
	public static void openTargetDialog(CreateAssociation_Activity activity, Context context) {
		activity.showParPersonDialog(context);
	}
	private void showParPersonDialog(Context context) {
		// Lists the two options of mParList, and ActivityTargetSelectListener handles the chosen
		// item.
		new AlertDialog.Builder(context).setItems(mParList,
				new ActivityTargetSelectListener(this))
				.show();
	}

	/**
	 * 活动类型选择
	 */
	public static void openTypeDialog(CreateAssociation_Activity activity, Context context) {
		activity.showTypeDialog(context);
	}
	private void showTypeDialog(Context context) {
		// Lists the nine entries of mTypeList, and TypeSelectListener handles the choice.
		new AlertDialog.Builder(context)
				.setItems(mTypeList, new TypeSelectListener(this)).show();
	}

	/**
	 * 创建操作确认
	 */
	public static void openPublishConfirm(CreateAssociation_Activity activity, Context context) {
		activity.showCreateConfirmDialog(context);
	}

	private void showCreateConfirmDialog(Context context) {
		// Same warning text as showPublishConfirm, but confirm goes to
		// CreateActivityConfirmListener and back goes to CancelClickListener.
		new AlertDialog.Builder(context)
				.setTitle("提示")
				.setMessage("请仔细核对活动信息，创建后无法修改！")
				.setPositiveButton("确定", new CreateActivityConfirmListener(this))
				.setNegativeButton("返回", new CancelClickListener(this, context))
				.show();
	}

	// 格式化时间
	public static String formatDate(Date date) {
		// Uses the minute-level pattern that isTimeValid parses, so text produced here passes its
		// parse step.
		SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		return mSimpleDateFormat.format(date);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Page-tracking hooks: each resume and pause is reported together with this activity.
		ResumeTracker.onResume(CreateAssociation_Activity.this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		PageStatistics.onPause(CreateAssociation_Activity.this);
	}

	/**
	 * 清空已选图片
	 */
	public static void dispatchPublish(CreateAssociation_Activity activity) {
		// Delegates to clearSelection on the given activity.
		activity.clearSelection();
	}
}
