/*
 * Negative-button handler for the cancel-enrollment dialog; its body is empty, and the dialog
 * closes on the click.
 */
package unnamed;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener{

	final MyActivityItemActionListener outer;

	DialogCancelListener(MyActivityItemActionListener outer){
		this.outer = outer;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 点弹出框的取消关闭弹出框
	}

}
