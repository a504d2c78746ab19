/*
 * Click handler that MineFragment sets on its settings row; each click starts SettingActivity from
 * the fragment's host activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmeria.associationorientation.SettingActivity;

class SettingClickListener implements View.OnClickListener {
    final MineFragment fragment;

    SettingClickListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    public void onClick(View v) {
        this.fragment.startActivity(new Intent(this.fragment.getActivity(), SettingActivity.class));
    }
}
