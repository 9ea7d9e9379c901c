/*
 * Checkout screen for buying one chapter or a whole course with the in-app currency balance.
 * onCreate binds views and registers with EventBus, then initData reads intent extras and sizes
 * the cover before loadNet fetches the course purchase details. show decrypts the response, fills
 * the views and calls checkPriceToSubmit, which compares the balance with the selected price to
 * set isPay and the button texts. onViewClicked then uses isPay to open the recharge screen or
 * start a purchase through pay or paySpecial, and an event of type 450 reloads the details.
 * buyType, isPay, the prices and chapterId are state shared across these steps.
 */
package com.jaldera.womanhelper.ui.course;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.DeviceManager;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.Status.StatusMain;
import com.jaldera.womanhelper.bean.course.courseBuyDetail.CourseBuyDetail;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.common.imageLoad.ImageLoadGlide;
import com.jaldera.womanhelper.model.ModelBackInter;
import com.jaldera.womanhelper.model.ModelImpl;
import com.jaldera.womanhelper.ui.me.pruseAndConpon.PurseAndCouponActivity;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseBuyActivity extends BaseActivity {
    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.barRight)
    LinearLayout barRight;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.moneyText)
    TextView moneyText;
    @BindView(R.id.balanceText)
    TextView balanceText;
    @BindView(R.id.submitText)
    TextView submitText;
    @BindView(R.id.reasonText)
    LinearLayout reasonText;
    @BindView(R.id.chapterRel)
    RelativeLayout chapterRel;
    @BindView(R.id.chapterTitleText)
    TextView chapterTitleText;
    @BindView(R.id.chapterPriceText)
    TextView chapterPriceText;
    @BindView(R.id.chapterSelectImage)
    ImageView chapterSelectImage;
    @BindView(R.id.courseRel)
    RelativeLayout courseRel;
    @BindView(R.id.courseTitleText)
    TextView courseTitleText;
    @BindView(R.id.coursePriceText)
    TextView coursePriceText;
    @BindView(R.id.courseSelectImage)
    ImageView courseSelectImage;
    @BindView(R.id.buySubmitText)
    TextView buySubmitText;
    @BindView(R.id.totalCourseNumText)
    TextView totalCourseNumText;
    @BindView(R.id.savePriceText)
    TextView savePriceText;

    /**
     * Balance from the last successful load; checkPriceToSubmit compares it with coursePrice or
     * chapterPrice.
     */
    private double userAccountMoney;
    /**
     * Whole-course price, parsed in show from the integral description after the currency label is
     * removed.
     */
    private double coursePrice;
    /**
     * Raw chapter price string from the key3 extra; checkPriceToSubmit parses it again whenever
     * buyType is 0.
     */
    private String chapterPrice;
    /**
     * Cover size in pixels, computed in initData and reused in show so the image load matches the
     * layout.
     */
    private int width;
    private int height;
    /**
     * -1 until checkPriceToSubmit first runs, then 0 when the balance is too low (buttons open
     * recharge) or 1 when it is enough (buttons buy); at -1 the buy button does nothing.
     */
    private int isPay = -1;
    /**
     * 0 selects the single chapter and 1 the whole course; it starts at 1, so the whole-course
     * price is checked first.
     */
    private int buyType = 1;
    private String courseId;
    private String chapterId;
    /**
     * Parsed from the key2 extra; any nonzero value sends a whole-course purchase to paySpecial
     * instead of pay.
     */
    private int isSpecial = 0;//是否为特价课程

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_buy_activity);
        ButterKnife.bind(this);

        // EventBus throws if an object registers twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initData();
    }

    public void initData() {
        barTitle.setText("结算台");
        // Extras key0 to key3 carry the course id, chapter id, special flag and chapter price, all
        // as strings.
        courseId = getIntent().getStringExtra("key0");
        chapterId = getIntent().getStringExtra("key1");
        isSpecial = StringUtils.getIntFromString(getIntent().getStringExtra("key2"));
        chapterPrice = getIntent().getStringExtra("key3");
        // The chapter row stays visible only when a chapter id and a nonzero price were passed;
        // otherwise it is hidden, so buyType 0 cannot be selected. chapterPrice must be numeric
        // here or parseDouble throws.
        if (chapterId != null && chapterPrice != null && Double.parseDouble(chapterPrice) != 0) {
            // Rounds half-up to two decimals for display, e.g. 12.5 shows as 12.50.
            BigDecimal bigDecimal = new BigDecimal(Double.parseDouble(chapterPrice)).setScale(2, BigDecimal.ROUND_HALF_UP);
            chapterPriceText.setText(bigDecimal + "");
        } else {
            chapterRel.setVisibility(View.GONE);
        }
        // Cover width is one fifth of the screen width, and StringUtils.getHeightFromWidth derives
        // the height from that width.
        int widthImage = JUtils.getScreenWidth() / 5;
        width = widthImage;
        height = StringUtils.getHeightFromWidth(widthImage, 55, 73);
        image.getLayoutParams().width = width;
        image.getLayoutParams().height = height;

        loadNet();
    }

    public void loadNet() {
        // The progress HUD stays up until show dismisses it or an error message replaces it.
        mSVProgressHUD.showWithStatus("加载数据中");
        String url = URLManager.getInstance().getURLCourseBuyMsg(appContext.getToken(), courseId, 0);
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String data) {
                show(data);
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void errorMsg(String msg) {
                // A network failure only shows the message; the prices, balance and isPay keep
                // their previous values.
                mSVProgressHUD.showInfoWithStatus(msg);
            }
        });
    }

    public void show(String data) {
        // The response is an envelope; a nonzero code means failure, and the payload is then left
        // undecrypted.
        EncryptionMain encryptionMain = appContext.gson.fromJson(data, EncryptionMain.class);
        if (encryptionMain.getCode() != 0) {
            mSVProgressHUD.showErrorWithStatus(encryptionMain.getMsg());
        } else {
            mSVProgressHUD.dismiss();
            // The payload is decrypted with DESUtil before being parsed as CourseBuyDetail.
            String mData = DESUtil.decryptText(encryptionMain.getData());
            CourseBuyDetail bean = appContext.gson.fromJson(mData, CourseBuyDetail.class);
            userAccountMoney = bean.getUserCurrencyIntegral();
            // The price arrives only as display text, so the currency label is removed and the
            // rest parsed, e.g. a description of 30 followed by the label gives 30.0.
            coursePrice = Double.parseDouble(bean.getIntegralDesc().replace("宝妈币", ""));
            String pic = StringUtils.getURLDecoder(bean.getPic());
            ImageLoadGlide.loadImageWidthAndHeight(pic, image, width, height);
            titleText.setText(bean.getTitle());
            moneyText.setText(bean.getIntegralDesc());
            String pice = bean.getIntegralDesc().replace("宝妈币", "");
            coursePriceText.setText(pice);
            // The chapter count and savings rows are hidden when their values are zero or less.
            if (bean.getChapter_count() > 0) {
                totalCourseNumText.setText("(共" + bean.getChapter_count() + "节)");
            } else {
                totalCourseNumText.setVisibility(View.GONE);
            }
            if (bean.getSave_money() > 0) {
                savePriceText.setText("已节省" + bean.getSave_money() + "元");
            } else {
                savePriceText.setVisibility(View.GONE);
            }

            // Runs only after the balance and price are set, so isPay reflects the fresh data.
            checkPriceToSubmit();
            // Cleared first so a reload triggered by event 450 does not duplicate the usage lines.
            reasonText.removeAllViews();
            for (String str : bean.getUsedesc()) {
                TextView textView = new TextView(this);
                reasonText.addView(textView);
                textView.setPadding(0, JUtils.dip2px(5), 0, JUtils.dip2px(5));
                textView.setText(str);
                // setCompoundDrawables draws nothing unless the drawable has bounds, so bounds are
                // set to its minimum size.
                Drawable drawable = getResources().getDrawable(R.drawable.course_reason_diamond);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(drawable, null, null, null);
                textView.setCompoundDrawablePadding(JUtils.dip2px(10));
            }
        }
    }

    /**
     * The check is strictly less-than, e.g. a balance of 20.0 against coursePrice 30.0 gives isPay
     * 0 and shows the recharge button, while 30.0 against 30.0 gives isPay 1 and hides it.
     */
    public void checkPriceToSubmit() {
        if (buyType == 0) {
            if (userAccountMoney < Double.parseDouble(chapterPrice)) {
                isPay = 0;
                balanceText.setText(userAccountMoney + "宝妈币 (不足以支付)");
                submitText.setText("充值");
                submitText.setVisibility(View.VISIBLE);
                buySubmitText.setText("宝妈币不足以支付，请充值");
            } else {
                isPay = 1;
                balanceText.setText(userAccountMoney + "宝妈币");
                submitText.setVisibility(View.GONE);
                buySubmitText.setText("去购买");
            }
        } else {
            if (userAccountMoney < coursePrice) {
                isPay = 0;
                balanceText.setText(userAccountMoney + "宝妈币 (不足以支付)");
                submitText.setText("充值");
                submitText.setVisibility(View.VISIBLE);
                buySubmitText.setText("宝妈币不足以支付，请充值");
            } else {
                isPay = 1;
                balanceText.setText(userAccountMoney + "宝妈币");
                submitText.setVisibility(View.GONE);
                buySubmitText.setText("去购买");
            }
        }
    }

    //支付
    public void pay() {
        // Buys a whole non-special course: it posts a JSON body with user, course and device
        // details plus a sign, and on code 0 posts MessageEvent 350 and closes the screen.
        mSVProgressHUD.showWithStatus("购买中");
        String url = URLManager.getInstance().getURLCourseAppInBuy();
        Map map = new HashMap<>();
        // userid and courseid are sent as integers, so the token and courseId must be numeric
        // strings or parseInt throws before any request is made.
        map.put("userid", Integer.parseInt(appContext.getToken()));
        map.put("courseid", Integer.parseInt(courseId));
        map.put("clientid", DeviceManager.getInstance().getCilentID());
        map.put("version", DeviceManager.getInstance().getAppVersionName());
        map.put("mid", DeviceManager.getInstance().getMID());
        map.put("sign", URLManager.getInstance().getSignCourseBuy());
        String json = appContext.gson.toJson(map);
        VolleyUtils.getInstance().postContent(url, json, new StringCallBack() {
            @Override
            public void getStringData(String data) {
                StatusMain statusMain = appContext.gson.fromJson(data, StatusMain.class);
                if (statusMain.getCode() == 0) {
                    //全门课购买成功
                    EventBus.getDefault().post(new MessageEvent<>(350));
                    mSVProgressHUD.showSuccessWithStatus(statusMain.getMsg());
                    // Closing is delayed 500 ms so the success message is visible before finish.
                    new Handler().postDelayed(new Runnable() {
                        @Override public void run() {
                            finish();
                        }
                    }, 500);

                    // Each outcome logs course_buy_submit_result with type all_course and a result
                    // of success, fail or network_error.
                    AnalyticsTracker.event(CourseBuyActivity.this, "course_buy_submit_result",
                            "type=all_course,result=success");
                } else {
                    mSVProgressHUD.showErrorWithStatus(statusMain.getMsg());
                    AnalyticsTracker.event(CourseBuyActivity.this, "course_buy_submit_result",
                            "type=all_course,result=fail");
                }
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void errorMsg(String msg) {
                mSVProgressHUD.showInfoWithStatus(msg);
                AnalyticsTracker.event(CourseBuyActivity.this, "course_buy_submit_result",
                        "type=all_course,result=network_error");
            }
        });
    }

    /**
     * Handles both single chapters and special-price whole courses through
     * ModelImpl.loadNetCourseBuySpecial, and branches on buyType for the request and the
     * callbacks.
     */
    public void paySpecial() {
        mSVProgressHUD.showWithStatus("购买中");
        // For a whole-course purchase the chapter id sent is 0, and the chapterId field keeps that
        // value afterwards.
        if (buyType == 1) {
            chapterId = "0";
        }
        ModelImpl.getInstance().loadNetCourseBuySpecial(appContext.getToken(), courseId, chapterId, new ModelBackInter() {
            @Override public void success(String data) {
                // A whole-course success posts event 350 and a single-chapter success posts 353;
                // both close the screen after 500 ms.
                if (buyType == 1) {
                    //全门特价课购买成功
                    EventBus.getDefault().post(new MessageEvent<>(350));
                    AnalyticsTracker.event(CourseBuyActivity.this, "course_buy_submit_result",
                            "type=all_course,result=success");
                } else {
                    //单节特价课购买成功
                    EventBus.getDefault().post(new MessageEvent<>(353));
                    AnalyticsTracker.event(CourseBuyActivity.this, "course_buy_submit_result",
                            "type=single_chapter,result=success");
                }
                mSVProgressHUD.showSuccessWithStatus(data);
                new Handler().postDelayed(new Runnable() {
                    @Override public void run() {
                        finish();
                    }
                }, 500);
            }

            @Override public void error(String msg) {
                mSVProgressHUD.showInfoWithStatus(msg);
                if (buyType == 1) {
                    AnalyticsTracker.event(CourseBuyActivity.this, "course_buy_submit_result",
                            "type=all_course,result=fail");
                } else {
                    AnalyticsTracker.event(CourseBuyActivity.this, "course_buy_submit_result",
                            "type=special_single_chapter,result=fail");
                }
            }
        });
    }

    /**
     * The binding class routes clicks on these five ids here.
     */
    @OnClick({R.id.barBack, R.id.buySubmitText, R.id.submitText, R.id.chapterRel, R.id.courseRel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.barBack:
                finish();
                break;
            case R.id.submitText:
                // Acts only when the balance is short; when isPay is 1, checkPriceToSubmit has
                // already hidden this button.
                if (isPay == 0) {
                    startActivity(PurseAndCouponActivity.class, null);

                    AnalyticsTracker.event(CourseBuyActivity.this, "course_buy_recharge_click");
                }
                break;
            case R.id.buySubmitText:
                // While isPay is still -1, before the details have loaded, neither case matches
                // and the tap is ignored.
                switch (isPay) {
                    case 0:
                        //不足以支付
                        startActivity(PurseAndCouponActivity.class, null);

                        AnalyticsTracker.event(CourseBuyActivity.this, "course_buy_recharge_click");
                        break;
                    case 1:
                        //直接购买
                        if (buyType == 0) {
                            //单节特价课购买
                            paySpecial();
                        } else {
                            //全门课购买
                            if (isSpecial == 0) {//普通全门课
                                pay();
                            } else {//全门特价课
                                paySpecial();
                            }
                        }

                        // The submit click is logged once the purchase request has started,
                        // whichever path was taken.
                        AnalyticsTracker.event(CourseBuyActivity.this, "course_buy_submit_click");
                        break;
                }
                break;
            case R.id.chapterRel:
                // Row taps change the selection and recompute isPay at once.
                selectBuy(0);
                break;
            case R.id.courseRel:
                selectBuy(1);
                break;
        }
    }

    /**
     * The parameter shadows the field, and it must be stored in this.buyType before
     * checkPriceToSubmit, which reads the field.
     */
    public void selectBuy(int buyType) {
        this.buyType = buyType;
        checkPriceToSubmit();
        // The selected row gets the course_select_y image and the other gets course_select_n.
        if (buyType == 0) {
            chapterSelectImage.setImageDrawable(getResources().getDrawable(R.drawable.course_select_y));
            courseSelectImage.setImageDrawable(getResources().getDrawable(R.drawable.course_select_n));
        } else {
            chapterSelectImage.setImageDrawable(getResources().getDrawable(R.drawable.course_select_n));
            courseSelectImage.setImageDrawable(getResources().getDrawable(R.drawable.course_select_y));
        }
    }

    /**
     * Delivered on the main thread so loadNet can update views; type 450 triggers a full reload
     * and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        switch (event.getType()) {
            case 450:
                loadNet();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate so EventBus no longer holds this activity after it
        // is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // pageStart here pairs with pageEnd under the same name in onPause.
        AnalyticsTracker.pageStart("course_buy");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("course_buy");
        AnalyticsTracker.pause(this);
    }
}
