/*
 * Toggles a member's sign-in when their row button is tapped, based on the code in the row's
 * signState text. Code "3" calls signin, "4" calls cancelSignin, and any other code does nothing.
 * The code is read at tap time, so once a handler has rewritten it, the next tap sends the
 * opposite request.
 */
package unnamed;

import android.view.View;

class SigninClickListener implements View.OnClickListener {
	
	final MemberListAdapter adapter;
	private final MemberViewHolder holder;
	private final int position;

	SigninClickListener(MemberListAdapter adapter, MemberViewHolder holder, int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		String signState = this.holder.signState.getText().toString();
		if (signState.equals("3")) {

			this.adapter.signin(this.position, this.holder);
		} else if (signState.equals("4")) {

			this.adapter.cancelSignin(this.position, this.holder);
		}
	}
}
