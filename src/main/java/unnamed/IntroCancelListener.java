/*
 * Dialog button handler that dismisses the dialog it belongs to, whatever button index is passed.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * 社团介绍对话框的取消按钮：只关闭对话框
 */
public class IntroCancelListener implements DialogInterface.OnClickListener {
    final AssociationIntroClickListener listener;

    public IntroCancelListener(AssociationIntroClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // 不修改介绍文字
        dialogInterface.dismiss();
    }
}
