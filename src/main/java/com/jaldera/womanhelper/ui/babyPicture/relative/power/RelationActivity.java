/*
 * Lets the user choose their relation to a baby from a server list, or type a custom one, and
 * hands the choice back through EventBus. loadNetBabyRelativeAllList fetches the list and
 * showRelativeAllList builds one row per entry. A tap on a row, or a save from the custom field,
 * posts a type 564 event with the relative id in flag and the label in flag1, then closes the
 * screen. PowerActivity receives that event and does the saving; this screen sends no save request
 * itself.
 */
package com.jaldera.womanhelper.ui.babyPicture.relative.power;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.babyPic.baby.relative.RelativeAll;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.FalsifyFooter;
import com.scwang.smartrefresh.layout.header.FalsifyHeader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class RelationActivity extends BaseActivity {

    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.saveText)
    TextView saveText;
    @BindView(R.id.scrollLinear)
    LinearLayout scrollLinear;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.viewStub)
    ViewStub viewStub;
    private String babyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pic_relation);
        appContext.setStatusBarColor(this, getResources().getColor(R.color.white), false);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ButterKnife.bind(this);

        initData();
    }

    public void initData() {
        // key0 is the baby id sent by PowerActivity.
        babyId = getIntent().getStringExtra("key0");
        barTitle.setText("与宝宝的关系");

        //显示刷新头
        smartRefreshLayout.setRefreshHeader(new FalsifyHeader(this));
        //显示尾
        smartRefreshLayout.setRefreshFooter(new FalsifyFooter(this));

        loadNetBabyRelativeAllList();
    }

    /**
     * 获取与宝宝的任意关系列表
     */
    public void loadNetBabyRelativeAllList() {
        // The URL carries the session token from appContext and the babyId.
        String dataTop = URLManager.getInstance().getURLDiaryBabyRelativeInviteAllList(appContext.getToken(), babyId);
        VolleyUtils.getInstance().okGetRequestMethodCache(dataTop, new StringCallBack() {
            @Override
            public void getStringData(String json) {
                showRelativeAllList(json);
            }

            @Override
            public void errorMsg(String msg) {
                // A failed request shows a generic info message and leaves the list empty.
                mSVProgressHUD.showInfoWithStatus("加载失败，请稍后重试");
            }

            @Override
            public void getBimtapData(Bitmap bm) {
            }
        });
    }

    public void showRelativeAllList(String json) {
        // The reply wraps an encrypted payload. Only on code 0 is the data decrypted with DESUtil
        // and parsed as a JSON array of RelativeAll; any other code leaves the list untouched and
        // shows no message.
        EncryptionMain data = appContext.gson.fromJson(json, EncryptionMain.class);
        if (data.getCode() == 0) {
            String returnData = DESUtil.decryptText(data.getData());
            ArrayList<RelativeAll> fansAllLists = appContext.gson.fromJson(returnData, new TypeToken<ArrayList<RelativeAll>>() {
            }.getType());
            // Each row carries the relative id as a tag on both the row and its EditText, and the
            // name under id_temp. This lets the click handler and saveSelf read them back without
            // keeping the list.
            for (RelativeAll relativeAll : fansAllLists) {
                View v = View.inflate(RelationActivity.this, R.layout.pic_relative_all_list, null);
                scrollLinear.addView(v);
                TextView text = (TextView) v.findViewById(R.id.text);
                EditText editText = (EditText) v.findViewById(R.id.editText);
                text.setText(relativeAll.getName());
                editText.setTag(relativeAll.getId());
                v.setTag(relativeAll.getId());
                v.setTag(R.id.id_temp, relativeAll.getName());
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the row with the custom-entry name reveals its own EditText and the
                        // save button and opens the keyboard. The send key on that field runs
                        // saveSelf, the same as tapping saveText.
                        if (v.getTag(R.id.id_temp).toString().equals("其他")) {//自定义关系，弹出软键盘
                            editText.setVisibility(View.VISIBLE);
                            saveText.setVisibility(View.VISIBLE);
                            editText.requestFocus();
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);

                            editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                                @Override
                                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                                    if (actionId == EditorInfo.IME_ACTION_SEND) {
                                        saveSelf();
                                        return true;
                                    }
                                    return false;
                                }
                            });
                        } else {
                            // Any other row returns its id and name at once and closes the screen.
                            MessageEvent messageEvent = new MessageEvent(564);
                            messageEvent.setFlag(v.getTag().toString());
                            messageEvent.setFlag1(v.getTag(R.id.id_temp).toString());
                            EventBus.getDefault().post(messageEvent);
                            finish();
                        }
                    }
                });
            }

        }
    }

    //保存自定义关系
    public void saveSelf() {
        //“与宝宝的关系”自定义输入框
        for (int i = 0; i < scrollLinear.getChildCount(); i++) {
            // Finds the first visible EditText, which is the custom row's field once it has been
            // revealed. An empty entry shows a prompt and keeps the screen open. Otherwise, the
            // typed text becomes flag1 and the row's relative id becomes flag. If no field is
            // visible, the loop ends with nothing posted.
            View childView = scrollLinear.getChildAt(i);
            EditText editText = (EditText) childView.findViewById(R.id.editText);
            if (editText.getVisibility() == View.VISIBLE) {
                if (StringUtils.isEmpty(editText.getText().toString())) {
                    mSVProgressHUD.showInfoWithStatus("请输入您的关系");
                    break;
                } else {
                    MessageEvent messageEvent = new MessageEvent(564);
                    messageEvent.setFlag(editText.getTag().toString());
                    messageEvent.setFlag1(editText.getText().toString());
                    EventBus.getDefault().post(messageEvent);
                    finish();
                    break;
                }
            }
        }
    }






    @OnClick({R.id.barBack, R.id.saveText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.barBack:
                finish();
                break;
            case R.id.saveText://与宝宝的关系保存
                // Same path as the keyboard's send action on the custom field.
                saveSelf();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same page name is used in onPause, so the analytics start and end pair up.
        MobclickAgent.onPageStart("编辑与宝宝的关系页面");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("编辑与宝宝的关系页面");
        MobclickAgent.onPause(this);
    }

}
