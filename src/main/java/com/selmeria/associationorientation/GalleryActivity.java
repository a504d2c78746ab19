/*
 * Shows a grid of images taken from the shared ImageManager instance, which is initialised with
 * the application context before use. onCreate has to call loadImages before initViews, because
 * the adapter is built from the images field and would otherwise get null. The "max" extra, 0 when
 * absent, is kept for other classes through getMaxCount.
 */
package com.selmeria.associationorientation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.GridView;
import android.widget.TextView;

import java.util.List;

import unnamed.CloseGalleryListener;
import unnamed.GalleryItemClickListener;
import unnamed.ImageBucketAdapter;
import unnamed.ImageManager;
import unnamed.PageStatistics;
import unnamed.ResumeTracker;

public class GalleryActivity extends Activity {
    private Intent intent;
    private int maxCount;
    /**
     * Public, so code outside the class can read the loaded list directly.
     */
    public List images;
    GridView gridView;
    ImageBucketAdapter adapter;
    ImageManager imageManager;
    TextView confirmButton;

    public static int getMaxCount(GalleryActivity gallery) {
        return gallery.maxCount;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery);
        imageManager = ImageManager.getInstance();
        imageManager.init(getApplicationContext());
        loadImages();
        initViews();
    }

    private void loadImages() {
        images = imageManager.getImages(false);
    }

    private void initViews() {
        this.confirmButton = (TextView) findViewById(R.id.image_gallery_confirm);
        this.gridView = (GridView) findViewById(R.id.image_gallery_check);
        this.intent = getIntent();
        this.maxCount = intent.getIntExtra("max", 0);
        // The adapter gets the same list that loadImages stored, and the item listener gets this
        // activity, which holds that list.
        adapter = new ImageBucketAdapter(this, images);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new GalleryItemClickListener(this));
        confirmButton.setOnClickListener(new CloseGalleryListener(this));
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
