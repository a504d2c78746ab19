/*
 * Dialog button handler that only dismisses the dialog it belongs to. The stored activity and the
 * button index are never read.
 */
package unnamed;

import android.content.DialogInterface;

import com.selmeria.associationorientation.BaseActivity;

/**
 * 默认对话框监听器
 */
public class DismissDialogListener implements DialogInterface.OnClickListener {
    final BaseActivity baseActivity;

    public DismissDialogListener(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
