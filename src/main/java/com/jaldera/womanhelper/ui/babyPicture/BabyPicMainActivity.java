/*
 * Runs the baby album screen: it fetches the user's baby list from the server, decrypts it, and
 * builds one BabyPicHomeFrag page per baby in a ViewPager, plus two matching rows of round
 * avatars, a large one in the header and a small one in the title bar. Pager scrolling drives the
 * avatar sizes and label fades, and page selection updates the title texts and centers the chosen
 * avatar in both rows. Fragments report their vertical scroll through EventBus events 610 and 611,
 * which move the header block and fade in the title bar. EventBus events also carry comment and
 * like requests and page steps. A local broadcast from the picture selector opens the
 * create-picture screen. initData must run before initEvent, because initEvent reads the
 * isSysArrow value that initData sets.
 */
package com.jaldera.womanhelper.ui.babyPicture;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.adapter.CommonFragViewPageAdapter;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.Status.StatusMain;
import com.jaldera.womanhelper.bean.babyPic.milepostFlag.MilepostFlagActivity;
import com.jaldera.womanhelper.bean.diaryBabyList.BabyData;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.common.imageLoad.GlideImageLoad;
import com.jaldera.womanhelper.security.PrivacyLockGate;
import com.jaldera.womanhelper.security.PrivacyLockStore;
import com.jaldera.womanhelper.ui.babyPicture.babyMilepostRecord.BabyMilepostListActivity;
import com.jaldera.womanhelper.ui.babyPicture.cloudPicture.CloudPicActivity;
import com.jaldera.womanhelper.ui.babyPicture.picCreate.TopicCreatePictureActivity;
import com.jaldera.womanhelper.ui.babyPicture.relative.RelativeInviteActivity;
import com.jaldera.womanhelper.ui.circle.heightWeightRecord.HeightWeightChartActivity;
import com.jaldera.womanhelper.ui.diary.DiaryCreateAndEditBabyActivity;
import com.jaldera.womanhelper.ui.diary.DiaryListActivity;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;
import com.melvozo.select.main.PictureSelect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 宝宝相册（孕期/宝宝）
 */
