/*
 * Response handler for a base-info request from AccountSetting that only logs the successful reply
 * body under the tag "arg0" and ignores failures.
 */
package unnamed;

import android.util.Log;

import com.selmeria.associationorientation.AccountSetting;

public class UserBaseInfoCallback extends JsonResponseHandler{
		
	final AccountSetting accountSetting;
	
	public UserBaseInfoCallback(final AccountSetting accountSetting) {
		this.accountSetting =	accountSetting;
	}

	@Override
	public void onFailure(RequestError error, String message) {
		
	}

	@Override
	public void onSuccess(ApiResponse response) {
		Log.i("arg0", (String) response.content);
	}

	

}
