package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class SwipeMenuItem {

	private Context context;
	private String label;
	private int labelSize;
	private int labelColor;
	private Drawable icon;
	private Drawable alternateIcon;
	private int gravity;
	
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

	public void setIconRes(int icon) {
		this.icon = context.getResources().getDrawable(icon);
	}

	public Drawable getAlternateIcon() {
		return alternateIcon;
	}

	public void setAlternateIcon(Drawable alternateIcon) {
		this.alternateIcon = alternateIcon;
	}
	public void setAlternateIconRes(int icon) {
		this.alternateIcon = context.getResources().getDrawable(icon);
	}

	public int getGravity() {
		return gravity;
	}

	public void setGravity(int gravity) {
		this.gravity = gravity;
	}

}
