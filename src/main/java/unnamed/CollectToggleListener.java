/*
 * Collect button listener that swaps the icon at once and sends an add or remove request according
 * to the stored collect state. The response handlers update that state only after the server
 * answers. Any state other than 0 or 1 makes a click do nothing.
 */
package unnamed;

import android.view.View;

import com.selmeria.associationorientation.ActivityDetailActivity;
import com.selmeria.associationorientation.R;

public class CollectToggleListener implements View.OnClickListener
{
	final ActivityDetailActivity activity;
	
	public CollectToggleListener(final ActivityDetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v){
		// The collect state: 0 collects, 1 removes. The icon swaps
		// before the server answers.
		if(ActivityDetailActivity.getCollectState(activity)==0){
			ActivityDetailActivity.getCollectButton(activity).setImageResource(R.drawable.collected);
			//收藏
			ActivityDetailActivity.triggerAddCollection(activity);
		}else if(ActivityDetailActivity.getCollectState(activity)==1){
			//取消收藏
			ActivityDetailActivity.getCollectButton(activity).setImageResource(R.drawable.notcollect);
			activity.removeCollection();
		}
	}
}
