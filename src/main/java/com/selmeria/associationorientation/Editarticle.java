/*
 * Lets the user write a new article or edit an existing one, depending on whether the starting
 * intent carries an "article_id" extra. In edit mode onCreate asks the server for the article
 * through loadArticleInfo; in new mode it sets up the picture grid right away. Listener and
 * response-handler classes are given this activity and reach its private views and lists through
 * the static getters, while submitArticle and onPublished are public so other classes can call
 * them. Picked image paths live in the shared static list BitmapSampler.otherItems, which
 * submitArticle reads when it builds the upload.
 */
package com.selmeria.associationorientation;

import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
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
import unnamed.ClearArticleListener;
import unnamed.ContentLengthWatcher;
import unnamed.LoadArticleResponseHandler;
import unnamed.PageStatistics;
import unnamed.PublishArticleClickListener;
import unnamed.PublishArticleResponseHandler;
import unnamed.ResumeTracker;
import unnamed.TitleLengthWatcher;

public class Editarticle extends PublishActivity {
    private EditText articleContent, articleTitle;
    private Button submitButton;
    private ImageView backButton;
    private TextView wordCountView;
    private GridView picGrid;
    private List pictures = new ArrayList();
    private final int maxLength = 300;
    private String articleId = null;

    /**
     * Each static getter returns the field of the instance passed in, giving the outside listener
     * and handler classes access to private state.
     */
    public static GridView getPicGrid(Editarticle editarticle) {
        return editarticle.picGrid;
    }

    public static EditText getArticleContent(Editarticle editarticle) {
        return editarticle.articleContent;
    }

    public static EditText getArticleTitle(Editarticle editarticle) {
        return editarticle.articleTitle;
    }

    public static TextView getWordCountView(Editarticle editarticle) {
        return editarticle.wordCountView;
    }

    public static List getPictures(Editarticle editarticle) {
        return editarticle.pictures;
    }

    public static String getArticleId(Editarticle editarticle) {
        return editarticle.articleId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before setContentView, or Android throws, so the
        // no-title request comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editarticle);
        // 找到文本域编辑
        this.articleContent = (EditText) findViewById(R.id.input_content);
        // 找到文章标题编辑
        this.articleTitle = (EditText) findViewById(R.id.input_title);
        // 找到自定义标题栏中的发布按钮
        this.submitButton = (Button) findViewById(R.id.head_right);
        // 找到自定义标题栏中的关闭按钮
        this.backButton = (ImageView) findViewById(R.id.head_left);
        // 找到文本域下面的字数计数
        this.wordCountView = (TextView) findViewById(R.id.input_count);
        // 找到图片列表grid
        this.picGrid = (GridView) findViewById(R.id.input_gridview);
        // 获取articleId
        articleId = this.getIntent().getStringExtra("article_id");
        // A null id means a new article, so only in that case is the picture grid built here, with
        // the still empty pictures list.
        if (articleId != null) {
            // articleId不为空，说明是修改文章
            loadArticleInfo();
        } else {
            // articleId为空，说明是发表文章
            // 显示添加图片的GridView
            showImageGrid(picGrid, Editarticle.this, this.pictures);
        }
        // 关闭活动的事件监听
        backButton.setOnClickListener(new ClearArticleListener(this));
        // 监听文本域输入，计算字数
        articleContent.addTextChangedListener(new ContentLengthWatcher(this));
        // 监听文章标题输入，计算字数
        articleTitle.addTextChangedListener(new TitleLengthWatcher(this));
        // 打印预览图片列表中图片地址个数
        Log.i("长度", "" + BitmapSampler.otherItems.size());
        // 这是提交按钮的监听器
        submitButton.setOnClickListener(new PublishArticleClickListener(this));
    }

