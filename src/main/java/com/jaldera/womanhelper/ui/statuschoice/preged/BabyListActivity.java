/*
 * Shows the user's babies as a vertical list inside an over-scroll container and lets the user
 * open, edit or delete an entry. onCreate builds the container, then loadNetBabyList fetches the
 * list, and showDiaryBabyList decrypts the response and rebuilds the rows, ending with an add-baby
 * button. Tapping a row's hint text calls getPopWin, which toggles a popup menu and dims the
 * window while it is open. The popup's delete choice goes through deleteHint and loadNetDelete,
 * which reloads the list on success. The list is also reloaded when an EventBus message of type
 * 460 arrives.
 */
package com.jaldera.womanhelper.ui.statuschoice.preged;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.AppManager;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.Status.StatusMain;
import com.jaldera.womanhelper.bean.diaryBabyList.BabyData;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.common.ZyDialog;
import com.jaldera.womanhelper.common.imageLoad.ImageLoadGlide;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;
import com.zy.overscrollview.view.OverScrollView;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BabyListActivity extends BaseActivity {

    private LinearLayout barBack;
    private TextView barTitle;
    /**
     * Holds one inflated row per baby plus the trailing add button. Every reload clears it first,
     * so rows are never duplicated.
     */
    private LinearLayout contentLinear;
    /**
     * Non-null while a popup is open. getPopWin uses this to decide whether to show a new popup or
     * dismiss the current one.
     */
    private PopupWindow popWin;
    private LinearLayout rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preged_baby_list);
        appContext.setStatusBarColor(this, getResources().getColor(R.color.white), false);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Binding must follow setContentView, because the binding searches the decor view for
        // barBack to attach back().
        ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);

        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // initView must run first: initData writes to barTitle, and its request result fills
        // contentLinear.
        initView();
        initData();
    }

    public void initView() {
        rootView = (LinearLayout) findViewById(R.id.rootView);
        barBack = (LinearLayout) findViewById(R.id.barBack);
        barTitle = (TextView) findViewById(R.id.barTitle);

        contentLinear = new LinearLayout(this);
        contentLinear.setOrientation(LinearLayout.VERTICAL);

        // The over-scroll view wraps contentLinear, so rows are added to contentLinear rather than
        // to rootView.
        OverScrollView overScrollView = new OverScrollView(this, contentLinear);
        overScrollView.setBackColor(getResources().getColor(R.color.bg_color));
        rootView.addView(overScrollView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void initData() {
        barTitle.setText("宝宝列表");
        barTitle.setTextSize(17);
        barTitle.getPaint().setFakeBoldText(true);
        barTitle.setTextColor(getResources().getColor(R.color.black_222222));
        loadNetBabyList();
    }

    /**
     * 请求网络数据--宝宝列表
     */
    public void loadNetBabyList() {
        // The request URL carries the current token, and the reply arrives through the callback
        // below.
        String url = URLManager.getInstance().getURLDiaryBabyListPreged(appContext.getToken());
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String json) {
                showDiaryBabyList(json);
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {
            }

            @Override
            public void errorMsg(String errorMsg) {
                // On a request failure the list is emptied and only the add button remains, so the
                // user can still add a baby.
                contentLinear.removeAllViews();
                addBabyImageView();
            }
        });
    }

    /**
     * 显示宝宝列表
     *
     * @param json json
     */
    public void showDiaryBabyList(String json) {
        EncryptionMain encryptionMain = appContext.gson.fromJson(json, EncryptionMain.class);
        // A nonzero code is handled like a failure: no rows are shown, just the add button.
        if (encryptionMain.getCode() != 0) {
            contentLinear.removeAllViews();
            addBabyImageView();
            return;
        }

        String data = encryptionMain.getData();
        //解密网络返回的数据
        String decryptData = DESUtil.decryptText(data);

        Type type = new TypeToken<ArrayList<BabyData>>() {
        }.getType();
        // The decrypted text is parsed as a JSON array of BabyData; the TypeToken preserves the
        // generic element type for Gson.
        ArrayList<BabyData> babyDataList = appContext.gson.fromJson(decryptData, type);

        contentLinear.removeAllViews();
        for (final BabyData babyData : babyDataList) {
            @SuppressLint("InflateParams") View view = View.inflate(this, R.layout.baby_list_item, null);
            contentLinear.addView(view);
            LinearLayout rootLinear = (LinearLayout) view.findViewById(R.id.rootLinear);
            ImageView headImage = (ImageView) view.findViewById(R.id.headImage);
            TextView nameText = (TextView) view.findViewById(R.id.nameText);
            TextView ageText = (TextView) view.findViewById(R.id.ageText);
            TextView hintText = (TextView) view.findViewById(R.id.hintText);

            // The picture address is URL-decoded before being loaded as a circular image.
            ImageLoadGlide.getInstance().loadCircleImage2(StringUtils.getURLDecoder(babyData.getPic()), headImage);
            nameText.setText(babyData.getName());
            ageText.setText(babyData.getFbirthday());
            // Only the two exact sex strings pick a trailing icon with 10 dp padding; any other
            // value leaves the name without an icon.
            if ("男宝".equals(babyData.getFsex())) {
                nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.baby_list_sex_man, 0);
                nameText.setCompoundDrawablePadding(JUtils.dip2px(10));
            } else if ("女宝".equals(babyData.getFsex())) {
                nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.baby_list_sex_woman, 0);
                nameText.setCompoundDrawablePadding(JUtils.dip2px(10));
            }
            // The hint reads "当前宝宝" only when isdefault is 1 and the stored user status is "2";
            // otherwise it keeps the text from the row layout.
            if (babyData.getIsdefault() == 1 && SharedPreUtil.getInstance().getPreUserStatus().equals("2")) {
                hintText.setText("当前宝宝");
            }

            // The row's tag carries the baby id. A row click passes "2" and that id to
            // BabyBornActivity, while the add button passes no extras.
            rootLinear.setTag(babyData.getId());
            rootLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //to Activity 下一级
                    appContext.startActivity(BabyBornActivity.class, BabyListActivity.this, new String[]{"2", v.getTag().toString()});
                }
            });
            // Two tags on the hint view feed getPopWin: the default tag holds isdefault and the
            // id_temp tag holds the baby id. For example, isdefault 1 becomes the string "1" there
            // and hides the delete option.
            hintText.setTag(babyData.getIsdefault());
            hintText.setTag(R.id.id_temp, babyData.getId());
            hintText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getPopWin(v);
                }
            });
        }
        // Adding the button after the loop keeps it last in the list.
        addBabyImageView();
    }

    /**
     * 添加宝宝
     */
    public void addBabyImageView() {
        @SuppressLint("InflateParams") View view = View.inflate(this, R.layout.baby_list_add_baby_button, null);
        contentLinear.addView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appContext.startActivity(BabyBornActivity.class, BabyListActivity.this);
            }
        });
    }

    @OnClick(R.id.barBack)
    public void back() {
        finish();
    }

    /**
     * Acts as a toggle. With a popup open, it closes it, restores full window alpha and returns
     * without reading v, which is why the menu buttons can call getPopWin(null). With none open,
     * it builds a new popup and anchors it to v.
     */
    protected void getPopWin(View v) {
        if (null != popWin) {
            popWin.dismiss();
            popWin = null;
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 1f;
            getWindow().setAttributes(lp);
            return;
        }
        @SuppressLint("InflateParams") View contentView = LayoutInflater.from(this).inflate(R.layout.pop_baby_list, null);
        // The fourth argument makes the popup focusable, so it can close by itself; the dismiss
        // listener below then resets popWin and the alpha.
        popWin = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The activity window is dimmed to 0.6 alpha while the popup is up, and every close path
        // sets it back to 1.
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);
        popWin.setAnimationStyle(R.style.AnimationPop2);
        // The negative y offset lifts the popup by a third of the anchor height. For a 90 px hint
        // view it is drawn 30 px up, overlapping the anchor.
        popWin.showAsDropDown(v, 0, -v.getHeight() / 3);
        // A touch that reaches the content view itself closes the popup; returning false leaves
        // the event unconsumed.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (null != popWin && popWin.isShowing()) {
                    popWin.dismiss();
                    popWin = null;
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1f;
                    getWindow().setAttributes(lp);
                }
                return false;
            }
        });
        // Handles closes triggered by the popup itself rather than by getPopWin, clearing popWin
        // and restoring the window alpha.
        popWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (null != popWin) {
                    popWin.dismiss();
                    popWin = null;
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1f;
                    getWindow().setAttributes(lp);
                }
            }
        });
        LinearLayout linear = (LinearLayout) contentView.findViewById(R.id.linear);
        TextView modifyText = (TextView) contentView.findViewById(R.id.modifyText);
        TextView deleteText = (TextView) contentView.findViewById(R.id.deleteText);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Gives the menu a 10 dp right margin inside the popup content.
        layoutParams.rightMargin = JUtils.dip2px(10);
        linear.setLayoutParams(layoutParams);
        // A default baby (tag "1") gets no delete option, and the modify option loses its
        // background so it stands alone.
        if ("1".equals(v.getTag().toString())) {
            deleteText.setVisibility(View.GONE);
            modifyText.setBackground(null);
        }
        // The id is read once here, because the click handlers below receive the tapped menu view
        // rather than the anchor.
        final String IdString = v.getTag(R.id.id_temp).toString();
        modifyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //to Activity 下一级
                appContext.startActivity(BabyBornActivity.class, BabyListActivity.this, new String[]{"2", IdString});
                // Closes the popup after starting the editor. popWin is non-null here, so
                // getPopWin takes its dismiss branch and never touches the null argument.
                getPopWin(null);
            }
        });
        deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation dialog is shown and the popup is closed; deletion happens only
                // if the user confirms.
                deleteHint(IdString);
                getPopWin(null);
            }
        });
    }

    /**
     * 提示删除宝宝
     */
    public void deleteHint(final String id) {
        ZyDialog dialog = new ZyDialog(this, "删除?", "", "确定", "取消", new ZyDialog.OnClickListener() {
            @Override
            public void onYesClick() {
                // Only the yes button sends the delete request; the no button does nothing.
                loadNetDelete(id);
            }

            @Override
            public void onNoClick() {
            }
        });
        dialog.showDialog();
    }

    /**
     * 删除宝宝的网络请求
     */
    public void loadNetDelete(String id) {
        String urlBabyDelete = URLManager.getInstance().getURLBabyDelete(appContext.getToken(), id);
        VolleyUtils.getInstance().okDeleteRequestMethod(urlBabyDelete, null, new StringCallBack() {
            @Override
            public void getStringData(String json) {
                final StatusMain statusMain = appContext.gson.fromJson(json, StatusMain.class);
                // A zero code means success: the server message is shown and the list is refetched
                // so the deleted row disappears.
                if (statusMain.getCode() == 0) {
                    mSVProgressHUD.showSuccessWithStatus(statusMain.getMsg());
                    loadNetBabyList();
                } else {
                    mSVProgressHUD.showErrorWithStatus(statusMain.getMsg());
                }
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {
            }

            @Override
            public void errorMsg(String errorMsg) {
                // Request failures show the error text and leave the list as it is.
                mSVProgressHUD.showErrorWithStatus(errorMsg);
            }
        });
    }


    /**
     * 更新宝宝列表---接受消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent msg) {
        // Only type 460 is handled, by refetching the list; other types are ignored.
        switch (msg.getType()) {
            case 460:
                loadNetBabyList();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registration in onCreate, so the destroyed activity stops
        // receiving events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and page end use the same page name so the tracker can pair them.
        AnalyticsTracker.pageStart("status_baby_list");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("status_baby_list");
        AnalyticsTracker.pause(this);
    }
}
