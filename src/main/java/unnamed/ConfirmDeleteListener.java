/*
 * Positive-button handler for the clear-history confirmation: it wipes the stored and listed
 * history through the owning adapter, then hides the search screen's clear-history entry because
 * nothing is left to clear.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.selmeria.associationorientation.SearchActivity;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
	final DeleteHistoryClickListener holder;
	
	ConfirmDeleteListener(DeleteHistoryClickListener holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		holder.adapter.clearHistory();
		SearchActivity.getClearHistoryView(holder.adapter.activity).setVisibility(View.GONE);
	}
	
}
