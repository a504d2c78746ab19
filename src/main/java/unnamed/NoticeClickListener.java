/*
 * Click handler for HomePageFragment that reopens the latest notice in HomePageNoticeActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmeria.associationorientation.HomePageNoticeActivity;

class NoticeClickListener implements View.OnClickListener {
    final HomePageFragment fragment;

    NoticeClickListener(HomePageFragment homePageFragment) {
        this.fragment = homePageFragment;
    }

    public void onClick(View v) {
        Intent in = new Intent(this.fragment.getActivity(), HomePageNoticeActivity.class);
        // Passes the title and content that NoticeResponseHandler cached on the fragment, so what
        // is shown depends on that handler having succeeded first.
        in.putExtra("notice_content", this.fragment.cachedNoticeContent);
        in.putExtra("notice_title", this.fragment.cachedNoticeTitle);
        this.fragment.startActivity(in);
    }
}
