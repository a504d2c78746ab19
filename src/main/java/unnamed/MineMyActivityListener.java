/*
 * Click handler that MineFragment sets on its my-activity row; each click starts
 * MyActivityActivity with an explicit Intent from the fragment's host activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmeria.associationorientation.MyActivityActivity;

class MineMyActivityListener implements View.OnClickListener {
    final MineFragment fragment;

    MineMyActivityListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    public void onClick(View v) {
        this.fragment.startActivity(new Intent(this.fragment.getActivity(), MyActivityActivity.class));
    }
}
