/*
 * Fills activity_box rows from a list of string-keyed maps, showing each activity's title,
 * introduction, formatted start time, state artwork, NEW badge and category icon. Unlike
 * CreatedActivityAdapter, it declares no view types, so all rows share one recyclable type.
 * getView reads every field from the map at the row's position and caches looked-up views in a
 * DatedActivityViewHolder stored as the view's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmeria.associationorientation.R;

import java.util.List;
import java.util.Map;

public class DatedActivityAdapter extends BaseAdapter {

	private Context context = null;
	// 适配器中存储的数据
	List items = null;

	public DatedActivityAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
	}

	/** 重写的方法 */
	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the raw list element, or null when there is no list.
		return items == null ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DatedActivityViewHolder holder;
		// Views are looked up once per inflated row and then reused through the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.activity_box, null);
			holder = new DatedActivityViewHolder(this);
			holder.background = (ImageView) convertView
					.findViewById(R.id.background);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.introduction = (TextView) convertView
					.findViewById(R.id.tv_introduction);
			holder.startTime = (TextView) convertView
					.findViewById(R.id.tv_start_time);
			holder.stateIcon = (ImageView) convertView
					.findViewById(R.id.state_icon);
			holder.photo = (ImageView) convertView.findViewById(R.id.tv_photo);
			// new标签
			holder.newBadge = (ImageView) convertView
					.findViewById(R.id.new_badge);
			// 分类图标
			holder.typeIcon = (ImageView) convertView
					.findViewById(R.id.type_icon);
			convertView.setTag(holder);
		} else {
			holder = (DatedActivityViewHolder) convertView.getTag();
		}
		// 设置文本内容
		holder.title.setText(((Map) items.get(position)).get("activity_title")
				.toString().trim());
		holder.introduction.setText(((Map) items.get(position)).get(
				"activity_introduce").toString().trim());
		holder.startTime.setText("活动时间:"
				+ formatTime(((Map) items.get(position)).get(
						"activity_start_time").toString()));
		// 设置状态
		// 判断进行设置
		if (((Map) items.get(position)).get("activity_state").equals("1")) {
			// States "1", "2" and "3" choose the on, before and after artwork. Other values leave
			// the recycled row's artwork in place.
			holder.background.setBackgroundResource(R.drawable.act_on);
			holder.stateIcon.setImageResource(R.drawable.act_on_text);
		} else if (((Map) items.get(position)).get("activity_state").equals("2")) {
			holder.background.setBackgroundResource(R.drawable.act_before);
			holder.stateIcon.setImageResource(R.drawable.before);
		} else if (((Map) items.get(position)).get("activity_state").equals("3")) {
			holder.background.setBackgroundResource(R.drawable.act_after);
			holder.stateIcon.setImageResource(R.drawable.after);
		}
		// 判断有无NEW标签
		if (((Map) items.get(position)).get("new").equals("0")) {
			// Compares the raw map value with the String "0", so only that exact string hides the
			// badge; a non-String zero shows it.
			holder.newBadge.setVisibility(View.GONE);
		} else {
			holder.newBadge.setVisibility(View.VISIBLE);
		}
		// 活动类型图标的设置
		String activityType = ((Map) items.get(position)).get("activity_type")
				.toString();
		// Nine category labels each select an icon. Unlisted labels keep the icon from the view's
		// earlier use.
		if (activityType.equals("体育")) {
			holder.typeIcon.setImageResource(R.drawable.sports);
		} else if (activityType.equals("DIY")) {
			holder.typeIcon.setImageResource(R.drawable.diy);
		} else if (activityType.equals("艺术")) {
			holder.typeIcon.setImageResource(R.drawable.art);
		} else if (activityType.equals("创业")) {
			holder.typeIcon.setImageResource(R.drawable.start_up);
		} else if (activityType.equals("公益")) {
			holder.typeIcon.setImageResource(R.drawable.public_interest);
		} else if (activityType.equals("语言")) {
			holder.typeIcon.setImageResource(R.drawable.language);
		} else if (activityType.equals("学习")) {
			holder.typeIcon.setImageResource(R.drawable.study);
		} else if (activityType.equals("科技")) {
			holder.typeIcon.setImageResource(R.drawable.technology);
		} else if (activityType.equals("其他")) {
			holder.typeIcon.setImageResource(R.drawable.other);
		}
		return convertView;
	}

	/***
	 * 按照样式:XXXX年XX月XX日 XX:XX重新组织时间字符串
	 */
	private String formatTime(String time) {
		// Rewrites Y-M-D h:m:s as Y年M月D日 h:m. The hyphens become year and month markers, the space
		// gets a day marker, and the colon split keeps only hour and minute. Input lacking two
		// hyphens, a space or a colon throws ArrayIndexOutOfBoundsException.
		String[] date = time.split("-");
		time = date[0] + "年" + date[1] + "月" + date[2];
		date = time.split(" ");
		time = date[0] + "日" + " " + date[1];
		date = time.split(":");
		time = date[0] + ":" + date[1];
		return time;
	}

}
