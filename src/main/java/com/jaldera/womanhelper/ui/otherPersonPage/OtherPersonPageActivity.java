/*
 * Profile page for another user: a two-entry tab strip built by hand is kept in step with a
 * ViewPager in both directions through changeTab. A follow button acts according to isFollow.
 * While it is -1, a tap loads the user info. While it is 1, a tap sends a cancel PUT, and any
 * other value sends a follow POST. A response code of 0 updates isFollow and the button's style.
 * onCreate must bind views before initTabView and initEvent, because both use bound fields, and
 * onResume and onPause report page start and end to analytics.
 */
package com.jaldera.womanhelper.ui.otherPersonPage;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.DeviceManager;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.Status.StatusMain;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.common.SGTextView;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;
import com.zy.photoview.PictureScaleActivity;

import java.util.ArrayList;

public class OtherPersonPageActivity extends BaseActivity {

    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.headImage)
    ImageView headImage;
    @BindView(R.id.nameText)
    SGTextView nameText;
    @BindView(R.id.statusText)
    TextView statusText;
    @BindView(R.id.zanCountText)
    TextView zanCountText;
    @BindView(R.id.headBottomText)
    TextView headBottomText;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tabLinear)
    LinearLayout tabLinear;
    @BindView(R.id.sexImage)
    ImageView sexImage;
    @BindView(R.id.fansCountText)
    TextView fansCountText;
    @BindView(R.id.attentionText)
    TextView attentionText;
    /**
     * One tab view is inflated per label, and a label's list index is also its tab and page
     * position.
     */
    private ArrayList<String> tabList = new ArrayList<>();
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private int curPagePosition = 0;
    private String userId;
    /**
     * -1 means the follow state is unknown; the follow callback sets 1, the cancel callback sets
     * 0, and the attention click handler branches on this value.
     */
    private int isFollow = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.other_person_page);
        appContext.setStatusBarColor(this, 0, true);
        // Binding must come before initTabView and initEvent, which read tabLinear, viewpager and
        // attentionText.
        ButterKnife.bind(this);
        initTabView();
        initData();
        initEvent();
    }

    public void initTabView() {
        tabList.add("动态");
        tabList.add("成就");
        for (int i = 0; i < tabList.size(); i++) {
            View view = View.inflate(this, R.layout.me_page_tab_item, null);
            tabLinear.addView(view);
            RelativeLayout selectRel = view.findViewById(R.id.selectRel);
            TextView selectText = view.findViewById(R.id.selectText);
            TextView rodLeftText = view.findViewById(R.id.rodLeftText);
            TextView rodText = view.findViewById(R.id.rodText);
            selectText.setText(tabList.get(i));
            rodLeftText.setVisibility(View.GONE);
            // The right divider is hidden only on the last tab; with two tabs, tab 0 shows it and
            // tab 1 does not.
            if (i == tabList.size() - 1) {
                rodText.setVisibility(View.GONE);
            }
            // The tab's index is kept as its tag, so the shared click listener can recover which
            // tab was tapped.
            selectRel.setTag(i);
            selectRel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tag is an Integer, so toString followed by parseInt gives back the
                    // index, for example 1 for the second tab.
                    int currentItem = Integer.parseInt(view.getTag().toString());
                    changeTab(currentItem);
                    // Setting the page also fires onPageSelected, which calls changeTab again with
                    // the same position; repeating it changes nothing.
                    viewpager.setCurrentItem(currentItem);
                }
            });
        }
        // Highlights the first tab at start.
        changeTab(0);
    }

    public void initData() {
    }

    /**
     * Assumes child i of tabLinear is tab i, which holds because initTabView adds them in list
     * order.
     */
    public void changeTab(int position) {
        curPagePosition = position;
        for (int i = 0; i < tabLinear.getChildCount(); i++) {
            ImageView selectImage = tabLinear.getChildAt(i).findViewById(R.id.selectImage);
            TextView selectText = tabLinear.getChildAt(i).findViewById(R.id.selectText);
            if (position == i) {
                selectImage.setVisibility(View.VISIBLE);
                selectImage.setBackgroundColor(getResources().getColor(R.color.text_pink));
                selectText.setTextColor(getResources().getColor(R.color.text_pink));
            } else {
                // INVISIBLE rather than GONE keeps the indicator's space, so the tab layout does
                // not shift when the selection moves.
                selectImage.setVisibility(View.INVISIBLE);
                selectText.setTextColor(getResources().getColor(R.color.black));
            }
        }
    }

    public void initEvent() {
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                changeTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        attentionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A first tap with an unknown state shows a waiting message and starts loading the
                // user info instead of guessing between follow and unfollow.
                if (isFollow == -1) {
                    mSVProgressHUD.showInfoWithStatus("请稍等，正在加载用户信息");
                    loadNetUserInfo();
                } else if (isFollow == 1) {
                    loadNetAttentionCancelUser();
                } else {
                    loadNetAttentionUser();
                }
            }
        });
    }

    public void loadNetUserInfo() {
        String TOKENs;
        // When the static TOKEN is empty, "0" is sent in its place in the user-info URL.
        if (AppContext.TOKEN.length() == 0) {
            TOKENs = "0";
        } else {
            TOKENs = AppContext.TOKEN;
        }
        String url = URLManager.getInstance().getURLOtherUserInfo(TOKENs, userId);
        // Uses the cached GET variant; the body goes to show, and a failure only shows an error
        // HUD, leaving isFollow unchanged.
        VolleyUtils.getInstance().okGetRequestMethodCache(url, new StringCallBack() {
            @Override
            public void getStringData(String stringData) {
                show(stringData);
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {
            }

            @Override
            public void errorMsg( String msg) {
                mSVProgressHUD.showErrorWithStatus("用户信息加载失败");
            }
        });
    }

    public void show(String json) {

    }

    /**
     * true gives the filled style and the "followed" label; false gives the outlined style with
     * the plus label.
     */
    public void changeAttention(boolean isAttention) {
        if (isAttention) {
            attentionText.setText("已关注");
            attentionText.setTextColor(getResources().getColor(R.color.white));
            attentionText.setBackground(getResources().getDrawable(R.drawable.bg_border_solid_pink_border_pink3));
        } else {
            attentionText.setText("+ 关注");
            attentionText.setTextColor(getResources().getColor(R.color.text_pink));
            attentionText.setBackground(getResources().getDrawable(R.drawable.bg_border_solid_pink_s_border_pink));
        }
    }

    public void loadNetAttentionUser() {
        mSVProgressHUD.showWithStatus("关注中");
        // The URL carries the token, the target userId, the device MID and a sign value, and the
        // POST is sent with a null body.
        String url = URLManager.getInstance().getURLAttentionUser(AppContext.TOKEN, userId, DeviceManager.getInstance().getMID(), URLManager.getInstance().getSign());
        VolleyUtils.getInstance().postContent(url, null, new StringCallBack() {
            @Override
            public void getStringData(String stringData) {
                mSVProgressHUD.dismiss();
                // The body is parsed with the shared gson into StatusMain; only code 0 counts as
                // success, so other codes keep isFollow as it was and the next tap tries to follow
                // again.
                StatusMain statusMain = appContext.gson.fromJson(stringData, StatusMain.class);
                if (statusMain.getCode() == 0) {
                    isFollow = 1;
                    changeAttention(true);
                    mSVProgressHUD.showSuccessWithStatus(statusMain.getMsg());
                } else {
                    mSVProgressHUD.showErrorWithStatus(statusMain.getMsg());
                }
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {
            }

            @Override
            public void errorMsg( String msg) {
                // A transport error only dismisses the progress HUD; the follow state and button
                // are left as they were.
                mSVProgressHUD.dismiss();
            }
        });
    }

    public void loadNetAttentionCancelUser() {
        mSVProgressHUD.showWithStatus("取消中");
        String url = URLManager.getInstance().getURLAttentionUserCancel(AppContext.TOKEN, userId, DeviceManager.getInstance().getMID(), URLManager.getInstance().getSign());
        // Unfollow uses PUT with the same kinds of URL parameters as the follow POST.
        VolleyUtils.getInstance().putContent(url, null, new StringCallBack() {
            @Override
            public void getStringData(String stringData) {
                mSVProgressHUD.dismiss();
                StatusMain statusMain = appContext.gson.fromJson(stringData, StatusMain.class);
                if (statusMain.getCode() == 0) {
                    // Setting 0 makes the next tap take the follow branch.
                    isFollow = 0;
                    changeAttention(false);
                    mSVProgressHUD.showSuccessWithStatus(statusMain.getMsg());
                } else {
                    mSVProgressHUD.showErrorWithStatus(statusMain.getMsg());
                }
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {
            }

            @Override
            public void errorMsg( String msg) {
                mSVProgressHUD.dismiss();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // pageStart and pageEnd use the same page name so the tracker can pair them.
        AnalyticsTracker.pageStart("other_person_home");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("other_person_home");
        AnalyticsTracker.pause(this);
    }

    @OnClick({R.id.barBack, R.id.headImage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.barBack:
                finish();
                break;
            case R.id.headImage:
                // The head image opens the viewer only when a URL has been stored in its tag under
                // id_temp; the list holds that one image, with "0" as the index passed to the
                // viewer.
                if(headImage.getTag(R.id.id_temp)!=null) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(headImage.getTag(R.id.id_temp).toString());
                    startActivityToPhotoView(PictureScaleActivity.class, list, "0", headImage);
                }
                break;
            default:
                break;
        }
    }
}
