/*
 * List-dialog handler for the category chooser. It writes the picked category name into the type
 * field. Then, only when no temporary file of the given name exists on external storage, it
 * refreshes the default logo.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Environment;

import com.selmeria.associationorientation.CreateAssociationActivity;

import java.io.File;

class ItemSelectListener implements DialogInterface.OnClickListener {
    final CategorySelectClickListener parentListener;

    ItemSelectListener(CategorySelectClickListener parentListener) {
        this.parentListener = parentListener;
    }

    /**
     * which is the tapped row index and indexes straight into getCategories, so the dialog must
     * list that same array in the same order.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 显示选中的社团类别
        CreateAssociationActivity.getTypeText(parentListener.activity).setText(
                CreateAssociationActivity.getCategories(parentListener.activity)[which]);

        // If the temp file exists, the current logo is left untouched. The check reads the file
        // system on every selection.
        File file = new File(Environment.getExternalStorageDirectory(),
                CreateAssociationActivity.getTempFileName());
        if (!file.exists()) {
            // 刷新默认社团图标显示
            CreateAssociationActivity.refreshDefaultLogo(parentListener.activity);
        }
    }
}
