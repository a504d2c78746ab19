/*
 * Registration callback for the Umeng push service; onRegistered has an empty body, so
 * registration causes no action here.
 */
package unnamed;

import com.selmeria.associationorientation.MyApplication;
import com.umeng.message.IUmengRegisterCallback;

public class MyApplicationPushRegisterCallback implements IUmengRegisterCallback{

	private final MyApplication application;

	public MyApplicationPushRegisterCallback(MyApplication application){
		this.application = application;
	}

	@Override
	public void onRegistered(String string) {

	}

}
