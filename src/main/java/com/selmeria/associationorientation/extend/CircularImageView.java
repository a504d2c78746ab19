/*
 * Adds no behavior: all three constructors pass straight through, so it clips exactly like
 * CircleImageView under its own class name.
 */
package com.selmeria.associationorientation.extend;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形图片(参与者详情页的头像), 裁剪方式同 CircleImageView.
 */
public class CircularImageView extends CircleImageView {

	public CircularImageView(Context context) {
		super(context);
	}

	public CircularImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CircularImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
