/*
 * Opens the article manager for the community the zone screen was opened for, passing on its
 * community_id extra unchanged. If the zone's own intent lacks that extra, null is passed on.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmeria.associationorientation.ArticleManager;
import com.selmeria.associationorientation.AssociationZoneActivity;

public class OpenArticleManagerListener implements View.OnClickListener {
    final AssociationZoneActivity zoneActivity;

    public OpenArticleManagerListener(AssociationZoneActivity zoneActivity) {
        this.zoneActivity = zoneActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.zoneActivity, ArticleManager.class);
        intent.putExtra("community_id", this.zoneActivity.getIntent().getStringExtra("community_id"));
        this.zoneActivity.startActivity(intent);
    }
}
