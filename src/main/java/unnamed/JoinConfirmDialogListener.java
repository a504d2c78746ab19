/*
 * Positive-button listener for the join dialog that passes the server message from the join reply
 * on to the activity's queryUserInfoExamine.
 */
package unnamed;

import android.content.DialogInterface;

import org.json.JSONObject;

class JoinConfirmDialogListener implements DialogInterface.OnClickListener
{
	private final JSONObject jsonObject;
	final JoinActivityResponseHandler owner;

	JoinConfirmDialogListener(JoinActivityResponseHandler owner,JSONObject jsonObject)
	{
		this.owner = owner;
		this.jsonObject = jsonObject;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		owner.activity.queryUserInfoExamine(jsonObject.optString("message"));
	}
}
