/*
 * Image-load callback used by AccountInfoResponseHandler for the portrait. On completion it wraps
 * the bitmap in a BitmapDrawable built with the activity's resources and puts it into the avatar
 * view. Failed loads fall back to the inherited empty callbacks.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import com.selmeria.associationorientation.AccountSetting;

class PortraitLoadListener extends SimpleImageLoadingListener {
    final AccountInfoResponseHandler owner;

    PortraitLoadListener(AccountInfoResponseHandler owner) {
		this.owner =	owner;
	}
	
	@SuppressLint("NewApi") @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		BitmapDrawable drawable = new BitmapDrawable(owner.accountSetting.getResources(),loadedImage);
		AccountSetting.getAvatarImage(owner.accountSetting).setImageDrawable(drawable);
    }
}