    /**
     * 发表文章
     *
     * @param url             URL服务器接口连接
     * @param fileNum         文章图片个数
     * @param modifyArticleId 修改的文章id，如果是发表文章则为null
     */
    public void submitArticle(String url, int fileNum, String modifyArticleId) {
        // Offline, the method only shows a toast: no dialog opens and nothing is sent. Online, an
        // edit request carries article_id and a new one carries user_id, never both.
        if (!AppUtils.isNetworkConnected(Editarticle.this)) {
            Toast.makeText(Editarticle.this, getResources().getString(R.string.no_network), Toast.LENGTH_SHORT).show();
        } else {
            String content = articleContent.getText().toString().trim();

            String title = articleTitle.getText().toString().trim();

            // Nothing in this method closes the progress dialog, so it stays up until something
            // else dismisses it.
            AppUtils.showProgressDialog(this, "发布中，请稍候...");
            // 服务器请求客户端
            AsyncHttpClient client = new AsyncHttpClient();
            // 设置超时15秒
            client.setTimeout(1000 * 15);
            // 新建一个AsyncHttpClient.post请求封装包
            RequestParams params = new RequestParams();
            // 如果用户选择了图片
            if (fileNum > 0) {
                // 新建一个file数组来装要上传图片
                File file[] = new File[BitmapSampler.otherItems.size()];
                // 压缩图片并获得压缩之后图片的路径
                for (int j = 0; j < BitmapSampler.otherItems.size(); j++) {
                    // fileNum only decides whether pictures are sent; the array is sized from
                    // BitmapSampler.otherItems. Each path is passed with 400 by 400 and the name
                    // "zone" plus its index, so three picks give zone0, zone1 and zone2.
                    String filename = AppUtils.saveCompressedImage((String) BitmapSampler.otherItems.get(j), 400.0F, 400.0F, "zone" + j);
                    file[j] = new File(filename);
                }
                // 添加一个个图片
                for (int k = 0; k < file.length; k++) {
                    try {
                        // 键的名字依次为"pic1"、"pic2"……
                        System.out.println("pic" + (k + 1));
                        // Keys start at one while the array starts at zero, so file[0] goes out as
                        // pic1; three files give pic1 to pic3 and a count of 3.
                        params.put("pic" + (k + 1), file[k], "application/octet-stream");
                    } catch (FileNotFoundException e) {
                        // A missing file is only logged, and the loop goes on with the next
                        // picture.
                        e.printStackTrace();
                    }
                }
                // 图片的个数
                params.put("count", file.length);
                Log.i("Editarticle_file_length", file.length + "");
            }
            // 添加一般的请求参数
            // 如果modifyArticleId不为空，说明为修改文章，设置article_id参数
            if (modifyArticleId != null) {
                // 设置article_id参数
                params.put("article_id", modifyArticleId);
            } else {
                // 设置user_id参数
                params.put("user_id", AppUtils.getUserInfo(getApplicationContext()).getUserId());
            }
            // 设置article_name参数
            params.put("article_name", title);
            // 设置article_content参数
            params.put("article_content", content);
            // 需要一个处理服务器返回数据的类
            client.post(Editarticle.this, url, params, new PublishArticleResponseHandler(this));
        }
    }

    /**
     * 清除发表文章过程产生的临时图片
     */
    public void onPublished() {
        // Deletes zone0 through zone8 in the fixed pic folder, names built like the compressed
        // picture names in submitArticle, and stops at the first name that does not exist; with
        // zone0 and zone1 present and zone2 absent, two files are deleted and the loop ends.
        File file[] = new File[9];
        for (int l = 0; l < 9; l++) {
            String filename = "/mnt/sdcard/pic/" + "zone" + l;
            file[l] = new File(filename);
            if (!file[l].exists()) {
                // 如果不存在文件，则说明之后没有压缩的临时文件，可以跳出for循环
                break;
            }
            // The boolean result of delete is ignored, so a file that cannot be removed does not
            // stop the loop.
            file[l].delete();
        }
    }

    /**
     * 加载文章的相关信息(修改文章)
     */
    private void loadArticleInfo() {
        // Edit mode only: posts the stored articleId with the same 15-second timeout, and
        // LoadArticleResponseHandler takes the reply; offline, only a toast is shown.
        if (!AppUtils.isNetworkConnected(Editarticle.this)) {
            Toast.makeText(Editarticle.this, getResources().getString(R.string.no_network), Toast.LENGTH_SHORT).show();
        } else {
            AsyncHttpClient client = new AsyncHttpClient();
            client.setTimeout(1000 * 15);
            RequestParams params = new RequestParams();
            params.put("article_id", articleId);
            String url = "http://campus-app.example/ZSYX_APP/webapp/showArticleEditInfo.do";
            client.post(Editarticle.this, url, params, new LoadArticleResponseHandler(this));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tracking calls come after the superclass lifecycle method on every resume and pause.
        ResumeTracker.trackResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageStatistics.onActivityPause(this);
    }
}
