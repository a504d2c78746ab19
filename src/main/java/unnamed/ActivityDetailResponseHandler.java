/*
 * Receives the HTTP reply for an activity's detail and renders it into an ActivityDetailActivity.
 * Both outcomes first dismiss the activity's loading dialog if it is showing. On success the bytes
 * are decoded as UTF-8 JSON. A false result shows the server message. Otherwise the activity gets
 * its banner, collect state and icon, community id, texts, time range and capacity, plus a sign-up
 * button state. CollectToggleListener and ActivitySignupClickListener act on the collect and
 * sign-up states this handler last stored on the activity.
 */
package unnamed;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.selmeria.associationorientation.ActivityDetailActivity;
import com.selmeria.associationorientation.R;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public class ActivityDetailResponseHandler extends AsyncHttpResponseHandler {
	final ActivityDetailActivity activity;

	public ActivityDetailResponseHandler(final ActivityDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {
		// Checked on failure too, so a failed request also closes the loading dialog.
		if (ActivityDetailActivity.getLoadingDialog(activity).isShowing()) {
			ActivityDetailActivity.getLoadingDialog(activity).dismiss();
		}
		Toast.makeText(activity,"服务器忙，请稍后再试",Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] response) {
		try {
			if (ActivityDetailActivity.getLoadingDialog(activity).isShowing()) {
				ActivityDetailActivity.getLoadingDialog(activity).dismiss();
			}
			String result = new String(response, "UTF-8");
			JSONObject jsonObject = new JSONObject(result);
			Log.i("result", jsonObject.toString());
			// getBoolean throws if "result" is missing or not a boolean; the catch at the end then
			// only prints the trace and the screen keeps its previous contents.
			boolean bo = jsonObject.getBoolean("result");
			if (!bo) {
				Toast.makeText(activity, jsonObject.optString("message"), Toast.LENGTH_LONG).show();
			}else{
				//显示轮播图图片
				JSONArray activityPics = jsonObject.optJSONArray("activityPics");
				// A missing or empty picture array hides the banner instead of showing an empty
				// carousel.
				if (activityPics!=null&&activityPics.length()>0) {
					activity.showBanner(activityPics);
				}else{
					ActivityDetailActivity.getBannerView(activity).setVisibility(View.GONE);
				}
				//获取收藏状态
				ActivityDetailActivity.setCollectState(activity,jsonObject.optInt("isCollection"));
				
				// optInt gives 0 when isCollection is absent, so a missing flag shows the
				// not-collected icon; values other than 0 or 1 leave the icon unchanged.
				if (ActivityDetailActivity.getCollectState(activity)==0) {
					//未收藏状态
					ActivityDetailActivity.getCollectButton(activity).setImageResource(R.drawable.notcollect);
				}else if(ActivityDetailActivity.getCollectState(activity)==1){
					//已收藏状态
					ActivityDetailActivity.getCollectButton(activity).setImageResource(R.drawable.collected);
				}
					
				String community_id = jsonObject.optString("communityId");
				ActivityDetailActivity.setCommunityId(activity,community_id);
				// The title, community name, introduction and place are trimmed; the community
				// code, counts and contact fields are shown as sent.
				ActivityDetailActivity.getTitleText(activity).setText(jsonObject.optString("activity_title").trim());
				ActivityDetailActivity.getCommunityNameText(activity).setText(jsonObject.optString("communityName").trim());
				ActivityDetailActivity.getCommunityCodeText(activity).setText(jsonObject.optString("communityCode"));
				// The leading spaces indent the first line of the introduction text.
				ActivityDetailActivity.getIntroduceText(activity).setText("                    "
						+ jsonObject.optString("activity_introduce").trim());
				int activity_person = jsonObject.optInt("activity_person");
				// 0 is labelled club members and 1 all people, and the choice is also stored on
				// the activity as "0" or "1"; any other value leaves both the label and the stored
				// value untouched.
				if (activity_person==0) {
					ActivityDetailActivity.getTypeTargetText(activity).setText(jsonObject.optString("activity_type")+"/"+"社团成员");
					ActivityDetailActivity.setActivityPerson(activity,"0");
				}else if(activity_person == 1){
					ActivityDetailActivity.getTypeTargetText(activity).setText(jsonObject.optString("activity_type")+"/"+"全部人员");
					ActivityDetailActivity.setActivityPerson(activity,"1");
				}
				ActivityDetailActivity.getActivityPlaceText(activity).setText(jsonObject.optString("activity_place").trim());
				String startTime = jsonObject.optString("activity_start_time");
				// Each timestamp goes through AppUtils.formatDateTime, and the start and end are
				// joined with a hyphen into one range.
				String formatDateTime = AppUtils.formatDateTime(startTime);
				String endTime = jsonObject.optString("activity_end_time");
				String formatDateTime2 = AppUtils.formatDateTime(endTime);
				ActivityDetailActivity.getActivityTimeText(activity).setText(formatDateTime+"-"+formatDateTime2);
				String deadline = jsonObject.optString("activity_deadline");
				String formatDateTime3 = AppUtils.formatDateTime(deadline);
				ActivityDetailActivity.getSignupDeadlineText(activity).setText(formatDateTime3);
				ActivityDetailActivity.getParticipantsText(activity).setText(jsonObject.optString("activity_participants"));
				// An upper limit of "0" reads as unlimited; otherwise the limit follows a slash,
				// so 12 participants with a limit of 30 show "12" and "/30".
				if (!jsonObject.optString("activity_upper_limit").equals("0")) {
					ActivityDetailActivity.getUpperLimitText(activity).setText("/"+jsonObject.optString("activity_upper_limit"));
				}else {
					ActivityDetailActivity.getUpperLimitText(activity).setText("/不限人数");
				}
				ActivityDetailActivity.getContactPhoneText(activity).setText(jsonObject.optString("activity_contact_phone"));
				ActivityDetailActivity.getContactNameText(activity).setText(jsonObject.optString("activity_linkman"));
				// Unlike the fields above, showButtom uses getInt, so a missing or non-numeric
				// value throws and leaves the button as it was.
				ActivityDetailActivity.setSignupState(activity,jsonObject.getInt("showButtom"));
				
				// States 1 to 4 grey the button with black text and make it unclickable; 5 and 6
				// give it white text on #704031 and make it clickable. Values outside 0 to 6 leave
				// the button unchanged.
				switch (ActivityDetailActivity.getSignupState(activity)) {
				// State 0 removes the button from the layout altogether.
				case 0:
					//0 不显示	 1 活动进行中 灰色 2报名截止 灰色 3 人数已满  灰色 4 超出报名次数 灰色
					ActivityDetailActivity.getSignupButton(activity).setVisibility(View.GONE);
					break;
				case 1:
					ActivityDetailActivity.getSignupButton(activity).setBackgroundResource(R.color.gray);
					ActivityDetailActivity.getSignupButton(activity).setTextColor(activity.getResources().getColor(R.color.black));
					ActivityDetailActivity.getSignupButton(activity).setText("活动进行中");
					ActivityDetailActivity.getSignupButton(activity).setClickable(false);
					break;
				case 2:
					ActivityDetailActivity.getSignupButton(activity).setBackgroundResource(R.color.gray);
					ActivityDetailActivity.getSignupButton(activity).setTextColor(activity.getResources().getColor(R.color.black));
					ActivityDetailActivity.getSignupButton(activity).setText("报名截止");
					ActivityDetailActivity.getSignupButton(activity).setClickable(false);
					break;
				case 3:
					ActivityDetailActivity.getSignupButton(activity).setBackgroundResource(R.color.gray);
					ActivityDetailActivity.getSignupButton(activity).setTextColor(activity.getResources().getColor(R.color.black));
					ActivityDetailActivity.getSignupButton(activity).setText("人数已满");
					ActivityDetailActivity.getSignupButton(activity).setClickable(false);
					break;
				case 4:
					ActivityDetailActivity.getSignupButton(activity).setBackgroundResource(R.color.gray);
					ActivityDetailActivity.getSignupButton(activity).setTextColor(activity.getResources().getColor(R.color.black));
					ActivityDetailActivity.getSignupButton(activity).setText("超出报名次数");
					ActivityDetailActivity.getSignupButton(activity).setClickable(false);
					break;
				case 5://5可以报名
					// Clickable is restored because an earlier render in states 1 to 4, for
					// example before a reload, may have turned it off on the same button.
					ActivityDetailActivity.getSignupButton(activity).setClickable(true);
					ActivityDetailActivity.getSignupButton(activity).setText("我要报名");
					ActivityDetailActivity.getSignupButton(activity).setTextColor(Color.parseColor("#ffffff"));
					ActivityDetailActivity.getSignupButton(activity).setBackgroundColor(Color.parseColor("#704031"));
					break;
				case 6:
					//可以取消报名
					ActivityDetailActivity.getSignupButton(activity).setBackgroundColor(Color.parseColor("#704031"));
					ActivityDetailActivity.getSignupButton(activity).setTextColor(Color.parseColor("#ffffff"));
					ActivityDetailActivity.getSignupButton(activity).setText("取消报名");
					ActivityDetailActivity.getSignupButton(activity).setClickable(true);
					break;
				}
			}
		} catch (Exception e) {
			// Any exception, including a failed decode, is only printed; unlike onFailure, no
			// toast is shown.
			e.printStackTrace();
		}
	}


}
