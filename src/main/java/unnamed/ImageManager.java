/*
 * Process-wide singleton that scans the external image store and groups the images that have a
 * file path by folder. init must be called with a Context before the first getImages, or
 * buildBuckets logs an error and returns an empty list. The thumbnail table is read first and
 * joined to each image by id. The built list is cached and reused until a caller asks for a
 * refresh.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 从系统媒体库读取图片，按文件夹分组成 ImageBucket 列表。
 */
public class ImageManager {
	final String TAG = getClass().getSimpleName();

	/**
	 * Created lazily by getInstance, which is synchronized so two threads cannot each create one.
	 */
	private static ImageManager instance;

	private ContentResolver resolver;
	/** 已读取的文件夹列表，refresh 为 false 时直接返回 */
	private ArrayList bucketList = null;

	private ImageManager() {
	}

	public static synchronized ImageManager getInstance() {
		if (instance == null) {
			instance = new ImageManager();
		}
		return instance;
	}

	public void init(Context context) {
		// Only the first Context's resolver is kept; later calls change nothing.
		if (resolver == null) {
			resolver = context.getContentResolver();
		}
	}

	/**
	 * 取得图片文件夹列表（ArrayList，可作为 Serializable 传递）
	 * @param refresh 是否重新扫描媒体库
	 */
	public synchronized List getImages(boolean refresh) {
		// With refresh false, every call after the first build returns the same list object.
		if (refresh || bucketList == null) {
			bucketList = buildBuckets();
		}
		return bucketList;
	}

	/**
	 * 读取缩略图：图片id -> 缩略图路径
	 */
	private Map<String, String> loadThumbnails() {
		Map<String, String> thumbs = new HashMap<String, String>();
		String[] projection = { MediaStore.Images.Thumbnails.IMAGE_ID,
				MediaStore.Images.Thumbnails.DATA };
		Cursor cursor = null;
		try {
			cursor = resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
					projection, null, null, null);
			if (cursor != null) {
				int idCol = cursor.getColumnIndex(MediaStore.Images.Thumbnails.IMAGE_ID);
				int dataCol = cursor.getColumnIndex(MediaStore.Images.Thumbnails.DATA);
				while (cursor.moveToNext()) {
					String imageId = cursor.getString(idCol);
					String path = cursor.getString(dataCol);
					// Rows without an image id or path are skipped; a later row for the same image
					// id overwrites the earlier path.
					if (imageId != null && !TextUtils.isEmpty(path)) {
						thumbs.put(imageId, path);
					}
				}
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return thumbs;
	}

	/**
	 * 扫描图片并按文件夹分组，新图在前
	 */
	private ArrayList buildBuckets() {
		ArrayList result = new ArrayList();
		if (resolver == null) {
			Log.e(TAG, "init(Context) not called");
			return result;
		}
		Map<String, String> thumbs = loadThumbnails();
		// 按出现顺序保存文件夹
		Map<String, ImageBucket> buckets = new LinkedHashMap<String, ImageBucket>();
		String[] projection = { MediaStore.Images.Media._ID,
				MediaStore.Images.Media.DATA,
				MediaStore.Images.Media.BUCKET_ID,
				MediaStore.Images.Media.BUCKET_DISPLAY_NAME };
		Cursor cursor = null;
		try {
			cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					projection, null, null,
					MediaStore.Images.Media.DATE_MODIFIED + " DESC");
			if (cursor != null) {
				int idCol = cursor.getColumnIndex(MediaStore.Images.Media._ID);
				int dataCol = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
				int bucketIdCol = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
				int bucketNameCol = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
				while (cursor.moveToNext()) {
					String path = cursor.getString(dataCol);
					if (TextUtils.isEmpty(path)) {
						continue;
					}
					String id = cursor.getString(idCol);
					String bucketId = cursor.getString(bucketIdCol);
					String bucketName = cursor.getString(bucketNameCol);

					// Images in one folder share a BUCKET_ID, and the first image seen creates the
					// bucket; for example, three images in one folder give one bucket with count
					// 3.
					ImageBucket bucket = buckets.get(bucketId);
					if (bucket == null) {
						bucket = new ImageBucket();
						bucket.bucketName = (bucketName != null) ? bucketName : "";
						bucket.items = new ArrayList();
						buckets.put(bucketId, bucket);
					}
					// code 为缩略图路径（没有时用原图），value 为原图路径
					SelectableOption option = new SelectableOption();
					String thumb = thumbs.get(id);
					option.code = (thumb != null) ? thumb : path;
					option.value = path;
					option.selected = false;
					bucket.items.add(option);
					// count goes up with each add, so it stays equal to items.size().
					bucket.count++;
				}
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		result.addAll(buckets.values());
		return result;
	}
}
