/*
 * Starts the chosen photo source from a two-item dialog. Item 0 opens the gallery picker with
 * request code 3, item 1 opens the camera with request code 1, and any other index does nothing.
 * The activity's onActivityResult must tell the two apart by these codes.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.selmeria.associationorientation.BaseActivity;

import java.io.File;

/**
 * 图片来源对话框监听器
 */
public class PhotoSourceDialogListener implements DialogInterface.OnClickListener {
    final BaseActivity baseActivity;

    public PhotoSourceDialogListener(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch(which) {
            case 0:
                Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
                pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                this.baseActivity.startActivityForResult(pickIntent, 3);
                break;
            case 1:
                Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The output file is named by the activity and placed on external storage only
                // when the card is mounted. Otherwise the camera returns a small bitmap in the
                // result intent instead of writing a file.
                if(AppUtils.isSdCardMounted()) {
                    captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), BaseActivity.getPhotoFileName(this.baseActivity))));
                }

                this.baseActivity.startActivityForResult(captureIntent, 1);
        }

    }
}
