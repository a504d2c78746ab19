/*
 * Read-only participant profile. The starting intent's extras supply the head image URL, name,
 * nickname, school, campus, college, major and phone, which are put into text and image views.
 * ImageFetcher loads the head image unless the URL is empty, in which case a built-in drawable is
 * shown. The back icon is handled by ParticipantsDetailCloseListener.
 */
package com.selmeria.associationorientation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmeria.associationorientation.extend.CircularImageView;

import unnamed.ImageFetcher;
import unnamed.ParticipantsDetailCloseListener;
import unnamed.PageStatistics;
import unnamed.ResumeTracker;

public class ParticpantsDetailActivity extends Activity {

    private ImageView backButton;
    private CircularImageView headImage;
    private TextView nameText;
    private TextView nicknameText;
    private TextView schoolText;
    private TextView campusText;
    private TextView collegeText;
    private TextView majorText;
    private TextView phoneText;
    private Intent intent;
    private ImageFetcher imageFetcher;
    private String headUrl;
    private String userName;
    private String nickname;
    private String schoolName;
    private String campusName;
    private String collegeName;
    private String majorName;
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.participants_detail);
        // Runs before the extras are used because it assigns the views and the ImageFetcher that
        // the lines below rely on.
        initViews();
        backButton.setOnClickListener(new ParticipantsDetailCloseListener(this));
        intent = getIntent();
        headUrl = intent.getStringExtra("headurl");
        userName = intent.getStringExtra("user_name");
        nickname = intent.getStringExtra("nickname");
        // School, campus, college and major are read from the extras xx, xq, xy and zy, in that
        // order.
        schoolName = intent.getStringExtra("xx");
        campusName = intent.getStringExtra("xq");
        collegeName = intent.getStringExtra("xy");
        majorName = intent.getStringExtra("zy");
        phone = intent.getStringExtra("user_tel");
        // An empty URL shows the built-in drawable instead of fetching.
        if (!headUrl.equals("")) {
            imageFetcher.displayImage(headImage, headUrl);
        } else {
            headImage.setImageResource(R.drawable.wutupian);
        }
        nameText.setText(userName);
        // Only the nickname gets a label prefix; the other values are shown as received.
        nicknameText.setText("昵称：" + nickname);
        schoolText.setText(schoolName);
        campusText.setText(campusName);
        collegeText.setText(collegeName);
        majorText.setText(majorName);
        phoneText.setText(phone);
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        backButton = (ImageView) findViewById(R.id.details_close);
        headImage = (CircularImageView) findViewById(R.id.participant_detail_iv_head);
        nameText = (TextView) findViewById(R.id.participant_detail_tv_name);
        nicknameText = (TextView) findViewById(R.id.tv_detail_name);
        schoolText = (TextView) findViewById(R.id.tv_detail_xx);
        campusText = (TextView) findViewById(R.id.et_detail_xq);
        collegeText = (TextView) findViewById(R.id.et_detail_xy);
        // The major is shown in the view with id et_detail_yx.
        majorText = (TextView) findViewById(R.id.et_detail_yx);
        phoneText = (TextView) findViewById(R.id.et_detail_phone);

        // One fetcher per activity instance.
        imageFetcher = new ImageFetcher(this);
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
