/*
 * Shows another user's profile: a header view of profile widgets, a row of four tabs copied into a
 * floating bar, and a RecyclerView whose content depends on the selected tab index curTabPosition.
 * onCreate binds the views, reads the user id from the "key0" extra, inflates the header, wires
 * the listeners and then calls changeAdapter, which builds both tab rows. A tab tap runs
 * removeAdapterHeadView, changeTab, changeAdapter and loadRefresh in that order, so the header is
 * detached while the old tab is still current. Scrolling fades the title bar and shows the
 * floating tabs once the inline row reaches the bar. The follow button branches on isFollow, which
 * the follow and unfollow callbacks update.
 */
package com.jaldera.womanhelper.ui.otherPersonPage;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.adapter.AdapterInter;
import com.jaldera.womanhelper.adapter.CourseRecycleListAdapter;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.DeviceManager;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.Status.StatusMain;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.ui.message.MsgPrivateActivity;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zy.photoview.PictureScaleActivity;

import java.util.ArrayList;

public class OtherPersonPageActivity2 extends BaseActivity {

    @BindView(R.id.titleText)
    TextView titleText;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.userIdText)
    TextView userIdText;
    @BindView(R.id.barRel)
    RelativeLayout barRel;

    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barRight)
    LinearLayout barRight;

    @BindView(R.id.bgGsImage)
    ImageView bgGsImage;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tabFloatLinear)
    LinearLayout tabFloatLinear;
    @BindView(R.id.userIdLinear)
    LinearLayout userIdLinear;
    @BindView(R.id.bgLinear)
    LinearLayout bgLinear;
    @BindView(R.id.copyText)
    TextView copyText;
    @BindView(R.id.barRightText)
    TextView barRightText;

    /**
     * Single adapter shared by all tabs; of the switch cases here, only tab 3 sets it on the
     * RecyclerView, with headView added as its header.
     */
    private CourseRecycleListAdapter tempAdapter;
    private ArrayList<String> tabList = new ArrayList<>();//tab集合
    /**
     * Index into tabList and into the children of both tab rows; every switch in the class
     * branches on it.
     */
    private int curTabPosition = 0;//0：帖子，1：专题，2：问答，3：用户信息

    ImageView headImage; //头像
    ImageView vImage; //用户认证标志
    ImageView banImage; //用户禁言图标
    TextView headBottomText;
    TextView nameText;
    TextView markText;
    TextView fansCountText;
    TextView talkCountText;
    TextView chatText;
    TextView attentionText;
    TextView circleCountText;
    TextView questionCountText;
    TextView statusText;

    LinearLayout tabLinear;

    private View headView; //帖子首页头部view
    private LinearLayout medalLinear; //勋章
    private TextView medalCountText; //勋章数量
    private LinearLayout circleTitleLinear; //关注圈子标题
    private LinearLayout circleLinear; //关注圈子内容区域
    private LinearLayout talkConnectTitleLinear; //谈话连麦记录标题
    private LinearLayout talkConnectLinear; //谈话连麦记录区域
    private LinearLayout talkTitleLinear; //今日说标题
    private LinearLayout talkLinear; //今日说
    private LinearLayout userInfoLinear; //用户信息
    private LinearLayout noDataLinear; //无数据记录


    private String userId;//对方用户id

    /**
     * -1 means the user info has not been loaded, so the follow button reloads it instead of
     * acting. 1 means following, and anything else means not following (the unfollow callback sets
     * 0).
     */
    private int isFollow = -1;
    private boolean isBan = false;
    /**
     * Captured lazily in the scroll listener. While getTop() still returns 0, it stays 0 and is
     * read again on the next scroll event.
     */
    private int tabLinearHeight = 0; //tab距离顶部的高度
    /**
     * Running sum of every scroll dy since the last loadRefresh reset it to 0. It stands in for
     * the list's scroll offset when placing the floating tabs and fading the bar.
     */
    private int scrollY; //滑动的距离

    /**
     * Gates private messaging from both the header chat button and the bar's right button.
     */
    private boolean isFriend;

    /*帖子数据*/
    private ArrayList tempTopicList = new ArrayList();//帖子列表
    private int curPageTopic = 1;//当前帖子分页值

    /*好物数据*/
    private ArrayList tempSpecialList = new ArrayList();//好物列表
    private int curPageSpecial = 1;//当前好物分页值

    /*问答数据*/
    private ArrayList tempQuestionList = new ArrayList();//问答列表
    private int curPageQuestion = 1;//当前问答分页值

    private ArrayList tempList = new ArrayList();//临时集合


    /**
     * Prefetch hook for the three paged tabs. It asks for the next page (type 1) only when the
     * list holds more than 15 items and the reported position is the second to last. For example,
     * with 20 topics, position 18 calls loadNetTopicList(1) while position 19 does nothing. Tab 3
     * has no case and is ignored.
     */
    private AdapterInter adapterInter = new AdapterInter() {
        @Override
        public void setPosition(int position) {
            switch (curTabPosition) {
                case 0: //帖子
                    if (tempTopicList.size() > 15) {
                        if (position == tempTopicList.size() - 2) {
                            loadNetTopicList(1);
                        }
                    }
                    break;
                case 1: //好物
                    if (tempSpecialList.size() > 15) {
                        if (position == tempSpecialList.size() - 2) {
                            loadNetSpecial(1);
                        }
                    }
                    break;
                case 2: //问答
                    if (tempQuestionList.size() > 15) {
                        if (position == tempQuestionList.size() - 2) {
                            loadNetQuestion(1);
                        }
                    }
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before barRel is used. initView must precede initEvent because
        // the listeners attach to header views that initView looks up. changeAdapter runs last to
        // build the tab rows.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.other_person_page2);
        appContext.setStatusBarColor(this, 0, true);
        ButterKnife.bind(this);

        // Top padding of the status bar height pushes the bar's contents below the status bar.
        barRel.setPadding(0, JUtils.getStatusBarHeight(), 0, 0);

        // getStringExtra returns null when the caller gave no "key0" extra. This id feeds every
        // request URL and the message screen.
        userId = getIntent().getStringExtra("key0"); //接收userId

        initView();

        initData();

        initEvent();

        changeAdapter();
    }

    /*控件初始化*/
    public void initView() {
        // Inflated with no parent so it can be attached later as an adapter header. Its children
        // are looked up once below and kept in fields.
        headView = View.inflate(OtherPersonPageActivity2.this, R.layout.other_person_page_head, null); //头部区域
        // Starts with an empty list. Only the header is attached to it, under tab 3.
        tempAdapter = new CourseRecycleListAdapter(this, appContext, R.layout.course_list_title_item, new ArrayList<>(), null);

        //查找控件
        chatText = headView.findViewById(R.id.chatText);
        attentionText = headView.findViewById(R.id.attentionText);
        headImage = headView.findViewById(R.id.headImage);

        headBottomText = headView.findViewById(R.id.headBottomText);
        vImage = headView.findViewById(R.id.vImage);
        banImage = headView.findViewById(R.id.banImage);
        nameText = headView.findViewById(R.id.nameText);
        markText = headView.findViewById(R.id.markText);
        fansCountText = headView.findViewById(R.id.fansCountText);
        talkCountText = headView.findViewById(R.id.talkCountText);
        circleCountText = headView.findViewById(R.id.circleCountText);
        questionCountText = headView.findViewById(R.id.questionCountText);
        statusText = headView.findViewById(R.id.statusText);

        tabLinear = headView.findViewById(R.id.tabLinear);

        userInfoLinear = headView.findViewById(R.id.userInfoLinear);
        medalCountText = headView.findViewById(R.id.medalCountText);
        medalLinear = headView.findViewById(R.id.medalLinear);
        circleTitleLinear = headView.findViewById(R.id.circleTitleLinear);
        circleLinear = headView.findViewById(R.id.circleLinear);
        talkConnectTitleLinear = headView.findViewById(R.id.talkConnectTitleLinear);
        talkConnectLinear = headView.findViewById(R.id.talkConnectLinear);
        talkTitleLinear = headView.findViewById(R.id.talkTitleLinear);
        talkLinear = headView.findViewById(R.id.talkLinear);
        noDataLinear = headView.findViewById(R.id.noDataLinear);
    }

    /*控件事件*/
    public void initEvent() {
        chatText.setOnClickListener(click); //聊天
        attentionText.setOnClickListener(click); //关注
        headImage.setOnClickListener(click); //头像点击跳转


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is negative when scrolling up, so the sum falls back toward 0.
                scrollY = scrollY + dy;

                if(tabLinearHeight == 0) {
                    tabLinearHeight = tabLinear.getTop();
                }


                // Shows the floating row once the inline row's top is at or above the bottom of
                // the title bar (status bar plus 55dp). For example, with a top of 600px, a 72px
                // status bar and 55dp = 165px, it appears once scrollY ≥ 363.
                if (tabLinearHeight != 0 && tabLinearHeight <= (scrollY + JUtils.getStatusBarHeight() + JUtils.dip2px(55))) {
                    tabFloatLinear.setVisibility(View.VISIBLE);
                } else {
                    tabFloatLinear.setVisibility(View.GONE);
                }

                // Bar alpha is a third of the scroll, clamped to 0..255. For example, scrollY 300
                // gives 100, and the bar is fully opaque from 765 on.
                int temp = scrollY/3;

                if(scrollY <= 0) {
                    temp = 0;
                }else if(temp > 255) {
                    temp = 255;
                }
                barRel.setBackgroundColor(Color.argb(temp,255,136,153));
                bgLinear.setBackgroundColor(Color.argb(temp,245,245,245));

                // Below alpha 80 (scrollY under 240) the user-id row shows; past that, the title
                // text replaces it.
                if(temp < 80) {
                    userIdLinear.setVisibility(View.VISIBLE);
                    titleText.setVisibility(View.GONE);
                }else {
                    userIdLinear.setVisibility(View.GONE);
                    titleText.setVisibility(View.VISIBLE);
                }
            }
        });


        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadRefresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadMore();
            }
        });

        // User info is fetched once here, independent of the tab's own refresh.
        loadNetUserInfo();

        // Starts a refresh programmatically. Its onRefresh callback calls loadRefresh for the
        // current tab, which is 0 at start.
        smartRefreshLayout.autoRefresh(0, 200, 0.1f);
    }


    /*初始化tab数据*/
    public void initTabView() {
        // Cleared first so that repeated calls from changeAdapter don't append the titles again.
        tabList.clear();
        tabList.add("动态");
        tabList.add("好物分享");
        tabList.add("问答");
        tabList.add("成就");

        // One weighted params object is shared by every tab view, so the four tabs split the width
        // equally at 50dp high.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, JUtils.dip2px(50));
        layoutParams.weight = 1.0f;
        // Both rows are rebuilt from scratch on each call, so old tab views and their listeners
        // are discarded.
        tabLinear.removeAllViews();

        for (int i = 0; i < tabList.size(); i++) {
            View view = View.inflate(this, R.layout.tablayout_item, null);
            tabLinear.addView(view);

            view.setLayoutParams(layoutParams);

            RelativeLayout selectRel = view.findViewById(R.id.selectRel);
            TextView selectText = view.findViewById(R.id.selectText);
            selectText.setText(tabList.get(i));

            // The tag stores the tab index as an Integer. The click handler reads it back through
            // toString and parseInt.
            selectRel.setTag(i);
            selectRel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int curPosition = Integer.parseInt(v.getTag().toString());
                    // Tapping the tab that is already selected does nothing and does not trigger a
                    // reload.
                    if (curPosition == curTabPosition) {
                        return;
                    }
                    // removeAdapterHeadView must run before changeTab, since it switches on the
                    // still-current old tab.
                    removeAdapterHeadView();
                    changeTab(curPosition);
                    changeAdapter();
                    loadRefresh();
                }
            });
        }



        // Same construction as the inline row, so taps on either row behave identically.
        tabFloatLinear.removeAllViews();
        for (int i = 0; i < tabList.size(); i++) {
            View view = View.inflate(this, R.layout.tablayout_item, null);
            tabFloatLinear.addView(view);

            view.setLayoutParams(layoutParams);

            RelativeLayout selectRel = view.findViewById(R.id.selectRel);
            TextView selectText = view.findViewById(R.id.selectText);
            selectText.setText(tabList.get(i));

            selectRel.setTag(i);
            selectRel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int curPosition = Integer.parseInt(v.getTag().toString());
                    if (curPosition == curTabPosition) {
                        return;
                    }
                    removeAdapterHeadView();
                    changeTab(curPosition);
                    changeAdapter();
                    loadRefresh();
                }
            });
        }

        // The rows were just recreated without highlight, so the current selection is applied
        // again.
        changeTab(curTabPosition); //改变选中状态
    }


    /*切换之前移除适配器头部view*/
    public void removeAdapterHeadView() {
        // Only tab 3 attaches headView to the adapter, so only leaving tab 3 removes it.
        switch (curTabPosition) {
            case 0:    //帖子

                break;

            case 1:    //好物

                break;

            case 2:    //问答
                break;
            case 3:    //成就
                tempAdapter.removeAllHeaderView();
                break;
        }
    }

    /*处理数据适配器的问题*/
    public void changeAdapter() {

        switch (curTabPosition) {
            case 0:    //帖子
                break;

            case 1:    //好物
                break;

            case 2:    //问答
                break;

            // Clearing tabList here is harmless because initTabView refills it right after.
            case 3:    //成就
                recyclerView.setAdapter(tempAdapter);
                tabList.clear();
                tempAdapter.addHeaderView(headView);
                break;
        }

        // Runs for every tab, so each tab switch rebuilds both tab rows.
        initTabView(); //初始化tab
    }


    /*改变 选中tab*/
    public void changeTab(int position) {
        // Set before the loops so changeTabFloat and later loads see the new tab.
        curTabPosition = position;

        // Every child is assumed to be a tablayout_item holding selectText and selectLineText.
        // Exactly one child gets the pink text and underline.
        for (int tabCount = 0; tabCount < tabLinear.getChildCount(); tabCount++) {
            TextView selectText = tabLinear.getChildAt(tabCount).findViewById(R.id.selectText);
            TextView selectLineText = tabLinear.getChildAt(tabCount).findViewById(R.id.selectLineText);

            if (position != tabCount) {
                selectLineText.setVisibility(View.GONE);
                selectText.setTextColor(getResources().getColor(R.color.black));
            } else {
                selectLineText.setVisibility(View.VISIBLE);
                selectLineText.setBackgroundColor(getResources().getColor(R.color.text_pink));
                selectText.setTextColor(getResources().getColor(R.color.text_pink));
            }
        }

        // The floating row is kept in step with the inline row.
        changeTabFloat(curTabPosition);
    }


    /*改变 选中浮动tab*/
    public void changeTabFloat(int position) {
        for (int tabCount = 0; tabCount < tabFloatLinear.getChildCount(); tabCount++) {
            TextView selectText = tabFloatLinear.getChildAt(tabCount).findViewById(R.id.selectText);
            TextView selectLineText = tabFloatLinear.getChildAt(tabCount).findViewById(R.id.selectLineText);

            if (position != tabCount) {
                selectLineText.setVisibility(View.GONE);
                selectText.setTextColor(getResources().getColor(R.color.black));
            } else {
                selectLineText.setVisibility(View.VISIBLE);
                selectLineText.setBackgroundColor(getResources().getColor(R.color.text_pink));
                selectText.setTextColor(getResources().getColor(R.color.text_pink));
            }
        }
    }


    /*停止当前tab的刷新*/
    public void closeRefresh() {
        // Ends both the refresh and load-more indicators, whichever of them is running. The null
        // check covers calls made before binding.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh(true);
            smartRefreshLayout.finishLoadMore(true);
        }
    }


    private View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.headImage: //头像点击查看大图
                    // Opens the full-size viewer only when something has stored a value under the
                    // R.id.id_temp tag. That value is passed as the single list entry.
                    if (headImage.getTag(R.id.id_temp) != null) {
                        ArrayList<String> arrayList = new ArrayList<>();
                        arrayList.add(headImage.getTag(R.id.id_temp).toString());
                        startActivityToPhotoView(PictureScaleActivity.class, arrayList, "0", headImage);
                    }
                    break;
                case R.id.chatText:
                    if (!isFriend) {
                        //相互关注才可以发
                        mSVProgressHUD.showInfoWithStatus("相互关注才可以发送消息哦～");
                    } else {
                        appContext.startActivity(MsgPrivateActivity.class, OtherPersonPageActivity2.this, new String[]{userId});
                    }
                    break;
                case R.id.attentionText: //关注
                    // Before the user info has loaded, the follow state is unknown, so the tap
                    // shows a wait message and asks for the info again.
                    if (isFollow == -1) {
                        mSVProgressHUD.showInfoWithStatus("请稍等，正在加载用户信息");
                        loadNetUserInfo();
                    } else if (isFollow == 1) {
                        loadNetAttentionCancelUser();
                    } else {
                        loadNetAttentionUser();
                    }
                    break;
            }
        }
    };

    public void initData(){

    }

    /*下拉刷新*/
    public void loadRefresh(){
        // Resetting scrollY restarts the bar fade and floating-tab logic from the top for the
        // reloaded content.
        scrollY = 0;
        tabFloatLinear.setVisibility(View.GONE);
        switch (curTabPosition) {
            case 0:    //帖子
                userInfoLinear.setVisibility(View.GONE);
                // Type 0 requests the first page; type 1, used in loadMore and the prefetch hook,
                // requests the next page.
                loadNetTopicList(0);
                break;

            case 1:    //好物
                userInfoLinear.setVisibility(View.GONE);
                loadNetSpecial(0);
                break;

            case 2:    //问答
                userInfoLinear.setVisibility(View.GONE);
                loadNetQuestion(0);
                break;

            case 3:    //成就
                // The achievements tab fires four independent requests without waiting for any of
                // them. It stops the refresh indicator immediately because none of those callbacks
                // do.
                userInfoLinear.setVisibility(View.VISIBLE);
                loadNetMedal();
                loadNetCircle();
                loadNetTalkConnect();
                loadNetUserTalk();
                closeRefresh();
                break;
        }
    }

    /*上拉加载*/
    public void loadMore(){
        switch (curTabPosition) {
            case 0:    //帖子
                loadNetTopicList(1);
                break;

            case 1:    //好物
                loadNetSpecial(1);
                break;

            case 2:    //问答
                loadNetQuestion(1);
                break;

            case 3:    //成就
                // The achievements tab has no paging, so load-more only stops the indicator.
                closeRefresh();
                break;
        }
    }

    /*获取用户信息*/
    public void loadNetUserInfo(){
        // An empty login token is sent as "0".
        String token = AppContext.TOKEN.length() == 0 ? "0" : AppContext.TOKEN;
        String URL = URLManager.getInstance().getURLOtherUserInfoNew(token, userId);
        // Uses the cached GET variant, unlike the achievement loaders, and passes the body to
        // show. Errors are ignored, so isFollow stays -1 on failure.
        VolleyUtils.getInstance().okGetRequestMethodCache(URL, new StringCallBack() {
            @Override
            public void getStringData(String result) {
                show(result);
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void errorMsg(String result) {

            }
        });
    }

    public void loadNetTopicList(int type) {

    }

    public void loadNetSpecial(int type) {

    }

    public void loadNetQuestion(int type) {

    }


    public void show(String result){

    }


    /*关注用户*/
    public void loadNetAttentionUser() {
        mSVProgressHUD.showWithStatus("关注中");
        // The URL carries the token, the target id, the device's MID and a sign value from
        // URLManager.
        String URL = URLManager.getInstance().getURLAttentionUser(AppContext.TOKEN, userId, DeviceManager.getInstance().getMID(), URLManager.getInstance().getSign());
        VolleyUtils.getInstance().postContent(URL, null, new StringCallBack() {
            @Override
            public void getStringData(String result) {
                mSVProgressHUD.dismiss();
                StatusMain statusMain = appContext.gson.fromJson(result, StatusMain.class);
                // Code 0 is success: isFollow and the button style change together. Any other code
                // leaves the state alone and shows the server message.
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
            public void errorMsg(String result) {
                mSVProgressHUD.dismiss();
            }

        });
    }

    /*取消关注用户*/
    public void loadNetAttentionCancelUser() {
        mSVProgressHUD.showWithStatus("取消中");
        String URL = URLManager.getInstance().getURLAttentionUserCancel(AppContext.TOKEN, userId, DeviceManager.getInstance().getMID(), URLManager.getInstance().getSign());
        // Unfollow goes out as a PUT, while follow uses a POST. It uses the same response
        // handling, except that success sets isFollow to 0.
        VolleyUtils.getInstance().putContent(URL, null, new StringCallBack() {
            @Override
            public void getStringData(String result) {
                mSVProgressHUD.dismiss();
                StatusMain statusMain = appContext.gson.fromJson(result, StatusMain.class);
                if (statusMain.getCode() == 0) {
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
            public void errorMsg(String result) {
                mSVProgressHUD.dismiss();
            }

        });
    }



    /*改变关注状态*/
    public void changeAttention(boolean isAttention) {
        // Following shows an outlined pink button; not following shows a filled pink one.
        if (isAttention) {
            attentionText.setText("取消关注");
            attentionText.setTextColor(getResources().getColor(R.color.text_pink));
            attentionText.setBackground(getResources().getDrawable(R.drawable.bg_radius_100_solid_white_border_pink));
        } else {
            attentionText.setText("关注");
            attentionText.setTextColor(getResources().getColor(R.color.white));
            attentionText.setBackground(getResources().getDrawable(R.drawable.bg_circle_pink));
        }

        // setBackground can replace the view's padding with the drawable's, so the 15dp by 3dp
        // padding is set again afterwards.
        attentionText.setPadding(JUtils.dip2px(15), JUtils.dip2px(3), JUtils.dip2px(15), JUtils.dip2px(3));
    }

    /*显示无数据提示*/
    public void showNoDataHint(int type, int position) {
        // On a first load (type 0) or an empty list, the empty-state view shows, but only if
        // position is still the current tab. This keeps a late reply from a tab the user left from
        // showing it. An empty later page with items already listed gets a toast instead. Tab 3
        // has no case.
        switch (curTabPosition) {
            case 0:    //帖子
                if (type == 0 || tempTopicList.size() == 0) {
                    if (curTabPosition == position) {
                        noDataLinear.setVisibility(View.VISIBLE);
                    }
                } else {
                    JUtils.Toast(getString(R.string.no_data_hint));
                }
                break;

            case 1:    //好物
                if (type == 0 || tempSpecialList.size() == 0) {
                    if (curTabPosition == position) {
                        noDataLinear.setVisibility(View.VISIBLE);
                    }
                } else {
                    JUtils.Toast(getString(R.string.no_data_hint));
                }
                break;

            case 2:    //问答
                if (type == 0 || tempQuestionList.size() == 0) {
                    if (curTabPosition == position) {
                        noDataLinear.setVisibility(View.VISIBLE);
                    }
                } else {
                    JUtils.Toast(getString(R.string.no_data_hint));
                }
                break;
        }
    }


    /*获取勋章信息*/
    public void loadNetMedal() {
        // Achievement requests use the uncached GET and pass the body to the matching show method.
        // Errors are silently ignored.
        String URL = URLManager.getInstance().getURLMedalUser(userId);
        VolleyUtils.getInstance().okGetRequestMethod(URL, new StringCallBack() {
            @Override
            public void getStringData(String result) {
                showMedal(result);
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void errorMsg(String result) {

            }
        });
    }


    /*展示勋章信息*/
    public void showMedal(String result) {

    }


    /*获取关注圈子*/
    public void loadNetCircle() {
        // Same request pattern as the medal loader, with page 1 and a fixed size argument.
        String URL = URLManager.getInstance().getURLUserPageAttentionCircle(userId, 1, "200");
        VolleyUtils.getInstance().okGetRequestMethod(URL, new StringCallBack() {
            @Override
            public void getStringData(String result) {
                showAttentionCircle(result);
            }


            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void errorMsg(String result) {

            }
        });
    }

    /*展示关注圈子*/
    public void showAttentionCircle(String result) {

    }

    /*获取谈话连麦记录*/
    public void loadNetTalkConnect() {
        // Same request pattern as the circle loader, for the talk connection records.
        String URL = URLManager.getInstance().getURLTalkConnect(userId, 1, "200");
        VolleyUtils.getInstance().okGetRequestMethod(URL, new StringCallBack() {
            @Override
            public void getStringData(String result) {
                showTalkConnect(result);
            }


            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void errorMsg(String result) {

            }
        });
    }

    /*展示谈话连麦记录*/
    public void showTalkConnect(String result) {

    }



    /*获取我的谈话信息*/
    public void loadNetUserTalk() {
        // Same request pattern as the circle loader, for this user's talk entries.
        String URL = URLManager.getInstance().getURLMyTalk(userId, 1, "200");
        VolleyUtils.getInstance().okGetRequestMethod(URL, new StringCallBack() {
            @Override
            public void getStringData(String result) {
                showUserTalk(result);
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void errorMsg(String result) {

            }
        });
    }


    /*展示我的谈话信息*/
    public void showUserTalk(String result) {

    }

    /**
     * ButterKnife binds these three bar and header views to this handler.
     */
    @OnClick({R.id.barBack, R.id.barRight, R.id.copyText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.barBack:
                finish();
                break;
            case R.id.barRight:
                // Same mutual-follow gate as the header chat button.
                if (isFriend) {
                    appContext.startActivity(MsgPrivateActivity.class, OtherPersonPageActivity2.this, new String[]{userId});
                } else {
                    mSVProgressHUD.showInfoWithStatus("相互关注才可以发送消息哦～");
                }
                break;
            case R.id.copyText:
                // Copies the viewed user's id, not the signed-in user's.
                JUtils.copyToClipboard(userId);
                mSVProgressHUD.showInfoWithStatus("已复制到剪贴板");
                break;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The page name here must match the one in onPause so the tracker can pair start and end.
        AnalyticsTracker.pageStart("other_person_home");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("other_person_home");
        AnalyticsTracker.pause(this);
    }
}
