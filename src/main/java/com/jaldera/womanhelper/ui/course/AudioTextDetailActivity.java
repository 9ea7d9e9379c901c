package com.jaldera.womanhelper.ui.course;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.util.StringUtils;

/**
 * 音频章节的文稿：key0 章节标题，key1 章节内容（html）
 */
public class AudioTextDetailActivity extends BaseActivity {

    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_audio_text_detail);
        ButterKnife.bind(this);
        barTitle.setText(getIntent().getStringExtra("key0"));
        webView.loadDataWithBaseURL(null, StringUtils.getURLDecoder(getIntent().getStringExtra("key1")), "text/html", "UTF-8", null);
    }

    @OnClick(R.id.barBack)
    public void back() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.pageStart("course_audio_text_detail");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("course_audio_text_detail");
        AnalyticsTracker.pause(this);
    }
}
