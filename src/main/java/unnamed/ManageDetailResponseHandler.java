/*
 * Fills the activity detail fragment from the server's detail reply. Both outcomes first close the
 * loading dialog if it is showing. A false result shows the server's message, while a true result
 * writes pictures, text, times, counts and contact fields into the fragment's views. Any exception
 * while reading the reply goes to onFailure, which shows a busy toast if the fragment is still
 * attached.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

//活动详情请求监听器
class ManageDetailResponseHandler extends AsyncHttpResponseHandler {
	final ActivityDetailFragment owner;

	ManageDetailResponseHandler(ActivityDetailFragment owner)
	  {
	    this.owner = owner;
	  }

		@Override
		public void onFailure(int statusCode, Header[] headers,
				byte[] responseBody, Throwable error) {
			if(owner.loadingDialog.isShowing()){
				owner.loadingDialog.dismiss();
			}
			if (owner.getActivity() != null)
				Toast.makeText(owner.getActivity(), "服务器忙，请稍后再试", Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				byte[] responseBody) {
			try {
				if(owner.loadingDialog.isShowing()){
					owner.loadingDialog.dismiss();
				}
				
				String str = new String(responseBody, "UTF-8");
				
				JSONObject json = new JSONObject(str);
				Log.i("result",json.toString());
				boolean isSuccessful = json.getBoolean("result");
				
				if(!isSuccessful){
					// optString gives an empty string when message is missing, so the toast may be
					// blank.
					Toast.makeText(owner.getActivity(), json.optString("message"), Toast.LENGTH_LONG).show();
				}else{
					JSONArray picArray = json.optJSONArray("activityPics");
					// With no pictures, the banner is hidden instead of being left empty.
					if(picArray!=null&&picArray.length()>0){
						owner.showPictures(picArray);
					}else{
						owner.banner.setVisibility(View.GONE);
					}
						
					owner.titleText.setText(json.optString("activity_title").trim());
					owner.communityText.setText(json.optString("communityName").trim());
					owner.codeText.setText(json.optString("communityCode"));
					// The leading spaces act as a first-line indent for the introduction.
					owner.introText.setText("                    "+json.optString("activity_introduce").trim());
					 // 0 means members only and 1 means everyone; a missing key reads as 0 under
					 // optInt, and any other value leaves personText unchanged.
					 int personType= json.optInt("activity_person");
					 if(personType==0){
						 owner.personText.setText(json.optString("activity_type")+"/"+"社团成员");//参与人员
					 }else if(personType==1){
						 owner.personText.setText(json.optString("activity_type")+"/"+"全部人员");
					 }
					 
					 
					owner.placeText.setText(json.optString("activity_place").trim());
					
					
					String startStr = AppUtils.formatDateTime(json.optString("activity_start_time"));
					String endStr = AppUtils.formatDateTime(json.optString("activity_end_time"));
						
					owner.timeText.setText(startStr+"-"+endStr);//活动时间
					String deadline = AppUtils.formatDateTime(json.optString("activity_deadline"));
					owner.deadlineText.setText(deadline);//截止时间
					
					owner.participantsText.setText(json.optString("activity_participants"));//参与人数
								
					// An upper limit of "0" shows as unlimited; otherwise the char '/' joins the
					// string, so a limit of 50 shows as "/50".
					if(!json.optString("activity_upper_limit").equals("0")){
						owner.limitText.setText('/'+json.optString("activity_upper_limit"));//人数上限
					}else{
						owner.limitText.setText('/'+"不限人数");//人数上限
					}
					
					owner.contactText.setText(json.optString("activity_contact_phone"));//联系电话
					owner.linkmanText.setText(json.optString("activity_linkman").trim());//联系人
				}
			} catch (Exception e) {
				e.printStackTrace();
				onFailure(statusCode, headers, responseBody, e);
			}
		}
  }
