/*
 * Click handler for HomePageFragment that opens MyActivityActivity, building the same explicit
 * Intent from the fragment's host activity that MineMyActivityListener builds for MineFragment.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmeria.associationorientation.MyActivityActivity;

class MyActivityClickListener implements View.OnClickListener {
    final HomePageFragment fragment;

    MyActivityClickListener(HomePageFragment homePageFragment) {
        this.fragment = homePageFragment;
    }

    public void onClick(View v) {
        this.fragment.startActivity(new Intent(this.fragment.getActivity(), MyActivityActivity.class));
    }
}
