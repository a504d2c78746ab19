/*
 * Opens a dialog listing the activity's categories when the bound view is clicked; item choices go
 * to an ItemSelectListener built with this listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.selmeria.associationorientation.CreateAssociationActivity;

public class CategorySelectClickListener implements View.OnClickListener {
    // 回调实现中使用activity实例
    final CreateAssociationActivity activity;

    public CategorySelectClickListener(CreateAssociationActivity activity) {
        this.activity = activity;
    }

    // 用户点击【社团类别】显示所有社团类型
    @Override
    public void onClick(View v) {
        // A new dialog is built on every click, so the list reflects the categories at that
        // moment.
        new AlertDialog.Builder(activity)
                .setItems(CreateAssociationActivity.getCategories(activity),
                        new ItemSelectListener(this))
                .show();
    }
}
