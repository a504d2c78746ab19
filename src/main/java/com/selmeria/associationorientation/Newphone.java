/*
 * Shows the telephone edit layout with only a back button wired. Resuming reports to
 * ResumeTracker, and pausing reports to PageStatistics.
 */
package com.selmeria.associationorientation;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import unnamed.NewphoneCloseClickListener;
import unnamed.PageStatistics;
import unnamed.ResumeTracker;

public class Newphone extends Activity {
    private ImageView backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature must be requested before any content is set, so this precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.data_edit_telephone);
        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(new NewphoneCloseClickListener(this));
    }

    protected void onResume() {
        super.onResume();
        ResumeTracker.trackResume(this);
    }

    protected void onPause() {
        super.onPause();
        PageStatistics.onPauseActivity(this);
    }
}
