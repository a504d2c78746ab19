/*
 * Click handler for HomePageFragment; each click starts SearchActivity through the fragment with
 * an explicit Intent from its host activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmeria.associationorientation.SearchActivity;

class SearchClickListener implements View.OnClickListener {
    final HomePageFragment fragment;

    SearchClickListener(HomePageFragment homePageFragment) {
        this.fragment = homePageFragment;
    }

    public void onClick(View v) {
        this.fragment.startActivity(new Intent(this.fragment.getActivity(), SearchActivity.class));
    }
}
