/*
 * Toggles the type popup: a showing popup is dismissed; otherwise showTypePopup builds and shows a
 * new one.
 */
package unnamed;

import android.view.View;

//点击活动类型选择下拉框，展示或隐藏列表
class TypePopupToggleListener implements View.OnClickListener {
	final ActivityFragment owner;

	TypePopupToggleListener(ActivityFragment owner)
	  {
	    this.owner = owner;
	  }

	@Override
	public void onClick(View v) {
		if(owner.typePopup!=null&&owner.typePopup.isShowing()){
			owner.typePopup.dismiss();
		}else{
			owner.showTypePopup();
		}
	}
  }
