/*
 * Callback interface with one method that receives the StatusDialog whose button was clicked.
 */
package unnamed;

public interface ResultCallback{

	/**
	 * 处理对话框按钮点击的回调
	 */
	public void onResult(StatusDialog dialog);
}
