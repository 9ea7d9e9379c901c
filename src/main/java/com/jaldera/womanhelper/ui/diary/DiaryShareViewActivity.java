package com.jaldera.womanhelper.ui.diary;

import android.os.Bundle;

import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.common.ShareImage.DiaryImageView;
import com.jaldera.womanhelper.common.share.Share;

/**
 * 日记分享图：key0 头像，key1 昵称，key2 记日记天数，key3 日记篇数。
 * 页面就是分享图本身，点其中的分享按钮把整张图交给分享面板
 */
public class DiaryShareViewActivity extends BaseActivity {

    /**
     * 分享图上的分享按钮回调
     */
    public interface Callback {
        void shareView();
    }

    private DiaryImageView diaryImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        diaryImageView = new DiaryImageView(this,
                getIntent().getStringExtra("key0"),
                getIntent().getStringExtra("key1"),
                getIntent().getStringExtra("key2"),
                getIntent().getStringExtra("key3"),
                new Callback() {
                    @Override
                    public void shareView() {
                        Share.getInstance().setAllData(DiaryShareViewActivity.this, appContext, diaryImageView.createImage());
                        Share.getInstance().setHiddenJubao();
                        Share.getInstance().getPopupWindow(diaryImageView);
                    }
                });
        setContentView(diaryImageView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.pageStart("diary_share_view");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("diary_share_view");
        AnalyticsTracker.pause(this);
    }
}
