/*
 * Loading dialog whose only content is an indeterminate spinning progress bar.
 */
package unnamed;

import android.content.Context;
import android.widget.ProgressBar;

/**
 * 默认的加载中对话框: 只有一个转动的圆形进度条.
 */
public class DefaultLoadingDialog extends LoadingDialog {

	public DefaultLoadingDialog(Context context) {
		super(context);
		ProgressBar progressBar = new ProgressBar(context);
		progressBar.setIndeterminate(true);
		// 20 dp converted to pixels, so a density-2.0 screen gets 40 px on each side.
		int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
		progressBar.setPadding(padding, padding, padding, padding);
		setContentView(progressBar);
	}
}
