package unnamed;

import com.selmeria.associationorientation.MyActivityActivity;
import com.selmeria.associationorientation.R;

public class MyActivityMenuCreator implements ResultCallback2{

	private final MyActivityActivity activity;

	public MyActivityMenuCreator(MyActivityActivity activity){
		this.activity = activity;
	}

	@Override
	public void onResult(ConfigHolder configHolder) {
		final int itemType = configHolder.getType();
		switch(itemType){
		case 1:
			addPrimaryMenuItem(configHolder);
			break;
		case 3:
			addSecondaryMenuItem(configHolder);
			break;
		}
	}

	private void addSecondaryMenuItem(ConfigHolder configHolder){
		final ItemStyle delStyle = new ItemStyle(activity.getApplicationContext());
		delStyle.setIconRes(R.drawable.delete_sored);
		delStyle.setAlternateIconRes(2131165262);
		delStyle.setGravity(MyActivityActivity.convertDpToPx(activity, 80));
		configHolder.addListener(delStyle);
	}

	private void addPrimaryMenuItem(ConfigHolder configHolder){
		final ItemStyle goOnEnrollStyle = new ItemStyle(activity.getApplicationContext());
		goOnEnrollStyle.setIconRes(R.drawable.go_on_enroll);
		goOnEnrollStyle.setAlternateIconRes(2131165262);
		goOnEnrollStyle.setGravity(MyActivityActivity.convertDpToPx(activity, 80));
		configHolder.addListener(goOnEnrollStyle);
	}

}
