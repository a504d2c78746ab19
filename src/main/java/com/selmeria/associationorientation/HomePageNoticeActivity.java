/*
 * Shows one notice whose title and text come from the "notice_title" and "notice_content" extras
 * of the starting intent. The text view scrolls by itself through ScrollingMovementMethod, and the
 * close button and the back image button each get their own listener.
 */
package com.selmeria.associationorientation;

import android.app.Activity;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import unnamed.NoticeCloseButtonListener;
import unnamed.NoticeBackButtonListener;
import unnamed.PageStatistics;
import unnamed.ResumeTracker;

public class HomePageNoticeActivity extends Activity {
    private ImageButton backButton;
    private TextView contentView;
    private Button closeButton;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.homepage_notice);
        String noticeContent = this.getIntent().getStringExtra("notice_content");
        String noticeTitle = this.getIntent().getStringExtra("notice_title");
        titleView = (TextView) findViewById(R.id.homepage_notice_title);
        contentView = (TextView) findViewById(R.id.homepage_notice_content);
        // Lets a notice longer than the view be scrolled inside the TextView itself.
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        closeButton = (Button) findViewById(R.id.homepage_notice_close);
        closeButton.setOnClickListener(new NoticeCloseButtonListener(this));
        backButton = (ImageButton) findViewById(R.id.homepage_notice_head_left);
        backButton.setOnClickListener(new NoticeBackButtonListener(this));
        titleView.setText(noticeTitle);
        // Eight leading spaces indent the first line; a missing extra shows as the text "null"
        // after them, since string concatenation turns null into that word.
        contentView.setText("        " + noticeContent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ResumeTracker.trackResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageStatistics.onActivityPause(this);
    }
}
