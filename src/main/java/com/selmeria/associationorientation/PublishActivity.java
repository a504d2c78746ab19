/*
 * Base class for publishing pages that collect up to nine images in a grid. Chosen image paths
 * live in the static BitmapSampler.otherItems, so they persist across pages until clearDraft
 * empties it. A camera shot is added to that list in onActivityResult. When showImageGrid is given
 * remote image URLs, it deletes the old numbered cache files and starts one download per URL;
 * PublishImageDownloadHandler receives this activity and the list.
 */
package com.selmeria.associationorientation;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.GridView;

import com.loopj.android.http.AsyncHttpClient;

import java.io.File;
import java.util.List;

import unnamed.AppUtils;
import unnamed.BitmapSampler;
import unnamed.FormatStorage;
import unnamed.PublishDialogClickListener;
import unnamed.PublishDismissListener;
import unnamed.PublishGridAdapter;
import unnamed.PublishImageDownloadHandler;
import unnamed.PublishItemClickListener;

/**
 * 选图发布的基础页面（反馈、文章、空间背景），最多9张。
 * 选中的图片路径放在静态的 BitmapSampler.otherItems 中，直到 clearDraft 清空。
 */
public class PublishActivity extends Activity {
	private String[] sourceOptions = new String[] { "图库", "拍照" };
	public PublishGridAdapter adapter;

	// 图片上限，也限定缓存文件的清理范围
	private final int maxPhotos = 9;
	private String photoPath = "";
	public File cacheFile = null;
	private String filePrefix = "publishActivity";

	/**
	 * 供下载回调读取缓存文件前缀
	 */
	public static String getFilePrefix(PublishActivity activity) {
		return activity.filePrefix;
	}

	/**
	 * 给网格绑定适配器；有网络图片时先下载到本地缓存，再显示。
	 */
	public void showImageGrid(GridView gridView, Context context, List images) {
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		this.adapter = new PublishGridAdapter(this, context, images);
		gridView.setAdapter(this.adapter);
		if (images.size() > 0) {
			AppUtils.showProgressDialog(this, "正在获取图片,请稍等...");
			// 删除上次留下的全部缓存图片（中间有空缺也继续），每张新图依次占用下一个编号
			for (int i = 0; i < maxPhotos; i++) {
				cacheFile = new File(Environment.getExternalStorageDirectory(),
						filePrefix + i + ".jpg");
				if (cacheFile.exists())
					cacheFile.delete();
			}
			AsyncHttpClient client = new AsyncHttpClient();
			client.setTimeout(15000);
			// 每张图一个请求，回调里存成文件并加入 otherItems
			for (int j = 0; j < images.size(); j++) {
				// All downloads start together, so they can finish in any order, and each handler
				// receives the full URL list.
				client.get(this, (String) images.get(j),
						new PublishImageDownloadHandler(this, images));
			}
		}
		gridView.setOnItemClickListener(new PublishItemClickListener(this,
				context));
	}

	/**
	 * 选择图片来源：图库或拍照
	 */
	public void showSourceDialog(Context context) {
		new AlertDialog.Builder(this)
				.setTitle("图片来源")
				.setCancelable(true)
				.setItems(sourceOptions,
						new PublishDialogClickListener(this, context))
				.setNegativeButton("取消", new PublishDismissListener(this)).show();
	}

	/**
	 * 拍照，照片存为 <外部存储>/<当前毫秒>.jpg
	 */
	public void openCamera() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		File file = new File(Environment.getExternalStorageDirectory(),
				System.currentTimeMillis() + ".jpg");
		// 先记下路径，onActivityResult 只读这个路径
		photoPath = file.getPath();
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		startActivityForResult(intent, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 拍照成功且未满9张时加入选中列表
		if (requestCode == 0 && resultCode == RESULT_OK
				&& BitmapSampler.otherItems.size() < maxPhotos) {
			BitmapSampler.otherItems.add(photoPath);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onRestart() {
		// 从图库、预览返回时刷新网格
		if (this.adapter != null) {
			// The adapter may be null if showImageGrid has not run yet.
			this.adapter.notifyDataSetChanged();
		}
		super.onRestart();
	}

	/**
	 * 清空选中的图片，下次进入从零开始
	 */
	public void clearDraft() {
		// These lists are static, so clearing them resets the draft for every publishing page, not
		// just this one.
		BitmapSampler.otherItems.clear();
		BitmapSampler.items.clear();
		FormatStorage.clearFormats();
	}
}
