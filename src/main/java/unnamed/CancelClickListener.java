/*
 * Dialog button handler whose only effect is a short "cancel" toast shown through the stored
 * context; onClick does not touch the stored activity.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.selmeria.associationorientation.CreateAssociation_Activity;

public class CancelClickListener implements DialogInterface.OnClickListener{
	final CreateAssociation_Activity activity;
	private final Context context; 

	public CancelClickListener(CreateAssociation_Activity activity,
			Context context) {
		super();
		this.activity = activity;
		this.context = context;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		Toast.makeText(context, "取消", Toast.LENGTH_SHORT).show();
	}
}
