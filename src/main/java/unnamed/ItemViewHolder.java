/*
 * Looks up the three child views of an item_list_app row and binds itself to that row.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmeria.associationorientation.R;

class ItemViewHolder  {
    final ItemListAdapter owner;

    public ItemViewHolder(ItemListAdapter owner,View view) {
        this.owner = owner;
        image = (ImageView) view.findViewById(R.id.imageview);
        title = (TextView) view.findViewById(R.id.labelview);
        subtitle = (TextView) view.findViewById(R.id.subtitleview);

        // ItemListAdapter reads the holder back through getTag right after constructing it, so
        // this call must stay.
        view.setTag(this);
    }

    ImageView image;
    TextView title;
    TextView subtitle;
}
