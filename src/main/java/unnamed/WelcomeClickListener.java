/*
 * On tap, opens WebViewActivity on the welcome page, passing "isNeedTitle" as "0" and appending
 * the user's current token to the URL as a query parameter.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmeria.associationorientation.WebViewActivity;

class WelcomeClickListener implements View.OnClickListener {

    final HomePageFragment owner;

    WelcomeClickListener(HomePageFragment ownerIn) {
        owner = ownerIn;
    }


    @Override
    public void onClick(View v) {
        Intent webViewIntent = new Intent(owner.getActivity(), WebViewActivity.class);
        webViewIntent.putExtra("isNeedTitle", "0");
        String token = AppUtils.getToken(owner.getActivity());
        webViewIntent.putExtra("url", "http://campus.example/app/processinfo/welcome.do?token=" + token);
        owner.startActivity(webViewIntent);
    }

}