public class BabyPicMainActivity extends BaseActivity {

    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barNameText)
    TextView barNameText;
    @BindView(R.id.barRel)
    RelativeLayout barRel;
    @BindView(R.id.heightRecordText)
    TextView heightRecordText;
    @BindView(R.id.nameText)
    TextView nameText;
    @BindView(R.id.timeText)
    TextView timeText;
    @BindView(R.id.weightRecordText)
    TextView weightRecordText;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Filled by showBabyHeadImageList with one avatar per baby. In the 611 event, half of its
     * height is subtracted when placing moveLinear.
     */
    @BindView(R.id.headImageLinear)
    LinearLayout headImageLinear;
    /**
     * The small avatar row in the title bar, filled by showBabyHeadImageListBar. colorChange fades
     * it in together with the bar background.
     */
    @BindView(R.id.headImageLinearBar)
    LinearLayout headImageLinearBar;
    /**
     * When there are more than maxCountScrollZoon babies, its width is cut to the width of the
     * first three avatars so the row scrolls.
     */
    @BindView(R.id.horizontalScrollView)
    HorizontalScrollView horizontalScrollView;
    @BindView(R.id.horizontalScrollViewBar)
    HorizontalScrollView horizontalScrollViewBar;
    /**
     * The header block that follows the current fragment's scroll: translated by moveViewAnim and
     * event 610, and given a top margin by event 611.
     */
    @BindView(R.id.moveLinear)
    LinearLayout moveLinear;
    @BindView(R.id.picCreateImage)
    ImageView picCreateImage;
    /**
     * Hidden the first time the milestone entry is tapped, after which the tap time is saved per
     * baby.
     */
    @BindView(R.id.recordHintImage)
    ImageView recordHintImage;
    /**
     * Its height is subtracted from the fragment-reported top when event 611 places moveLinear.
     */
    @BindView(R.id.jumpLinear)
    LinearLayout jumpLinear;
    @BindView(R.id.addBabyImage)
    ImageView addBabyImage;


    /**
     * Index i here, in babyDataList, in headRelList and in headRelListBar all refer to the same
     * baby, because each list is built from babyDataList in order.
     */
    private ArrayList<Fragment> fragList = new ArrayList<>();
    /**
     * The fragment of the selected page, set by getFragData. It stays null until the first list
     * response, which is why the click handlers check it.
     */
    private BabyPicHomeFrag babyPicHomeFrag;
    /**
     * Taken from the selected fragment in getFragData, or overwritten by event 560. It is passed
     * as an extra to every screen opened from here.
     */
    private String babyId;
    /**
     * The header translation last applied, which is the negated fragment scroll. It is the start
     * value of the next moveViewAnim, and onPageSelected skips the animation when the new value is
     * equal.
     */
    private int fragLastDistance;
    /**
     * Null until showDiaryBabyList parses a response. getFragData returns early while it is null
     * or empty.
     */
    private ArrayList<BabyData> babyDataList;
    /**
     * Avatar views in baby order. Each view's tag holds its index, and a click turns the tag back
     * into a pager position.
     */
    private ArrayList<View> headRelList = new ArrayList<>();
    private ArrayList<View> headRelListBar = new ArrayList<>();
    /**
     * The latest scrollX of each avatar row, kept by the scroll listeners so scrollSelectTab can
     * compute the visible center.
     */
    private int horizontalScrollDistance;
    private int horizontalScrollDistanceBar;
    /**
     * Stays false until 200 ms after changeImage first runs, so pager scroll callbacks before then
     * do not resize avatars. It is never set back to false.
     */
    private boolean isStartCal;
    /**
     * Rows with more avatars than this get a fixed width of this many avatars. scrollSelectTab and
     * scrollSelectTabBar test the literal 3 on their own.
     */
    private int maxCountScrollZoon = 3; // 最大滚动数量
    /**
     * A baby id string from the "key0" intent extra. showDiaryBabyList opens the page whose id
     * matches it, and otherwise page 0.
     */
    private String flag;                // 标志位

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The privacy-lock check for the BABY_ALBUM scope runs before any layout or data loading.
        PrivacyLockGate.guardActivity(this, PrivacyLockStore.Scope.BABY_ALBUM);
        setContentView(R.layout.baby_picture);
        appContext.setStatusBarColor(BabyPicMainActivity.this,0,true);
        // With layout-fullscreen the content draws under the status bar. This is why initData pads
        // barRel's top by the status bar height.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // Binding must come before initData, which immediately uses barRel.
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        // onDestroy unregisters with the matching check.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // initData sets isSysArrow before initEvent reads it. Reversing these calls would install
        // the snap-only listener branch. The list request is asynchronous, so the pages arrive
        // after both calls return.
        initData();
        initEvent();
    }

    /**
     * 数据初始化
     */
    public void initData() {
        // Null when the extra is absent, in which case the first baby is shown.
        flag = getIntent().getStringExtra("key0");
        // The top padding is the status bar height plus 5 dp, so the title bar content clears the
        // status bar drawn over it.
        barRel.setPadding(JUtils.dip2px(10), JUtils.getStatusBarHeight()+JUtils.dip2px(5),JUtils.dip2px(10),0);
        // This is always true here, so initEvent installs the scroll-interpolated avatar animation
        // rather than the snap version.
        isSysArrow = true;
        loadNetBabyList();
        // The receiver registered here is unregistered in onDestroy.
        initBroadcast();
    }

    /**
     * 事件初始化
     */
    public void initEvent() {
        // Runs in both branches below. On selection, the header moves to where the newly selected
        // fragment has scrolled its background.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Example: the fragment's bgImageCurScrollY is 120, so distance is -120. If
                // fragLastDistance is already -120 nothing happens, otherwise the header animates
                // from the old value to -120.
                int distance = -((BabyPicHomeFrag) fragList.get(position)).bgImageCurScrollY;
                if (distance == fragLastDistance)
                    return;

                moveViewAnim(distance);
                fragLastDistance = distance;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        if (isSysArrow) {
            // Interpolates avatar sizes continuously from the pager's raw horizontal scroll,
            // rather than only on page selection.
            viewPager.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (!isStartCal)
                        return;

                    // position is the left page of the pair being crossed. Example with a 1080 px
                    // screen: dragging right from page 1, oldScrollX 1080 gives 1. Dragging left
                    // from 2200 to 2000 gives 2000/1080 = 1. Either way avatars 1 and 2 are
                    // interpolated. Equal scroll values take the left branch.
                    int position = 0;
                    boolean isRight = false;
                    if (scrollX > oldScrollX) { // 向右
                        position = oldScrollX/ JUtils.getScreenWidth();
                        isRight = true;
                    } else {    // 向左
                        position = scrollX/ JUtils.getScreenWidth();
                    }
                    changeImageAnim(scrollX, position, isRight);
                }
            });

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // The tab centering and label update run 150 ms after selection rather than
                    // inside the callback.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollSelectTab(position);
                        }
                    },150);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        } else {
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Without scroll interpolation, the selected avatar is snapped to full size
                    // and the others to small size.
                    changeImage(position);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollSelectTab(position);
                        }
                    },150);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }

        horizontalScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Only records the offset. The centering math in scrollSelectTab reads it later.
                horizontalScrollDistance = scrollX;
            }
        });

        horizontalScrollViewBar.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                horizontalScrollDistanceBar = scrollX;
            }
        });
    }


    /**
     * Chooses the listener set in initEvent. It must be assigned before initEvent runs.
     */
    private boolean isSysArrow;

    /**
     * 头像区域跟随页面滚动距离做位移动画
     * @param distance 目标位移距离
     */
    public void moveViewAnim(int distance) {
        // Animates from fragLastDistance to distance over 400 ms with deceleration. The start
        // value is fixed when setValues is called, so updating fragLastDistance right after start
        // does not affect this run.
        ValueAnimator anim1 = new ValueAnimator();
        anim1.setDuration(400);
        anim1.setInterpolator(new DecelerateInterpolator());
        anim1.setValues(PropertyValuesHolder.ofInt("distance", fragLastDistance, distance));
        anim1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int nowParams = (int) animation.getAnimatedValue("distance");
                moveLinear.setTranslationY(nowParams);
                // Each frame passes the negated offset, so the title bar's opacity tracks the
                // header's upward movement.
                colorChange(-nowParams);
            }
        });
        anim1.start();
    }

    /**
     * 根据滚动距离改变标题栏背景色及标题栏头像、名称的透明度
     * @param posY
     */
    public void colorChange(int posY) {
        // Half the scroll distance becomes the alpha, clamped to 0..255. Example: posY 300 gives
        // 150, or about 0.59 opacity. posY 510 or more gives full opacity, and posY 0 or less
        // gives a transparent bar.
        int color = posY /2;

        if (posY > 0) {
            if (color > 255)
                color = 255;
        } else
            color = 0;

        // Only the alpha changes, and the RGB stays fixed. The bar avatars and name use the same
        // fraction so they appear together with the background.
        barRel.setBackgroundColor(Color.argb(color, 253, 166, 178));
        horizontalScrollViewBar.setAlpha((float) color /255);
        barNameText.setAlpha((float) color /255);
    }

    /**
     * 获取后台的宝宝列表
     */
    public void loadNetBabyList() {
        // The token goes into the query URL, and the response is handled on the callback.
        String url = URLManager.getInstance().getURLDiaryBabyList(appContext.getToken());
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String string) {
                showDiaryBabyList(string);
            }

            @Override
            public void getBimtapData(Bitmap bimtapData) {
            }

            @Override
            public void errorMsg(String error) {
                // On failure only a toast is shown: no pages are built and no retry is made.
                JUtils.Toast("网络异常");
            }
        });
    }

    /**
     * 显示宝宝列表信息
     * @param json
     */
    public void showDiaryBabyList(String json) {
        // The response is an envelope. A parse failure or any non-zero code returns without
        // building anything.
        EncryptionMain encryptionMain = (EncryptionMain) appContext.fromJson(json, EncryptionMain.class);
        if (encryptionMain == null || encryptionMain.getCode() != 0)
            return;

        // The envelope's data field is DES-decrypted and then parsed as a JSON array of BabyData.
        String decrypt = DESUtil.decryptText(encryptionMain.getData());
        babyDataList = appContext.gson.fromJson(decrypt, new TypeToken<ArrayList<BabyData>>(){}.getType());
        // An empty list gets past this check: no avatars or pages are created, and getFragData
        // returns early, so the labels stay unset.
        if (babyDataList == null)
            return;

        // The first baby whose id, as a string, equals flag becomes the start page. Example: flag
        // "42" and ids [17, 42] give 1. No match, or an empty flag, keeps 0.
        int defPosition = 0;
        if (!StringUtils.isEmpty(flag)) {
            for (int i = 0; i < babyDataList.size(); i++) {
                String id = babyDataList.get(i).getId()+"";
                if (id.equals(flag)) {
                    defPosition = i;
                    break;
                }
            }
        }

        // Both avatar rows are built before the fragments, so the head lists are filled by the
        // time pager callbacks index into them.
        showBabyHeadImageList(babyDataList, defPosition);
        showBabyHeadImageListBar(babyDataList, defPosition);

        for (int i = 0; i < babyDataList.size(); i++) {
            String birthday = babyDataList.get(i).getFbirthday();
            // A signed day difference between the birthday and the current date. It is not made
            // absolute, so its sign decides key2.
            int fDay = StringUtils.getDayFromTimeSubNoAbs(birthday, StringUtils.getCurrentTimeType(1));
            BabyPicHomeFrag babyPicHomeFragTemp = new BabyPicHomeFrag();
            Bundle bundle = new Bundle();
            // Each fragment receives its index, the whole list as JSON, and 1 when the signed day
            // count is positive, otherwise 0 (a same-day result also gives 0).
            bundle.putInt("key0", i);
            bundle.putString("key1", appContext.gson.toJson(babyDataList));
            bundle.putInt("key2", fDay > 0 ? 1 : 0);    // 判断是否是孕期，是宝宝还是怀孕
            babyPicHomeFragTemp.setArguments(bundle);
            fragList.add(babyPicHomeFragTemp);
        }

        CommonFragViewPageAdapter commonFragViewPageAdapter
                = new CommonFragViewPageAdapter(getSupportFragmentManager(), fragList);
        viewPager.setAdapter(commonFragViewPageAdapter);
        // Setting the limit to the page count keeps every fragment alive while off screen. The
        // pager callbacks read fields from whichever fragment is selected.
        viewPager.setOffscreenPageLimit(fragList.size());
        viewPager.setCurrentItem(defPosition);
        // Called directly so the labels and babyId are filled for the start page whether or not a
        // page-change callback fires for this initial selection.
        getFragData(defPosition);
    }

    /**
     * 显示宝宝头像信息
     * @param babyDataList
     * @param defPosition
     */
    public void showBabyHeadImageList(ArrayList<BabyData> babyDataList, int defPosition) {
        for (int i = 0; i < babyDataList.size(); i++) {
            BabyData babyData = babyDataList.get(i);
            // Each baby gets one inflated baby_pic_head_item appended in list order. Its circular
            // image comes from the URL-decoded pic value.
            View babyHead = View.inflate(BabyPicMainActivity.this,R.layout.baby_pic_head_item,null);
            headImageLinear.addView(babyHead);

            TextView secondBorderText = babyHead.findViewById(R.id.secondBorderText);
            TextView timeText = babyHead.findViewById(R.id.firstBorderText);
            ImageView headImage = babyHead.findViewById(R.id.headImage);

            // 加载图片信息
            GlideImageLoad.loadImageCircle(StringUtils.getURLDecoder(babyData.getPic()),headImage);

            headRelList.add(babyHead);
            // The tag stores the index. On click it is parsed back and selects that page, which
            // then runs the page-change listeners.
            babyHead.setTag(i);
            babyHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(StringUtils.getIntFromString(v.getTag().toString()));
                }
            });
        }

        // With more than three babies, after 30 ms (once the avatars have a measured width, since
        // getWidth is 0 before layout) the row width becomes the sum of the first three. Example:
        // three 60 px avatars give 180 px.
        if (babyDataList.size() > maxCountScrollZoon) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    int width = 0;
                    for (int i = 0; i < maxCountScrollZoon; i++) {
                        width += headRelList.get(i).getWidth();
                    }
                    horizontalScrollView.getLayoutParams().width = width;
                    horizontalScrollView.requestLayout();
                }
            },30);
        }

        // Sets the initial sizes and fades for the large row, and starts the 200 ms timer that
        // enables scroll interpolation.
        changeImage(defPosition);
    }

    /**
     * 显示宝宝列表头像信息
     * @param babyDataList 宝宝列表数据
     * @param defPosition  默认开始位置
     */
    public void showBabyHeadImageListBar(ArrayList<BabyData> babyDataList, int defPosition) {
        for (int i = 0; i < babyDataList.size(); i++) {
            BabyData babyData = babyDataList.get(i);
            // Same construction as the large row, using the smaller bar layout and the
            // headRelListBar list.
            View babyHead = View.inflate(BabyPicMainActivity.this,R.layout.baby_pic_head_item_bar,null);
            headImageLinearBar.addView(babyHead);

            TextView secondBorderText = babyHead.findViewById(R.id.secondBorderText);
            TextView timeText = babyHead.findViewById(R.id.firstBorderText);
            ImageView headImage = babyHead.findViewById(R.id.headImage);

            GlideImageLoad.loadImageCircle(StringUtils.getURLDecoder(babyData.getPic()),headImage);

            headRelListBar.add(babyHead);
            babyHead.setTag(i);
            babyHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(StringUtils.getIntFromString(v.getTag().toString()));
                }
            });
        }

        if (babyDataList.size() > maxCountScrollZoon) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    int width = 0;
                    for (int i = 0; i < maxCountScrollZoon; i++) {
                        width += headRelListBar.get(i).getWidth();
                    }
                    horizontalScrollViewBar.getLayoutParams().width = width;
                    horizontalScrollViewBar.requestLayout();
                }
            },30);
        }

        // Gives the bar row its initial sizes. Unlike changeImage, this does not touch isStartCal.
        changeImageBar(defPosition);
    }

    /**
     * 页面滑动时改变头像大小和边框透明度
     * @param scrollX  ViewPager 的滚动位置
     * @param position 发生变化的头像位置（与其后一个头像一起变化）
     * @param isRight  是否向右滑动
     */
    public void changeImageAnim(int scrollX, int position, boolean isRight) {
        // The outgoing avatar at position and the incoming one at position+1 change together, one
        // shrinking as the other grows.
        View babyHead = headRelList.get(position);   // 获取指定位置的布局
        View babyHeadNew = headRelList.get(position+1); // 获取指定位置的后面的布局

        TextView secondBorderText = babyHead.findViewById(R.id.secondBorderText);
        TextView timeText = babyHead.findViewById(R.id.firstBorderText);
        ImageView headImage = babyHead.findViewById(R.id.headImage);

        TextView secondBorderTextNew = babyHeadNew.findViewById(R.id.secondBorderText);
        TextView timeTextNew = babyHeadNew.findViewById(R.id.firstBorderText);
        ImageView headImageNew = babyHeadNew.findViewById(R.id.headImage);

        // 当前页面的滑动偏移比例
        float change = (float) (scrollX - JUtils.getScreenWidth()*position) / JUtils.getScreenWidth();
        // It shrinks from 44 dp toward 38 dp while the next avatar grows from 38 dp toward 44 dp.
        // At change 0 and 1 the sizes equal what changeImage sets. Example: at density 3 and
        // change 0.25, 18 px × 0.25 truncates to 4, giving 128 px and 118 px.
        headImage.getLayoutParams().width = JUtils.dip2px(44)- (int) (JUtils.dip2px(6)*change);
        headImage.getLayoutParams().height = JUtils.dip2px(44) - (int) (JUtils.dip2px(6)*change);
        headImage.requestLayout();

        headImageNew.getLayoutParams().width = JUtils.dip2px(38) + (int) (JUtils.dip2px(6)*change);
        headImageNew.getLayoutParams().height = JUtils.dip2px(38) + (int) (JUtils.dip2px(6)*change);
        headImageNew.requestLayout();

        // The label and border texts cross-fade: the outgoing one at 1 - change, the incoming one
        // at change.
        secondBorderText.setAlpha(1-change);
        timeText.setAlpha(1-change);
        secondBorderTextNew.setAlpha(change);
        timeTextNew.setAlpha(change);

        // The bar row follows the same scroll position with its own sizes.
        changeImageAnimBar(scrollX, position, isRight);
    }

    /**
     * 页面滑动时改变标题栏头像大小和边框透明度
     * @param scrollX  ViewPager 的滚动位置
     * @param position 发生变化的头像位置（与其后一个头像一起变化）
     * @param isRight  是否向右滑动
     */
    public void changeImageAnimBar(int scrollX, int position, boolean isRight) {
        View babyHead = headRelListBar.get(position);
        View babyHeadNew = headRelListBar.get(position + 1);

        TextView secondBorderText = babyHead.findViewById(R.id.secondBorderText);
        TextView timeText = babyHead.findViewById(R.id.firstBorderText);
        ImageView headImage = babyHead.findViewById(R.id.headImage);

        TextView secondBorderTextNew = babyHeadNew.findViewById(R.id.secondBorderText);
        TextView timeTextNew = babyHeadNew.findViewById(R.id.firstBorderText);
        ImageView headImageNew = babyHeadNew.findViewById(R.id.headImage);

        // Same fraction as the large row, but the sizes move between 26 dp and 23 dp, 3 dp apart,
        // matching changeImageBar's end states.
        float change = (float) (scrollX - JUtils.getScreenWidth()*position) / JUtils.getScreenWidth();
        headImage.getLayoutParams().width = JUtils.dip2px(26)- (int) (JUtils.dip2px(3)*change);
        headImage.getLayoutParams().height = JUtils.dip2px(26) - (int) (JUtils.dip2px(3)*change);
        headImage.requestLayout();

        headImageNew.getLayoutParams().width = JUtils.dip2px(23) + (int) (JUtils.dip2px(3)*change);
        headImageNew.getLayoutParams().height = JUtils.dip2px(23) + (int) (JUtils.dip2px(3)*change);
        headImageNew.requestLayout();

        secondBorderText.setAlpha(1-change);
        timeText.setAlpha(1-change);
        secondBorderTextNew.setAlpha(change);
        timeTextNew.setAlpha(change);
    }

    /**
     * 改变与切换 ViewPager 对应的头像
     * @param position ViewPager position
     */
    public void changeImage(int position) {
        // Every avatar is set explicitly: the selected one to 44 dp with opaque texts, all others
        // to 38 dp with hidden texts.
        for (int i = 0; i < headRelList.size(); i++) {
            View babyHead = headRelList.get(i);
            TextView secondBorderText = babyHead.findViewById(R.id.secondBorderText);
            TextView timeText = babyHead.findViewById(R.id.firstBorderText);
            ImageView headImage = babyHead.findViewById(R.id.headImage);

            if (position == i) {
                secondBorderText.setAlpha(1.0f);
                timeText.setAlpha(1.0f);
                headImage.getLayoutParams().width = JUtils.dip2px(44);
                headImage.getLayoutParams().height = JUtils.dip2px(44);
            } else {
                secondBorderText.setAlpha(0f);
                timeText.setAlpha(0f);
                headImage.getLayoutParams().width = JUtils.dip2px(38);
                headImage.getLayoutParams().height = JUtils.dip2px(38);
            }
        }

        // Each call posts a new 200 ms task that sets isStartCal. Once true, the pager scroll
        // listener begins calling changeImageAnim.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isStartCal = true;
            }
        },200);
    }

    /**
     * 改变与切换 ViewPager 对应的标题栏头像
     * @param position ViewPager position
     */
    public void changeImageBar(int position) {
        // Same per-avatar reset as changeImage, at 26 dp selected and 23 dp otherwise, for the
        // title bar row.
        for (int i = 0; i < headRelListBar.size(); i++) {
            View babyHead = headRelListBar.get(i);
            TextView secondBorderText = babyHead.findViewById(R.id.secondBorderText);
            TextView timeText = babyHead.findViewById(R.id.firstBorderText);
            ImageView headImage = babyHead.findViewById(R.id.headImage);

            if (position == i) {
                secondBorderText.setAlpha(1.0f);
                timeText.setAlpha(1.0f);
                headImage.getLayoutParams().width = JUtils.dip2px(26);
                headImage.getLayoutParams().height = JUtils.dip2px(26);
            } else {
                secondBorderText.setAlpha(0f);
                timeText.setAlpha(0f);
                headImage.getLayoutParams().width = JUtils.dip2px(23);
                headImage.getLayoutParams().height = JUtils.dip2px(23);
            }
        }
    }

    /**
     * 滚动选择的头像页面布局，浏览更多头像布局
     * @param position 选择对一个的位置
     */
    public void scrollSelectTab(int position) {
        // The labels are updated before the size check, so they refresh even when there are three
        // or fewer babies and no centering is needed.
        getFragData(position);
        if (headRelList.size() <= 3)
            return;

        // Centers the chosen avatar. The avatar's center minus half the viewport gives the target.
        // Example: left 240, right 300 gives 270, and scroll 60 with width 180 gives 150, so the
        // target is 270 + 60 - 150 = 180. HorizontalScrollView clamps the result to its scroll
        // range.
        int leftDistance = (headRelList.get(position).getLeft() + headRelList.get(position).getRight()) / 2;
        int buttomDistance = (horizontalScrollDistance*2 + horizontalScrollView.getWidth()) / 2;
        int finalDistance = leftDistance + horizontalScrollDistance - buttomDistance;
        horizontalScrollView.smoothScrollTo(finalDistance, 0);

        // The bar row is only re-centered from here, after the large row has passed its own size
        // check.
        scrollSelectTabBar(position);
    }

    /**
     * 滚动选择的头像页面布局，浏览标题栏头像布局
     * @param position 选择对应的位置
     */
    public void scrollSelectTabBar(int position) {
        if (headRelListBar.size() <= 3)
            return;

        // Same centering math, using the bar row's own scroll offset and width.
        int leftDistance = (headRelListBar.get(position).getLeft() + headRelListBar.get(position).getRight()) / 2;
        int buttomDistance = (horizontalScrollDistanceBar*2 + horizontalScrollViewBar.getWidth()) / 2;
        int finalDistance = leftDistance + horizontalScrollDistanceBar - buttomDistance;
        horizontalScrollViewBar.smoothScrollTo(finalDistance, 0);
    }

    /**
     * 获取对应的 Fragment 的数据
     * @param position Fragment position
     */
    public void getFragData(int position) {
        // Both guards protect against calls made before the list response arrives, or after an
        // empty list.
        if (fragList == null || fragList.size() == 0)
            return;

        if (babyDataList == null || babyDataList.size() == 0)
            return;

        // Caches the selected fragment and its babyId for the click handlers and selectImage.
        babyPicHomeFrag = ((BabyPicHomeFrag)fragList.get(position));
        babyId = ((BabyPicHomeFrag)fragList.get(position)).babyId;
        int pregState = babyPicHomeFrag.pregState;

        // A pregState of 0 shows baby height and diary labels. Any other value shows pregnancy
        // weight and diary labels.
        if (pregState == 0) {
            heightRecordText.setText("身高体重");
            weightRecordText.setText("宝宝日记");
        } else {
            heightRecordText.setText("孕期体重");
            weightRecordText.setText("孕期日记");
        }

        // The name and marks come from babyDataList at the same index, relying on the fragments
        // being built in list order.
        nameText.setText(babyDataList.get(position).getName());
        timeText.setText(babyDataList.get(position).getMarks());
        barNameText.setText(babyDataList.get(position).getName());
    }

    /**
     * 评论后台提交处理
     * @param bid            宝宝ID
     * @param photo_userid   照片用户ID
     * @param cid            所属相册ID
     * @param pic            图片
     * @param pid            照片ID
     * @param content        评论内容
     */
    public void evaSubmit(int bid, int photo_userid, String cid, String pic, String pid, String content) {
        String url = URLManager.getInstance().getURLDiaryBabyPictureDetailEvaSend();

        // The comment is sent as a JSON body. userid is the static AppContext.TOKEN, while other
        // requests here use appContext.getToken().
        HashMap<String, Object> map = new HashMap<>();
        map.put("pid", pid);
        map.put("content", content);
        map.put("bid", bid);
        map.put("photo_userid", photo_userid);
        map.put("userid", AppContext.TOKEN);
        map.put("cid", cid);
        map.put("pic", pic);

        VolleyUtils.getInstance().postContent(url, appContext.gson.toJson(map), new StringCallBack() {
            @Override
            public void getStringData(String string) {
                StatusMain statusMain = (StatusMain) appContext.fromJson(string, StatusMain.class);
                // A null parse result and code 0 both end silently. Any other code shows the
                // server's message.
                if (statusMain == null || statusMain.getCode() == 0)
                    return;

                JUtils.Toast(statusMain.getMsg());
            }

            @Override
            public void getBimtapData(Bitmap bimtapData) {
            }

            @Override
            public void errorMsg(String error) {
                JUtils.Toast("网络异常");
            }
        });
    }

    /**
     * 点赞处理
     */
    public void loadNetZan(String pid, String datapid, int zan_true) {
        // Every parameter travels in the URL, and the body is null.
        String zanUrl = URLManager.getInstance().getURLDiaryBabyPictureDetailZan(appContext.getToken(),
                pid, datapid, zan_true);
        VolleyUtils.getInstance().postContent(zanUrl, null, new StringCallBack() {
            @Override
            public void errorMsg(String error) {
                JUtils.Toast(error);
            }

            @Override
            public void getBimtapData(Bitmap bimtapData) {
            }

            // A successful response is ignored. Only errors reach the user, as a toast of the
            // error text.
            @Override
            public void getStringData(String string) {
            }
        });
    }

    @OnClick({R.id.barBack, R.id.heightRecordText, R.id.weightRecordText, R.id.inviteText,
            R.id.milepostText, R.id.cloudPicText, R.id.picCreateImage, R.id.addBabyImage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.barBack:
                finish();
                break;

            // The first extra is an empty string, and babyId is the second.
            case R.id.cloudPicText:
                appContext.startActivity(CloudPicActivity.class, BabyPicMainActivity.this,
                        new String[]{"", babyId});
                AnalyticsTracker.event(this, "baby_home_click", "entry=cloud_album");
                break;

            // The same chart screen opens with "1" for a baby page or "-1" for a pregnancy page,
            // plus babyId.
            case R.id.heightRecordText:
                if (babyPicHomeFrag == null)
                    break;
                if (babyPicHomeFrag.pregState == 0) {
                    appContext.startActivity(HeightWeightChartActivity.class, BabyPicMainActivity.this,
                            new String[]{"1", babyId});
                    AnalyticsTracker.event(this, "baby_home_click", "entry=height");
                } else {
                    appContext.startActivity(HeightWeightChartActivity.class, BabyPicMainActivity.this,
                            new String[]{"-1", babyId});
                    AnalyticsTracker.event(this, "baby_home_click", "entry=preg_weight");
                }
                break;

            // Both branches open the diary list with the same extra. Only the analytics label
            // differs.
            case R.id.weightRecordText:
                if (babyPicHomeFrag == null)
                    break;
                if (babyPicHomeFrag.pregState == 0) {
                    appContext.startActivity(DiaryListActivity.class, BabyPicMainActivity.this,
                            new String[]{babyId});
                    AnalyticsTracker.event(this, "baby_home_click", "entry=baby_diary");
                } else {
                    appContext.startActivity(DiaryListActivity.class, BabyPicMainActivity.this,
                            new String[]{babyId});
                    AnalyticsTracker.event(this, "baby_home_click", "entry=preg_diary");
                }
                break;

            case R.id.inviteText:
                if (babyPicHomeFrag == null)
                    break;
                // The invite screen gets babyId plus three strings read from the current fragment.
                appContext.startActivity(RelativeInviteActivity.class, BabyPicMainActivity.this,
                        new String[]{babyId, babyPicHomeFrag.inviteDesc, babyPicHomeFrag.inviteBrief, babyPicHomeFrag.isAttention});
                AnalyticsTracker.event(this, "baby_home_click", "entry=invite_relative");
                break;

            case R.id.milepostText:
                if (babyPicHomeFrag == null)
                    break;
                AnalyticsTracker.event(this, "baby_home_click", "entry=milestone");
                appContext.startActivity(BabyMilepostListActivity.class, BabyPicMainActivity.this,
                        new String[]{babyId, babyPicHomeFrag.relationUserAndBaby});

                // The saved hint data is a JSON list of {babyId, time} entries. The tap time is
                // recorded only when the hint is still visible, and the hint is then hidden for
                // this session.
                if (recordHintImage.getVisibility() == View.VISIBLE) {
                    recordHintImage.setVisibility(View.GONE);

                    ArrayList<MilepostFlagActivity> milepostFlagActivityList = new ArrayList<>();
                    String journalHintFlagJson = SharedPreUtil.getInstance().getMilepostFlagHint();
                    // Nothing saved yet gives a new list holding only the current baby with the
                    // current time.
                    if (StringUtils.isEmpty(journalHintFlagJson)) {
                        MilepostFlagActivity milepostFlagActivity = new MilepostFlagActivity();
                        milepostFlagActivity.setBabyId(babyId);
                        milepostFlagActivity.setTime(StringUtils.getCurrentTimeType(1));
                        milepostFlagActivityList.add(milepostFlagActivity);
                    } else {
                        ArrayList<MilepostFlagActivity> milepostFlagActivityListTemp
                                = appContext.gson.fromJson(journalHintFlagJson, new TypeToken<ArrayList<MilepostFlagActivity>>(){}.getType());

                        if (milepostFlagActivityListTemp == null || milepostFlagActivityListTemp.size() == 0) {
                            MilepostFlagActivity milepostFlagActivity = new MilepostFlagActivity();
                            milepostFlagActivity.setBabyId(babyId);
                            milepostFlagActivity.setTime(StringUtils.getCurrentTimeType(1));
                            milepostFlagActivityList.add(milepostFlagActivity);
                        } else {
                            // When the current baby already has an entry, its time is updated in
                            // place, the whole list is saved, and the method returns, skipping the
                            // save below.
                            for (MilepostFlagActivity milepostFlagActivity : milepostFlagActivityListTemp) {
                                if (milepostFlagActivity.getBabyId().equals(babyId)) {
                                    milepostFlagActivity.setTime(StringUtils.getCurrentTimeType(1));
                                    milepostFlagActivityList.addAll(milepostFlagActivityListTemp);
                                    SharedPreUtil.getInstance().setMilepostFlagHint(appContext.gson.toJson(milepostFlagActivityList));
                                    return;
                                }
                            }

                            // No entry for this baby means one is appended. Example: stored [A]
                            // with current B saves [A, B with now].
                            MilepostFlagActivity milepostFlagActivity = new MilepostFlagActivity();
                            milepostFlagActivity.setBabyId(babyId);
                            milepostFlagActivity.setTime(StringUtils.getCurrentTimeType(1));
                            milepostFlagActivityList.addAll(milepostFlagActivityListTemp);
                            milepostFlagActivityList.add(milepostFlagActivity);
                        }
                    }

                    SharedPreUtil.getInstance().setMilepostFlagHint(appContext.gson.toJson(milepostFlagActivityList));
                }
                break;

            case R.id.picCreateImage: // 创建图片
                selectImage();
                break;

            case R.id.addBabyImage:
                appContext.startActivity(DiaryCreateAndEditBabyActivity.class, BabyPicMainActivity.this, new String[]{"0"});
                break;
        }
    }


    /*
        选择图片发布相片
     */
    public void selectImage() {
        // The click is logged before the login and permission checks, so blocked attempts are
        // counted too.
        AnalyticsTracker.event(this, "baby_home_click", "entry=create_post");
        if (!appContext.isLogin()) {
            appContext.goToLogin(BabyPicMainActivity.this);
            return;
        }

        // An authority value of "1" on the current fragment blocks posting.
        if ("1".equals(babyPicHomeFrag.authority)) {
            JUtils.Toast("您没有发相片的权限哦");
            return;
        }

        // A value of "1" means LocalReceiver has already stored picked images, so the create
        // screen opens directly without the picker.
        if (SharedPreUtil.getInstance().getPicIsUpload().equals("1")) {
            appContext.startActivity(TopicCreatePictureActivity.class, BabyPicMainActivity.this, 1,
                    new String[]{babyId});
        } else {
            // Event 560 carries babyId. This activity's own handler stores it, and any other
            // subscriber receives it as well.
            EventBus.getDefault().post(new MessageEvent(560, babyId));
            // Multi-select, no crop, at most 9 files. The flag source "babyPicCreate" is what
            // LocalReceiver matches to pick up the result.
            PictureSelect.getInstance()
                    .setMoreSelect(true)
                    .setCrop(false)
                    .setFileType(0)
                    .setFileMaxCount(9)
                    .setSaveLocalPath(appContext.IMAGE_SAVE_PATH)
                    .setFlagSource("babyPicCreate")
                    .setFileGifType(0)
                    .start(BabyPicMainActivity.this);
        }
    }

    @Override
    public void onBackPressed() {
        // 返回键与标题栏返回按钮行为一致
        onViewClicked(barBack);
    }

    /*
        广播接收
     */
    private LocalReceiver localReceiver;
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Listens only on the in-process LocalBroadcastManager for the picker's "com.melvozo.select"
     * action.
     */
    public void initBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.melvozo.select");
        localReceiver = new LocalReceiver();
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        localBroadcastManager.registerReceiver(localReceiver, intentFilter);
    }

    /**
     * Handles the picker result 150 ms after it arrives: it stores the chosen images, sets the
     * pending-upload flag, then opens the create screen.
     */
    private class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, final Intent intent) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Results tagged with any other dataSource are ignored.
                    if ("babyPicCreate".equals(intent.getStringExtra("dataSource"))) {
                        // When appContext.isPicCreate is set, the result is dropped without
                        // storing anything.
                        if(appContext.isPicCreate)
                            return;

                        String intentStr = intent.getStringExtra("dataStr");
                        if (StringUtils.isEmpty(intentStr))
                            return;

                        // Parsed as a raw list and serialized again, so the stored JSON keeps the
                        // element structure without a typed model.
                        List picList = appContext.gson.fromJson(intentStr, new TypeToken<ArrayList>(){}.getType());

                        SharedPreUtil.getInstance().setPicUploadImageListJson(appContext.gson.toJson(picList));
                        // The flag is saved before launching, so a later selectImage goes straight
                        // to the create screen.
                        SharedPreUtil.getInstance().setPicIsUpload("1");

                        appContext.startActivity(TopicCreatePictureActivity.class,
                                BabyPicMainActivity.this,
                                1,
                                new String[]{babyId});
                    }
                }
            }, 150);
        }
    }

    /*
        EventBus 消息处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {

        // Runs on the main thread, so each case can touch views directly.
        switch (event.getType()) {
            // 提交评论进行处理，通过网络请求来进行
            case 550:
                // A comment is sent only with non-empty content in flag5. flag and flag1 are
                // parsed to ints for bid and photo_userid.
                if (!StringUtils.isEmpty(event.getFlag5())) {
                    evaSubmit(StringUtils.getIntFromString(event.getFlag()),
                            StringUtils.getIntFromString(event.getFlag1()),
                            event.getFlag2(),
                            event.getFlag3(),
                            event.getFlag4(),
                            event.getFlag5());
                }
                break;

            // 只有当前 ViewPager 的 item 位置与事件位置一致时，才调整并显示 moveLinear
            case 611:
                // Only the fragment on the visible page may place the header. The top margin is
                // the reported top minus jumpLinear's height and half the avatar row. Example: 600
                // - 120 - 50 = 430.
                if (viewPager.getCurrentItem() == event.getPosition()) {
                    int moveTop = event.getPosition2();
                    RelativeLayout.LayoutParams palmParams = (RelativeLayout.LayoutParams) moveLinear.getLayoutParams();
                    palmParams.topMargin = moveTop - jumpLinear.getHeight() - headImageLinear.getHeight()/2;
                    moveLinear.setLayoutParams(palmParams);
                    moveLinear.requestLayout();

                    // The header becomes visible 200 ms after its margin is set.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            moveLinear.setVisibility(View.VISIBLE);
                        }
                    }, 200);
                }
                break;

            // Applies the reported offset at once without animation, and stores it so the next
            // page change animates from here.
            case 610:
                int currentItem = event.getPosition();
                int moveTop = event.getPosition2();
                moveLinear.setTranslationY(moveTop);
                colorChange(-moveTop);
                fragLastDistance = moveTop;
                break;

            // 向左滚动
            case 580:
                // Steps one page left or right. ViewPager clamps positions outside the page range.
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                break;

            // 向右滚动
            case 581:
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                break;

            case 560:   //记录当前宝宝ID
                // Overwrites the babyId used by the click handlers until the next getFragData.
                babyId = event.getData().toString();
                break;

            case 551:   //点赞
                // The event data must be an Integer, since it is cast to int.
                loadNetZan(event.getFlag(), event.getFlag1(), (int) event.getData());
                break;

            case 261:   //重新加载
                // Reloads by starting a fresh instance, which fetches the list again, and
                // finishing this one.
                appContext.startActivity(BabyPicMainActivity.class, BabyPicMainActivity.this);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both unregister calls are guarded, so each runs only when the matching registration
        // exists.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);

        if (localBroadcastManager != null && localReceiver != null)
            localBroadcastManager.unregisterReceiver(localReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name passed to pageStart matches the one passed to pageEnd in onPause.
        AnalyticsTracker.pageStart("baby_home_main");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("baby_home_main");
        AnalyticsTracker.pause(this);
    }
}
