/*
 * Feedback form with a type picker, a text box and pictures to attach. onCreate wires the views to
 * listener classes, which read and write the private fields through the static accessors, and
 * submitFeedback sends a multipart POST with the text, the chosen type, the user id and any
 * pictures. Picture paths come from the shared static list BitmapSampler.otherItems, and the
 * chosen type lives in feedbackType until it is sent.
 */
package com.selmeria.associationorientation;

import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.BitmapSampler;
import unnamed.FeedbackBackClickListener;
import unnamed.FeedbackLengthWatcher;
import unnamed.FeedbackResponseHandler;
import unnamed.FeedbackSubmitClickListener;
import unnamed.FeedbackTypeClickListener;
import unnamed.PageStatistics;
import unnamed.ResumeTracker;

public class IdealActivity extends PublishActivity {
    private ImageView backButton;
    private EditText feedbackEdit;
    private Button submitButton;
    private RelativeLayout typeLayout;
    private TextView typeView;
    private TextView wordCountView;
    private GridView picGrid;
    /**
     * The three labels offered as feedback types, handed out through getFeedbackTypes.
     */
    private String[] feedbackTypes = {"意见反馈", "投诉建议", "其他",};
    /**
     * Stays null until setFeedbackType is called, and submitFeedback sends whatever value it
     * holds.
     */
    private String feedbackType = null;
    private List pictures = new ArrayList();
    private final int maxLength = 100;

    public static String[] getFeedbackTypes(IdealActivity idealActivity) {
        return idealActivity.feedbackTypes;
    }

    public static EditText getFeedbackEdit(IdealActivity idealActivity) {
        return idealActivity.feedbackEdit;
    }

    public static TextView getWordCountView(IdealActivity idealActivity) {
        return idealActivity.wordCountView;
    }

    public static TextView getTypeView(IdealActivity idealActivity) {
        return idealActivity.typeView;
    }

    public static void setFeedbackType(IdealActivity idealActivity,
                                       String feedbackType) {
        idealActivity.feedbackType = feedbackType;
    }

    public static String getFeedbackType(IdealActivity idealActivity) {
        return idealActivity.feedbackType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Comes after super.onCreate but still before setContentView, as window features require.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ideal);
        // 找到自定义标题栏中的返回按钮
        backButton = (ImageView) findViewById(R.id.ideal_head_left);
        // 找到反馈编辑
        feedbackEdit = (EditText) findViewById(R.id.input_title);
        submitButton = (Button) findViewById(R.id.head_right);
        typeLayout = (RelativeLayout) findViewById(R.id.ideal_type_layout);
        typeView = (TextView) findViewById(R.id.ideal_type);
        wordCountView = (TextView) findViewById(R.id.input_count);
        picGrid = (GridView) findViewById(R.id.input_gridview);
        // The grid is always set up here, with the still empty pictures list.
        showImageGrid(picGrid, IdealActivity.this, pictures);
        Log.i("长度", BitmapSampler.otherItems.size() + "");
        feedbackEdit.addTextChangedListener(new FeedbackLengthWatcher(this));
        backButton.setOnClickListener(new FeedbackBackClickListener(this));
        submitButton.setOnClickListener(new FeedbackSubmitClickListener(this));
        typeLayout.setOnClickListener(new FeedbackTypeClickListener(this));
    }

    public void submitFeedback(String url, int fileNum) {
        // Offline, only a toast is shown and no progress dialog is opened.
        if (!AppUtils.isNetworkConnected(IdealActivity.this)) {
            Toast.makeText(IdealActivity.this,
                    getResources().getString(R.string.no_network),
                    Toast.LENGTH_SHORT).show();
        } else {
            String feedbackContent = feedbackEdit.getText().toString()
                    .trim();

            AppUtils.showProgressDialog(this, "提交中，请稍候...");
            AsyncHttpClient client = new AsyncHttpClient();
            client.setTimeout(1000 * 15);
            RequestParams params = new RequestParams();
            if (fileNum > 0) {
                // fileNum only decides whether pictures are sent; the file count comes from
                // BitmapSampler.otherItems, and its paths are used as they are, with no
                // compression step.
                File file[] = new File[BitmapSampler.otherItems
                        .size()];

                for (int j = 0; j < BitmapSampler.otherItems
                        .size(); j++) {
                    String filename = (String) BitmapSampler.otherItems
                            .get(j);
                    file[j] = new File(filename);
                }
                for (int k = 0; k < file.length; k++) {
                    try {
                        System.out.println("pic" + (k + 1));
                        // Keys run from pic1, so the first path becomes pic1; two pictures give
                        // pic1, pic2 and a count of 2.
                        params.put("pic" + (k + 1), file[k],
                                "application/octet-stream");
                        System.out.println("" + (file[k]));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        // A missing picture stops the whole submit: the dialog is dismissed, a
                        // toast asks the user to pick again, and no request is sent.
                        AppUtils.dismissProgressDialog();
                        Toast.makeText(this, "图片不存在，请重新选择", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                params.put("count", file.length);
            }
            // Feedback is always tied to the stored user's id, whether or not pictures are
            // attached.
            params.put("user_id", AppUtils
                    .getUserInfo(getApplicationContext()).getUserId());
            params.put("feedback_type", feedbackType);
            params.put("feedback_content", feedbackContent);
            client.post(IdealActivity.this, url, params,
                    new FeedbackResponseHandler(this));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ResumeTracker.trackResume(this);
        // The page start here and the page end in onPause use the same "IdealActivity" name, so
        // the two have to be changed together.
        PageStatistics.onPageStart("IdealActivity");
        PageStatistics.onActivityResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageStatistics.onPageEnd("IdealActivity");
        PageStatistics.onActivityPause(this);
    }
}
