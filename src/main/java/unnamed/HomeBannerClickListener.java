/*
 * Opens a tapped banner's link in WebViewActivity, reading the title and URL from the banner map
 * at the real list index fixed when the row was bound.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.selmeria.associationorientation.WebViewActivity;

import java.util.Map;

/**
 * 图片点击事件的监听器
 *
 */
class HomeBannerClickListener implements OnClickListener
{
    final BannerAdapter adapter;
    private final int position;

    HomeBannerClickListener(final BannerAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        String bannerTitle = (String) ((Map) adapter.banners.get(position)).get("banner_title");
        String url = (String) ((Map) adapter.banners.get(position)).get("banner_url");
        // An empty banner_url makes the tap do nothing. Otherwise the title, the URL and an
        // isNeedTitle value of "0" are passed as extras.
        if (!url.equals(""))
        {
            // 跳转至子页面
            Intent i = new Intent(adapter.context, WebViewActivity.class);
            i.putExtra("title", bannerTitle);
            i.putExtra("isNeedTitle", "0");
            i.putExtra("url", url);
            adapter.context.startActivity(i);
        }
    }
}
