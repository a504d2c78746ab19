/*
 * Pull-to-refresh handler for the participant list of ParticipantsFragment. Pull-down reloads from
 * page 1 and pull-up asks for the next page. Each writes the fragment's page and isRefresh fields
 * before calling loadParticipants, so the paging state lives in the fragment. When offline it
 * shows a toast and ends the refresh without loading.
 */
package unnamed;

import android.widget.Toast;

import com.selmeria.associationorientation.R;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ParticipantsPullListener implements PullToRefreshBase.OnRefreshListener2 {

	final ParticipantsFragment owner;

	ParticipantsPullListener(ParticipantsFragment ownerIn) {
		owner = ownerIn;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		if(!AppUtils.isNetworkConnected(owner.getActivity())){
			Toast.makeText(owner.getActivity(), owner.getResources().getString(R.string.toast_no_network), Toast.LENGTH_SHORT).show();
			// The refresh must still be ended here, or the list stays in its refreshing state.
			owner.participantList.onRefreshComplete();
			return;
		}
		owner.isRefresh = true;
		owner.page = 1;
		owner.loadParticipants(owner.page,owner.isRefresh);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		if(!AppUtils.isNetworkConnected(owner.getActivity())){
			Toast.makeText(owner.getActivity(), owner.getResources().getString(R.string.toast_no_network), Toast.LENGTH_SHORT).show();
			owner.participantList.onRefreshComplete();
			return;
		}
		// The page goes up before the call, for example 3 to 4, so loadParticipants gets the new
		// number.
		owner.page += 1;
		owner.isRefresh = false;
		owner.loadParticipants(owner.page,owner.isRefresh);
	}
}
