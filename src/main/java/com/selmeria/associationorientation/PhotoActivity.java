/*
 * Full-screen photo pager. Every path in BitmapSampler.otherItems is decoded into a bitmap and
 * wrapped in an ImageView, and the views are paged in a ViewPager that starts at the "ID" extra.
 * bitmaps, imagePaths and imageViews are filled in the same order, so index i refers to the same
 * photo in each. The close, delete and page-change listeners get the activity and reach the pager,
 * adapter, views and current index through the static accessors. onDestroy recycles the bitmaps.
 */
package com.selmeria.associationorientation;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.PhotoPickerScreens;
import unnamed.BitmapSampler;
import unnamed.PageStatistics;
import unnamed.PhotoCloseClickListener;
import unnamed.PhotoDeleteClickListener;
import unnamed.PhotoPageChangeListener;
import unnamed.PhotoPagerAdapter;
import unnamed.ResumeTracker;

public class PhotoActivity extends Activity {
    private ViewPager viewPager;

    /**
     * Created in onCreate if still null. It is passed to the pager adapter, so it is the list the
     * pages come from.
     */
    private ArrayList imageViews = null;

    private PhotoPagerAdapter pagerAdapter;

    /**
     * Changed only through setCurrentIndex.
     */
    private int currentIndex = 0;
    public List bitmaps = new ArrayList();
    public List imagePaths = new ArrayList();
    public List thumbnails = new ArrayList();

    /**
     * Built at field initialisation with this activity, before onCreate runs, and attached to the
     * pager in onCreate.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new PhotoPageChangeListener(this);

    RelativeLayout rootLayout;

    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.single_jhxc);
        // Adds this instance to the static PhotoPickerScreens.items list.
        PhotoPickerScreens.items.add(PhotoActivity.this);

        rootLayout = (RelativeLayout) findViewById(R.id.jhxc_relativelayout);
        rootLayout.setBackgroundColor(0x70000000);
        if (imageViews == null) {
            imageViews = new ArrayList();
        }

        /**
         * 加载图片
         */
        for (int i = 0; i < BitmapSampler.otherItems.size(); i++) {
            try {
                // Each path is decoded with BitmapSampler.loadSampledBitmap. An IOException falls
                // into the catch below.
                bitmaps.add(BitmapSampler.loadSampledBitmap(
                        (String) BitmapSampler.otherItems.get(i), 1000));
            } catch (IOException e) {
                e.printStackTrace();
                // 读不出的图片占一个空白页，页码与路径保持对应
                bitmaps.add(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
            }
        }
        // Paths are copied in the same order as the bitmaps, so imagePaths.get(i) belongs to
        // bitmaps.get(i).
        for (int i = 0; i < BitmapSampler.otherItems.size(); i++) {
            imagePaths.add(BitmapSampler.otherItems.get(i));

        }

        final Button closeButton = (Button) findViewById(R.id.close);
        closeButton.setOnClickListener(new PhotoCloseClickListener(this));
        final Button deleteButton = (Button) findViewById(R.id.delete);
        deleteButton.setOnClickListener(new PhotoDeleteClickListener(this));

        viewPager = (ViewPager) findViewById(R.id.gallery01);
        viewPager.setOnPageChangeListener(pageChangeListener);

        // One view per bitmap, so page i shows bitmaps.get(i).
        for (int i = 0; i < bitmaps.size(); i++) {
            addImageView((Bitmap) bitmaps.get(i));
        }
        pagerAdapter = new PhotoPagerAdapter(this, imageViews);
        viewPager.setAdapter(pagerAdapter);
        Intent intent = getIntent();
        // Without an "ID" extra the pager opens at page 0.
        int index = intent.getIntExtra("ID", 0);
        viewPager.setCurrentItem(index);
    }

    private void addImageView(Bitmap source) {
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setImageBitmap(source);
        // Each view fills the pager page in both directions.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT));
        imageViews.add(imageView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Recycles every bitmap not already recycled. After this the bitmaps and the views showing
        // them can no longer be drawn.
        for (int i = 0; i < bitmaps.size(); i++)
            if (!((Bitmap) bitmaps.get(i)).isRecycled()) {
                ((Bitmap) bitmaps.get(i)).recycle();
            }
    }

    protected void onResume() {
        super.onResume();
        ResumeTracker.trackResume(this);
    }

    protected void onPause() {
        super.onPause();
        PageStatistics.onPauseActivity(this);
    }

    /**
     * Returns the live list the pager adapter was built with.
     */
    public static ArrayList getImageViews(PhotoActivity activity) {
        return activity.imageViews;
    }

    public static ViewPager getViewPager(PhotoActivity activity) {
        return activity.viewPager;
    }

    public static PhotoPagerAdapter getPagerAdapter(PhotoActivity activity) {
        return activity.pagerAdapter;
    }

    public static void setCurrentIndex(PhotoActivity activity, int currentIndex) {
        activity.currentIndex = currentIndex;
    }

    public static int getCurrentIndex(PhotoActivity activity) {
        return activity.currentIndex;
    }

}
