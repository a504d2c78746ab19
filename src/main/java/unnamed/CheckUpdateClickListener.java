/*
 * Click handler that MineFragment puts on its update row; each click hands off to the fragment's
 * checkUpdate request.
 */
package unnamed;

import android.view.View;

class CheckUpdateClickListener implements View.OnClickListener {
    final MineFragment fragment;

    CheckUpdateClickListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    public void onClick(View v) {
        this.fragment.checkUpdate();
    }
}
