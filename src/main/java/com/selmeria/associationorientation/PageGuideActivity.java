/*
 * First-launch guide that pages through one full-screen view per guide image in a ViewPager. The
 * last page shows a login button. When this is not the first launch, it starts SplashActivity and
 * finishes. The page list and the indicator container are exposed through static accessors, while
 * the pager adapter and page-change listener are given only the activity.
 */
package com.selmeria.associationorientation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.GuidePageChangeListener;
import unnamed.GuidePagerAdapter;
import unnamed.PageGuideLoginClickListener;
import unnamed.PageStatistics;
import unnamed.ResumeTracker;

public class PageGuideActivity extends Activity {

    private ViewPager viewPager; // viewpager视图
    private List pageViews; // 引导界面
    private ViewGroup indicatorContainer; // 原点视图组
    /**
     * The array order is the page order. Its length sets how many pages initViews builds.
     */
    public int[] guideImages = new int[]{
            R.drawable.guideimage_1, R.drawable.guideimage_2, R.drawable.guideimage_3, R.drawable.guideimage_4
    }; // 引导图片Id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_page_layout);
        // 1.判断是否首次启动，若不是，进入闪屏界面
        if (!AppUtils.isFirstLaunch(PageGuideActivity.this)) {
            Intent intent = new Intent(this, SplashActivity.class);
            startActivity(intent);
            finish();
        }

        viewPager = (ViewPager) findViewById(R.id.viewpager_guide_pages);
        indicatorContainer = (ViewGroup) findViewById(R.id.ll_guide_circles_indicator_container);

        initViews();
    }

    private void initViews() {
        pageViews = new ArrayList();
        LayoutInflater inflater = LayoutInflater.from(this);
        View pageView = inflater.inflate(R.layout.guide_page_step, null);
        // 2.初始化引导页，一共四张
        for (int i : guideImages) {
            pageView = inflater.inflate(R.layout.guide_page_step, null);
            pageView.setBackgroundResource(i);
            pageViews.add(pageView);
        }
        // 3.此处重新获得view为最后一张引导页
        Button loginButton = (Button) pageView
                .findViewById(R.id.btn_guide_page_actvity_login);
        loginButton.setVisibility(View.VISIBLE);
        loginButton.setOnClickListener(new PageGuideLoginClickListener(this));
        // 4.设置viewpager适配器
        viewPager.setAdapter(new GuidePagerAdapter(this));
        viewPager.setOnPageChangeListener(new GuidePageChangeListener(this));
    }

    protected void onResume() {
        super.onResume();
        ResumeTracker.trackResume(this);
    }

    protected void onPause() {
        super.onPause();
        PageStatistics.onPauseActivity(this);
    }

    public static List getPageViews(PageGuideActivity activity) {
        return activity.pageViews;
    }

    public static ViewGroup getIndicatorContainer(PageGuideActivity activity) {
        return activity.indicatorContainer;
    }
}
