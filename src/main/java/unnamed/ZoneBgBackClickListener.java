package unnamed;

import android.view.View;

import com.selmeria.associationorientation.ZoneBgManageActivity;

public class ZoneBgBackClickListener implements View.OnClickListener {
    final ZoneBgManageActivity activity;

    public ZoneBgBackClickListener(ZoneBgManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Runs clearDraft and then closes the screen immediately, in that order.
        activity.clearDraft();
        activity.finish();
    }
}
