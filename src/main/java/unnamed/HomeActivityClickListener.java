/*
 * Opens the detail screen for a tapped row in the home page's activity list, passing the row's
 * activity id and the current user's id as intent extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selmeria.associationorientation.ActivityDetailActivity;

import java.util.Map;

class HomeActivityClickListener implements AdapterView.OnItemClickListener {
    final HomePageFragment fragment;

    HomeActivityClickListener(HomePageFragment homePageFragment) {
        this.fragment = homePageFragment;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
        Intent intent = new Intent(this.fragment.getActivity(), ActivityDetailActivity.class);
        // Position i indexes activityList directly, and the row map must contain activity_id, or
        // toString throws.
        intent.putExtra("activity_id", ((Map) this.fragment.activityList.get(i)).get("activity_id").toString());
        // The user id is re-read from stored user info on each tap and kept on the fragment as
        // well.
        this.fragment.userId = AppUtils.getUserInfo(this.fragment.getActivity()).getUserId();
        intent.putExtra("user_id", this.fragment.userId);
        this.fragment.startActivity(intent);
    }
}
