/*
 * Click handler that opens the about screen: each click builds an explicit Intent from the given
 * MineFragment's host activity and starts it through that fragment.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmeria.associationorientation.AboutActivity;

class AboutClickListener implements View.OnClickListener {
    final MineFragment fragment;

    AboutClickListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    public void onClick(View v) {
        this.fragment.startActivity(new Intent(this.fragment.getActivity(), AboutActivity.class));
    }
}
