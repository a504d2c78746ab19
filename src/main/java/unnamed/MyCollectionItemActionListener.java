/*
 * Handles the swipe-menu button of the favourites list by asking the screen to remove the
 * favourite at the row index, identified by its activity_id. MyCollectionMenuCreator gives every
 * row the same single button, so the menu type is not checked here.
 */
package unnamed;

import com.selmeria.associationorientation.MyCollectionActivity;

import java.util.Map;

public class MyCollectionItemActionListener implements OnMenuItemClickListener{

	private final MyCollectionActivity activity;

	public MyCollectionItemActionListener(MyCollectionActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemAction(int index, SwipeMenu configHolder, int position) {
		// 取消收藏
		activity.deleteCollection(((Map) MyCollectionActivity.getCollections(activity).get(index)).get("activity_id").toString());
	}

}
