package unnamed;

import com.selmeria.associationorientation.MyCollectionActivity;
import com.selmeria.associationorientation.R;

public class MyCollectionMenuCreator implements ResultCallback2{

	private final MyCollectionActivity activity;

	public MyCollectionMenuCreator(MyCollectionActivity activity){
		this.activity = activity;
	}

	@Override
	public void onResult(ConfigHolder configHolder) {
		// 设置并添加删除按钮
		final ItemStyle deleteStyle = new ItemStyle(activity.getApplicationContext());
		deleteStyle.setIconRes(R.drawable.delete);
		deleteStyle.setAlternateIconRes(2131165262);
		deleteStyle.setGravity(MyCollectionActivity.dipToPx(activity, 80));
		configHolder.addListener(deleteStyle);
	}

}
