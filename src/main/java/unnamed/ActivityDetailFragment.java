/*
 * Shows the details of one activity. On the first view creation it looks up its widgets and reads
 * the activity id through AppUtils. If the network is up, it then shows a loading dialog and sends
 * a GET with the current user id and that activity id to the detail endpoint. The reply goes to a
 * ManageDetailResponseHandler that is given this fragment. showPictures is the entry point for a
 * JSON array of image URLs, which it hands to the banner. The inflated root view is kept across
 * view recreations, so binding and the request run once per fragment instance.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.selmeria.associationorientation.R;

import com.selmeria.bannerlayout.BannerLayout;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class ActivityDetailFragment extends Fragment {
	private View rootView;//根视图
	
	TextView titleText;//标题
	TextView communityText;//社团名称
	TextView codeText;//社团编号
	TextView introText;//活动简介
	
	TextView personText;//参与人员
	TextView timeText;//活动时间
	TextView placeText;//活动地点
	TextView participantsText;//参与人数
	TextView limitText;//人数限制
	TextView deadlineText;//截止时间
	TextView contactText;//联系电话
	TextView linkmanText;//联系人
	
	BannerLayout banner;
	
	/**
	 * Read once in bindViews and sent as activity_id with the detail request.
	 */
	private String activityId;
	
	LoadingDialog loadingDialog;
	
	private List pictures = new ArrayList();
	
	
	/**
	 * Inflates and binds only on the first call. Later calls reuse the same view and first detach
	 * it from its old parent, because a View can have only one parent and the fragment manager
	 * adds the returned view again.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if(rootView==null){
			rootView = View.inflate(getActivity(), R.layout.activity_detail, null);
			bindViews(rootView);
		}else{
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if(parent!=null){
				parent.removeView(rootView);
			}
		}
		return rootView;
	}
	
	//绑定视图
	private void bindViews(View view){
		
		titleText = (TextView) view.findViewById(R.id.activity_detail_name_text);
		communityText = (TextView) view.findViewById(R.id.activity_detail_community_text);
		codeText = (TextView) view.findViewById(R.id.activity_detail_code_text);
		introText = (TextView) view.findViewById(R.id.activity_detail_intro_text);
		
		personText = (TextView) view.findViewById(R.id.activity_detail_person_text);
		timeText = (TextView) view.findViewById(R.id.activity_detail_time_text);
		placeText = (TextView) view.findViewById(R.id.activity_detail_place_text);
		participantsText = (TextView) view.findViewById(R.id.activity_detail_participants_text);
		limitText = (TextView) view.findViewById(R.id.activity_detail_limit_text);
		deadlineText = (TextView) view.findViewById(R.id.activity_detail_deadline_text);
		contactText = (TextView) view.findViewById(R.id.activity_detail_contact_text);
		linkmanText = (TextView) view.findViewById(R.id.activity_detail_linkman_text);
		
		banner = (BannerLayout) view.findViewById(R.id.activity_detail_banner);
		
		
		// Must be read before loadDetail below, which puts it in the request.
		activityId = AppUtils.getActivityId(getActivity());
		
		loadingDialog = new DefaultLoadingDialog(getActivity());
		loadDetail();//加载活动详情
	}
	
	//加载活动详情
	private void loadDetail() {
		boolean isNetwork = AppUtils.isNetworkConnected(getActivity());
		// Offline, the method stops after the toast and never shows the loading dialog, so nothing
		// is left open.
		if(!isNetwork){
			Toast.makeText(getActivity(), getResources().
					getString(R.string.network_error), Toast.LENGTH_SHORT).show();
			return;
		}
		loadingDialog.show();
		
		AsyncHttpClient client = new AsyncHttpClient();
		client = new AsyncHttpClient();
		// 15 * 1000 ms gives a 15 second timeout.
		client.setTimeout(15*1000);
		RequestParams rp = new RequestParams();
    	rp.put("user_id",AppUtils.getUserInfo(getActivity()).getUserId());
    	rp.put("activity_id", activityId);
    	Log.i("user_id_activity_id", String.valueOf(AppUtils.getUserInfo(getActivity()).getUserId())+"  "+activityId);
		client.get(getActivity(), "http://server.example/app/webapp/showActivityDetail.do", rp, 
				new ManageDetailResponseHandler(this));
	}

	//显示轮播图片
	protected void showPictures(JSONArray array) {
		// Copies each array element as a string, in order, into a new list. If any element can't
		// be read, the exception ends the method before setViewUrls, so the banner keeps what it
		// showed before.
		try{
			
			List urls = new ArrayList();
			for ( int i=0; i<array.length(); i++){
				urls.add(array.getString(i).toString());
			}
			// Only a one-URL array changes the auto-play duration; other sizes keep the banner's
			// current setting.
			if(urls.size()==1){
				banner.setAutoPlayDuration(999999999);
			}
			
			banner.setViewUrls(urls);
		}catch(Exception e){
			
		}
	}
}
