/*
 * Shows the pregnancy-stage home page for one baby inside a pager. The page has a list header with
 * the baby's avatar, its neighbours' avatars, parent avatars and shortcuts, above a paged
 * RecyclerView of picture posts. onCreateView runs initView, initData and initEvent in that order.
 * initData reads the pager index and a JSON baby list from the arguments, then starts two
 * requests: loadNetBabyDetail fills the header and the invite fields, and loadNet fetches 20 posts
 * per page into the adapter. Responses are an envelope whose data field is DES-decrypted before
 * Gson parsing. Scrolling moves and fades the header background and the bar, pulling down scales
 * it, and EventBus messages trigger reloads or row updates.
 */
package com.jaldera.womanhelper.ui.babyPicture;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.jaldera.womanhelper.common.imageLoad.ImageLoadGlide;
import com.jaldera.womanhelper.common.share.Share;
import com.jaldera.womanhelper.ui.babyPicture.babyInfo.PicBabyDetailActivity;
import com.jaldera.womanhelper.ui.babyPicture.babyMilepostRecord.AddPicMilepostActivity;
import com.jaldera.womanhelper.ui.babyPicture.babyMilepostRecord.BabyMilepostListActivity;
import com.jaldera.womanhelper.ui.babyPicture.cloudPicture.CloudPicActivity;
import com.jaldera.womanhelper.ui.babyPicture.picCreate.TopicCreatePictureActivity;
import com.jaldera.womanhelper.ui.babyPicture.relative.RelativeInviteActivity;
import com.jaldera.womanhelper.ui.circle.heightWeightRecord.AddHeightWeightActivity;
import com.jaldera.womanhelper.ui.circle.heightWeightRecord.HeightWeightChartActivity;
import com.jaldera.womanhelper.ui.diary.DiaryCreateAndEditBabyActivity;
import com.jaldera.womanhelper.ui.diary.DiaryDetailActivity;
import com.jaldera.womanhelper.ui.diary.DiaryListActivity;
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
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BabyPicHomePregingFrag extends Fragment {
    @BindView(R.id.headImage)
    ImageView headImage;
    @BindView(R.id.leftHeadImage)
    ImageView leftHeadImage;
    @BindView(R.id.rightHeadImage)
    ImageView rightHeadImage;
    @BindView(R.id.recordHintImage)
    ImageView recordHintImage;
    /**
     * Its bottom coordinate becomes the background image height after the first layout pass.
     */
    @BindView(R.id.bottomSpace)
    Space bottomSpace;
    /**
     * Growth-record shortcuts, found with findViewById in the fragment root and all routed through
     * the shared click listener.
     */
    private LinearLayout addWeightLinear, addTdLinear, addDiaryLinear, addMilepostLinear;
    @BindView(R.id.spaceText)
    TextView spaceText;
    @BindView(R.id.motherImage)
    ImageView motherImage;
    @BindView(R.id.motherText)
    TextView motherText;
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    @BindView(R.id.motherLinear)
    LinearLayout motherLinear;
    @BindView(R.id.fatherImage)
    ImageView fatherImage;
    @BindView(R.id.fatherText)
    TextView fatherText;
    @BindView(R.id.fatherLinear)
    LinearLayout fatherLinear;
    @BindView(R.id.personCountText)
    TextView personCountText;
    @BindView(R.id.nameText)
    TextView nameText;
    @BindView(R.id.dayText)
    TextView dayText;
    @BindView(R.id.constellationText)
    TextView constellationText;
    @BindView(R.id.cloudPicText)
    TextView cloudPicText;
    @BindView(R.id.lineText)
    TextView lineText;
    @BindView(R.id.inviteText)
    TextView inviteText;
    private TextView babyCommandText;
    private InputMethodManager imm;
    /**
     * Id of the shown baby as a string, taken from the list entry at fragPosition and passed to
     * every launched screen and request.
     */
    private String babyId;
    private ImageView picCreateImage;
    private AppContext appContext;
    //数据
    private ArrayList tempList = new ArrayList();
    // 数据适配器
    private PicTopicCommonRecycleListAdapter adapter;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recycleView;
    private View view;
    /**
     * One-based page number of the latest post request. loadNet resets or advances it and rolls it
     * back when a later page fails.
     */
    private int curPage = 1;
    // 整个页面root
    private RelativeLayout rootRel;
    private RelativeLayout barRel;
    /**
     * Index of this baby in babyDataList, read from argument key0. It decides which neighbour
     * avatars appear.
     */
    private int fragPosition;
    private ArrayList<BabyData> babyDataList;
    /**
     * Filled from the baby detail response and null until it arrives; invite falls back to
     * reloading the detail while the URL or code is missing.
     */
    private String authority, inviteUrl, inviteCode, relationUserAndBaby, inviteDesc, inviteBrief, isAttention;
    protected Activity mActivity;
    /**
     * Running sum of the RecyclerView's dy values, used as the page's vertical scroll offset.
     */
    private int scrollY;
    private ImageView bgImage;
    /**
     * Measured background size, set once after the first layout and zero before that, which
     * disables the scroll and pull effects. bgImageCurScrollY is the last translation applied.
     */
    private int bgImageWidth, bgImageHeight, bgImageCurScrollY;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host context is not an Activity.
        this.mActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Caches the application object, which supplies Gson, the token, the login state and the
        // activity launching used throughout.
        appContext = (AppContext) getActivity().getApplication();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: initData and initEvent use the views, the adapter and the ButterKnife
        // bindings that initView creates.
        initView(inflater, container);
        initData();
        initEvent();
        return view;
    }

    /**
     * Inflates the fragment layout and builds the post adapter over tempList, with adapterInter
     * receiving positions. An inflated header layout is installed as the adapter header.
     */
    public void initView(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.baby_pic_home_frag_preging, container, false);
        rootRel = view.findViewById(R.id.rootRel);
        smartRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
        recycleView = view.findViewById(R.id.recycleView);
        bgImage = view.findViewById(R.id.bgImage);
        barRel = view.findViewById(R.id.barRel);
        babyCommandText = view.findViewById(R.id.babyCommandText);
        picCreateImage = view.findViewById(R.id.picCreateImage);
        //成长痕迹
        addWeightLinear = view.findViewById(R.id.addWeightLinear);
        addTdLinear = view.findViewById(R.id.addTdLinear);
        addDiaryLinear = view.findViewById(R.id.addDiaryLinear);
        addMilepostLinear = view.findViewById(R.id.addMilepostLinear);
        imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        adapter = new PicTopicCommonRecycleListAdapter(mActivity, appContext, tempList, adapterInter, "首页-怀孕-帖子列表点击");
        adapter.openLoadAnimation();
        recycleView.setLayoutManager(new LinearLayoutManager(mActivity));
        recycleView.setAdapter(adapter);
        View headView = View.inflate(mActivity, R.layout.baby_pic_home_frag_preging_head, null);
        adapter.setHeaderView(headView);
        // Binding targets the header view because the annotated fields and the @OnClick ids live
        // in that layout. It must happen before initData writes to those fields.
        ButterKnife.bind(this, headView);
        //eventBus注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    /**
     * Reads the pager index and baby list, loads the avatars and the record hint, then starts the
     * detail and first-page requests.
     */
    public void initData() {
        fragPosition = getArguments().getInt("key0");
        String babyDataString = getArguments().getString("key1");
        babyDataList = appContext.gson.fromJson(babyDataString, new TypeToken<ArrayList<BabyData>>() {
        }.getType());
        // The index must lie within babyDataList. This lookup sits outside the try block, so a bad
        // index or a missing key1 is not caught here.
        BabyData babyData = babyDataList.get(fragPosition);
        babyId = "" + babyData.getId();
        GlideImageLoad.loadImageCircle(StringUtils.getURLDecoder(babyData.getPic()), headImage);
        try {
            // Position 0 hides the left avatar. The last position shows an add icon on the right
            // that opens baby creation, and other positions show both neighbours. Example with
            // three babies at position 2: left shows babyDataList[1] and right shows the add icon.
            // With one baby, position 0 takes the first branch.
            if (fragPosition == 0) {
                //第一项
                leftHeadImage.setVisibility(View.INVISIBLE);
                if (babyDataList.size() == 1) {
                    //只添加一个宝宝数据
                    GlideImageLoad.loadImageCircle(R.drawable.pic_add_relative, rightHeadImage);
                    rightHeadImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            appContext.startActivity(DiaryCreateAndEditBabyActivity.class, mActivity, new String[]{"0"});
                        }
                    });
                } else {
                    GlideImageLoad.loadImageCircle(StringUtils.getURLDecoder(babyDataList.get(fragPosition + 1).getPic()), rightHeadImage);
                    rightHeadImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Posts event type 581 for the right neighbour, and 580 for the left
                            // one below. This class's Event method has no case for either.
                            EventBus.getDefault().post(new MessageEvent<>(581));
                        }
                    });
                }
            } else if (fragPosition == babyDataList.size() - 1) {
                GlideImageLoad.loadImageCircle(StringUtils.getURLDecoder(babyDataList.get(fragPosition - 1).getPic()), leftHeadImage);
                GlideImageLoad.loadImageCircle(R.drawable.pic_add_relative, rightHeadImage);
                leftHeadImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EventBus.getDefault().post(new MessageEvent<>(580));
                    }
                });
                rightHeadImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        appContext.startActivity(DiaryCreateAndEditBabyActivity.class, mActivity, new String[]{"0"});
                    }
                });
            } else {
                GlideImageLoad.loadImageCircle(StringUtils.getURLDecoder(babyDataList.get(fragPosition - 1).getPic()), leftHeadImage);
                GlideImageLoad.loadImageCircle(StringUtils.getURLDecoder(babyDataList.get(fragPosition + 1).getPic()), rightHeadImage);
                leftHeadImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EventBus.getDefault().post(new MessageEvent<>(580));
                    }
                });
                rightHeadImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EventBus.getDefault().post(new MessageEvent<>(581));
                    }
                });
            }
            // Top padding is the status bar height plus 5dp, which keeps the bar content below the
            // status bar.
            barRel.setPadding(JUtils.dip2px(10), JUtils.getStatusBarHeight() + JUtils.dip2px(5), JUtils.dip2px(10), 0);
            closeSoftKeyBoard();
            // 大事记标签
            String milepostFlagData = SharedPreUtil.getInstance().getMilepostFlagHint();
            if (!StringUtils.isEmpty(milepostFlagData)) {
                ArrayList<MilepostFlagActivity> flagList = appContext.gson.fromJson(milepostFlagData, new TypeToken<ArrayList<MilepostFlagActivity>>() {
                }.getType());
                for (MilepostFlagActivity flagActivity : flagList) {
                    if (flagActivity.getBabyId().equals(babyId) && flagActivity.getTime().equals(StringUtils.getCurrentTimeType(1))) {
                        recordHintImage.setVisibility(View.GONE);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // A failure in the avatar or hint setup is reported as an analytics event instead of
            // crashing, and the two requests below still run.
            MobclickAgent.onEvent(mActivity, "ceshi", "宝宝相册-怀孕-" + e);
        }

        // The detail and the post list load independently, and either may finish first.
        loadNetBabyDetail();
        loadNet(0);
    }

    /**
     * Wires the shortcut clicks, a one-shot layout listener that sizes the header background, the
     * scroll effects and the refresh callbacks.
     */
    public void initEvent() {
        babyCommandText.setOnClickListener(click);
        picCreateImage.setOnClickListener(click);
        addWeightLinear.setOnClickListener(click);
        addTdLinear.setOnClickListener(click);
        addDiaryLinear.setOnClickListener(click);
        addMilepostLinear.setOnClickListener(click);
        lineText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the sizing runs only once; later layouts keep the first values.
                lineText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                bgImageWidth = bgImage.getMeasuredWidth();
                bgImageHeight = bgImage.getMeasuredHeight();
                //设置bgImage的高为顶部文字的底部坐标
                int bottom = bottomSpace.getBottom();
                // The measured height is replaced by bottomSpace's bottom, so the background ends
                // below the header text block and the scroll effect uses that height.
                bgImageHeight = bottom;
                bgImage.getLayoutParams().height = bottom;
            }
        });
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy sums to the absolute offset from the top, since the RecyclerView gives no
                // total itself.
                scrollY += dy;
                int i;
                if (bgImageHeight != 0) {
                    // Once the offset is past the background height and the applied translation
                    // has already reached it, nothing changes, and the bar keeps its last colour.
                    // Example with height 400: a scroll from 390 to 420 still applies; the next,
                    // from 420 to 450, returns here.
                    if (scrollY > bgImageHeight && bgImageCurScrollY >= bgImageHeight) {
                        return;
                    }
                    bgImageCurScrollY = scrollY;
                    bgImage.setTranslationY(-bgImageCurScrollY);
                    // Bar alpha is half the offset, clamped to 0..255. Offset 100 gives 50, offset
                    // 600 gives 255, and zero or a negative offset gives a transparent bar.
                    i = scrollY / 2;
                    if (scrollY > 0) {
                        if (i > 255) {
                            i = 255;
                        }
                    } else {
                        i = 0;
                    }
                    barRel.setBackgroundColor(Color.argb(i, 253, 166, 178));
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any change of scroll state while the soft keyboard is showing hides it.
                boolean isSoftShow = StringUtils.isSoftShowing(mActivity);
                if (isSoftShow) {
                    closeSoftKeyBoard();
                }
            }
        });
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull to refresh reloads page 1. Load more, below, asks for the next page.
                loadNet(0);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadNet(1);
            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                // Skipped until the layout listener has measured the image, which also avoids
                // dividing by zero.
                if (bgImageWidth == 0 || bgImageHeight == 0) return;
                // Each axis grows by the pull offset in pixels. Width 1080 with offset 108 gives
                // scaleX 1.1; height 600 with the same offset gives scaleY 1.18.
                float scaleX = (float) (bgImageWidth + offset) / (float) bgImageWidth;
                float scaleY = (float) (bgImageHeight + offset) / (float) bgImageHeight;
                bgImage.setScaleX(scaleX);
                bgImage.setScaleY(scaleY);
            }
        });
    }

    /**
     * Handles the header views bound by ButterKnife. Each case opens a screen with babyId and logs
     * an analytics event.
     */
    @OnClick({R.id.headImage, R.id.dayText, R.id.spaceText, R.id.personCountText, R.id.inviteText, R.id.recordText, R.id.weightRecordText, R.id.cloudPicText, R.id.diaryText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //宝宝详细信息
            case R.id.dayText:
            case R.id.headImage:
            case R.id.spaceText:
                appContext.startActivity(PicBabyDetailActivity.class, mActivity, new String[]{babyId});
                MobclickAgent.onEvent(mActivity, "babyPic", "首页-孕期-宝宝详细信息");
                break;
            //亲属邀请页面
            case R.id.inviteText:
            case R.id.personCountText:
                // Passes the invite texts and follow flag from the detail response, which are
                // still null if it has not arrived.
                appContext.startActivity(RelativeInviteActivity.class, mActivity,
                        new String[]{babyId, inviteDesc, inviteBrief, isAttention});
                MobclickAgent.onEvent(mActivity, "babyPic", "首页-孕期-邀请亲属");
                break;
            case R.id.diaryText:
                appContext.startActivity(DiaryListActivity.class, mActivity, new String[]{babyId});
                MobclickAgent.onEvent(mActivity, "babyPic", "首页-孕期-孕期日记");
                break;
            case R.id.recordText:
                MobclickAgent.onEvent(mActivity, "babyPic", "首页-孕期-大事记");
                appContext.startActivity(BabyMilepostListActivity.class, mActivity, new String[]{babyId, relationUserAndBaby});
                // Opening the record list also clears the hint for this baby. The stored list gets
                // this baby's entry set to the current time value, or a new entry, so initData
                // keeps the hint hidden while that value stays the same. Example: stored [A] with
                // babyId B gives [A, B]; with babyId A it gives [A] with A's time updated.
                if (recordHintImage.getVisibility() == View.VISIBLE){
                    recordHintImage.setVisibility(View.GONE);
                    ArrayList<MilepostFlagActivity> data = null;
                    String milepostFlagData = SharedPreUtil.getInstance().getMilepostFlagHint();
                    // An empty store and an empty parsed list both start a fresh one-entry list.
                    if (StringUtils.isEmpty(milepostFlagData)) {
                        data = new ArrayList<>();
                        MilepostFlagActivity activity = new MilepostFlagActivity();
                        activity.setBabyId(babyId);
                        activity.setTime(StringUtils.getCurrentTimeType(1));
                        data.add(activity);
                    } else {
                        data = appContext.gson.fromJson(milepostFlagData, new TypeToken<ArrayList<MilepostFlagActivity>>() {
                        }.getType());
                        if (data == null || data.size() == 0) {
                            data = new ArrayList<>();
                            MilepostFlagActivity activity = new MilepostFlagActivity();
                            activity.setBabyId(babyId);
                            activity.setTime(StringUtils.getCurrentTimeType(1));
                            data.add(activity);
                        } else {
                            boolean found = false;
                            for (MilepostFlagActivity flagActivity : data) {
                                if (flagActivity.getBabyId().equals(babyId)) {
                                    flagActivity.setTime(StringUtils.getCurrentTimeType(1));
                                    found = true;
                                    break;
                                }
                            }
                            // 没有该宝宝的记录时新增一条
                            if (!found) {
                                MilepostFlagActivity activity = new MilepostFlagActivity();
                                activity.setBabyId(babyId);
                                activity.setTime(StringUtils.getCurrentTimeType(1));
                                data.add(activity);
                            }
                        }
                    }
                    // The whole list is written back as JSON, replacing the stored string.
                    SharedPreUtil.getInstance().setMilepostFlagHint(appContext.gson.toJson(data));
                }
                break;
            case R.id.weightRecordText:
                appContext.startActivity(HeightWeightChartActivity.class, mActivity, new String[]{"-1", babyId});
                MobclickAgent.onEvent(mActivity, "babyPic", "首页-孕期-孕期体重");
                break;
            case R.id.cloudPicText:
                appContext.startActivity(CloudPicActivity.class, mActivity, new String[]{"", babyId});
                MobclickAgent.onEvent(mActivity, "babyPic", "首页-孕期-云相册");
                break;
        }
    }

    /**
     * Shared listener for the views looked up with findViewById; initEvent assigns it.
     */
    private View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.picCreateImage:
                    selectImage();
                    break;
                case R.id.addWeightLinear:
                    appContext.startActivity(AddHeightWeightActivity.class, mActivity, new String[]{"", "", babyId, "-1"});
                    MobclickAgent.onEvent(mActivity, "babyPic", "首页-孕期-添加体重记录");
                    break;
                case R.id.addTdLinear:
                    appContext.startActivity(ToolTaidongActivity.class, mActivity);
                    MobclickAgent.onEvent(mActivity, "babyPic", "首页-孕期-胎动");
                    break;
                case R.id.addDiaryLinear:
                    appContext.startActivity(DiaryDetailActivity.class, mActivity, new String[]{babyId, "0"});
                    MobclickAgent.onEvent(mActivity, "babyPic", "首页-孕期-添加日记");
                    break;
                case R.id.addMilepostLinear:
                    appContext.startActivity(AddPicMilepostActivity.class, mActivity, new String[]{babyId});
                    MobclickAgent.onEvent(mActivity, "babyPic", "首页-孕期-添加大事记");
                    break;
            }
        }
    };

    /**
     * Gate for posting pictures: the user must be logged in, and the authority value from the
     * detail must not be "1".
     */
    public void selectImage() {
        MobclickAgent.onEvent(mActivity, "babyPic", "首页-孕期-点击发帖");
        if (!appContext.isLogin()) {
            appContext.goToLogin(mActivity);
            return;
        }
        if ("1".equals(authority)) {
            JUtils.Toast("您没有发相片的权限哦");
            return;
        }
        // When the stored flag is "1", the create screen opens directly. Otherwise event 560
        // carries babyId, and the picker starts with multi-select, no crop and a limit of 9 files,
        // saving under the app image path.
        String picIsUpload = SharedPreUtil.getInstance().getPicIsUpload();
        if (picIsUpload.equals("1")) {
            appContext.startActivity(TopicCreatePictureActivity.class, mActivity, 1, new String[]{babyId});
        } else {
            EventBus.getDefault().post(new MessageEvent<>(560, babyId));
            PictureSelect.getInstance().setMoreSelect(true).setCrop(false)
                    .setFileType(0).setFileMaxCount(9).setSaveLocalPath(appContext.IMAGE_SAVE_PATH)
                    .setFlagSource("babyPicCreate").setFileGifType(0).start(mActivity);
        }
    }


    /**
     * Fetches the baby detail for babyId with the user token. Errors are ignored, so the header
     * keeps whatever it already showed.
     */
    public void loadNetBabyDetail() {
        String url = URLManager.getInstance().getURLDiaryBabyDetail(appContext.getToken(), babyId);
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getBimtapData(Bitmap bitmap) {
            }

            @Override
            public void getStringData(String data) {
                showBabyDetail(data);
            }

            @Override
            public void errorMsg(String error) {
            }
        });
    }

    public void showBabyDetail(String str) {
        // Only an envelope with code 0 is processed; any other code leaves the header unchanged.
        EncryptionMain encryptionMain = appContext.gson.fromJson(str, EncryptionMain.class);
        if (encryptionMain.getCode() == 0) {
            String data = DESUtil.decryptText(encryptionMain.getData());
            BabyDetail babyDetail = appContext.gson.fromJson(data, BabyDetail.class);
            // An empty background picture falls back to the bundled default drawable.
            if (StringUtils.isEmpty(babyDetail.getBackground_pic())) {
                ImageLoadGlide.loadImageDrawable(R.drawable.yuer_bg_head_new, bgImage);
            } else {
                ImageLoadGlide.loadImage(StringUtils.getURLDecoder(babyDetail.getBackground_pic()), bgImage);
            }
            constellationText.setText(babyDetail.getConstellation());
            nameText.setText(babyDetail.getName());
            dayText.setText(babyDetail.getFbirthday());
            // Only the count digits are coloured: a count of 12 colours the first 2 characters in
            // text_pink.
            SpannableString spannableString = new SpannableString(babyDetail.getRelationCount() + "位亲友");
            spannableString.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.text_pink)), 0, String.valueOf(babyDetail.getRelationCount()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            personCountText.setText(spannableString);
            dayText.setCompoundDrawablePadding(JUtils.dip2px(5));
            dayText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.user_edit, 0);//画在右边
            // Relation 1 or 2 fixes the user's slot, moving to case 3 when the other partner
            // exists. Any other relation goes by which partners exist: father only gives 0, mother
            // only gives 1, both give 3, neither gives 2.
            if (babyDetail.getRelation() == 1) {
                if (babyDetail.getFatherPartner() == null) {
                    changeSh(1, babyDetail);
                } else {
                    changeSh(3, babyDetail);
                }
            } else if (babyDetail.getRelation() == 2) {
                if (babyDetail.getMotherPartner() == null) {
                    changeSh(0, babyDetail);
                } else {
                    changeSh(3, babyDetail);
                }
            } else {
                if (babyDetail.getFatherPartner() != null && babyDetail.getMotherPartner() == null) {
                    changeSh(0, babyDetail);
                } else if (babyDetail.getFatherPartner() == null && babyDetail.getMotherPartner() != null) {
                    changeSh(1, babyDetail);
                } else if (babyDetail.getFatherPartner() != null && babyDetail.getMotherPartner() != null) {
                    changeSh(3, babyDetail);
                } else {
                    changeSh(2, babyDetail);
                }
            }

            //亲属邀请数据
            inviteUrl = babyDetail.getInviteurl();
            inviteCode = babyDetail.getInvitecode();
            relationUserAndBaby = babyDetail.getRname();
            inviteDesc = babyDetail.getInviteDesc();
            inviteBrief = babyDetail.getInviteBrief();
            authority = babyDetail.getAuthority() + "";
            isAttention = babyDetail.getIsfollow() + "";
            // The adapter gets the relation name for use in its rows.
            adapter.setRelationUserAndBaby(relationUserAndBaby);
        }
    }

    /**
     * Fills the father and mother slots. Case 0 puts the user's logo in the father slot and makes
     * the mother slot an invite button with relationship "1"; case 1 is the mirror, with "2". Case
     * 2 makes both slots invite buttons, and case 3 loads each partner logo that exists. The
     * relationship string goes into the invite share URL.
     */
    public void changeSh(int sh, BabyDetail babyDetail) {
        switch (sh) {
            case 0://自己是父亲,没有母亲
                GlideImageLoad.loadImageCircle(StringUtils.getURLDecoder(babyDetail.getUlogo()), fatherImage);
                motherText.setTextColor(mActivity.getResources().getColor(R.color.grey_CCCCCC));
                motherLinear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        invite(v, "1");
                    }
                });
                break;
            case 1://自己是母亲,没有父亲
                GlideImageLoad.loadImageCircle(StringUtils.getURLDecoder(babyDetail.getUlogo()), motherImage);
                fatherText.setTextColor(mActivity.getResources().getColor(R.color.grey_CCCCCC));
                fatherLinear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        invite(v, "2");
                    }
                });
                break;
            case 2://都没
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
            case 3://都有
                if (babyDetail.getFatherPartner() != null) {
                    GlideImageLoad.loadImageCircle(StringUtils.getURLDecoder(babyDetail.getFatherPartner().getLogo()), fatherImage);
                }
                if (babyDetail.getMotherPartner() != null) {
                    GlideImageLoad.loadImageCircle(StringUtils.getURLDecoder(babyDetail.getMotherPartner().getLogo()), motherImage);
                }
                break;
        }
    }

    /**
     * Flag 0 restarts at page 1; any other value advances curPage. Pages hold 20 items and go
     * through the cached GET with the special sign.
     */
    public void loadNet(int flag) {
        if (flag == 0) {
            curPage = 1;
        } else {
            curPage++;
        }
        String url = URLManager.getInstance().getURLDiaryBabyPictureList(appContext.getToken(), babyId, curPage, "20", -1);
        VolleyUtils.getInstance().okGetRequestMethodCache(url, URLManager.getInstance().getSpecialSign(), new StringCallBack() {
            @Override
            public void getBimtapData(Bitmap bitmap) {
            }

            @Override
            public void getStringData(String data) {
                // The refresh and load-more indicators stop before parsing, so they close on every
                // successful response.
                closeRefresh();
                EncryptionMain encryptionMain = appContext.gson.fromJson(data, EncryptionMain.class);
                int code = encryptionMain.getCode();
                // A non-zero code goes to the empty-state handling with the same flag.
                if (code != 0) {
                    showNoDataHint(flag);
                    return;
                }
                // The page background turns bg_color when posts load; showNoDataHint sets it back
                // to white.
                rootRel.setBackgroundColor(mActivity.getResources().getColor(R.color.bg_color));
                String decryptData = DESUtil.decryptText(encryptionMain.getData());
                //数据封装
                ArrayList<PictureTopicItem> tempList1 = appContext.gson.fromJson(decryptData, new TypeToken<ArrayList<PictureTopicItem>>() {
                }.getType());
                if (tempList1 != null) {
                    // reloadListView receives the flag with the parsed page. Any empty-state
                    // footer is then removed, because posts exist again.
                    adapter.reloadListView(flag, tempList1);
                    if (adapter.getFooterLayoutCount() > 0) {
                        adapter.removeAllFooterView();
                    }
                }
            }

            @Override
            public void errorMsg(String error) {
                // Undoes the increment so the next load more asks for the same page again. A
                // failed page-1 request leaves curPage at 1.
                if (flag != 0) {
                    curPage--;
                }
                closeRefresh();
            }
        });

    }

    /**
     * Receives loadNet's flag. On a first-page failure, or when the list is empty, it clears the
     * list and shows the empty footer, whose button starts posting. After a later page fails it
     * only shows a toast.
     */
    public void showNoDataHint(int code) {
        if (code == 0 || tempList.size() == 0) {
            tempList.clear();
            adapter.notifyDataSetChanged();
            View view = View.inflate(mActivity, R.layout.pic_topic_list_no_data_preging, null);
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

    /**
     * Prefetch: past the first three positions, reaching size minus 2 requests the next page. With
     * 20 posts loaded, position 18 triggers page 2.
     */
    private AdapterInter adapterInter = new AdapterInter() {
        @Override
        public void setPosition(int position) {
            if (position > 2) {
                //数据预先加载
                if (position == tempList.size() - 2) {
                    loadNet(1);
                }
            }
        }
    };

    /**
     * Runs on the main thread because it touches views. Only rows currently attached to the
     * RecyclerView are searched, by the tag on their circleDetailRel view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        switch (event.getType()) {
            case 417:
                // Type 417 matches the tag against the event flag. Data 0 removes a head image in
                // zanPersonLinear through the adapter, and 1 adds one.
                for (int i = 0; i < recycleView.getChildCount(); i++) {
                    LinearLayout relativeLayout = recycleView.getChildAt(i).findViewById(R.id.circleDetailRel);
                    if (relativeLayout == null) {
                        continue;
                    }
                    if (relativeLayout.getTag().toString().equals(event.getFlag())) {
                        LinearLayout zanPersonLinear = relativeLayout.findViewById(R.id.zanPersonLinear);
                        int flag = (int) event.getData();
                        switch (flag) {
                            case 0:
                                adapter.deleteZanHeadImage(zanPersonLinear, event.getFlag());
                                break;
                            case 1:
                                adapter.addZanHeadImage(zanPersonLinear, event.getFlag());
                                break;
                        }
                        break;
                    }
                }
                break;
            case 415:
                // Type 415 matches the tag against the event data instead, and passes that value
                // as an int, plus the flag, to addEva.
                for (int i = 0; i < recycleView.getChildCount(); i++) {
                    LinearLayout relativeLayout = recycleView.getChildAt(i).findViewById(R.id.circleDetailRel);
                    if (relativeLayout == null) {
                        continue;
                    }
                    if (relativeLayout.getTag().toString().equals(event.getData().toString())) {
                        EditText editText = relativeLayout.findViewById(R.id.editText);
                        adapter.addEva(editText, StringUtils.getIntFromString(event.getData().toString()), event.getFlag());
                        break;
                    }
                }
                break;
            case 550:
                closeSoftKeyBoard();
                break;
            case 552:
                //重新加载宝宝资料
                loadNetBabyDetail();
                break;
            case 559:
                //延迟刷新数据
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadNet(0);
                    }
                }, 1000);
                break;
            case 561:
                //刷新数据
                loadNet(0);
                break;
        }
    }

    /**
     * Stops both the refresh and the load-more indicator, and does nothing if the layout is not
     * set.
     */
    public void closeRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh(true);
            smartRefreshLayout.finishLoadMore(true);
        }
    }

    public void closeSoftKeyBoard() {
        // peekDecorView returns null while the window has no decor, and then nothing happens.
        // Otherwise the keyboard is hidden and the decor view takes focus.
        View view = mActivity.getWindow().peekDecorView();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            view.requestFocus();
            view.setFocusableInTouchMode(true);
        }
    }


    /**
     * Needs inviteUrl and inviteCode from the detail response. The share URL combines the decoded
     * invite URL, the token, babyId, the device client id, the code and the relationship from
     * changeSh. The popup anchors on the tapped view, with setHiddenJubao and setHiddenQq applied
     * first.
     */
    public void invite(View v, String relationship) {
        if (!StringUtils.isEmpty(inviteUrl) && !StringUtils.isEmpty(inviteCode)) {
            String url = URLManager.getInstance().getURLDiaryBabyInviteShare(StringUtils.getURLDecoder(inviteUrl), appContext.getToken(), babyId, DeviceManager.getInstance().getCilentID(), inviteCode, relationship);
            Share.getInstance().setAllData(mActivity, appContext, inviteDesc, inviteBrief, url, null);
            Share.getInstance().setHiddenJubao();
            Share.getInstance().setHiddenQq();
            Share.getInstance().getPopupWindow(v);
        } else {
            // Reloads the detail so a later tap can find the invite fields.
            JUtils.Toast("加载数据，请稍等");
            loadNetBabyDetail();//重新加载宝宝资料
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, and is guarded so a fragment that never registered
        // does not make EventBus complain.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
