/*
 * Screen for writing a baby's milestone ("大事记") before moving on to picture creation. onCreate
 * finds the title-bar views in the activity layout and inflates a content view into an
 * OverScrollView. ButterKnife then binds the tag, edit box and flex container from that content
 * view. initData reads the baby id and the initial tag text, then asks URLManager for suggestion
 * strings. show decrypts the reply and turns each string into a tappable chip that fills the edit
 * box. The next button joins the tag text with the typed text and starts
 * TopicCreatePictureActivity. An EventBus message of type 561 closes the screen.
 */
package com.jaldera.womanhelper.ui.babyPicture.babyMilepostRecord;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.reflect.TypeToken;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.model.ModelBackInter;
import com.jaldera.womanhelper.ui.babyPicture.picCreate.TopicCreatePictureActivity;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.zy.overscrollview.view.OverScrollView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddPicMilepostActivity extends BaseActivity {

    LinearLayout                barBack;
    TextView                    barTitle;
    TextView barRightText;
    LinearLayout barRight;
    OverScrollView              overScrollView;
    @BindView(R.id.tagText)
    TextView                    tagText;
    @BindView(R.id.editText)
    EditText                    editText;
    @BindView(R.id.flexboxLayout)
    FlexboxLayout flexboxLayout;

    /**
     * babyId is read from the "key0" intent extra and passed on unchanged as the first string to
     * the next screen.
     */
    private String babyId;
    /**
     * flagStr holds either the tag's text (tag selected) or "" (tag cleared). It is prefixed to
     * the typed text when the user moves on.
     */
    private String flagStr;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_milepost);
        appContext.setStatusBarColor(this, getResources().getColor(R.color.white), false);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // The isRegistered check avoids EventBus's exception for registering the same subscriber
        // twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        barBack = (LinearLayout) findViewById(R.id.barBack);
        barTitle = (TextView) findViewById(R.id.barTitle);
        barRightText = (TextView) findViewById(R.id.barRightText);
        barRight= (LinearLayout) findViewById(R.id.barRight);
        overScrollView = (OverScrollView) findViewById(R.id.overScrollView);
        // The content layout is inflated with no parent, so OverScrollView can take it as its
        // scrolling child.
        View view = View.inflate(this, R.layout.add_milepost_content, null);
        overScrollView.setParamData(this, view, false,false,false,false, null);
        // Binding must happen after inflation and before initData, because initData reads tagText.
        ButterKnife.bind(this, view);
        initData();
        initEvent();
    }

    public void initData() {
        babyId = getIntent().getStringExtra("key0");
        barTitle.setText("大事记");

        barRight.setVisibility(View.VISIBLE);
        barRightText.setText("下一步");
        barRightText.setTextColor(getResources().getColor(R.color.text_pink));

        // The tag starts selected, so flagStr is seeded with its text. onViewClicked keeps the two
        // in sync afterwards.
        flagStr=tagText.getText().toString();
        loadNetMilepost();
    }

    public void initEvent() {

        barBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        barRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with the tag selected and showing "T", typing "abc" gives content
                // "Tabc". With the tag cleared and an empty box, content is "" and the prompt is
                // shown. While the tag is selected and its text is non-empty, this check always
                // passes.
                String content = flagStr +editText.getText().toString();
                if (StringUtils.isEmpty(content)) {
                    mSVProgressHUD.showInfoWithStatus("请填写大事件哦");
                    return;
                }
                // The next screen receives a two-element array: babyId first, then the combined
                // content.
                appContext.startActivity(TopicCreatePictureActivity.class, AddPicMilepostActivity.this, new String[]{babyId, content});
            }
        });
    }

    public void loadNetMilepost() {
        // The stored user status from SharedPreUtil is the first argument to the request. On
        // failure the error callback does nothing, so no chips appear.
        URLManager.getInstance().loadNetMilepost(SharedPreUtil.getInstance().getPreUserStatus(), new ModelBackInter() {
            @Override
            public void success(String strData) {
                show(strData);
            }

            @Override
            public void error(String strData) {

            }
        });
    }


    public void show(String strData) {
        // The reply is an EncryptionMain envelope. Only code 0 is treated as success; any other
        // code leaves the flex container empty.
        EncryptionMain encryptionMain = appContext.gson.fromJson(strData, EncryptionMain.class);
        if (encryptionMain.getCode() == 0) {
            // The envelope's data is DES-decrypted into a JSON array of strings, then parsed with
            // a TypeToken so Gson yields ArrayList<String>.
            String jsonStr = DESUtil.decryptText(encryptionMain.getData());
            ArrayList<String> stringList = appContext.gson.fromJson(jsonStr, new TypeToken<ArrayList<String>>() {
            }.getType());
            // Each suggestion becomes one inflated chip added in list order.
            for (final String str : stringList) {
                View flexView = View.inflate(this, R.layout.pic_milepost_flex_item, null);
                final TextView textView = (TextView) flexView.findViewById(R.id.text);
                textView.setText(str);
                flexboxLayout.addView(flexView);
                // Tapping a chip replaces the whole edit box with that chip's text rather than
                // appending to it. flagStr is left alone, so the tag prefix still applies.
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editText.setText(textView.getText().toString());
                    }
                });
            }
        }
    }

    @OnClick(R.id.tagText)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tagText:
                // Index 0 of getCompoundDrawables is the left drawable, which is the one set
                // below.
                Drawable drawable = tagText.getCompoundDrawables()[0];
                Drawable drawableFalg = getResources().getDrawable(R.drawable.pic_select_y);
                // getDrawable returns a new Drawable object on each call, so the check compares
                // the shared ConstantState to see whether the selected icon is showing.
                if(drawable.getConstantState() == drawableFalg.getConstantState() ){
                    tagText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.pic_select_n, 0, 0, 0);
                    flagStr="";
                    tagText.setTextColor(getResources().getColor(R.color.grey_CCCCCC));
                }else{
                    tagText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.pic_select_y, 0, 0, 0);
                    flagStr=tagText.getText().toString();
                    tagText.setTextColor(getResources().getColor(R.color.black_222222));
                }
                // setCompoundDrawablesWithIntrinsicBounds is called in both branches, and the
                // padding is set again after it in each case.
                tagText.setCompoundDrawablePadding(JUtils.dip2px(5));
                break;
        }
    }

    //eventbus 事件订阅者
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        // Only type 561 is handled, by closing this screen. Every other event type is ignored.
        int eventType = event.getType();
        switch (eventType) {
            case 561:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register in onCreate, so a destroyed activity no
        // longer receives events.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name here must match the one passed to pageEnd in onPause, so each visit is
        // timed as a single page.
        AnalyticsTracker.pageStart("baby_milestone_add");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("baby_milestone_add");
        AnalyticsTracker.pause(this);
    }
}
