/*
 * Click handler that opens My_Collect's popup through its static showPopup helper, passing the
 * activity it was built with.
 */
package unnamed;

import android.view.View;

import com.selmeria.associationorientation.My_Collect;

public class MyCollectFilterClickListener implements View.OnClickListener{

	private final My_Collect activity;

	public MyCollectFilterClickListener(My_Collect activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		My_Collect.showPopup(activity);
	}

}
