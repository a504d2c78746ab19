/*
 * Feeds a banner carousel from a list of maps. Each row is a full-size ImageView whose picture is
 * fetched from the row's banner_img_url; BannerImageCallback paints the result and
 * HomeBannerClickListener opens the banner's link. After setLooping(true), the adapter reports an
 * almost endless row count and maps each position back onto the real list by remainder, so swiping
 * never reaches an end.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.selmeria.associationorientation.MyApplication;
import com.selmeria.associationorientation.R;

import java.util.ArrayList;
import java.util.Map;

/**
 * 首页轮播图的自定义adapter
 *
 */
public class BannerAdapter extends BaseAdapter
{
    Context context;
    // 轮播图的信息
    ArrayList banners;
    /**
     * Banner count taken once at construction, left at 0 for a null list. Only the looping
     * remainder uses it; non-looping getCount reads the list size afresh.
     */
    private int count;
    private boolean looping;

    public BannerAdapter(Context context, ArrayList banners)
    {
        super();
        this.context = context;
        this.banners = banners;
        if (banners != null)
        {
            this.count = banners.size();
        }
        looping = false;
    }

    @Override
    public int getCount()
    {
        return looping ? Integer.MAX_VALUE : banners.size();
    }

    /**
     * With looping on and three banners, position 7 maps to 7 % 3 = 1, the second banner. With
     * looping off, the position is already a real index.
     */
    private int toRealPosition(int position)
    {
        // 取余实现轮播图的循环播放
        return looping ? position % count : position;
    }

    @Override
    public Object getItem(int position)
    {
        return position;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    // 剩下的就是常规的ui设置，然后就要设置图片点击事件的监听器
    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        HomeBannerViewHolder holder;
        if (convertView == null)
        {
            holder = new HomeBannerViewHolder();
            convertView = new ImageView(context);
            holder.image = (ImageView) convertView;
            holder.image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
            holder.image.setBackground(context.getResources().getDrawable(R.drawable.address_book_default_head));
            convertView.setTag(holder);
        } else
        {
            holder = (HomeBannerViewHolder) convertView.getTag();
        }

        // The real index, not the raw position, selects both the image URL and the click target,
        // so a tap opens the banner actually shown.
        int index = toRealPosition(position);
        // 图片加载
        ImageLoader.getInstance().loadImage((String) ((Map) banners.get(index)).get("banner_img_url"), MyApplication.displayOptions, new BannerImageCallback(this, holder));
        holder.image.setOnClickListener(new HomeBannerClickListener(this, index));

        return convertView;
    }

    /**
     * Returns this so calls can be chained. The change is not announced to attached views, so set
     * it before handing the adapter to one.
     */
    public BannerAdapter setLooping(boolean loop)
    {
        this.looping = loop;
        return this;
    }
}
