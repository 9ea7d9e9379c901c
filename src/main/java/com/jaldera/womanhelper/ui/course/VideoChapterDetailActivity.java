package com.jaldera.womanhelper.ui.course;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.bean.course.videoDetail.CourseVideoDetailData;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.common.imageLoad.ImageLoadGlide;
import com.jaldera.womanhelper.model.ModelBackInter;
import com.jaldera.womanhelper.model.ModelImpl;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;

/**
 * 视频课程章节（试看）详情：播放视频并显示章节说明。
 * key0 课程 id，key1 章节 id，key2 视频地址，key3 封面，key4 标题，key5 播放次数，key6 章节内容（html），
 * key7、key8 视频宽高。没有视频地址时按章节 id 从网络取章节详情。
 */
public class VideoChapterDetailActivity extends BaseActivity {

    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.videoPlayer)
    JzvdStd videoPlayer;
    @BindView(R.id.countText)
    TextView countText;
    @BindView(R.id.contentWebView)
    WebView contentWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_video_chapter_detail);
        ButterKnife.bind(this);
        String chapterId = getIntent().getStringExtra("key1");
        String path = getIntent().getStringExtra("key2");
        barTitle.setText(getIntent().getStringExtra("key4"));
        if (StringUtils.isEmpty(path) && !StringUtils.isEmpty(chapterId)) {
            loadNetChapterDetail(chapterId);
        } else {
            show(path, getIntent().getStringExtra("key3"), getIntent().getStringExtra("key4"),
                    getIntent().getStringExtra("key5"), getIntent().getStringExtra("key6"),
                    StringUtils.getIntFromString(getIntent().getStringExtra("key7")),
                    StringUtils.getIntFromString(getIntent().getStringExtra("key8")));
        }
    }

    public void loadNetChapterDetail(String chapterId) {
        ModelImpl.getInstance().loadNetCourseChapterDetail(SharedPreUtil.getInstance().getDefaultId(), chapterId, new ModelBackInter() {
            @Override
            public void success(String data) {
                EncryptionMain main = appContext.gson.fromJson(data, EncryptionMain.class);
                if (main == null || main.getCode() != 0) {
                    return;
                }
                CourseVideoDetailData d = appContext.gson.fromJson(DESUtil.decryptText(main.getData()), CourseVideoDetailData.class);
                if (d == null) {
                    return;
                }
                barTitle.setText(d.getChapterTitle());
                show(d.getPath(), d.getVideoPic(), d.getChapterTitle(), d.getChapterPlayCount() + "",
                        d.getChapterContents(), d.getWidth(), d.getHeight());
            }

            @Override
            public void error(String msg) {
                mSVProgressHUD.showInfoWithStatus(msg);
            }
        });
    }

    public void show(String path, String pic, String title, String count, String content, int width, int height) {
        // 播放器按视频宽高比撑满屏宽，宽高未知时按 16:9
        int screenW = JUtils.getScreenWidth();
        videoPlayer.getLayoutParams().height = width > 0 && height > 0 ? screenW * height / width : screenW * 9 / 16;
        videoPlayer.requestLayout();
        if (!StringUtils.isEmpty(path)) {
            videoPlayer.setUp(StringUtils.getURLDecoder(path), title == null ? "" : title, Jzvd.SCREEN_NORMAL);
            ImageLoadGlide.loadImage(StringUtils.getURLDecoder(pic), videoPlayer.posterImageView);
        }
        countText.setText(StringUtils.isEmpty(count) ? "" : count + "次播放");
        if (!StringUtils.isEmpty(content)) {
            contentWebView.loadDataWithBaseURL(null, StringUtils.getURLDecoder(content), "text/html", "UTF-8", null);
        }
    }

    @OnClick(R.id.barBack)
    public void back() {
        finish();
    }

    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.pageStart("course_video_chapter_detail");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
        AnalyticsTracker.pageEnd("course_video_chapter_detail");
        AnalyticsTracker.pause(this);
    }
}
