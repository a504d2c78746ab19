/*
 * Confirm button handler for the association form. It acts only when the agreement box is ticked
 * and the input check passes. It then copies name, brief, slogan and type into the activity's
 * community data and shows a confirmation dialog. That dialog's positive button
 * (NameConfirmPositiveListener) starts the upload, and its negative button does nothing.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.selmeria.associationorientation.CreateAssociationActivity;

public class NameConfirmClickListener implements View.OnClickListener {
    final CreateAssociationActivity activity;

    public NameConfirmClickListener(CreateAssociationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 检查用户输入是否合法
        if (CreateAssociationActivity.getAgreeCheck(activity).isChecked()
                && CreateAssociationActivity.checkInputValid(activity)) {
            // 暂存用户输入
            CreateAssociationActivity.getCommunityData(activity).setName("" + CreateAssociationActivity
                    .getNameEdit(activity).getText().toString()
                    .trim());
            // The data is stored before the dialog appears, so it stays in the community data even
            // if the user cancels. The "" + prefix turns the CharSequence into a String. Unlike
            // the other three fields, the brief is not trimmed, so its outer spaces are kept.
            CreateAssociationActivity.getCommunityData(activity).setBrief("" + CreateAssociationActivity
                    .getBriefEdit(activity).getText());
            CreateAssociationActivity.getCommunityData(activity).setSlogan("" + CreateAssociationActivity
                    .getSloganEdit(activity).getText().toString()
                    .trim());
            CreateAssociationActivity.getCommunityData(activity).setType("" + CreateAssociationActivity
                    .getTypeText(activity).getText().toString()
                    .trim());

            // 对话框提醒确认社团名称
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);

            builder.setTitle("提示");
            builder.setMessage("社团名称确认后不可修改");
            // Both button listeners receive this instance, so they can reach the activity through
            // its field.
            builder.setPositiveButton("确定",
                    new NameConfirmPositiveListener(this));
            builder.setNegativeButton("取消",
                    new NameConfirmNegativeListener(this));
            // Not cancelable, so back and outside touches cannot close it; the user has to pick
            // one of the two buttons.
            builder.setCancelable(false);
            builder.show();
        }
    }
}
