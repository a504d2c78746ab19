/*
 * Click listener that asks for confirmation before a photo is deleted. It shows an AlertDialog
 * whose confirm button runs PhotoDeleteConfirmListener and whose cancel button runs
 * PhotoDeleteCancelListener; both receive this listener so they can reach the activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.selmeria.associationorientation.PhotoActivity;

public class PhotoDeleteClickListener implements View.OnClickListener {
	final PhotoActivity activity;
	
	public PhotoDeleteClickListener(PhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage("确认删除").setTitle("提示").setPositiveButton("确认", new PhotoDeleteConfirmListener(this))
				.setNegativeButton("取消", new PhotoDeleteCancelListener(this))
				.create().show();
	}
}
