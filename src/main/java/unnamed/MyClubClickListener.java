/*
 * Click handler for HomePageFragment that opens the joined-clubs page in WebViewActivity with a
 * fixed title.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmeria.associationorientation.WebViewActivity;

class MyClubClickListener implements View.OnClickListener {
    final HomePageFragment fragment;

    MyClubClickListener(HomePageFragment homePageFragment) {
        this.fragment = homePageFragment;
    }

    public void onClick(View v) {
        Intent in = new Intent(this.fragment.getActivity(), WebViewActivity.class);
        in.putExtra("title", "我的社团");
        // The fragment's userId is read on each click and appended to the joined-club path, so it
        // must be set before the first click.
        in.putExtra("url", "http://app.example/ionic_app/www/#/clubFilter/clubTabs/joined/" + this.fragment.userId);
        this.fragment.startActivity(in);
    }
}
