/*
 * Replacement for the sweet-alert dialog library's success tick view (cn.pedant.SweetAlert, not
 * served as a usable jar): a green tick of two arms whose lengths unnamed.SuccessTickAnimation
 * drives through the static accessors below.
 */
package cn.pedant.SweetAlert;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import unnamed.SuccessTickAnimation;

public class SuccessTickView extends View {

	private static final int TICK_COLOR = 0xFF8CD460;

	private final float density;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();
	// 两臂的长度(px): 左臂短, 右臂长
	private final float maxLeftWidth, minLeftWidth, constLeftWidth;
	private final float maxRightWidth, constRightWidth;
	private final float armThickness;
	private float leftWidth;
	private float rightWidth;
	// true: 左臂从远端向拐点伸长; false: 左臂贴着拐点
	private boolean leftGrowMode;

	public SuccessTickView(Context context) {
		this(context, null);
	}

	public SuccessTickView(Context context, AttributeSet attrs) {
		super(context, attrs);
		density = context.getResources().getDisplayMetrics().density;
		maxLeftWidth = dp(18);
		minLeftWidth = dp(4);
		constLeftWidth = dp(10);
		maxRightWidth = dp(30);
		constRightWidth = dp(24);
		armThickness = dp(3);
		paint.setColor(TICK_COLOR);
	}

	private float dp(float value) {
		return value * density;
	}

	public void startTickAnim() {
		leftWidth = 0;
		rightWidth = 0;
		invalidate();
		SuccessTickAnimation animation = new SuccessTickAnimation(this);
		animation.setDuration(750);
		animation.setStartOffset(100);
		startAnimation(animation);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		// 在旋转45度的坐标里画一个"L": 竖臂(右臂)向上, 横臂(左臂)向左, 转正后就是对勾
		canvas.save();
		canvas.rotate(45, cx, cy);
		float cornerX = cx + dp(6);
		float cornerY = cy + dp(10);
		float radius = armThickness / 2;
		if (rightWidth > 0) {
			rect.set(cornerX - armThickness, cornerY - rightWidth, cornerX, cornerY);
			canvas.drawRoundRect(rect, radius, radius, paint);
		}
		if (leftWidth > 0) {
			float left = leftGrowMode ? cornerX - maxLeftWidth : cornerX - leftWidth;
			rect.set(left, cornerY - armThickness, left + leftWidth, cornerY);
			canvas.drawRoundRect(rect, radius, radius, paint);
		}
		canvas.restore();
	}

	/* SuccessTickAnimation 使用的访问方法 */

	public static void setLeftGrowMode(SuccessTickView view, boolean growMode) {
		view.leftGrowMode = growMode;
	}

	public static void setLeftWidth(SuccessTickView view, float width) {
		view.leftWidth = width;
	}

	public static float getMaxLeftWidth(SuccessTickView view) {
		return view.maxLeftWidth;
	}

	public static void setRightWidth(SuccessTickView view, float width) {
		view.rightWidth = width;
	}

	public static float getMaxRightWidth(SuccessTickView view) {
		return view.maxRightWidth;
	}

	public static float getLeftWidth(SuccessTickView view) {
		return view.leftWidth;
	}

	public static float getMinLeftWidth(SuccessTickView view) {
		return view.minLeftWidth;
	}

	public static float getConstLeftWidth(SuccessTickView view) {
		return view.constLeftWidth;
	}

	public static float getConstRightWidth(SuccessTickView view) {
		return view.constRightWidth;
	}
}
