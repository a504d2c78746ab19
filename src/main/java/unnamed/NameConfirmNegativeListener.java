/*
 * Negative button handler for the name-confirmation dialog built by NameConfirmClickListener. It
 * leaves the form data that listener already saved in place.
 */
package unnamed;

import android.content.DialogInterface;

// 用户取消提交对话框
class NameConfirmNegativeListener implements DialogInterface.OnClickListener {
    final NameConfirmClickListener parentListener;

    NameConfirmNegativeListener(NameConfirmClickListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 用户取消提交不进行任何操作
    }
}
