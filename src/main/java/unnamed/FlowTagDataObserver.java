package unnamed;

import android.database.DataSetObserver;

import com.selmeria.associationorientation.extend.FlowTagLayout;

public class FlowTagDataObserver extends DataSetObserver {

	final FlowTagLayout layout;

	public FlowTagDataObserver(FlowTagLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onChanged() {
		super.onChanged();
		FlowTagLayout.reloadData(layout);
	}

	@Override
	public void onInvalidated() {
		// Invalidation triggers no reload.
		super.onInvalidated();
	}
}
