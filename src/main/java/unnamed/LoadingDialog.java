/*
 * Base dialog; the no-title feature is requested in the constructor, before any content is set, as
 * Android requires.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * 加载中对话框: 无标题, 点对话框外不消失.
 */
public class LoadingDialog extends Dialog {

	public LoadingDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setCanceledOnTouchOutside(false);
	}
}
