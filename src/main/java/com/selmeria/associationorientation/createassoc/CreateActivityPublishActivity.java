/*
 * Manages the photos for a publish screen. loadImages binds a PhotoGridAdapter to a grid, deletes
 * up to five numbered temp JPEGs, clears both ImageLoader caches, and then loads each given image
 * through an ImageSaveCallback. New photos come from the source dialog or from takePhoto, and
 * onActivityResult appends the capture path to the static list BitmapSampler.otherItems. onRestart
 * refreshes the adapter, so loadImages must run before the activity restarts. The back key empties
 * the shared lists and formats before finishing.
 */
package com.selmeria.associationorientation.createassoc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.GridView;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.selmeria.associationorientation.MyApplication;

import java.io.File;
import java.util.List;

import unnamed.BitmapSampler;
import unnamed.PublishImageSourceDismissListener;
import unnamed.FormatStorage;
import unnamed.ImageSaveCallback;
import unnamed.AppUtils;
import unnamed.PhotoGridAdapter;
import unnamed.PhotoItemClickListener;
import unnamed.PhotoPickListener;

public class CreateActivityPublishActivity extends Activity {
	/**
	 * The dialog items appear in this order, and PhotoPickListener gets the tapped item's index.
	 */
	private String[] sourceOptions = new String[] { "图库", "拍照" };
	public PhotoGridAdapter adapter;

	/**
	 * Caps the temp-file cleanup at indices 0 to 4 and caps the number of paths onActivityResult
	 * keeps.
	 */
	private final int maxPhotos = 5;
	/**
	 * takePhoto sets this before the camera starts, so onActivityResult knows which file to add.
	 */
	private String photoPath = "";
	public File tempFile = null;
	private String filePrefix = "createpublishActivity";

	/**
	 * Static accessor so classes outside the activity can build the same temp file names.
	 */
	public static String getFilePrefix(CreateActivityPublishActivity activity) {
		return activity.filePrefix;
	}

	public void loadImages(GridView gridView, Context context,
			List<String> images) {
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		this.adapter = new PhotoGridAdapter(this, context);
		gridView.setAdapter(this.adapter);
		// An empty list skips the dialog, cleanup and loading, but the adapter and the click
		// listener are still set.
		if (images.size() > 0) {
			AppUtils.showProgressDialog(this, "正在获取图片,请稍等...");
			// remove every leftover temp image
			for (int i = 0; i < maxPhotos; i++) {
				// Temp names run from createpublishActivity0.jpg to createpublishActivity4.jpg in
				// external storage. Deletion goes past a gap, so each loaded image takes the next
				// free slot and the slot of the last one tells ImageSaveCallback the loading is done.
				tempFile = new File(Environment.getExternalStorageDirectory(),
						(new StringBuilder(filePrefix)).append(i).append(".jpg")
								.toString());
				if (tempFile.exists())
					tempFile.delete();
			}
			ImageLoader imgload = ImageLoader.getInstance();
			// Both caches are cleared so each image is loaded again and not served from an earlier
			// copy.
			imgload.clearMemoryCache();
			imgload.clearDiscCache();
			for (int j=0;j<images.size();j++) {
				// Each request gets its own callback, which holds the activity and the whole list.
				imgload.loadImage(images.get(j), MyApplication.displayOptions,
						new ImageSaveCallback(this, images));
			}
		}
		Log.d("drr+PublishActivity", BitmapSampler.otherItems.size() + "");
		gridView.setOnItemClickListener(new PhotoItemClickListener(this,
				context));
	}

	public void showImageSourceDialog(Context context) {
		new AlertDialog.Builder(this)
				.setTitle("图片来源")
				.setCancelable(true)
				.setItems(sourceOptions,
						new PhotoPickListener(this, context))
				.setNegativeButton("取消", new PublishImageSourceDismissListener(this)).show();
	}

	public void takePhoto() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); // action is
																		// capture
		File file = new File(Environment.getExternalStorageDirectory(),
				(new StringBuilder(String.valueOf(String
						.valueOf(System.currentTimeMillis()))))
						.append(".jpg").toString());
		photoPath = file.getPath();
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		startActivityForResult(intent, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Request code 0 matches takePhoto. Only RESULT_OK adds the path, so a cancelled
		// capture adds nothing, and nothing is added once five paths are held.
		switch (requestCode) {
		default:
			break;
		case 0:
			if ((BitmapSampler.otherItems.size() < maxPhotos)
					&& (resultCode == RESULT_OK))
				BitmapSampler.otherItems.add(this.photoPath);
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onRestart() {
		// Redraws the grid when the user returns from another activity such as the camera, so a
		// path added in onActivityResult shows up.
		this.adapter.notifyDataSetChanged();
		super.onRestart();
	}

	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {  
        boolean flag = false;  
        if(keyCode == KeyEvent.KEYCODE_BACK)  
        {     
        	System.out.println("按下了back键   onKeyDown()");
            // Back clears the shared selection, finishes, and returns false. Other keys get the
            // default handling.
            clearSelection();
            finish();
        }  
        else  
        {  
            flag = super.onKeyDown(keyCode, event);  
        }  
        return flag;  
    }
	/**
	 * These lists are static and shared, so clearing them here makes the next visit start with no
	 * photos.
	 */
	protected void clearSelection() {
		BitmapSampler.otherItems.clear();
		BitmapSampler.items.clear();
		FormatStorage.clearFormats();
	}
}
