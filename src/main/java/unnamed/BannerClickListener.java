/*
 * Opens a banner's link in WebViewActivity when the banner at a fixed position is clicked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmeria.associationorientation.WebViewActivity;

import java.util.Map;

class BannerClickListener implements View.OnClickListener {
    final BannerPagerAdapter owner;
    private final int position;

    BannerClickListener(BannerPagerAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View paramView) {
        // Both keys must exist, and their values must be Strings for the casts below; otherwise
        // the click does nothing. The adapter has already reduced the position from its looping
        // range, so it indexes items directly.
        if (((Map) owner.items.get(position)).containsKey("banner_url") && ((Map) owner.items.get(position)).containsKey("banner_title")) {
            String title = (String) ((Map) owner.items.get(position)).get("banner_title");
            String url = (String) ((Map) owner.items.get(position)).get("banner_url");
            // An empty URL starts nothing. Otherwise the title goes along with the URL, and
            // isNeedTitle is passed as the string "0".
            if (!url.equals("")) {
                Intent intent = new Intent(owner.context, WebViewActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("isNeedTitle", "0");
                intent.putExtra("url", url);
                owner.context.startActivity(intent);
            }
        }
    }
}
