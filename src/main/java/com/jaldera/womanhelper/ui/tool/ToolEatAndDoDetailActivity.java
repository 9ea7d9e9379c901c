/*
 * Shows the detail page for one eat-or-do item. onCreate reads the item type, bar title and id
 * from the launching intent, requests the item by id, and fills the bound views when the response
 * arrives. The response is a JSON envelope whose data field is decrypted and parsed again. The
 * result is then split across a name, a picture, a description, one or four status sections and a
 * list of nutrition rows. A cover layout stays visible until the request succeeds or fails. The
 * search box and submit button pass the query to the list activity, and an ad slot is filled after
 * a delay unless the stored VIP record is "1".
 */
package com.jaldera.womanhelper.ui.tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.bean.tool.eatDetail.Nutrition;
import com.jaldera.womanhelper.bean.tool.eatDetail.ToolEatDetailData;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.common.imageLoad.ImageLoadGlide;
import com.jaldera.womanhelper.common.share.Share;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself on the default EventBus in onCreate and unregisters in onDestroy, so Event
 * receives MessageEvents only between those two calls.
 */
public class ToolEatAndDoDetailActivity extends BaseActivity{

    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.barRight)
    LinearLayout barRight;
    @BindView(R.id.shareImage)
    ImageView shareImage;
    @BindView(R.id.closeImage)
    ImageView closeImage;
    @BindView(R.id.searchEdit)
    EditText searchEdit;
    @BindView(R.id.submitText)
    TextView submitText;
    @BindView(R.id.scrollLinear)
    LinearLayout scrollLinear;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.descText)
    TextView descText;
    @BindView(R.id.pregStatusTitleText)
    TextView pregStatusTitleText;
    @BindView(R.id.pregStatusImage)
    ImageView pregStatusImage;
    @BindView(R.id.pregStatusText)
    TextView pregStatusText;
    @BindView(R.id.pregDescText)
    TextView pregDescText;
    @BindView(R.id.confinementStatusTitleText)
    TextView confinementStatusTitleText;
    @BindView(R.id.confinementStatusImage)
    ImageView confinementStatusImage;
    @BindView(R.id.confinementStatusText)
    TextView confinementStatusText;
    @BindView(R.id.confinementDescText)
    TextView confinementDescText;
    @BindView(R.id.suckleStatusTitleText)
    TextView suckleStatusTitleText;
    @BindView(R.id.suckleStatusImage)
    ImageView suckleStatusImage;
    @BindView(R.id.suckleStatusText)
    TextView suckleStatusText;
    @BindView(R.id.suckleDescText)
    TextView suckleDescText;
    @BindView(R.id.infantStatusTitleText)
    TextView infantStatusTitleText;
    @BindView(R.id.infantStatusImage)
    ImageView infantStatusImage;
    @BindView(R.id.infantStatusText)
    TextView infantStatusText;
    @BindView(R.id.infantDescText)
    TextView infantDescText;
    @BindView(R.id.nutritionText)
    TextView nutritionText;
    /**
     * show appends rows here, one per Nutrition entry.
     */
    @BindView(R.id.nutritionLinear)
    LinearLayout nutritionLinear;
    /**
     * Overlay that hides the page until loadNet's callback calls closeCover; nothing in this class
     * makes it visible again.
     */
    @BindView(R.id.coverLinear)
    LinearLayout coverLinear;
    /**
     * This and the next two sections are hidden whenever type is not "1".
     */
    @BindView(R.id.confinementStatusLinear)
    LinearLayout confinementStatusLinear;
    @BindView(R.id.suckleStatusLinear)
    LinearLayout suckleStatusLinear;
    @BindView(R.id.infantStatusLinear)
    LinearLayout infantStatusLinear;
    /**
     * Ad container; it is emptied before every ad load and left empty for VIP users.
     */
    @BindView(R.id.adLinear)
    LinearLayout adLinear;

    /**
     * Obtained in onCreate and used only to hide the keyboard after an editor-action search.
     */
    private InputMethodManager imm;
    /**
     * Item id from the "key2" extra; it is the only input to the detail URL.
     */
    private String id;
    /**
     * Value of the "key0" extra. "1" selects the four-section layout and the default hint;
     * anything else, including null, selects the single-section layout. It is also passed on with
     * every search.
     */
    private String type;
    /**
     * Set by the first onPause and never cleared, so every resume after the first reloads the ad.
     */
    private boolean isPause;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tool_eat_do_detail);
        // Binding must follow setContentView because the binder searches the window's decor view.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // initData touches bound views and starts the request, so it must run after bind.
        initData();
        initEvent();
    }

    public void initData() {
        barBack.setVisibility(View.VISIBLE);
        // The extras key0, key1 and key2 carry the type, the bar title and the id.
        type = getIntent().getStringExtra("key0");
        barTitle.setText(getIntent().getStringExtra("key1"));
        id = getIntent().getStringExtra("key2");
        // A null type also takes this branch and gets the replacement hint.
        if (!"1".equals(type)) {
            searchEdit.setHint("请输入做的关键词");
        }
        // The detail request and the ad load run independently; neither waits for the other.
        loadNet();
        loadAdSelfComMiddleTop();
    }

    public void initEvent() {
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires for the IME send action or for any key event with the Enter key code;
                // other actions return false so the editor handles them itself.
                if ((actionId == EditorInfo.IME_ACTION_SEND) || ((event != null) && ((event.getKeyCode() == KeyEvent.KEYCODE_ENTER)))) {
                    // An empty query is consumed without starting a search.
                    if (StringUtils.isEmpty(searchEdit.getText().toString())) {
                        return true;
                    }
                    imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                    // Same launch as the submit button: the query, "1" and type are handed to the
                    // BaseActivity startActivity helper.
                    startActivity(ToolEatAndDoListActivity.class, null, searchEdit.getText().toString(), "1", type);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Fetches the detail for id. The cover is removed after a response has been handed to
     * show; on error the cover is removed and the error is shown.
     */
    public void loadNet() {
        String url = URLManager.getInstance().getURLToolEatAndDoDetail(id);
        VolleyUtils.getInstance().okGetRequestMethodCache(url, new StringCallBack() {
            @Override
            public void getStringData(String result) {
                // show runs before closeCover, so the content is in place before the cover starts
                // fading.
                show(result);
                closeCover();
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void errorMsg(String error) {
                closeCover();
                JUtils.Toast(error);
            }
        });
    }

    /**
     * Parses in two stages: first the EncryptionMain envelope, then the DESUtil-decrypted data as
     * ToolEatDetailData. A malformed envelope records a system_parse_error analytics event and
     * leaves the views untouched. A non-zero code changes nothing. Only the envelope parse is
     * inside the try.
     */
    public void show(String result) {
        EncryptionMain encryptionMain;
        try {
            encryptionMain = appContext.gson.fromJson(result, EncryptionMain.class);
        } catch (Exception e) {
            AnalyticsTracker.event(getApplicationContext(), "system_parse_error", "scene=tool_eat_do_detail_load,error=result_parse_failed");
            return;
        }
        if (encryptionMain.getCode() == 0) {
            String data = DESUtil.decryptText(encryptionMain.getData());
            ToolEatDetailData toolEatDetailData = appContext.gson.fromJson(data, ToolEatDetailData.class);
            titleText.setText(toolEatDetailData.getName());
            ImageLoadGlide.loadImage(StringUtils.getURLDecoder(toolEatDetailData.getPic()), image);
            descText.setText(toolEatDetailData.getDesc());
            // Type "1" fills all four status sections from their type, name and desc fields.
            if ("1".equals(type)) {
                showImage(toolEatDetailData.getPregnancyType(), pregStatusImage, pregStatusText, toolEatDetailData.getPregnancyName());
                pregDescText.setText(toolEatDetailData.getPregnancyDesc());
                showImage(toolEatDetailData.getConfinementType(), confinementStatusImage, confinementStatusText, toolEatDetailData.getConfinementName());
                confinementDescText.setText(toolEatDetailData.getConfinementDesc());
                showImage(toolEatDetailData.getSuckleType(), suckleStatusImage, suckleStatusText, toolEatDetailData.getSuckleName());
                suckleDescText.setText(toolEatDetailData.getSuckleDesc());
                showImage(toolEatDetailData.getInfantType(), infantStatusImage, infantStatusText, toolEatDetailData.getInfantName());
                infantDescText.setText(toolEatDetailData.getInfantDesc());
            } else {
                showImage(toolEatDetailData.getPregnancyType(), pregStatusImage, pregStatusText, toolEatDetailData.getPregnancyName());
                pregDescText.setText(toolEatDetailData.getPregnancyDesc());
                pregStatusTitleText.setVisibility(View.GONE);
                confinementStatusLinear.setVisibility(View.GONE);
                suckleStatusLinear.setVisibility(View.GONE);
                infantStatusLinear.setVisibility(View.GONE);
            }
            // A null or empty list hides only the heading; nutritionLinear keeps whatever it
            // already holds.
            if (toolEatDetailData.getNutrition() == null || toolEatDetailData.getNutrition().size() == 0) {
                nutritionText.setVisibility(View.GONE);
            } else {
                // The heading is the item name followed by a fixed suffix.
                nutritionText.setText(toolEatDetailData.getName() + "的营养成分");
                for (Nutrition nutrition : toolEatDetailData.getNutrition()) {
                    // Each entry becomes a 40dp-tall row, added to nutritionLinear before its
                    // children. The title is vertically centred at the left and the content is
                    // centred at the right edge. For example, three entries append three rows in
                    // list order.
                    RelativeLayout relativeLayout = new RelativeLayout(this);
                    relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, JUtils.dip2px(40)));
                    nutritionLinear.addView(relativeLayout);
                    // This local shadows the bound titleText field; inside the loop it is only the
                    // row's label.
                    TextView titleText = new TextView(this);
                    RelativeLayout.LayoutParams titleLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    titleLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    titleText.setLayoutParams(titleLayoutParams);
                    relativeLayout.addView(titleText);
                    TextView contentText = new TextView(this);
                    RelativeLayout.LayoutParams contentLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    contentLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    contentLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    contentText.setLayoutParams(contentLayoutParams);
                    relativeLayout.addView(contentText);
                    titleText.setText(nutrition.getTitle());
                    contentText.setText(nutrition.getContent());
                }
            }
        }
    }

    /**
     * Maps a status code to an icon: 0, 1 and 2 pick the yes, no and care drawables, and any other
     * value leaves the current drawable in place. The name text is set in every case. The type
     * parameter shadows the activity's type field.
     */
    public void showImage(int type, ImageView imageView, TextView textView, String name) {
        switch (type) {
            case 0:
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.tool_eat_yes_b));
                break;
            case 1:
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.tool_eat_no_b));
                break;
            case 2:
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.tool_eat_care_b));
                break;
        }
        textView.setText(name);
    }

    /**
     * Returns early when the cover is already GONE, so a repeated call does not replay the fade.
     * Otherwise it starts bg_alpha_out and marks the cover GONE.
     */
    public void closeCover() {
        if (coverLinear.getVisibility() == View.GONE) {
            return;
        }
        Animation myAlphaAnimation = AnimationUtils.loadAnimation(this, R.anim.bg_alpha_out);
        coverLinear.startAnimation(myAlphaAnimation);
        coverLinear.setVisibility(View.GONE);
    }

    public void loadAdSelfComMiddleTop() {
        // When the stored VIP record equals "1", any existing ad views are removed and nothing is
        // loaded.
        if ("1".equals(SharedPreUtil.getInstance().getVipRecord())) {
            if (adLinear.getChildCount() > 0) {
                adLinear.removeAllViews();
            }
            return;
        }
        // The Handler uses the calling thread's looper, which is the main thread here, so the load
        // runs there 500 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Clearing first keeps repeated loads from onResume from stacking ads in the
                // container.
                adLinear.removeAllViews();
                appContext.loadAdMiddleTop(ToolEatAndDoDetailActivity.this, adLinear, 13);
            }
        }, 500);
    }

    /**
     * Handles all four click-bound views, dispatching on the clicked view's id.
     */
    @OnClick({R.id.barBack, R.id.shareImage, R.id.closeImage, R.id.submitText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.barBack:
                finish();
                break;
            case R.id.shareImage:
                // setDefaultData runs before getPopupWindow, which receives closeImage as its
                // argument.
                Share.getInstance().setDefaultData(this, appContext);
                Share.getInstance().getPopupWindow(closeImage);
                break;
            case R.id.closeImage:
                // Posts 228 on the default bus instead of acting directly; this activity's Event
                // handler receives it and calls close.
                EventBus.getDefault().post(new MessageEvent(228));
                break;
            case R.id.submitText:
                // Same empty check as the editor action, but the keyboard is not hidden here.
                if (StringUtils.isEmpty(searchEdit.getText().toString())) {
                    return;
                }
                startActivity(ToolEatAndDoListActivity.class, null, searchEdit.getText().toString(), "1", type);
                break;
        }
    }

    /**
     * Delivered on the main thread; only type 228 is acted on and all other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            case 228:
                close();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Keeps the register call from onCreate paired with at most one unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the first resume, because initData has already started an ad load.
        if (isPause) {
            loadAdSelfComMiddleTop();
        }
        // pageStart here pairs with pageEnd in onPause under the same page name.
        AnalyticsTracker.pageStart("tool_eat_do_detail");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
        AnalyticsTracker.pageEnd("tool_eat_do_detail");
        AnalyticsTracker.pause(this);
    }
}
