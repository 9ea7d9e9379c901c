/*
 * Shows a full-screen pager of images, or of mixed image and video items, built from the launching
 * Intent: either a JSON array parsed by Gson into ImageScaleData or a plain list of URL strings.
 * onCreate runs initView, initData and initEvent in that order, because data setup needs the views
 * and the listeners need the adapter. Only one of list and imageList is assigned, and every action
 * tests list == null to pick its source. A popup menu turns share, download and delete taps into
 * local broadcasts carrying a type code and a URL, and delete also removes the page through
 * TabPagerAdapter.
 */
package com.zy.photoview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.Jzvd;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zy.photoview.been.ImageScaleData;
import com.zy.photoview.util.PhotoViewImageLoadGlide;
import com.zy.photoview.util.PhotoViewStringUtils;

import java.util.ArrayList;

public class PictureScaleActivity extends AppCompatActivity {

    private ViewPager viewPage;
    private ImageView barBack;
    private TabPagerAdapter adapter;
    private PopupWindow popupWindow;
    private ImageView moreImage;
    private ArrayList<ImageScaleData> list;
    private ArrayList<String> imageList;
    private TextView descText;
    private ImageView tempImage;
    private boolean isAllowDelete;   //是否允许删除

    /**
     * The adapter calls this each time a large image finishes loading. Only the first call that
     * finds the pager INVISIBLE reveals it with a 500 ms fade; later calls see VISIBLE and do
     * nothing, so paging does not replay the fade.
     */
    private PictureScaleInter inter = new PictureScaleInter() {
        @Override
        public void imageLoaded() {
            if (viewPage.getVisibility() == View.INVISIBLE) {
                viewPage.setVisibility(View.VISIBLE);
                AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
                alphaAnimation.setDuration(500);
                viewPage.startAnimation(alphaAnimation);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_scale);
        setStatusBarColor(this, Color.BLACK, false);
        // The Glide loader singleton is given this activity before initData and the adapter start
        // loading images through it.
        PhotoViewImageLoadGlide.getInstance().setContext(this);
        initView();
        initData();
        initEvent();
    }

    public void initView() {
        viewPage = findViewById(R.id.viewPage);
        barBack = findViewById(R.id.barBack);
        moreImage = findViewById(R.id.moreImage);
        descText = findViewById(R.id.descText);
        tempImage = findViewById(R.id.tempImage);
    }

    public void initData() {
        Intent intent = getIntent();
        // The Intent must carry extras, since getExtras() is dereferenced directly; position
        // arrives as a String and is converted with getIntFromString.
        int position = PhotoViewStringUtils.getIntFromString(intent.getExtras().getString("position"));
        String mixDataJson = intent.getExtras().getString("mixDataJson");
        boolean isShowControl = intent.getBooleanExtra("isShowControl", false);   //是否使用右上角的控制功能
        isAllowDelete = intent.getBooleanExtra("isAllowDelete", false);   //是否允许删除
        if (isShowControl)
            moreImage.setVisibility(View.VISIBLE);

        adapter = new TabPagerAdapter(this, inter);
        // An empty JSON string selects the plain URL list, and the pager is shown at once because
        // this path loads no placeholder thumbnail and has no load callback that reveals it.
        if (PhotoViewStringUtils.isEmpty(mixDataJson)) {
            viewPage.setVisibility(View.VISIBLE);
            imageList = intent.getStringArrayListExtra("imageList");
            adapter.setData(imageList);
        } else {
            list = new Gson().fromJson(mixDataJson, new TypeToken<ArrayList<ImageScaleData>>() {
            }.getType());
            // The starting item's decoded thumbnail fills tempImage while the full image loads, so
            // position must be a valid index into the parsed list.
            PhotoViewImageLoadGlide.loadImageNoPlace(PhotoViewStringUtils.getURLDecoder(list.get(position).getImageThumbnailUrl()), tempImage);
            adapter.setMixData(list);
        }
        // Keeps three pages on each side alive, so up to seven pages with their PhotoViews or
        // video players can exist at once.
        viewPage.setOffscreenPageLimit(3);
        viewPage.setAdapter(adapter);
        // This must follow setAdapter, since the pager has no pages to select before an adapter is
        // attached.
        viewPage.setCurrentItem(position);
        setDesc(position);
    }

    /**
     * Only mixed items carry a description; on the plain path list is null, so the caption is
     * always GONE there.
     */
    public void setDesc(int pos) {
        if (list != null && !PhotoViewStringUtils.isEmpty(list.get(pos).getDesc())) {
            descText.setVisibility(View.VISIBLE);
            descText.setText(list.get(pos).getDesc());
        } else
            descText.setVisibility(View.GONE);
    }

    public void initEvent() {

        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageScrollStateChanged(int state) {
            }

            public void onPageSelected(int position) {
                //切换页面时暂停正在播放的视频
                Jzvd.goOnPlayOnPause();
                // The caption follows the newly selected page, after any playing video has been
                // paused.
                setDesc(position);
            }
        });

        moreImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPopWin();
            }
        });

        barBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Works as a toggle: an existing popup is dismissed, cleared and the method returns; otherwise
     * a new one is built. sendMsg calls it after every action, so the menu closes after any
     * button.
     */
    protected void getPopWin() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
            return;
        }
        View popView = LayoutInflater.from(this).inflate(R.layout.photo_scale_pop_share, null);
        // The popup is full-screen and focusable, so it covers the pager and takes input until
        // dismissed.
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.photoScalePopAnimationTranslate);
        popupWindow.showAtLocation(moreImage, Gravity.NO_GRAVITY, 0, 0);
        // Any touch on the popup background dismisses it; returning false leaves the event
        // unconsumed.
        popView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });

        // Clearing the field when the window closes some other way, such as the back key, keeps
        // the toggle in getPopWin in step, so the next tap builds a fresh popup.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            }
        });

        LinearLayout wxLinear = popView.findViewById(R.id.wxLinear);
        LinearLayout wxCircleLinear = popView.findViewById(R.id.wxCircleLinear);
        LinearLayout downloadLinear = popView.findViewById(R.id.downloadLinear);
        LinearLayout deleteLinear = popView.findViewById(R.id.deleteLinear);
        // INVISIBLE rather than GONE keeps the delete row's space in the layout.
        if (!isAllowDelete) {
            deleteLinear.setVisibility(View.INVISIBLE);
        }

        // Share rows send type 0 or 1; on the mixed path the thumbnail URL is sent, on the plain
        // path the list's string itself.
        wxLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendMsg(0, list == null ? imageList.get(viewPage.getCurrentItem()) : list.get(viewPage.getCurrentItem()).getImageThumbnailUrl(), "");
            }
        });

        wxCircleLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendMsg(1, list == null ? imageList.get(viewPage.getCurrentItem()) : list.get(viewPage.getCurrentItem()).getImageThumbnailUrl(), "");
            }
        });

        // Download sends type 2 with the video URL for a type 1 item and the full image URL
        // otherwise, e.g. a type 1 item gives sendMsg(2, videoUrl, "").
        downloadLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (list == null)
                    sendMsg(2, imageList.get(viewPage.getCurrentItem()), "");
                else if (list.get(viewPage.getCurrentItem()).getType() == 1)
                    sendMsg(2, list.get(viewPage.getCurrentItem()).getVideoUrl(), "");
                else
                    sendMsg(2, list.get(viewPage.getCurrentItem()).getImageUrl(), "");
            }
        });

        // The broadcast is sent before removeItem, while the current index still points at the
        // deleted item; on the mixed path the numeric id is turned into a String by concatenation,
        // on the plain path it is empty.
        deleteLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (list == null)
                    sendMsg(3, imageList.get(viewPage.getCurrentItem()), "");
                else
                    sendMsg(3, list.get(viewPage.getCurrentItem()).getImageUrl(), list.get(viewPage.getCurrentItem()).getId() + "");
                adapter.removeItem(viewPage.getCurrentItem());
                // After deleting the last page the current index can equal the new size, e.g.
                // deleting index 2 of 3 leaves size 2; the check skips setDesc then so list.get is
                // not called out of range.
                if (list != null && viewPage.getCurrentItem() < list.size())
                    setDesc(viewPage.getCurrentItem());
            }
        });
    }

    /**
     * Broadcasts only within this app under the action "com.zy.photoview" with keys type, imageUrl
     * and id; type is 0 or 1 for the share rows, 2 for download and 3 for delete. The trailing
     * getPopWin closes the open menu.
     */
    public void sendMsg(int type, String imageUrl, String id) {
        //通过本地广播发送操作类型和地址
        Intent intent = new Intent("com.zy.photoview");
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("imageUrl", imageUrl);
        bundle.putString("id", id);
        intent.putExtras(bundle);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
        getPopWin();
    }

    public void finish() {
        // The transition is overridden right after finish so the exit uses the alpha animation.
        super.finish();
        activity_out_alpha(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Every player is released whenever the activity leaves the foreground, so no video keeps
        // playing behind it.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // When the player handles the back key, backPress returns true and the activity stays
        // open.
        if (Jzvd.backPress()) {
            return;
        }
        finish();
    }

    /**
     * onCreate passes false, so only the else branch runs and the bar is painted black; the true
     * branch draws the layout under a transparent status bar.
     */
    public void setStatusBarColor(Activity activity, int statusColor, boolean isUpdateIcon) {
        if (isUpdateIcon) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
        } else {
            activity.getWindow().setStatusBarColor(statusColor);
        }
    }

    /**
     * activity退出带透明度的动画
     */
    public void activity_out_alpha(Activity a) {
        // An enter animation of 0 means no animation for the screen being returned to.
        a.overridePendingTransition(0, R.anim.activity_main_out_alpha);
    }

    /**
     * Callback from TabPagerAdapter back to the activity when a large image has loaded.
     */
    public interface PictureScaleInter {
        void imageLoaded();
    }
}
