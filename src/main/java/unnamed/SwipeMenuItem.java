/*
 * Mutable description of one swipe-menu button: label text, size and colour, an icon, a background
 * and a width. The int resource setters turn ids into drawables through the context given at
 * construction, so that context must be non-null before they are called.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class SwipeMenuItem {

	private Context context;
	private String label;
	private int labelSize;
	private int labelColor;
	private Drawable icon;
	private Drawable background;
	private int width;
	
	public SwipeMenuItem(Context context) {
		this.context = context;
	}
	
	public int getLabelSize() {
		return labelSize;
	}

	public int getLabelColor() {
		return labelColor;
	}

	public void setLabelColor(int labelColor) {
		this.labelColor = labelColor;
	}

	public void setLabelSize(int labelSize) {
		this.labelSize = labelSize;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public Drawable getIcon() {
		return icon;
	}

	/**
	 * Takes a drawable resource id, not a drawable; the loaded drawable replaces any earlier icon.
	 */
	public void setIconRes(int icon) {
		this.icon = context.getResources().getDrawable(icon);
	}

	public Drawable getBackground() {
		return background;
	}

	public void setBackground(Drawable background) {
		this.background = background;
	}
	public void setBackground(int resId) {
		this.background = context.getResources().getDrawable(resId);
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

}
