/*
 * Reacts to a finished image download for the association info screen. When the activity has a
 * photo file, the loaded bitmap is written to that file and shown in its photo view. When it has
 * none, the view gets a category icon chosen from the association info's content, and the
 * downloaded image is not shown.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import com.selmeria.associationorientation.AssociationInfoActivity;

public class AssociationImageLoadListener extends SimpleImageLoadingListener {
    final AssociationInfoActivity activity;

    public AssociationImageLoadListener(AssociationInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("NewApi")
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        // Passing the activity's resources lets the drawable scale for the screen density.
        BitmapDrawable drawable = new BitmapDrawable(this.activity.getResources(), bitmap);
        if(AssociationInfoActivity.getPhotoFile(this.activity) != null) {
            AppUtils.saveBytesToFile(AppUtils.drawableToBytes(drawable), AssociationInfoActivity.getPhotoFile(this.activity));
            AssociationInfoActivity.getPhotoImage(this.activity).setImageDrawable(drawable);
        } else {
            this.activity.setCategoryIcon(AssociationInfoActivity.getAssociationInfo(this.activity).getContent(), AssociationInfoActivity.getPhotoImage(this.activity));
        }

    }
}
