package unnamed;

import android.content.DialogInterface;

import com.selmeria.associationorientation.createassoc.CreateActivityPublishActivity;

public class DismissDialogListener2 implements DialogInterface.OnClickListener {

	final CreateActivityPublishActivity activity;

	public DismissDialogListener2(CreateActivityPublishActivity createActivityPublishActivity) {
		activity = createActivityPublishActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
