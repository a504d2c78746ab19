/*
 * Lets a subclass pick a photo from the gallery or the camera for an ImageView, then decodes it at
 * reduced size, shows it, saves it to external storage and calls onPhotoSaved. showPhotoChooser
 * has to run first, because it records the target view and the file name that onActivityResult
 * later reads. The dialog listeners receive this activity, and getPhotoFileName gives them the
 * chosen file name.
 */
package com.selmeria.associationorientation;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import unnamed.AppUtils;
import unnamed.DismissDialogListener;
import unnamed.PhotoSourceDialogListener;

/**
 * 带“选择照片”功能的基础页面：图库(3)或拍照(1)，
 * 结果缩小后存为 <外部存储>/<文件名> 并显示在目标图片上。
 */
public class BaseActivity extends Activity {

	private final String TAG = "BaseActivity";

	/**
	 * onActivityResult handles only these two request codes; any other code returns without
	 * touching the view or the file.
	 */
	private static final int REQUEST_CAMERA = 1;
	private static final int REQUEST_GALLERY = 3;
	// 解码时最长边的上限
	private static final int MAX_SIDE = 800;

	private String photoFileName = "";	// 照片保存的文件名
	private ImageView targetImage;		// 显示照片的控件

	/**
	 * 相机输出文件名，供来源对话框使用
	 */
	public static String getPhotoFileName(BaseActivity activity) {
		return activity.photoFileName;
	}

	/**
	 * 弹出图片来源对话框，记下目标控件和文件名
	 */
	public void showPhotoChooser(ImageView target, String fileName) {
		this.targetImage = target;
		this.photoFileName = fileName;
		new AlertDialog.Builder(this)
				.setTitle("图片来源")
				.setCancelable(true)
				.setItems(new String[] { "图库", "拍照" },
						new PhotoSourceDialogListener(this))
				.setNegativeButton("取消", new DismissDialogListener(this)).show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK) {
			return;
		}
		// The path is built before the switch because the camera case reads it and the final save
		// writes to it, so a gallery pick is also written to this same file.
		File photoFile = new File(Environment.getExternalStorageDirectory(), photoFileName);
		Bitmap bitmap = null;
		switch (requestCode) {
		case REQUEST_GALLERY:
			// 图库返回图片的 Uri
			if (data != null && data.getData() != null) {
				bitmap = decodeSampled(data.getData());
			}
			break;
		case REQUEST_CAMERA:
			if (photoFile.exists()) {
				// 相机已写入文件，按拍摄方向摆正
				bitmap = decodeSampled(Uri.fromFile(photoFile));
				// The rotation comes from the file's EXIF data, because the decoded bitmap is not
				// turned to match the shooting orientation.
				int angle = AppUtils.getExifRotation(photoFile.getPath());
				if (bitmap != null && angle != 0) {
					bitmap = AppUtils.rotateBitmap(angle, bitmap);
				}
			}
			break;
		default:
			return;
		}
		if (bitmap == null) {
			Log.e(TAG, "无法读取图片");
			return;
		}
		if (targetImage != null) {
			targetImage.setImageBitmap(bitmap);
		}
		// The bitmap is saved only after it is shown, and onPhotoSaved runs after the save, so
		// subclasses always receive a written file.
		AppUtils.saveBitmap(bitmap, photoFile);
		onPhotoSaved(photoFile);
	}

	/**
	 * 照片保存后的钩子，子类按需处理（账户设置页上传头像）
	 */
	protected void onPhotoSaved(File photoFile) {
	}

	/**
	 * 按采样率解码，最长边不超过 MAX_SIDE
	 */
	private Bitmap decodeSampled(Uri uri) {
		InputStream in = null;
		try {
			// 第一遍只读尺寸
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = true;
			in = getContentResolver().openInputStream(uri);
			BitmapFactory.decodeStream(in, null, opts);
			// The bounds pass uses up the stream, so the second pass opens a fresh one.
			in.close();
			int sample = 1;
			// The sample size doubles until both sides fit. For example, 3000x2000 needs 1500 at 2
			// and 750x500 at 4, so the sample is 4. If the bounds could not be read, the sizes are
			// -1 and the sample stays 1.
			while (opts.outWidth / sample > MAX_SIDE
					|| opts.outHeight / sample > MAX_SIDE) {
				sample *= 2;
			}
			// 第二遍按采样率真正解码
			opts.inJustDecodeBounds = false;
			opts.inSampleSize = sample;
			in = getContentResolver().openInputStream(uri);
			return BitmapFactory.decodeStream(in, null, opts);
		} catch (IOException e) {
			e.printStackTrace();
			// On failure this returns null, which onActivityResult logs before stopping.
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
