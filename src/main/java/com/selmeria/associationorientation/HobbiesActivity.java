/*
 * Lets the user pick hobbies from a fixed list of nine labels. The saved hobbies arrive as a
 * comma-separated "hobby" extra and are matched against the labels, and the matching indexes go to
 * TagAdapter together with the labels. The current choice is kept in the hobbies string, which the
 * select and save listeners reach through the static getter and setter. The back key leads to
 * AccountSetting.
 */
package com.selmeria.associationorientation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.selmeria.associationorientation.extend.FlowTagLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.HobbiesSelectListener;
import unnamed.HobbySaveClickListener;
import unnamed.OpenAccountSettingClickListener;
import unnamed.PageStatistics;
import unnamed.ResumeTracker;
import unnamed.TagAdapter;

public class HobbiesActivity extends Activity {
    private FlowTagLayout tagLayout;
    private ImageView backButton;
    private Button saveButton;
    private TagAdapter tagAdapter;
    /**
     * Starts as an empty string rather than null.
     */
    private String hobbies = "";

    public static String getHobbies(HobbiesActivity hobbiesActivity) {
        return hobbiesActivity.hobbies;
    }

    public static void setHobbies(HobbiesActivity hobbiesActivity, String str) {
        hobbiesActivity.hobbies = str;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hobbies);
        tagLayout = (FlowTagLayout) this
                .findViewById(R.id.account_setting_flowTagLayout);
        backButton = (ImageView) findViewById(R.id.head_left);
        saveButton = (Button) findViewById(R.id.head_right);
        tagLayout.setOnTagSelectListener(new HobbiesSelectListener(this));
        loadTags();
        backButton.setOnClickListener(new OpenAccountSettingClickListener(this));
        saveButton.setOnClickListener(new HobbySaveClickListener(this));
    }

    private void loadTags() {
        List tagNames = new ArrayList();
        tagNames.add("科技");
        tagNames.add("艺术");
        tagNames.add("体育");
        tagNames.add("语言");
        tagNames.add("公益");
        tagNames.add("DIY");
        tagNames.add("学习");
        tagNames.add("创业");
        tagNames.add("其他");

        Intent intent = getIntent();

        // The extra must be present: calling split on a null string throws a NullPointerException.
        String hobby = intent.getStringExtra("hobby");

        List lastTags = new ArrayList();
        String last[] = hobby.split(",");
        int k;
        // The outer loop runs over the labels and the inner one over the saved names, so indexes
        // come out in label order: "体育,DIY" yields 2 and 5, unknown names add nothing, and a name
        // repeated in the string adds its index twice.
        for (k = 0; k < tagNames.size(); k++) {
            for (int i = 0; i < last.length; i++) {
                String name = last[i];
                String tag = (String) tagNames.get(k);
                if (tag.equals(name)) {
                    lastTags.add(k);
                }
            }
        }

        // The selected indexes are given at construction, and the labels are added only afterwards
        // through addItems.
        tagAdapter = new TagAdapter(this, lastTags);
        // 多选模式
        tagLayout.setTagCheckedMode(2);
        tagLayout.setAdapter(tagAdapter);
        tagAdapter.addItems(tagNames);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {// 按钮返回监听器
        // Back opens AccountSetting and finishes this screen instead of the default back
        // behaviour; every other key falls through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(this, AccountSetting.class);
            startActivity(intent);
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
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
