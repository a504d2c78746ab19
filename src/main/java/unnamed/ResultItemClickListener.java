/*
 * Opens the detail screen for a tapped search result, chosen by the current query type: type 1
 * opens a community page in a web view unless that community is disabled, type 2 opens the
 * activity detail screen, and any other type does nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.selmeria.associationorientation.ActivityDetailActivity;
import com.selmeria.associationorientation.SearchActivity;
import com.selmeria.associationorientation.WebViewActivity;

import java.util.Map;

public class ResultItemClickListener implements AdapterView.OnItemClickListener {

	final SearchActivity activity;
	
	public ResultItemClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if(SearchActivity.getQueryType(activity) == 1){
			// Result rows sit one position after their list index, so position 1 reads item 0;
			// each item is a map keyed by field names.
			String communityId = ((Map)SearchActivity.getResultItems(activity).get(position-1)).get("community_id").toString();
			final String user_id = AppUtils.getUserInfo(activity).getUserId();
				if(((Map)SearchActivity.getResultItems(activity).get(position-1)).get("community_state").toString().equals("0")){
					Toast.makeText(activity.getApplicationContext(),"该社团已被管理员禁用", Toast.LENGTH_SHORT).show();
				}else{
					Intent intent = new Intent(activity, WebViewActivity.class);
					intent.putExtra("url", "http://app-host.example/ionic_app/www/#/clubDetails/indexDetails/1/"+communityId+"/"+user_id);
					activity.startActivity(intent);
				}
		}else if(SearchActivity.getQueryType(activity) == 2){
			Intent intent = new Intent(activity, ActivityDetailActivity.class);
			// Activity results come from a different list than community results, and both are
			// read at position minus one.
			intent.putExtra("activity_id", ((Map)SearchActivity.getSearchResults(activity).get(position-1)).get("activity_id").toString());
			intent.putExtra("user_id", AppUtils.getUserInfo(activity.getApplicationContext()).getUserId());
			activity.startActivity(intent);
		}
	}

}
