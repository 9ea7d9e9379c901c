/*
 * Full-screen image viewer that reads a JSON list of PicturePreviewData from the "key0" intent
 * extra and shows one PicturePreviewView per item in a ViewPager. Each page reports its entry
 * animation progress back through PictureInter, which fades the activity background from
 * transparent to opaque. The item whose getInitPosition equals its own index is marked as the
 * first page and opened at once; the others load later. Changing page updates the description
 * line, and closing always goes through finish so the alpha exit transition is applied.
 */
package com.jaldera.womanhelper.common.picturePreview;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.jzvd.Jzvd;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.common.picturePreview.adapter.PicPreViewPageAdapter;
import com.jaldera.womanhelper.common.picturePreview.been.PicturePreviewData;

import java.util.ArrayList;

/**
 * 图片查看器页面
 *
 * @package com.jaldera.womanhelper.common.picturePreview
 */
public class PicturePreviewActivity extends Activity {

    private RelativeLayout rootView;
    private ViewPager viewPager;
    private ImageView barBack;
    private TextView descText;
    private ArrayList<View> viewList = new ArrayList<>();
    /**
     * Parsed items from the intent; null when the extra is missing or parses to null, in which
     * case the activity closes.
     */
    private ArrayList<PicturePreviewData> list;
    private Gson gson = new Gson();
    private AppContext appContext;

    /**
     * 设置事件处理
     */
    private View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.barBack:
                    finish();
                    break;
            }
        }
    };
    /**
     * Callback handed to every page: bgColor takes an alpha from 0 to 255 for the background, and
     * closeThisActivity closes with no transition.
     */
    private PictureInter pictureInter = new PictureInter() {
        @Override
        public void bgColor(int alpha) {
            rootView.getBackground().setAlpha(alpha);
        }

        @Override
        public void closeThisActivity() {
            finish();
            // This runs after finish has already set the alpha exit transition, so the later call
            // replaces it with no animation.
            overridePendingTransition(0, 0);
        }
    };

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picture_preview);
        appContext = (AppContext) getApplicationContext();
        appContext.setStatusBarColor(this, Color.TRANSPARENT, true);
        // Lets the layout extend under the status bar, which is why initData pushes the back
        // button and description down by the status bar height.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        initView();
        initData();
        initEvent();
    }

    public void initView() {
        rootView = (RelativeLayout) findViewById(R.id.rootView);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        barBack = (ImageView) findViewById(R.id.barBack);
        descText = (TextView) findViewById(R.id.descText);
    }

    /**
     * 初始化数据
     */
    public void initData() {
        // The background starts fully transparent; the first page's entry animation raises it to
        // 255 through pictureInter.bgColor.
        rootView.getBackground().setAlpha(0);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) barBack.getLayoutParams();
        barBack.setLayoutParams(layoutParams);
        // Top margin equals the status bar height so the button is not drawn under the status bar
        // in the full-screen layout.
        layoutParams.topMargin = JUtils.getStatusBarHeight();

        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) descText.getLayoutParams();
        descText.setLayoutParams(layoutParams1);
        layoutParams1.topMargin = JUtils.getStatusBarHeight();

        String json = getIntent().getStringExtra("key0");
        list = gson.fromJson(json, new TypeToken<ArrayList<PicturePreviewData>>() {
        }.getType());
        if (list == null) {
            finish();
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            // Only the page whose index equals its item's initial position runs the animated
            // entry; the others are centred and load their images after a delay.
            PicturePreviewView picturePreviewView = new PicturePreviewView(this, list.get(i), list.get(i).getInitPosition() == i, pictureInter);
            viewList.add(picturePreviewView);
        }

        PicPreViewPageAdapter picPreViewPageAdapter = new PicPreViewPageAdapter(viewList);
        viewPager.setAdapter(picPreViewPageAdapter);
        // Keeps three pages on each side of the current one alive, so those pages are not rebuilt
        // when swiped back to.
        viewPager.setOffscreenPageLimit(3);
        // The starting page and its description are both taken from the first item's initial
        // position.
        viewPager.setCurrentItem(list.get(0).getInitPosition());
        showDesc(list.get(0).getInitPosition());
    }

    public void initEvent() {
        barBack.setOnClickListener(click);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Called before the description is updated for the newly selected page.
                Jzvd.goOnPlayOnPause();
                showDesc(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void showDesc(int position) {
        // Hides the description when the list is null or the selected item's description is empty;
        // otherwise shows its text.
        if (list == null || list.get(position).getDesc().length() == 0) {
            descText.setVisibility(View.GONE);
        }else {
            descText.setVisibility(View.VISIBLE);
            descText.setText(list.get(position).getDesc());
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        activity_out_alpha(this);
    }

    public void activity_out_alpha(Activity activity) {
        activity.overridePendingTransition(0, R.anim.activity_main_out_alpha);
    }


    public interface PictureInter {
        void bgColor(int i);

        void closeThisActivity();
    }
}
