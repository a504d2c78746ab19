/*
 * Opens the club members web page in the app's web view screen. The page address ends with the
 * manage activity's userId, so that field must be set before a click.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmeria.associationorientation.AssociationManageActivity;
import com.selmeria.associationorientation.WebViewActivity;

public class OpenClubMembersListener implements View.OnClickListener {
    final AssociationManageActivity manageActivity;

    public OpenClubMembersListener(AssociationManageActivity manageActivity) {
        this.manageActivity = manageActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.manageActivity, WebViewActivity.class);
        intent.putExtra("url", "http://portal.example/ionic_app/www/#/clubMembers/" + this.manageActivity.userId);
        this.manageActivity.startActivity(intent);
    }
}
