/*
 * Click handler that MineFragment puts on its ideal row; each click starts IdealActivity from the
 * fragment's host activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmeria.associationorientation.IdealActivity;

class IdealClickListener implements View.OnClickListener {
    final MineFragment fragment;

    IdealClickListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    public void onClick(View v) {
        this.fragment.startActivity(new Intent(this.fragment.getActivity(), IdealActivity.class));
    }
}
