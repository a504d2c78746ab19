/*
 * Sign-up button listener that acts on the state stored by ActivityDetailResponseHandler: state 5
 * starts sign-up, state 6 opens the cancel dialog, and every other state does nothing.
 */
package unnamed;

import android.view.View;

import com.selmeria.associationorientation.ActivityDetailActivity;

public class ActivitySignupClickListener implements View.OnClickListener{
	final ActivityDetailActivity activity;
	
	public ActivitySignupClickListener(final ActivityDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		//0 不显示	1 活动进行中 灰色   2报名截止 灰色  3 人数已满  灰色 4 超出报名次数 灰色  5可以报名  6可以取消报名
		if (ActivityDetailActivity.getSignupState(activity)==5) {
			activity.clickSignup();
		}
		if (ActivityDetailActivity.getSignupState(activity)==6) {
			activity.showCancelSignupDialog();
		}
	}
	
}
