/*
 * Shows a selectable image grid. The image list arrives as the serializable "imagelist" extra and
 * goes into a SelectableImageAdapter along with an ImageGridHandler built for this activity. Each
 * instance adds itself to the shared static list PhotoPickerScreens.items in onCreate. Listener
 * classes get the limit through getMaxCount, and the adapter and doneButton are public.
 */
package com.selmeria.associationorientation;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import java.util.List;

import unnamed.PhotoPickerScreens;
import unnamed.ImageGridBackClickListener;
import unnamed.ImageGridCountListener;
import unnamed.ImageGridDoneClickListener;
import unnamed.ImageGridHandler;
import unnamed.ImageGridItemClickListener;
import unnamed.ImageManager;
import unnamed.PageStatistics;
import unnamed.ResumeTracker;
import unnamed.SelectableImageAdapter;

public class ImageGridActivity extends Activity {
    private Intent intent;
    private int maxCount;
    List imageList;
    GridView gridView;
    public SelectableImageAdapter adapter;
    ImageManager imageManager;
    TextView doneView;
    public Button doneButton;
    /**
     * Created when the field is initialised, so it already exists when initViews hands it to the
     * adapter.
     */
    Handler handler = new ImageGridHandler(this);

    public static int getMaxCount(ImageGridActivity imageGridActivity) {
        return imageGridActivity.maxCount;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.image_grid);
        PhotoPickerScreens.items.add(this);
        imageManager = ImageManager.getInstance();
        imageManager.init(getApplicationContext());
        // The cast expects a List; a missing extra gives null, which goes straight on to the
        // adapter.
        imageList = (List) this.getIntent()
                .getSerializableExtra("imagelist");
        initViews();
        doneButton = (Button) findViewById(R.id.done_button);
        doneButton.setOnClickListener(new ImageGridDoneClickListener(this));
    }

    private void initViews() {
        this.doneView = (TextView) findViewById(R.id.image_gallery_confirm);
        this.gridView = (GridView) findViewById(R.id.image_gallery_check);
        // A transparent selector removes the grid's default press highlight.
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        this.intent = getIntent();
        this.maxCount = intent.getIntExtra("max", 0);
        // Only a max of exactly 5 gives the adapter 5; any other value, including the default 0
        // when the extra is missing, gives 9.
        if (maxCount == 5) {
            adapter = new SelectableImageAdapter(this, imageList,
                    handler, 5);
        } else {
            adapter = new SelectableImageAdapter(this, imageList,
                    handler, 9);
        }
        gridView.setAdapter(adapter);
        adapter.setListener(new ImageGridCountListener(this));
        gridView.setOnItemClickListener(new ImageGridItemClickListener(this));
        doneView.setOnClickListener(new ImageGridBackClickListener(this));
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
