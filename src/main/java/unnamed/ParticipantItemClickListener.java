/*
 * Opens the participant detail screen for a tapped row. Eight fields of that participant's map are
 * copied into the Intent as string extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selmeria.associationorientation.ParticpantsDetailActivity;

import java.util.Map;

//参与成员列表项内容点击监听器
class ParticipantItemClickListener implements AdapterView.OnItemClickListener {
	final ParticipantsFragment owner;

	ParticipantItemClickListener(ParticipantsFragment owner)
	  {
	    this.owner = owner;
	  }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(owner.getActivity(),ParticpantsDetailActivity.class);
		// Row 0 of the PullToRefreshListView is its refresh header, so position 1 maps to
		// participants index 0. Each of the eight keys must be present, or toString on the null
		// value throws.
		intent.putExtra("headurl", ((Map) owner.participants.get(position-1)).get("userPic").toString());
		intent.putExtra("user_name", ((Map) owner.participants.get(position-1)).get("user_name").toString());
		intent.putExtra("nickname", ((Map) owner.participants.get(position-1)).get("nickname").toString());
		intent.putExtra("xx", ((Map) owner.participants.get(position-1)).get("xx").toString());
		intent.putExtra("xq", ((Map) owner.participants.get(position-1)).get("xq").toString());
		intent.putExtra("xy", ((Map) owner.participants.get(position-1)).get("xy").toString());
		intent.putExtra("zy", ((Map) owner.participants.get(position-1)).get("zy").toString());
		intent.putExtra("user_tel", ((Map) owner.participants.get(position-1)).get("user_tel").toString());
		
		owner.startActivity(intent);
	}
  }
