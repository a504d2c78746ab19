/*
 * Message center click handler for HomePageFragment; it builds the same WebViewActivity Intent as
 * MessageCenterClickListener, with the message-center title and a URL ending in the fragment's
 * userId.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmeria.associationorientation.WebViewActivity;

class MessageCenterLinkClickListener implements View.OnClickListener {
    final HomePageFragment fragment;

    MessageCenterLinkClickListener(HomePageFragment homePageFragment) {
        this.fragment = homePageFragment;
    }

    public void onClick(View v) {
        Intent in = new Intent(this.fragment.getActivity(), WebViewActivity.class);
        in.putExtra("title", "消息中心");
        // The id is appended without encoding, so characters such as "/" or "#" in it change the
        // page path.
        in.putExtra("url", "http://app.example/ionic_app/www/#/messegeList/info/" + this.fragment.userId);
        this.fragment.startActivity(in);
    }
}
