/*
 * Shows one baby's photo home page: a list header with the baby's profile, parent avatars and
 * relative count, followed by a paged list of picture posts. onCreateView builds the views and
 * reads the arguments (position, a JSON baby list, pregnancy state), then starts the baby-detail
 * request and the first list page before wiring listeners. Both responses are JSON envelopes whose
 * data field is DES-decrypted and parsed again. Scrolling and pull-down move or scale the
 * background image and broadcast offsets on EventBus. Incoming EventBus messages trigger reloads,
 * hide the keyboard or patch comment and like rows in place.
 */
package com.jaldera.womanhelper.ui.babyPicture;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.adapter.AdapterInter;
import com.jaldera.womanhelper.adapter.PicTopicCommonRecycleListAdapter;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.DeviceManager;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.babyPic.baby.babyDetail.BabyDetail;
import com.jaldera.womanhelper.bean.babyPic.milepostFlag.MilepostFlagActivity;
import com.jaldera.womanhelper.bean.babyPic.pictureTopic.pictureTopicList.PictureTopicItem;
import com.jaldera.womanhelper.bean.diaryBabyList.BabyData;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.common.imageLoad.GlideImageLoad;
import com.jaldera.womanhelper.common.share.Share;
import com.jaldera.womanhelper.ui.babyPicture.babyInfo.PicBabyDetailActivity;
import com.jaldera.womanhelper.ui.babyPicture.babyMilepostRecord.AddPicMilepostActivity;
import com.jaldera.womanhelper.ui.babyPicture.babyMilepostRecord.BabyMilepostListActivity;
import com.jaldera.womanhelper.ui.babyPicture.picCreate.TopicCreatePictureActivity;
import com.jaldera.womanhelper.ui.babyPicture.relative.RelativeInviteActivity;
import com.jaldera.womanhelper.ui.circle.heightWeightRecord.AddHeightWeightActivity;
import com.jaldera.womanhelper.ui.circle.heightWeightRecord.HeightWeightChartActivity;
import com.jaldera.womanhelper.ui.diary.DiaryDetailActivity;
import com.jaldera.womanhelper.ui.tool.ToolTaidongActivity;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;
import com.melvozo.select.main.PictureSelect;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BabyPicHomeFrag extends Fragment {
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    @BindView(R.id.personCountText)
    TextView personCountText;

    @BindView(R.id.headImage)
    ImageView headImage;
    @BindView(R.id.leftHeadImage)
    ImageView leftHeadImage;
    @BindView(R.id.rightHeadImage)
    ImageView rightHeadImage;
    @BindView(R.id.nameText)
    TextView nameText;
    @BindView(R.id.fatherImage)
    ImageView fatherImage;
    @BindView(R.id.motherImage)
    ImageView motherImage;
    @BindView(R.id.motherLinear)
    LinearLayout motherLinear;
    @BindView(R.id.fatherText)
    TextView fatherText;
    @BindView(R.id.motherText)
    TextView motherText;
    @BindView(R.id.fatherLinear)
    LinearLayout fatherLinear;
    @BindView(R.id.inviteText)
    TextView inviteText;
    @BindView(R.id.bottomSpace)
    Space bottomSpace;
    @BindView(R.id.lineText)
    TextView lineText;
    @BindView(R.id.constellationText)
    TextView constellationText;
    @BindView(R.id.dayText)
    TextView dayText;
    @BindView(R.id.spaceText)
    TextView spaceText;
    @BindView(R.id.recordHintImage)
    ImageView recordHintImage;
    @BindView(R.id.cloudPicText)
    TextView cloudPicText;

    /**
     * These rows, the refresh layout, the list and the background image come from the fragment
     * root view through findViewById in initView.
     */
    private LinearLayout addDiaryLinear;
    private LinearLayout pregingStateLinear;
    private LinearLayout addWeightLinear;
    private LinearLayout addTdLinear;
    private LinearLayout addMilepostLinear;

    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recycleView;
    private RelativeLayout rootRel;
    /**
     * Set in onAttach by casting the context, so the host must be an Activity; used for resources,
     * system services, intents and analytics.
     */
    protected Activity mActivity;
    private AppContext appContext;
    private ImageView bgImage;

    private InputMethodManager imm;
    /**
     * Running sum of every dy passed to onScrolled, so it tracks how far the list has moved from
     * where scrolling began.
     */
    private int scrollY;//recycleView  y轴滑动了多少
    private PicTopicCommonRecycleListAdapter adapter;
    private View view;
    private ArrayList<BabyData> babyDataList;
    /**
     * Backing list handed to the adapter at construction; this class clears it and reads its size
     * for paging and the empty-state check.
     */
    private ArrayList tempList = new ArrayList();
    private TextView babyCommandText;


    public int fragPosition;
    /**
     * String form of the server's authority value; selectImage refuses to open the picker when it
     * equals "1".
     */
    public String authority;
    /**
     * String form of the follow flag from the detail response, passed on to the invite screen.
     */
    public String isAttention;
    public int pregState;//孕期状态   1 孕期阶段中  0出生之后

    /**
     * String form of the id of the baby at fragPosition; every request and every screen opened
     * from here uses it.
     */
    public String babyId;
    /**
     * inviteUrl and inviteCode are filled by showBabyDetail; invite() shares only when both are
     * non-empty, and otherwise asks for the detail again.
     */
    private String inviteUrl;
    private String inviteCode;
    public String relationUserAndBaby;//亲友邀请关系 string
    public String inviteDesc;//邀请亲友标题
    public String inviteBrief;//邀请亲友内容

    /**
     * Zero until the first global layout; the scroll and pull-down handlers return early while
     * either is zero.
     */
    private int bgImageWidth;
    private int bgImageHeight;

    public int bgImageCurScrollY;//bgImage当前移动位置
    /**
     * 1-based page number; load-more raises it before the request and lowers it again on failure,
     * so the same page is requested next time.
     */
    private int curPage = 1;
    /**
     * Set while a load-more request is in flight, so a second load-more is dropped instead of
     * skipping a page.
     */
    private boolean isLoadingMore;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = (AppContext) getActivity().getApplication();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters: initView creates the adapter and binds the header, initData needs
        // pregingStateLinear and starts requests, and initEvent needs the bound header views
        // lineText and bottomSpace.
        initView(inflater, container);
        initData();
        initEvent();
        return view;
    }

    public void initView(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.baby_pic_home_frag, container, false);
        rootRel = view.findViewById(R.id.rootRel);
        smartRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
        recycleView = view.findViewById(R.id.recycleView);
        bgImage = view.findViewById(R.id.bgImage);
        babyCommandText = view.findViewById(R.id.babyCommandText);
        pregingStateLinear = view.findViewById(R.id.pregingStateLinear);

        addWeightLinear = view.findViewById(R.id.addWeightLinear);
        addTdLinear = view.findViewById(R.id.addTdLinear);
        addDiaryLinear = view.findViewById(R.id.addDiaryLinear);
        addMilepostLinear = view.findViewById(R.id.addMilepostLinear);


        imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // adapterInter is a field initializer, so it already exists when the adapter is built
        // here.
        adapter = new PicTopicCommonRecycleListAdapter(mActivity, appContext, tempList, adapterInter, "首页-育儿-帖子列表点击");
        adapter.openLoadAnimation();
        recycleView.setLayoutManager(new LinearLayoutManager(mActivity));
        recycleView.setAdapter(adapter);
        // The header is inflated with no parent and set on the adapter; binding it afterwards also
        // attaches the @OnClick handler to views inside it.
        View headView = View.inflate(mActivity, R.layout.baby_pic_home_frag_head, null);
        adapter.setHeaderView(headView);
        ButterKnife.bind(this, headView);
        // EventBus throws if the same subscriber registers twice, so the check covers a view being
        // rebuilt while the fragment is still alive.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    //配置全局数据
    public void initData() {
        // getArguments must be non-null, and key1 must hold a JSON array of BabyData; pregState 0
        // hides the pregnancy-stage shortcut row.
        fragPosition = getArguments().getInt("key0");
        String babyDataStr = getArguments().getString("key1");
        pregState = getArguments().getInt("key2");
        if (pregState == 0) {
            pregingStateLinear.setVisibility(View.GONE);
        } else {
            pregingStateLinear.setVisibility(View.VISIBLE);
        }
        // fragPosition must be a valid index into the parsed list, or get throws.
        babyDataList = appContext.gson.fromJson(babyDataStr, new TypeToken<ArrayList<BabyData>>() {
        }.getType());
        babyId = babyDataList.get(fragPosition).getId() + "";
        // The detail request and the first list page run at the same time, and their callbacks
        // arrive in either order.
        loadNetBabyDetail();
        loadNet(0);
    }

    public void initEvent() {
        // Waits for the header to be laid out so sizes are real; the listener removes itself
        // first, so later layouts never resize the background again.
        lineText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                lineText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                //layout后得到宽度和高度
                bgImageWidth = bgImage.getMeasuredWidth();
                bgImageHeight = bgImage.getMeasuredHeight();
                int bottom = bottomSpace.getBottom();
                // The height read from the image is replaced by the bottom edge of bottomSpace,
                // which stretches the background down to the end of the header spacer.
                bgImageHeight = bottom;
                bgImage.getLayoutParams().height = bgImageHeight;

                // Posts a type-611 event carrying this page's position and the background height
                // in pixels.
                MessageEvent<Integer> event = new MessageEvent<>(611);
                event.setPosition(fragPosition);
                event.setPosition2(bgImageHeight);
                EventBus.getDefault().post(event);
            }
        });

        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll state change hides the soft keyboard if it is showing, so typing in a
                // row's comment box ends when the list moves.
                if (StringUtils.isSoftShowing(mActivity)){
                    closeSoftKeyBoard();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollY += dy;
                // && binds tighter than ||, so this returns while the height is unknown, or once
                // both the scroll sum and the current shift are past height plus 200. With height
                // 600 the limit is 800: scrollY 850 with a current shift of 820 returns, but
                // scrollY 850 with a shift of 780 moves once more, to 850.
                if (bgImageHeight == 0 || scrollY > bgImageHeight + 200 && bgImageCurScrollY >= bgImageHeight + 200) {
                    return;
                } else {
                    bgImageCurScrollY = scrollY;
                    // Moves the background up by the same distance the list has scrolled, so it
                    // travels with the header.
                    bgImage.setTranslationY(-bgImageCurScrollY);

                    // Posts a type-610 event with the page position and the same negative offset
                    // applied to the image.
                    MessageEvent<Integer> event = new MessageEvent<>(610);
                    event.setPosition(fragPosition);
                    event.setPosition2(-bgImageCurScrollY);
                    EventBus.getDefault().post(event);
                }

            }
        });

        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-down refresh reloads page 1 and a pull-up asks for the next page; both go
                // through loadNet.
                loadNet(0);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadNet(1);
            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                // Returns until the global layout listener has recorded the image size, which also
                // avoids dividing by zero.
                if (bgImageWidth == 0 || bgImageHeight == 0) {
                    return;
                }
                // Scales the image by the pull distance. With width 1080, height 600 and an offset
                // of 108: scX is 1188/1080 = 1.1, scY is 708/600 = 1.18, and the layout height
                // becomes 600 + 54 = 654, because offset / 2 is integer division.
                float scX = (bgImageWidth + offset) * 1f / bgImageWidth;//offset为下拉偏移量，屏幕像素点
                float scY = (bgImageHeight + offset) * 1f / bgImageHeight;
                bgImage.setScaleX(scX);
                bgImage.setScaleY(scY);
                bgImage.getLayoutParams().height = bgImageHeight + offset / 2;
                bgImage.requestLayout();
            }
        });

        // The four pregnancy-stage rows share one listener that dispatches on view id.
        addWeightLinear.setOnClickListener(click);
        addTdLinear.setOnClickListener(click);
        addDiaryLinear.setOnClickListener(click);
        addMilepostLinear.setOnClickListener(click);
    }


    private View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each branch opens a screen with string extras in the order that screen reads them,
            // then logs an analytics event.
            switch (v.getId()) {
                case R.id.addWeightLinear:
                    appContext.startActivity(AddHeightWeightActivity.class, mActivity, new String[]{"", "", babyId, "-1"});
                    AnalyticsTracker.event(mActivity, "baby_home_click", "entry=add_weight_record");
                    break;
                case R.id.addTdLinear:
                    appContext.startActivity(ToolTaidongActivity.class, mActivity);
                    AnalyticsTracker.event(mActivity, "baby_home_click", "entry=taidong");
                    break;
                case R.id.addDiaryLinear:
                    appContext.startActivity(DiaryDetailActivity.class, mActivity, new String[]{babyId, "0"});
                    AnalyticsTracker.event(mActivity, "baby_home_click", "entry=add_diary");
                    break;
                case R.id.addMilepostLinear:
                    appContext.startActivity(AddPicMilepostActivity.class, mActivity, new String[]{babyId});
                    AnalyticsTracker.event(mActivity, "baby_home_click", "entry=add_milestone");
                    break;
            }
        }
    };

    /**
     * Handles header clicks bound by ButterKnife. The switch matches on R.id constants, so a bound
     * view that has no case does nothing.
     */
    @OnClick({2131299038, 2131297149, 2131298112, 2131298849, 2131296881, 2131297343, 2131296733, 2131298741,
            2131297162, 2131299511, 2131298555})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dayText:
            case R.id.spaceText:
            case R.id.headImage:
                //宝宝详情
                appContext.startActivity(PicBabyDetailActivity.class, mActivity, new String[]{babyId});
                AnalyticsTracker.event(mActivity, "baby_home_click", "entry=baby_detail");
                break;
            // The invite fields may still be null if the detail response has not arrived yet.
            case R.id.personCountText:
            case R.id.inviteText:
                //亲友邀请
                appContext.startActivity(RelativeInviteActivity.class, mActivity, new String[]{babyId, inviteDesc, inviteBrief, isAttention});
                AnalyticsTracker.event(mActivity, "baby_home_click", "entry=invite_relative");
                break;
            // The weight and height cases open the same chart screen and differ only in the first
            // extra, "0" or "1".
            case R.id.weightRecordText:
                //体重记录
                appContext.startActivity(HeightWeightChartActivity.class, mActivity, new String[]{"0", babyId});
                AnalyticsTracker.event(mActivity, "baby_home_click", "entry=weight");
                break;
            case R.id.heightRecordText:
                //身高记录
                appContext.startActivity(HeightWeightChartActivity.class, mActivity, new String[]{"1", babyId});
                AnalyticsTracker.event(mActivity, "baby_home_click", "entry=height");
                break;
            // The analytics event is logged before the milestone list opens; the block that
            // follows runs only while the hint image is still visible.
            case R.id.recordText:
                AnalyticsTracker.event(mActivity, "baby_home_click", "entry=milestone");
                //里程碑
                appContext.startActivity(BabyMilepostListActivity.class, mActivity, new String[]{babyId, relationUserAndBaby});

                //记录里程碑是否点击过
                if (recordHintImage.getVisibility() == View.VISIBLE) {
                    recordHintImage.setVisibility(View.GONE);
                    // Keeps a JSON list of baby id and time entries. An empty preference starts a
                    // new list, a non-empty parsed list updates the matching baby's time or
                    // appends it, and a null or empty parse also starts a new list.
                    String flagStr = SharedPreUtil.getInstance().getMilepostFlagHint();
                    ArrayList<MilepostFlagActivity> flagList = null;
                    if (StringUtils.isEmpty(flagStr)) {
                        //数据为空
                        flagList = new ArrayList<>();
                        MilepostFlagActivity activity = new MilepostFlagActivity();
                        activity.setBabyId(babyId);
                        activity.setTime(StringUtils.getCurrentTimeType(1));
                        flagList.add(activity);
                    } else {
                        flagList = appContext.gson.fromJson(flagStr, new TypeToken<ArrayList<MilepostFlagActivity>>() {
                        }.getType());
                        if (flagList != null && flagList.size() != 0) {
                            boolean isContain = false;
                            // 检查 flagList 是否包含babyId
                            for (MilepostFlagActivity activity : flagList) {
                                // Updating the existing entry in place, then breaking, keeps this
                                // path from adding a second entry for the same baby.
                                if (activity.getBabyId().equals(babyId)) {
                                    //包含（更新时间）
                                    activity.setTime(StringUtils.getCurrentTimeType(1));
                                    isContain = true;
                                    break;
                                }
                            }

                            if (!isContain) {
                                //不包含(添加到数组)
                                MilepostFlagActivity activity = new MilepostFlagActivity();
                                activity.setBabyId(babyId);
                                activity.setTime(StringUtils.getCurrentTimeType(1));
                                flagList.add(activity);
                            }
                        } else {
                            flagList = new ArrayList<>();
                            MilepostFlagActivity activity = new MilepostFlagActivity();
                            activity.setBabyId(babyId);
                            activity.setTime(StringUtils.getCurrentTimeType(1));
                            flagList.add(activity);
                        }
                    }
                    // Every branch ends here, so the list is always written back as JSON, even
                    // when it holds only the new entry.
                    SharedPreUtil.getInstance().setMilepostFlagHint(appContext.gson.toJson(flagList));
                }
                break;
        }
    }

    private AdapterInter adapterInter = new AdapterInter() {
        @Override
        public void setPosition(int position) {
            // Starts the next page when the adapter binds the item two before the end of tempList.
            // With 20 items, position 18 triggers it. The position > 2 check means lists of four
            // or fewer items never trigger it from here.
            if (position > 2) {
                if (position == tempList.size() - 2) {
                    loadNet(1);
                }
            }
        }
    };

    // 发布相册
    public void selectImage() {
        // The analytics event is logged before the login check. After that the order is: a
        // logged-out user goes to login, authority "1" gets a toast, and a preference value of "1"
        // opens the create screen directly. Anything else broadcasts the baby id and opens the
        // multi-picker for up to 9 images.
        AnalyticsTracker.event(mActivity, "baby_home_click", "entry=create_post");
        if (appContext.isLogin()) {
            if ("1".equals(authority)) {
                //不能发相册  为亲友
                JUtils.Toast("您没有发相片的权限哦");
            } else {
                if (SharedPreUtil.getInstance().getPicIsUpload().equals("1")) {
                    appContext.startActivity(TopicCreatePictureActivity.class, mActivity, 1, new String[]{babyId});
                } else {
                    //选择图片
                    EventBus.getDefault().post(new MessageEvent(560, babyId));
                    PictureSelect.getInstance()
                            .setMoreSelect(true)
                            .setCrop(false)
                            .setFileType(0)
                            .setFileMaxCount(9)
                            .setSaveLocalPath(appContext.IMAGE_SAVE_PATH)
                            .setFlagSource("babyPicCreate")
                            .setFileGifType(0)
                            .start(mActivity);
                }
            }
        } else {
            appContext.goToLogin(mActivity);
        }
    }

    // 加载宝宝数据
    public void loadNetBabyDetail() {
        String url = URLManager.getInstance().getURLDiaryBabyDetail(appContext.getToken(), babyId);
        // Only a successful string result is handled; on error the header keeps whatever it showed
        // before.
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String result) {
                showBabyDetail(result);
            }

            @Override
            public void errorMsg(String result) {

            }

            @Override
            public void getBimtapData(Bitmap result) {

            }
        });
    }

    // 显示宝宝数据
    public void showBabyDetail(String result) {
        EncryptionMain encryptionMain = appContext.gson.fromJson(result, EncryptionMain.class);
        // A non-zero envelope code leaves the header unchanged; otherwise the data field is
        // DES-decrypted and parsed into BabyDetail.
        if (encryptionMain.getCode() != 0) {
            return;
        }
        String decryptionStr = DESUtil.decryptText(encryptionMain.getData());
        BabyDetail babyDetail = appContext.gson.fromJson(decryptionStr, BabyDetail.class);
        // 图片
        if (!StringUtils.isEmpty(babyDetail.getBackground_pic())) {
            // The server background URL is URL-decoded before loading; with no URL the bundled
            // default drawable is used.
            GlideImageLoad.loadImage(StringUtils.getURLDecoder(babyDetail.getBackground_pic()), bgImage);
        } else {
            GlideImageLoad.loadImage(R.drawable.yuer_bg_head_new, bgImage);
        }
        // 星座
        constellationText.setText(babyDetail.getConstellation());
        //宝宝姓名
        nameText.setText(babyDetail.getName());
        //宝宝生日
        dayText.setText(babyDetail.getFbirthday());

        //亲友数
        SpannableString spannableString = new SpannableString(babyDetail.getRelationCount() + "位亲友");
        // Colors only the number. For a count of 12 the text is "12位亲友", and the span covers
        // characters 0 to 2, which is "12".
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mActivity.getResources().getColor(R.color.text_pink));
        spannableString.setSpan(foregroundColorSpan, 0, (babyDetail.getRelationCount() + "").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        personCountText.setText(spannableString);

        //编辑图标
        dayText.setCompoundDrawablePadding(JUtils.dip2px(5));
        dayText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.user_edit, 0);

        //父母头像
        switch (babyDetail.getRelation()) {
            case 1: //父亲
                if (babyDetail.getFatherPartner() == null) {
                    changeSh(1, babyDetail);
                } else {
                    changeSh(3, babyDetail);
                }
                break;
            case 2: //母亲
                if (babyDetail.getMotherPartner() == null) {
                    changeSh(0, babyDetail);
                } else {
                    changeSh(3, babyDetail);
                }
                break;
            default:
                if (babyDetail.getFatherPartner() != null && babyDetail.getMotherPartner() == null) {
                    changeSh(0, babyDetail);
                } else if (babyDetail.getFatherPartner() == null && babyDetail.getMotherPartner() != null) {
                    changeSh(1, babyDetail);
                } else if (babyDetail.getFatherPartner() != null && babyDetail.getMotherPartner() != null) {
                    changeSh(3, babyDetail);
                } else {
                    changeSh(2, babyDetail);
                }
                break;
        }

        // Keeps the invite data for later clicks. Concatenating with "" turns the numeric
        // authority and follow values into strings, such as "1" for the check in selectImage.
        inviteUrl = babyDetail.getInviteurl();
        inviteCode = babyDetail.getInvitecode();
        relationUserAndBaby = babyDetail.getRname();
        inviteDesc = babyDetail.getInviteDesc();
        inviteBrief = babyDetail.getInviteBrief();
        authority = babyDetail.getAuthority() + "";
        isAttention = babyDetail.getIsfollow() + "";
        //亲友关系
        adapter.setRelationUserAndBaby(relationUserAndBaby);
    }

    // 照片状态   isMama  0：爸爸  1：妈妈  2：父母都没有  3：父母都有
    public void changeSh(int isMama, BabyDetail babyDetail) {
        switch (isMama) {
            case 0:
                //爸爸
                // 父亲头像
                GlideImageLoad.loadImageCircle(StringUtils.getURLDecoder(babyDetail.getUlogo()), fatherImage);
                // 母亲头像
                motherText.setTextColor(mActivity.getResources().getColor(R.color.grey_CCCCCC));
                motherLinear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The mother row shares with type "1" and the father row with type "2",
                        // here and in mode 2.
                        invite(v, "1");
                    }
                });
                break;
            case 1:
                //妈妈
                // 母亲头像
                GlideImageLoad.loadImageCircle(StringUtils.getURLDecoder(babyDetail.getUlogo()), motherImage);
                // 父亲头像
                fatherText.setTextColor(mActivity.getResources().getColor(R.color.grey_CCCCCC));
                fatherLinear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        invite(v, "2");
                    }
                });
                break;
            case 2:
                fatherText.setTextColor(mActivity.getResources().getColor(R.color.grey_CCCCCC));
                fatherLinear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        invite(v, "2");
                    }
                });
                motherText.setTextColor(mActivity.getResources().getColor(R.color.grey_CCCCCC));
                motherLinear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        invite(v, "1");
                    }
                });
                break;
            case 3:
                //父母都有
                if (babyDetail.getFatherPartner() != null) {
                    GlideImageLoad.loadImageCircle(StringUtils.getURLDecoder(babyDetail.getFatherPartner().getLogo()), fatherImage);
                }
                if (babyDetail.getMotherPartner() != null) {
                    GlideImageLoad.loadImageCircle(StringUtils.getURLDecoder(babyDetail.getMotherPartner().getLogo()), motherImage);
                }
                break;
        }
    }

    // 加载数据
    public void loadNet(final int flag) {
        // Flag 0 is a refresh that resets to page 1 with no guard. Any other flag is a load-more,
        // dropped while one is already running.
        if (flag == 0) {
            curPage = 1;
        } else {
            if (isLoadingMore) {
                return;
            }
            isLoadingMore = true;
            curPage++;
        }

        // Asks for 20 items per page for this baby.
        String url = URLManager.getInstance().getURLDiaryBabyPictureList(appContext.getToken(), babyId, curPage, "20", -1);
        VolleyUtils.getInstance().okGetRequestMethodCache(url, URLManager.getInstance().getSpecialSign(), new StringCallBack() {
            @Override
            public void getStringData(String result) {
                // Both the refresh and the load-more animations are closed on every response,
                // whichever one started the request.
                closeRefresh();
                if (flag != 0) {
                    isLoadingMore = false;
                }
                EncryptionMain encryptionMain = appContext.gson.fromJson(result, EncryptionMain.class);
                // A non-zero code on load-more rolls the page number back, and either kind of
                // request then goes to showNoDataHint.
                if (encryptionMain.getCode() != 0) {
                    if (flag != 0) {
                        curPage--;
                    }
                    showNoDataHint(flag);
                    return;
                }

                // Restores the list background, which showNoDataHint may have turned white.
                rootRel.setBackgroundColor(mActivity.getResources().getColor(R.color.bg_color));
                String dataStr = DESUtil.decryptText(encryptionMain.getData());
                ArrayList<PictureTopicItem> picList = appContext.gson.fromJson(dataStr, new TypeToken<ArrayList<PictureTopicItem>>() {
                }.getType());
                if (picList != null) {
                    adapter.reloadListView(flag, picList);
                    // Once a page arrives, any empty-state footer left from an earlier request is
                    // removed.
                    if (adapter.getFooterLayoutCount() > 0) {
                        adapter.removeAllFooterView();
                    }
                }
            }

            @Override
            public void errorMsg(String result) {
                // A network error leaves the list as it is; on load-more it clears the guard and
                // rolls the page number back.
                closeRefresh();
                if (flag != 0) {
                    isLoadingMore = false;
                    curPage--;
                }
            }

            @Override
            public void getBimtapData(Bitmap result) {

            }
        });
    }

    // 显示没有数据界面
    public void showNoDataHint(int flag) {
        // The empty state shows on a refresh, or when nothing is listed yet. Otherwise a later
        // page failed: with 40 items showing, page 3 failing only shows a toast and keeps the
        // list.
        if (flag == 0 || tempList.size() == 0) {
            tempList.clear();
            adapter.notifyDataSetChanged();
            // The empty-state footer is inflated fresh each time, and its button starts the same
            // posting flow as selectImage.
            View view = View.inflate(mActivity, R.layout.pic_topic_list_no_data, null);
            adapter.setFooterView(view);
            rootRel.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
            TextView homeCreatePicText = view.findViewById(R.id.homeCreatePicText);
            homeCreatePicText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                }
            });
        } else {
            JUtils.Toast(getString(R.string.no_data_hint));
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        // Runs on the main thread. 550 hides the keyboard, 552 reloads the header, 561 reloads
        // page 1 at once and 559 after 1000 ms. 415 and 417 update a visible row.
        switch (event.getType()) {
            case 550:
                closeSoftKeyBoard();
                break;
            case 552:
                loadNetBabyDetail();
                break;
            case 561:
                loadNet(0);

                break;
            case 559:
                // A Handler built without arguments uses the current thread's looper, which is the
                // main thread because of ThreadMode.MAIN.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadNet(0);
                    }
                }, 1000);
                break;
            case 415://评论成功
                // Only rows currently on screen are searched; the first row whose tag string
                // equals the event data gets the comment added, using that data as an int.
                for (int i = 0; i < recycleView.getChildCount(); i++) {
                    LinearLayout childView = recycleView.getChildAt(i).findViewById(R.id.circleDetailRel);
                    if (childView != null && childView.getTag().toString().equals(event.getData().toString())) {
                        EditText evaEdit = childView.findViewById(R.id.editText);
                        adapter.addEva(evaEdit, StringUtils.getIntFromString(event.getData().toString()), event.getFlag());
                        break;
                    }
                }
                break;
            case 417:  //赞或取消赞
                // Rows are matched by the event flag. The data must be an Integer: 0 removes the
                // liker's avatar, 1 adds it, and any other value changes nothing.
                for (int i = 0; i < recycleView.getChildCount(); i++) {
                    LinearLayout view = recycleView.getChildAt(i).findViewById(R.id.circleDetailRel);
                    if (view != null && view.getTag().toString().equals(event.getFlag())) {
                        LinearLayout zanPersonLinear = view.findViewById(R.id.zanPersonLinear);
                        int zanA = (int) event.getData();
                        switch (zanA) {
                            case 0: //取消赞
                                adapter.deleteZanHeadImage(zanPersonLinear, event.getFlag());
                                break;
                            case 1: //赞
                                adapter.addZanHeadImage(zanPersonLinear, event.getFlag());
                                break;
                        }
                        break;
                    }
                }
                break;
        }
    }


    public void closeRefresh() {
        // 关闭刷新动画
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh(true);
            smartRefreshLayout.finishLoadMore(true);
        }
    }

    public void closeSoftKeyBoard() {
        // peekDecorView returns null when the window has no decor yet, and then nothing happens.
        // Otherwise the keyboard is hidden and the decor view takes focus so the text field loses
        // it.
        View view = mActivity.getWindow().peekDecorView();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            view.requestFocus();
            view.setFocusableInTouchMode(true);
        }
    }

    public void invite(View view, String type) {
        // Shares only when both invite values are loaded. The link is built from the decoded
        // invite URL, token, baby id, client id, invite code and the row's type. Two share options
        // are hidden and the popup is anchored to the tapped view. Otherwise a toast shows and the
        // detail is fetched again, so a later tap can succeed.
        if (!StringUtils.isEmpty(inviteUrl) && !StringUtils.isEmpty(inviteCode)) {
            String url = URLManager.getInstance().getURLDiaryBabyInviteShare(StringUtils.getURLDecoder(inviteUrl), appContext.getToken(), babyId
                    , DeviceManager.getInstance().getCilentID(), inviteCode, type);
            Share.getInstance().setAllData(mActivity, appContext, inviteDesc, inviteBrief, url, null);
            Share.getInstance().setHiddenJubao();
            Share.getInstance().setHiddenQq();
            Share.getInstance().getPopupWindow(view);
        } else {
            JUtils.Toast("加载数据，请稍等");
            loadNetBabyDetail();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView; the check keeps unregister from running for a
        // subscriber that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
