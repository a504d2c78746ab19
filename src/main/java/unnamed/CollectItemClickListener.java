/*
 * Handles a tap on a category row in the popup list of My_Collect. It moves the check mark from
 * the previously selected row to the tapped one, stores the new index with
 * My_Collect.setSelectedIndex, closes the popup and shows the chosen category name in a toast.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.selmeria.associationorientation.My_Collect;
import com.selmeria.associationorientation.R;

public class CollectItemClickListener implements AdapterView.OnItemClickListener {
	final My_Collect collect;
	private final PopupWindow popup;

	public CollectItemClickListener(My_Collect collect, PopupWindow popup) {
		this.collect = collect;
		this.popup = popup;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ListView list = (ListView) parent;
		// getChildAt takes an index among the rows on screen, so the adapter position is shifted
		// by the first visible position; e.g. position 7 with first visible 5 is child 2. A row
		// that is off screen gives null, and then nothing happens.
		View item = list.getChildAt(position - list.getFirstVisiblePosition());
		if (item != null) {
			// hide the check mark of the previously selected row, when it is on screen
			View previous = list.getChildAt(My_Collect.getSelectedIndex(collect) - list.getFirstVisiblePosition());
			if (previous != null) {
				ImageView iv = (ImageView) previous.findViewById(
								R.id.iv_check);
				iv.setVisibility(View.GONE);
			}

			ImageView iv = (ImageView) item
					.findViewById(R.id.iv_check);
			iv.setVisibility(View.VISIBLE);

			// The index is stored before the toast reads it back, so the toast names the category
			// just tapped.
			My_Collect.setSelectedIndex(collect, position);

			popup.dismiss();

			Toast.makeText(
					collect,
					My_Collect.getCategoryNames(collect)[My_Collect.getSelectedIndex(collect)],
					Toast.LENGTH_SHORT).show();
		}
	}
}
