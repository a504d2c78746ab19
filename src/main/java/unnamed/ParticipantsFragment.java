/*
 * Shows a paged, pull-to-refresh list of the participants of one activity. On the first view
 * creation it binds its widgets, reads the activity id through AppUtils and requests page 1.
 * Replies go to an ActivityInfoResponseHandler given this fragment, and appendParticipants adds
 * each returned object as a Map to participants. A MemberListAdapter receives that list together
 * with countText. ParticipantItemClickListener reads participants directly, and
 * ParticipantsPullListener is also given this fragment.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.selmeria.associationorientation.R;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("ResourceAsColor")
public class ParticipantsFragment extends Fragment{

	PullToRefreshListView participantList;
	
	private View rootView;//根视图
	
	/**
	 * Created in bindViews, so loadParticipants and appendParticipants need bindViews to have run
	 * first.
	 */
	List participants;
	
	private MemberListAdapter participantAdapter;
	
	TextView countText;
	
	private String activityId;
	
	LoadingDialog loadingDialog;
	int page = 1;
	/**
	 * totalCount and signedUpCount are copied into every appended participant map under the keys
	 * total and par; this class never assigns either of them.
	 */
	String totalCount;
	String signedUpCount;
	/**
	 * Read by appendParticipants to decide whether an empty page rolls page back. The isRefresh
	 * parameter of loadParticipants does not change it.
	 */
	boolean isRefresh = true;
	
	/**
	 * Makes the loading dialog appear only for the first request of this fragment.
	 */
	private boolean firstLoad = true;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if(rootView==null){
			rootView = View.inflate(getActivity(), R.layout.participants_main, null);
			bindViews(rootView);
		}else{
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if(parent!=null){
				parent.removeView(rootView);
			}
		}
		return rootView;
		
	}	
	private void bindViews(View view){
		
		participantList = (PullToRefreshListView) view.findViewById(R.id.activity_partici_list);
		countText = (TextView) view.findViewById(R.id.activity_partici_count);
		
		participants = new ArrayList();
		
		activityId = AppUtils.getActivityId(getActivity());
		
		participantAdapter = new MemberListAdapter(getActivity(), participants, countText);
		participantList.setAdapter(participantAdapter);
		
		participantList.setMode(Mode.BOTH);
		
		participantList.getLoadingLayoutProxy().setPullLabel("正在加载...");
		participantList.getLoadingLayoutProxy().setRefreshingLabel("正在加载...");
		participantList.getLoadingLayoutProxy().setReleaseLabel("正在加载...");
		
		loadingDialog = new DefaultLoadingDialog(getActivity());
		
		participantList.setOnItemClickListener(new ParticipantItemClickListener(this));
		
		participantList.setOnRefreshListener(new ParticipantsPullListener(this));
		
		// The first load replaces the list and asks for page 1.
		loadParticipants(1,true);
	}
	public void loadParticipants(int page, boolean isRefresh){

			if(firstLoad){
				loadingDialog.show();
				firstLoad = false;
			}
			
			// A refresh empties the list and sends pageNo 1 whatever page was passed; the page
			// field is left as it is.
			if(isRefresh){
				participants.clear();
				participantAdapter.notifyDataSetChanged();
				page = 1;
			}
			AsyncHttpClient client = new AsyncHttpClient();
			client.setTimeout(15*1000);
			RequestParams rp = new RequestParams();
			rp.put("pageNo",page);
	    	rp.put("activity_id",activityId);
			client.get(getActivity(), "http://server.example/app/webapp/showParticipant.do", rp, 
					new ActivityInfoResponseHandler(this));
		}

	public void appendParticipants(JSONArray array){
		// With isRefresh false, an empty or null reply decrements page, for example from 3 back to
		// 2. The toast shows in every empty case.
		if(array==null||array.length()==0){
			if(!isRefresh){
				page--;
			}
			participantAdapter.notifyDataSetChanged();
			Toast.makeText(getActivity(), "没有更多数据", Toast.LENGTH_SHORT).show();
			return;
		}		
		try {
			for(int i=0;i<array.length();i++){
				Map map = new HashMap();
				JSONObject json = array.getJSONObject(i);
				String participantJson=json.toString();
				map= AppUtils.jsonToMap(participantJson);
				// Each map carries the counts as they are at append time, so rows appended at
				// different times can hold different values.
				map.put("total",totalCount);
				map.put("par",signedUpCount);
				this.participants.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		Log.i("444444444444444", String.valueOf(this.participants.size())+this.participants.toString());
		participantAdapter.notifyDataSetChanged();
	}

}
