/*
 * Binds a list of community records, each a Map keyed by "community_name", "create_time",
 * "community_slogan", "count", "community_type" and "communityPic", to rows of
 * layout_community_list_item. getView reuses rows through a CommunityViewHolder kept in the view
 * tag and fills the texts. It then calls addStars and loadTypeIcon, which both draw into the
 * holder field set earlier in that same getView call. Server pictures are loaded through
 * ImageFetcher; an empty picture value falls back to a bundled icon per category.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selmeria.associationorientation.R;

import java.util.List;
import java.util.Map;

public class CommunityListAdapter extends BaseAdapter {

	private Context context = null;
	/**
	 * Raw list of Map rows; getCount and getItem treat null as an empty list.
	 */
	List items = null;
	/**
	 * Holder of the row being bound right now; each getView call overwrites it, and addStars and
	 * loadTypeIcon read it.
	 */
	private CommunityViewHolder holder = null;
	private ImageFetcher imageLoader;

	public CommunityListAdapter(Context context, List items) {
		this.context = context;
		this.items = items;		
		this.imageLoader = new ImageFetcher(context);
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int arg0) {
		return items == null ? null : (Map)items.get(arg0);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(R.layout.layout_community_list_item, null);
			holder = new CommunityViewHolder(this);
			holder.icon = (ImageView) convertView.findViewById(R.id.community_icon);
			holder.name = (TextView) convertView.findViewById(R.id.community_name);
			holder.createTime = (TextView) convertView.findViewById(R.id.create_time);
			holder.slogan = (TextView) convertView.findViewById(R.id.slogan);
			holder.starsContainer = (LinearLayout) convertView.findViewById(R.id.stars_container);
			holder.typeBackground = (ImageView) convertView.findViewById(R.id.community_type_background);
			
			convertView.setTag(holder);
		}
		else {
			holder = (CommunityViewHolder) convertView.getTag();
		}
		
		// Every key read here must be present in the row map; a missing key gives null, and
		// toString then throws.
		holder.name.setText(((Map)items.get(position)).get("community_name").toString());
		holder.createTime.setText("成立时间：" + ((Map)items.get(position)).get("create_time").toString());
		holder.slogan.setText(((Map)items.get(position)).get("community_slogan").toString());
		// "count" is parsed as a double rating, so a value such as "3.5" yields a half star.
		addStars(Double.parseDouble(((Map)items.get(position)).get("count").toString()));
		
		this.loadTypeIcon(((Map)items.get(position)).get("community_type").toString(),((Map)items.get(position)).get("communityPic").toString());
		return convertView;
	}
	
	/**
	 * Draws five star slots: a full star for each i up to count, a half star where i is exactly
	 * count + 0.5, and no background otherwise. Example: 3.5 gives stars 1 to 3 full, star 4 half
	 * (4 - 3.5 = 0.5) and star 5 empty. With 3.2, stars 4 and 5 stay empty, because 0.8 and 1.8
	 * are not 0.5.
	 */
	private void addStars(double count) {
		// Sizes and margins are in pixels, and one params object is shared by all five stars.
		LinearLayout.LayoutParams starLayoutParams = new LinearLayout.LayoutParams(43, 43);
		starLayoutParams.leftMargin = 2;
		starLayoutParams.topMargin = 10;
		
		// A recycled row that already holds five stars from its previous binding is emptied, so it
		// ends with five stars instead of ten.
		if (this.holder.starsContainer.getChildCount() == 5) {
			this.holder.starsContainer.removeAllViews();
		}
		
		for (int i = 1; i <= 5; i++) {
			ImageView star = new ImageView(this.context);
			star.setLayoutParams(starLayoutParams);

			if (i <= count) {
				star.setBackground(context.getResources().getDrawable(R.drawable.liststar2));
			} else {
				if (i - count == 0.5) {
					star.setBackground(context.getResources().getDrawable(R.drawable.liststar1));
				} else {
					star.setBackground(null);
				}
			}

			this.holder.starsContainer.addView(star);
		}
	}
	
	/**
	 * Chooses the background and default icon by comparing category against fixed strings. In each
	 * branch, a non-empty communityPic is loaded from the server and an empty one uses the
	 * category's bundled icon.
	 */
	private void loadTypeIcon(String category, String communityPic) {
		if (category.equals("DIY")) {
			holder.typeBackground.setBackground(context.getResources().getDrawable(R.drawable.custom_background));
			if(communityPic.equals("")){
				holder.icon.setImageResource(R.drawable.custom);
			}else {
				imageLoader.displayImage(holder.icon, communityPic);
			}
		} else if (category.equals("创业")) {
			holder.typeBackground.setBackground(context.getResources().getDrawable(R.drawable.community1_background));
			if(communityPic.equals("")){
				holder.icon.setImageResource(R.drawable.community1);
			}else {
				imageLoader.displayImage(holder.icon, communityPic);
			}
		} else if (category.equals("科技")) {
			holder.typeBackground.setBackground(context.getResources().getDrawable(R.drawable.community_technology));
			if(communityPic.equals("")){
				holder.icon.setImageResource(R.drawable.community_technology_1);
			}else {
				imageLoader.displayImage(holder.icon, communityPic);
			}
		} else if (category.equals("公益")) {
			holder.typeBackground.setBackground(context.getResources().getDrawable(R.drawable.community2_background));
			if(communityPic.equals("")){
				holder.icon.setImageResource(R.drawable.community2);
			}else {
				imageLoader.displayImage(holder.icon, communityPic);
			}
			
		} else if (category.equals("体育")) {
			holder.typeBackground.setBackground(context.getResources().getDrawable(R.drawable.community_sport));
			if(communityPic.equals("")){
				holder.icon.setImageResource(R.drawable.community_sport_1);
			}else {
				imageLoader.displayImage(holder.icon, communityPic);
			}
		} else if (category.equals("学习")) {
			holder.typeBackground.setBackground(context.getResources().getDrawable(R.drawable.community_studying_background));
			if(communityPic.equals("")){
				holder.icon.setImageResource(R.drawable.community_studying);
			}else {
				imageLoader.displayImage(holder.icon, communityPic);
			}
		} else if (category.equals("语言")) {
			holder.typeBackground.setBackground(context.getResources().getDrawable(R.drawable.community_language_background));
			if(communityPic.equals("")){
				holder.icon.setImageResource(R.drawable.community_language);
			}else {
				imageLoader.displayImage(holder.icon, communityPic);
			}
		} else if (category.equals("艺术")) {
			holder.typeBackground.setBackground(context.getResources().getDrawable(R.drawable.community_art_background));
			if(communityPic.equals("")){
				holder.icon.setImageResource(R.drawable.community_art_1);
			}else {
				imageLoader.displayImage(holder.icon, communityPic);
			}
		} else {
			// Any category not matched above, including an unexpected server value, gets the
			// office background and icon.
			holder.typeBackground.setBackground(context.getResources().getDrawable(R.drawable.officecommunity));
			if(communityPic.equals("")){
				holder.icon.setImageResource(R.drawable.officeicon);
			}else {
				imageLoader.displayImage(holder.icon, communityPic);
			}
		}
	}
}
