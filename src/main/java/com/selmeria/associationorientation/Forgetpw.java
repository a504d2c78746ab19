/*
 * Shows the forgot-password layout without a title bar; its only behaviour is the back button,
 * handled by CloseForgetPwListener, plus the resume and pause tracking calls.
 */
package com.selmeria.associationorientation;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import unnamed.CloseForgetPwListener;
import unnamed.PageStatistics;
import unnamed.ResumeTracker;

public class Forgetpw extends Activity {
    private ImageView backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, so it sits before the layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgetpw);
        // 找到自定义标题中的返回按钮
        this.backButton = (ImageView) findViewById(R.id.head_left);
        // 关闭该活动
        backButton.setOnClickListener(new CloseForgetPwListener(this));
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
