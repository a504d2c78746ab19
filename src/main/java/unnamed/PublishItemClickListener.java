/*
 * Handles taps on PublishActivity's picture grid. The cell after the last chosen image opens the
 * picture-source dialog, and any image cell opens PhotoActivity with its position in the ID extra.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selmeria.associationorientation.PhotoActivity;
import com.selmeria.associationorientation.PublishActivity;

public class PublishItemClickListener implements AdapterView.OnItemClickListener { 
	final PublishActivity activity;
	private final Context context;
	
	public PublishItemClickListener(PublishActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

    @Override  
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    	// the cell after the last image is the "add picture" button
    	if (position == BitmapSampler.otherItems.size()) {
    		activity.showSourceDialog(context);
    	} 
    	else {
    		Intent intent = new Intent(context, PhotoActivity.class);
    		intent.putExtra("ID", position);
    		activity.startActivity(intent);
    	}
    }
}
