/*
 * Close button of the stop-reason screen: it finishes the activity at once and sends no reason to
 * the server.
 */
package unnamed;

import android.view.View;

import com.selmeria.associationorientation.StopActivityReasonActivity;

public class StopReasonCloseListener implements View.OnClickListener
{
    final StopActivityReasonActivity activity;

    public StopReasonCloseListener(StopActivityReasonActivity activity)
    {
        this.activity = activity;
    }

    @Override public void onClick(View view)
    {
        activity.finish();
    }
}
