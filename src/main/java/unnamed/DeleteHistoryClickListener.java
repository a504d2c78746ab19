/*
 * Asks for confirmation before clearing search history: a tap on the clear-all control opens a
 * dialog whose confirm button runs ConfirmDeleteListener and whose cancel button only dismisses
 * it.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

class DeleteHistoryClickListener implements View.OnClickListener {
	final SearchHistoryAdapter adapter;
	
	DeleteHistoryClickListener(SearchHistoryAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		new AlertDialog.Builder(adapter.context)
		.setMessage("确定删除全部搜索记录？")
		.setTitle("提示")
		.setPositiveButton("确定", new ConfirmDeleteListener(this))
		.setNegativeButton("取消", new CancelDeleteHistoryListener(this)).create().show();
	}
}
