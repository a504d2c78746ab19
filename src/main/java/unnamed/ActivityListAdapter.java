/*
 * Binds a list of maps, one per activity, to rows of the activity_list_item layout. getView
 * inflates a row once, caches its child views in an ActivityViewHolder kept as the row's tag, and
 * on reuse takes that holder back from the tag. Each bind reads the row's map by string key for
 * title, introduction, start time, state, new flag and type. formatTime reshapes the start time
 * for display.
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

public class ActivityListAdapter extends BaseAdapter {

	private Context context = null;
	List items = null;

	public ActivityListAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the view shows no rows instead of failing.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the row's map; the cast needs each element to be a Map, and position must lie
		// within the list.
		return items == null ? null : (Map) items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id stays tied to a row only while the list order
		// does not change.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ActivityViewHolder holder;
		// A null view means there is no row to recycle, so one is inflated and its children are
		// looked up once; later binds reuse them through the tag.
		if (view == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			view = inflater.inflate(R.layout.activity_list_item, null);

			holder = new ActivityViewHolder(this);

			holder.background = (ImageView) view
					.findViewById(R.id.acitvity_background_image);
			holder.title = (TextView) view.findViewById(R.id.activity_title);
			holder.intro = (TextView) view
					.findViewById(R.id.activity_introduce);
			holder.time = (TextView) view.findViewById(R.id.activity_time);

			holder.stateIcon = (ImageView) view
					.findViewById(R.id.activity_state_icon);
			holder.extraIcon = (ImageView) view
					.findViewById(R.id.activity_left_time_icon);
			holder.newBadge = (ImageView) view.findViewById(R.id.new_badge);
			holder.typeIcon = (ImageView) view.findViewById(R.id.type_icon);

			view.setTag(holder);
		} else {
			// A recycled row already carries the holder that was set when it was inflated.
			holder = (ActivityViewHolder) view.getTag();
		}

		// Each key read here must be present with a non-null value, because toString is called on
		// it; surrounding whitespace is trimmed.
		holder.title.setText(((Map) items.get(position)).get("activity_title").toString()
				.trim());
		holder.intro.setText(((Map) items.get(position)).get("activity_introduce").toString()
				.trim());
		// The start time is shown behind a fixed label, after formatTime has cut it down to
		// minutes.
		holder.time.setText("活动时间:"
				+ formatTime(((Map) items.get(position)).get("activity_start_time")
						.toString()));

		// 设置ACTIVITY状态图标和背景
		if (((Map) items.get(position)).get("activity_state").equals("1")) {
			// States "1" and "2" each choose a background and a state icon; the equals check needs
			// the stored value to be the String itself.
			holder.background.setBackgroundResource(R.drawable.b_report_img);
			holder.stateIcon.setImageResource(R.drawable.icon_statu_1);
		} else if (((Map) items.get(position)).get("activity_state").equals("2")) {
			holder.background.setBackgroundResource(R.drawable.b_apply_img);
			holder.stateIcon.setImageResource(R.drawable.icon_statu_2);
		}
		// 设置是否显示NEW
		if ((((Map) items.get(position)).get("new").toString()).equals("0")) {
			// A "new" value of "0" hides the badge; any other value makes it visible.
			holder.newBadge.setVisibility(View.GONE);
		} else {
			holder.newBadge.setVisibility(View.VISIBLE);
		}

		// 活动类型
		String typejudge = ((Map) items.get(position)).get("activity_type").toString();
		// Nine fixed type names each pick an icon; any other value sets no icon during this bind.
		if (typejudge.equals("体育")) {
			holder.typeIcon
					.setImageResource(R.drawable.activity_topic_icon_tiyu);
		} else if (typejudge.equals("DIY")) {
			holder.typeIcon.setImageResource(R.drawable.activity_topic_icon_diy);
		} else if (typejudge.equals("艺术")) {
			holder.typeIcon
					.setImageResource(R.drawable.activity_topic_icon_yishu);
		} else if (typejudge.equals("创业")) {
			holder.typeIcon
					.setImageResource(R.drawable.activity_topic_icon_chuangye);
		} else if (typejudge.equals("公益")) {
			holder.typeIcon
					.setImageResource(R.drawable.activity_topic_icon_gongyi);
		} else if (typejudge.equals("语言")) {
			holder.typeIcon
					.setImageResource(R.drawable.activity_topic_icon_yuyan);
		} else if (typejudge.equals("学习")) {
			holder.typeIcon
					.setImageResource(R.drawable.activity_topic_icon_xuexi);
		} else if (typejudge.equals("科技")) {
			holder.typeIcon
					.setImageResource(R.drawable.activity_topic_icon_keji);
		} else if (typejudge.equals("其他")) {
			holder.typeIcon
					.setImageResource(R.drawable.activity_topic_icon_qita);
		}
		return view;
	}

	// "yyyy-MM-dd HH:mm:ss" -> "yyyy年MM月dd日 HH:mm"
	private String formatTime(String activity_start_time) {
		// For input shaped "YYYY-MM-DD hh:mm:ss", the hyphen split gives YYYY, MM and "DD
		// hh:mm:ss", which are joined with year and month markers. The space split then puts the
		// day marker before the time, and the colon split keeps only hours and minutes. Input
		// without two hyphens, a space and a colon throws ArrayIndexOutOfBoundsException.
		String[] day = activity_start_time.split("-");
		String r = day[0] + "年" + day[1] + "月" + day[2];
		String[] hours = r.split(" ");
		r = hours[0] + "日" + " " + hours[1];
		String[] timer = r.split(":");
		r =timer[0]+":"+timer[1];
		return r;
	}

}
