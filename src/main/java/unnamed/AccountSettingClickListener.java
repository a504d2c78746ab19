/*
 * Click handler that MineFragment attaches to its account avatar; each click starts the account
 * settings activity with an explicit Intent, through the fragment.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmeria.associationorientation.AccountSetting;

class AccountSettingClickListener implements View.OnClickListener {
    final MineFragment fragment;

    AccountSettingClickListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    public void onClick(View v) {
        this.fragment.startActivity(new Intent(this.fragment.getActivity(), AccountSetting.class));
    }
}
