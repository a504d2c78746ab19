/*
 * Shows a list backed by a StaticTextAdapter, with a menu icon that drops a category popup below
 * the container layout. Each popup is built fresh, with a CategoryPopupAdapter over the two-entry
 * categoryNames array. Its item clicks go to CollectItemClickListener, which also receives the
 * popup, and its dismissal goes to MyCollectDismissListener. selectedIndex and the names are
 * shared with those outside classes through the static accessors.
 */
package com.selmeria.associationorientation;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import unnamed.CategoryPopupAdapter;
import unnamed.CollectItemClickListener;
import unnamed.MyCollectFilterClickListener;
import unnamed.MyCollectDismissListener;
import unnamed.MyCollectFinishListener;
import unnamed.PageStatistics;
import unnamed.ResumeTracker;
import unnamed.StaticTextAdapter;

public class My_Collect extends Activity {
    private RelativeLayout anchorLayout;
    private ImageButton backButton;
    private ImageView menuButton;
    private ListView itemList;
    /**
     * The two labels fill popup positions 0 and 1.
     */
    private String[] categoryNames = {"全部", "体育"};
    /**
     * -1 matches neither popup position. Only setSelectedIndex changes it.
     */
    private int selectedIndex = -1;
    private StaticTextAdapter adapter;
    private boolean popupShown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.my_collect);
        backButton = (ImageButton) findViewById(R.id.activity_back);
        anchorLayout = (RelativeLayout) findViewById(R.id.container);
        menuButton = (ImageView) findViewById(R.id.iv_menu);

        itemList = (ListView) findViewById(R.id.lv_collect);
        // The adapter is built from the activity alone; no data list is passed here.
        adapter = new StaticTextAdapter(this);
        itemList.setAdapter(adapter);

        menuButton.setOnClickListener(new MyCollectFilterClickListener(this));
        backButton.setOnClickListener(new MyCollectFinishListener(this));
    }

    /**
     * Builds a new popup and list on every call, so nothing is kept between openings.
     */
    private void showCategoryPopup() {
        LayoutInflater inflater = getLayoutInflater();
        View popupView = inflater.inflate(R.layout.my_collect_popup, null);
        ListView categoryList = (ListView) popupView.findViewById(R.id.lv_collect_filter);
        // The adapter receives the ListView itself as well as the labels.
        categoryList.setAdapter(new CategoryPopupAdapter(this, categoryList, categoryNames));
        int windowWidth = getWindow().getDecorView().getWidth();
        // Full width, with the height wrapping the rows.
        PopupWindow popup = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setFocusable(true);
        popup.setTouchable(true);
        popup.setOutsideTouchable(true);
        Drawable background = new BitmapDrawable();
        popup.setBackgroundDrawable(background);
        popup.showAsDropDown(anchorLayout);
        // Setting the window alpha to 0.9 makes the activity window slightly translucent while the
        // popup is up.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.9f;
        getWindow().setAttributes(params);
        popup.setOnDismissListener(new MyCollectDismissListener(this));
        // The click listener is handed the popup instance along with the activity.
        categoryList.setOnItemClickListener(new CollectItemClickListener(this, popup));
    }

    protected void onResume() {
        super.onResume();
        ResumeTracker.trackResume(this);
    }

    protected void onPause() {
        super.onPause();
        PageStatistics.onPauseActivity(this);
    }

    public static void showPopup(My_Collect activity) {
        activity.showCategoryPopup();
    }

    public static int getSelectedIndex(My_Collect activity) {
        return activity.selectedIndex;
    }

    public static void setSelectedIndex(My_Collect activity, int selectedIndex) {
        activity.selectedIndex = selectedIndex;
    }

    /**
     * Returns the array itself, so writing into it changes the labels the next popup shows.
     */
    public static String[] getCategoryNames(My_Collect activity) {
        return activity.categoryNames;
    }
}
