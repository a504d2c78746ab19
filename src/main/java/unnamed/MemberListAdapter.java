/*
 * Shows an event's members in rows of layout_activity_member_item and lets each row dial the
 * member or toggle their sign-in. getView fills a row from its Map (avatar, names, "par"/"total"
 * counts, sign-in code) and attaches a DialClickListener and a SigninClickListener. The sign-in
 * listener calls signin or cancelSignin, which send a GET request with the member's user_id and
 * AppUtils.getActivityId. AddSigninHandler or DeleteSigninHandler then update that row,
 * participantCount and countView.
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

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.util.List;
import java.util.Map;

public class MemberListAdapter extends BaseAdapter {

	/**
	 * Shared with the handlers and listeners, which use it for toasts and for starting the dialer.
	 */
	Context context;
	List items = null;
	private ImageFetcher imageLoader;
	/**
	 * Summary view passed in by the caller; the sign-in handlers rewrite it as "par/total".
	 */
	TextView countView;
	/**
	 * totalCount and participantCount are overwritten from the row map on every getView call, so
	 * they hold the most recently bound row's values until a handler changes participantCount.
	 */
	int totalCount;
	int participantCount;
	
	public MemberListAdapter(Context context, List items, TextView countView) {
		this.context = context;
		this.items = items;
		imageLoader = new ImageFetcher(context);
		this.countView = countView;
	}

	@Override
	public int getCount() {
		// Unlike CommunityListAdapter, items must not be null here.
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		MemberViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.layout_activity_member_item, null);
			holder = new MemberViewHolder(this);
			holder.avatar = (ImageView) convertView
					.findViewById(R.id.avatar);
			holder.nickname = (TextView) convertView
					.findViewById(R.id.user_nickname);
			holder.userName = (TextView) convertView
					.findViewById(R.id.user_name);
			holder.signButton = (ImageView) convertView
					.findViewById(R.id.signin_btn);
			holder.phoneButton = (ImageView) convertView
					.findViewById(R.id.phone_btn);
			holder.signState = (TextView) convertView
					.findViewById(R.id.signin_txt);
			holder.row = (LinearLayout) convertView.findViewById(R.id.row);
			holder.countText = (TextView) convertView.findViewById(R.id.count_text);
			
			convertView.setTag(holder);
		} else {
			holder = (MemberViewHolder) convertView.getTag();
		}

		// 加载头像
		if (!((Map) items.get(position)).get("userPic").toString().equals("")) {
			imageLoader.displayImage(holder.avatar, ((Map) items
					.get(position)).get("userPic").toString());
		} else {
			holder.avatar.setImageResource(R.drawable.default_avatar_male);
		}

		// "total" and "par" must be integer strings, or parseInt throws NumberFormatException.
		totalCount = Integer.parseInt(((Map) items.get(position)).get("total").toString());
		participantCount = Integer.parseInt(((Map) items.get(position)).get("par").toString()); 
		holder.countText.setText(((Map) items.get(position)).get("par") + "/" + ((Map) items.get(position)).get("total"));
		
		// signState holds the code that SigninClickListener reads
		if (((Map) items.get(position)).get("is_signin1").toString()
				.equals("2")) {
			// When is_signin1 is "2", the button is not clickable and the code comes from
			// is_signin2: "0" maps to "0", "1" to "1" and "3" to "2". SigninClickListener ignores
			// all three codes.
			holder.signButton.setClickable(false);
			if (((Map) items.get(position)).get("is_signin2").toString()
					.equals("0")) {
				holder.signButton.setImageResource(R.drawable.usercancel);
				holder.signState.setText("0");
			} else if (((Map) items.get(position)).get("is_signin2")
					.toString().equals("1")) {
				holder.signButton.setImageResource(R.drawable.join);
				holder.signState.setText("1");
			} else if (((Map) items.get(position)).get("is_signin2")
					.toString().equals("3")) {
				holder.signButton.setImageResource(R.drawable.cancel);
				holder.signState.setText("2");
			}
		} else {
			// Otherwise the button is clickable. is_signin1 "0" gives code "3", so a tap signs in,
			// and "1" gives code "4", so a tap cancels.
			holder.signButton.setClickable(true);
			if (((Map) items.get(position)).get("is_signin1").toString()
					.equals("0")) {
				holder.signButton.setImageResource(R.drawable.signup);
				holder.signState.setText("3");
			} else if (((Map) items.get(position)).get("is_signin1")
					.toString().equals("1")) {
				holder.signButton.setImageResource(R.drawable.signup_1);
				holder.signState.setText("4");
			}
		}

		// Name fields may be missing; a null value shows empty text instead of throwing.
		if (((Map) items.get(position)).get("user_name") != null) {
			holder.userName.setText(((Map) items.get(position)).get(
					"user_name").toString());
		} else {
			holder.userName.setText("");
		}

		if (((Map) items.get(position)).get("nickname") != null) {
			holder.nickname.setText(((Map) items.get(position))
					.get("nickname").toString());
		} else {
			holder.nickname.setText("");
		}
		
		// New listeners are attached on each binding, so a recycled view carries the position of
		// its current row, not an earlier one.
		holder.phoneButton.setOnClickListener(new DialClickListener(this,position));
		
		holder.signButton.setOnClickListener(new SigninClickListener(this,holder, position));
		
		return convertView;
	}

	/**
	 * Sends the cancel request for the member at position; DeleteSigninHandler later updates this
	 * same holder. Each call creates its own AsyncHttpClient.
	 */
	protected void cancelSignin(final int position, final MemberViewHolder holder) {
		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams params = new RequestParams();

		params.put("user_id", ((Map) items.get(position)).get("user_id")
				.toString());
		params.put("activity_id", AppUtils.getActivityId(context));
		client.get(context, "http://api.example/app/webapp/deleteSignin.do", params,
				new DeleteSigninHandler(this,holder));
	}

	/**
	 * Sends the sign-in request for the member at position; AddSigninHandler later updates this
	 * same holder and the shared counts.
	 */
	protected void signin(final int position, final MemberViewHolder holder) {
		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams params = new RequestParams();

		params.put("user_id", ((Map) items.get(position)).get("user_id")
				.toString());
		params.put("activity_id", AppUtils.getActivityId(context));
		client.get(context, "http://api.example/app/webapp/addSignin.do", params,
				new AddSigninHandler(this,holder));
	}
	
}
