/*
 * Shows a grid of tool entries fetched from the server and lets the user search them. The Intent
 * extra "key0" becomes type, which picks the title and hint, builds the request URL and is passed
 * to every ToolEatAndDoListActivity launch. onCreate binds views and registers with EventBus, then
 * initData calls loadNet, whose success callback hands the response to show; show decrypts it and
 * fills scrollLinear with rows of three square tiles. The search key, the submit button and each
 * tile open the list activity; the close icon posts event 228, which this activity's own
 * subscriber turns into close().
 */
package com.jaldera.womanhelper.ui.tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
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

import com.google.gson.reflect.TypeToken;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.bean.tool.ToolEatDo;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.common.imageLoad.ImageLoadGlide;
import com.jaldera.womanhelper.common.share.Share;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ToolEatAndDoActivity extends BaseActivity {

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

    /**
     * Set in onCreate and used to hide the keyboard before an editor-action search starts the list
     * activity.
     */
    private InputMethodManager imm;
    /**
     * Value of the "key0" extra: "1" selects the first title, and any other value, null included,
     * selects the second title and hint.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tool_eat_do);
        // Views must be bound before initData, which writes to barTitle, searchEdit and
        // scrollLinear.
        ButterKnife.bind(this);
        // Registered so Event can receive the close message; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        initData();
        initEvent();
    }

    public void initData() {
        type = getIntent().getStringExtra("key0");
        if ("1".equals(type)) {
            barTitle.setText("能不能吃");
        } else {
            barTitle.setText("能不能做");
            searchEdit.setHint("请输入做的关键词");
        }
        scrollLinear.setPadding(0, JUtils.dip2px(10), 0, 0);
        loadNet();
    }

    public void initEvent() {
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
//        当actionId == XX_SEND时触发
//        或者event.getKeyCode == ENTER时也触发
//        注意，这是一定要判断event != null。因为在某些输入法上会返回null。
                if (actionId != EditorInfo.IME_ACTION_SEND
                        && (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
                    // Neither a send action nor an Enter key event, so false leaves it to the
                    // default handling.
                    return false;
                }
                // A key event that is not ACTION_DOWN, such as the Enter release, is consumed
                // without searching, so one key press starts at most one search.
                if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                //处理事件
                if (StringUtils.isEmpty(searchEdit.getText().toString())) {
                    // Empty input is consumed but starts nothing.
                    return true;
                }
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                // Mode "1" is the same text-search launch that the submit button uses.
                startActivity(ToolEatAndDoListActivity.class, null, searchEdit.getText().toString(), "1", type);
                return true;
            }
        });
    }

    public void loadNet() {
        String url = URLManager.getInstance().getURLToolEatAndDo(type);
        // Only getStringData acts; bitmap and error callbacks do nothing, so a failed request
        // leaves the grid empty.
        VolleyUtils.getInstance().okGetRequestMethodCache(url, new StringCallBack() {
            @Override
            public void getStringData(String result) {
                show(result);
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void errorMsg(String errorMsg) {
            }
        });
    }

    /**
     * Parses the EncryptionMain wrapper, DES-decrypts its data with DESUtil, parses that into
     * ToolEatDo items and adds one horizontal row per three items to scrollLinear.
     */
    public void show(String json) {
        EncryptionMain encryptionmMain;
        try {
            encryptionmMain = appContext.gson.fromJson(json, EncryptionMain.class);
        } catch (Exception e) {
            // A malformed response is logged with the raw text and nothing is drawn.
            AnalyticsTracker.event(getApplicationContext(), "system_parse_error", "scene=tool_eat_and_do_load,result=" + json);
            return;
        }
        // Only code 0 is handled; any other code, or a null parse result, leaves the grid
        // unchanged.
        if (encryptionmMain != null && encryptionmMain.getCode() == 0) {
            String data = encryptionmMain.getData();
            data = DESUtil.decryptText(data);
            ArrayList<ToolEatDo> list = appContext.gson.fromJson(data, new TypeToken<ArrayList<ToolEatDo>>() {
            }.getType());
            if (list == null || list.size() == 0) {
                return;
            }
            int spaceX = 3;
            int width = JUtils.getScreenWidth() / 3;
            // Rows needed at three per row, for example 7 items gives ceil(7 / 3.0) = 3 rows with
            // tile width a third of the screen.
            int vanNum = (int) Math.ceil(list.size() / 3.0);
            RelativeLayout rView;
            for (int y = 0; y < vanNum; y++) {
                LinearLayout lView = new LinearLayout(this);
                lView.setOrientation(LinearLayout.HORIZONTAL);
                lView.setBackgroundColor(getResources().getColor(R.color.white));
                // Only the last row gets 20dp of bottom padding.
                if (y == (vanNum - 1)) {
                    lView.setPadding(0, 0, 0, JUtils.dip2px(20));
                }
                scrollLinear.addView(lView);
                // Tile count for row y comes from StringUtils.getCurHNum, given the item count,
                // row width and row count.
                int cur = StringUtils.getCurHNum(list.size(), spaceX, vanNum, y);
                for (int x = 0; x < cur; x++) {
                    // Index into list, for example row y = 2, column x = 0 gives 2 * 3 + 0 = 6.
                    int site = y * spaceX + x;
                    rView = (RelativeLayout) View.inflate(this, R.layout.home_tool_item, null);
                    lView.addView(rView);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, width);
                    rView.setLayoutParams(lp);

                    LinearLayout imageLinear = rView.findViewById(R.id.imageLinear);
                    // The image box is the tile width minus 50dp on each side and is centred in
                    // the square tile.
                    RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(width - JUtils.dip2px(50), width - JUtils.dip2px(50));
                    rl.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                    imageLinear.setLayoutParams(rl);
                    ImageView image = rView.findViewById(R.id.tool_image);
                    TextView text = rView.findViewById(R.id.tool_text);
                    text.setText(list.get(site).getName());
                    ImageLoadGlide.loadCircleImage2(StringUtils.getURLDecoder(list.get(site).getPic()), image);
                    // Name, type and tid are stored as tags so the shared click code reads them
                    // from the clicked view instead of the loop variables.
                    rView.setTag(list.get(site).getName());
                    rView.setTag(R.id.id_temp, type);
                    rView.setTag(R.id.id_temp2, list.get(site).getTid());
                    rView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Mode "0" opens the list for one tile, passing its name, type and
                            // tid.
                            startActivity(ToolEatAndDoListActivity.class, null, v.getTag().toString(), "0", v.getTag(R.id.id_temp).toString(), v.getTag(R.id.id_temp2).toString());
                        }
                    });
                }
            }
        }
    }

    @OnClick({R.id.shareImage, R.id.closeImage, R.id.submitText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shareImage:
                Share.getInstance().setDefaultData(this, appContext);
                Share.getInstance().getPopupWindow(closeImage);
                break;
            case R.id.closeImage:
                // Delivered to every registered subscriber of MessageEvent, including Event below,
                // which closes this screen.
                EventBus.getDefault().post(new MessageEvent(228));
                break;
            case R.id.submitText:
                // An empty search box starts nothing.
                if (!StringUtils.isEmpty(searchEdit.getText().toString())) {
                    startActivity(ToolEatAndDoListActivity.class, null, searchEdit.getText().toString(), "1", type);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            case 228:
                // Only type 228 is handled; other message types are ignored.
                close();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checked first so the unregister call only runs while this activity is still registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key goes through close() as well.
            close();
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with pageEnd in onPause under the same page name.
        AnalyticsTracker.pageStart("tool_eat_and_do");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("tool_eat_and_do");
        AnalyticsTracker.pause(this);
    }
}
