/*
 * Shows a list of image buckets. Each row uses the double_cell layout with the bucket's name, its
 * count and a cover image from its first item. Views are inflated once per row and reused through
 * an ImageTextHolder kept as the tag. The cover is loaded by this package's ImageLoader, one per
 * adapter, which gets the first item's code as the address, its value as the key, and a shared
 * TaggedImageCallback.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmeria.associationorientation.R;

import java.util.List;

public class ImageBucketAdapter extends BaseAdapter {
	/**
	 * Log tag, taken from the runtime class's simple name.
	 */
	final String tag = getClass().getSimpleName();
	/** 上下文 */
	Activity activity;
	/** 图片集列表 */
	List buckets;

	ImageLoader imageLoader;
	ImageCallback loadCallback = new TaggedImageCallback(this);

	public ImageBucketAdapter(Activity act, List list) {
		activity = act;
		buckets = list;
		imageLoader = new ImageLoader(act);
	}

	@Override
	public int getCount() {
		return (buckets != null) ? buckets.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns null for every position; rows read buckets directly.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageTextHolder holder;
		if (convertView == null) {
			holder = new ImageTextHolder(this);
			convertView = View.inflate(activity, R.layout.double_cell, null);
			holder.imageLeft = (ImageView) convertView.findViewById(R.id.image_left);
			holder.imageRight = (ImageView) convertView
					.findViewById(R.id.image_right);
			holder.textTop = (TextView) convertView.findViewById(R.id.text_top);
			holder.textBottom = (TextView) convertView
					.findViewById(R.id.text_bottom);

			convertView.setTag(holder);

		} else {
			holder = (ImageTextHolder) convertView.getTag();
		}

		// 图片列表
		ImageBucket item = (ImageBucket) buckets.get(position);
		// 设置个数
		holder.textBottom.setText("" + item.count);
		// 设置文件夹名称
		holder.textTop.setText(item.bucketName);

		// Only the left image is used; the right one is hidden on every bind.
		holder.imageRight.setVisibility(View.GONE);

		// 显示图片
		if (item.items != null && item.items.size() > 0) {
			String url = ((SelectableOption) item.items.get(0)).code;
			String key = ((SelectableOption) item.items.get(0)).value;

			// The key goes on the view as its tag before loading starts, replacing any key that a
			// recycled row carried.
			holder.imageLeft.setTag(key);

			imageLoader.display(holder.imageLeft, url, key, loadCallback);

		} else {
			// A missing or empty item list clears the cover, so a recycled row does not keep an
			// earlier bucket's image, and logs the bucket name.
			holder.imageLeft.setImageBitmap(null);
			Log.e(tag, "no images in bucket " + item.bucketName);
		}

		return convertView;
	}

}
