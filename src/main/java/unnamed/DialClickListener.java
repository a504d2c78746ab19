/*
 * Opens the phone dialer filled with the "user_tel" of the member at the position captured when
 * the row was bound; an empty number shows a toast instead. ACTION_DIAL only fills the dialer and
 * does not place the call.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.util.Map;

class DialClickListener implements View.OnClickListener {
	
	final MemberListAdapter adapter;
	private final int position;

	DialClickListener(MemberListAdapter memberListAdapter, int position) {
		adapter = memberListAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		if (!((Map) adapter.items.get(position)).get("user_tel").toString()
				.equals("")) {

			Intent intent = new Intent(Intent.ACTION_DIAL);
			Uri data = Uri.parse("tel:"
					+ ((Map) adapter.items.get(position)).get("user_tel")
							.toString());
			intent.setData(data);

			// Starting is skipped when no installed app handles dialing, which avoids
			// ActivityNotFoundException.
			if (intent.resolveActivity(adapter.context.getPackageManager()) != null) {
				adapter.context.startActivity(intent);
			}
		} else {
			Toast.makeText(adapter.context, "该成员未填写手机号", Toast.LENGTH_SHORT)
					.show();
		}
	}
}
