package unnamed;

import android.view.View;

import com.selmeria.associationorientation.ActivityDetailActivity;

public class CollectToggleListener implements View.OnClickListener
{
	final ActivityDetailActivity activity;
	
	public CollectToggleListener(final ActivityDetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v){
		// The page index doubles as the collected flag: 0 collects, 1 removes. The icon swaps
		// before the server answers.
		if(ActivityDetailActivity.getCollectState(activity)==0){
			ActivityDetailActivity.getCollectButton(activity).setImageResource(2130837562);
			//收藏
			ActivityDetailActivity.triggerAddCollection(activity);
		}else if(ActivityDetailActivity.getCollectState(activity)==1){
			//取消收藏
			ActivityDetailActivity.getCollectButton(activity).setImageResource(2130837652);
			activity.removeCollection();
		}
	}
}
