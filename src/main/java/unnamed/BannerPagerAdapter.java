/*
 * Feeds banner images, one per map in items, to an adapter view, with an optional endless loop. In
 * looping mode getCount reports Integer.MAX_VALUE and getRealPosition folds each position back
 * onto the list, so scrolling never reaches an end. getView builds a full-size ImageView with a
 * placeholder, starts an asynchronous load of banner_img_url through the shared ImageLoader, and
 * attaches a BannerClickListener for the real position.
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

public class BannerPagerAdapter extends BaseAdapter {

    Context context;
    ArrayList items;
    /**
     * Item count taken once in the constructor; it stays 0 for a null list and is the modulus used
     * for looping positions.
     */
    private int size;
    private boolean looping;

    public BannerPagerAdapter(Context context, ArrayList array) {
        this.context = context;
        this.items = array;

        if (array != null) {
            this.size = array.size();
        }

        looping = false;
    }

    @Override
    public int getCount() {
        return looping ? Integer.MAX_VALUE : items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the banner map.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private int getRealPosition(int position) {
        // Example: with 3 banners, looping position 7 gives 7 % 3 = 1, which is the second banner.
        return looping ? position % size : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BannerViewHolder holder;

        if (convertView == null) {
            holder = new BannerViewHolder();

            holder.image = new ImageView(context);

            convertView = holder.image;

            holder.image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
            holder.image.setBackground(context.getResources().getDrawable(R.drawable.splash_background));

            convertView.setTag(holder);
        } else {
            holder = (BannerViewHolder) convertView.getTag();
        }

        position = getRealPosition(position);
        Map<String, String> item = (Map<String, String>) items.get(position);

        String imageUrl = item.get("banner_img_url");

        ImageLoader.getInstance().loadImage(imageUrl, MyApplication.displayOptions, new BannerImageLoadListener(this,holder));

        // A new listener is set on every bind, so a recycled view points at the banner it now
        // shows.
        holder.image.setOnClickListener(new BannerClickListener(this,position));

        return convertView;
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public BannerPagerAdapter setLooping(boolean looping) {
        this.looping = looping;
        return this;
    }

}
