/*
 * Click handler that MineFragment sets on its collection row; each click starts
 * MyCollectionActivity through the fragment, with its host activity as the Intent context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmeria.associationorientation.MyCollectionActivity;

class MyCollectionClickListener implements View.OnClickListener {
    final MineFragment fragment;

    MyCollectionClickListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    public void onClick(View v) {
        this.fragment.startActivity(new Intent(this.fragment.getActivity(), MyCollectionActivity.class));
    }
}
