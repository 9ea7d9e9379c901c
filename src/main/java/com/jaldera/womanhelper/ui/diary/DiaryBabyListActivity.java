/*
 * Shows the signed-in user's babies as a scrolling list of cards, each of which can open that
 * baby's diary, make the baby the default, delete it or edit it, with an add card always placed
 * last. The list comes from a GET whose JSON wrapper carries DES-encrypted data; showDiaryBabyList
 * decrypts it, parses it with Gson and rebuilds every card from scratch. loadNetBabyList runs from
 * pull-to-refresh, after a default is set, after a delete and on EventBus event 261. Setting a
 * default and deleting both send server requests and then either reload the list or return to
 * MainActivity. Analytics events record each button press and page visit.
 */
package com.jaldera.womanhelper.ui.diary;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.Status.StatusMain;
import com.jaldera.womanhelper.bean.diaryBabyList.BabyData;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.bean.netConfig.Data;
import com.jaldera.womanhelper.bean.userInfoSimple.SimpleData;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.common.ZyDialog;
import com.jaldera.womanhelper.common.imageLoad.ImageLoadGlide;
import com.jaldera.womanhelper.security.PrivacyLockGate;
import com.jaldera.womanhelper.security.PrivacyLockStore;
import com.jaldera.womanhelper.ui.MainActivity;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiao.free.refreshlayoutlib.SwipeRefreshLayout;
import xiao.free.refreshlayoutlib.base.OnLoadMoreListener;
import xiao.free.refreshlayoutlib.base.OnRefreshListener;

/**
 * 宝宝日记-宝宝列表
 */


public class DiaryBabyListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.barRight)
    LinearLayout barRight;
    @BindView(R.id.scrollLinear)
    LinearLayout scrollLinear;
    @BindView(R.id.viewStub)
    ViewStub viewStub;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The diary privacy-lock check runs first, before any layout, binding or network work.
        PrivacyLockGate.guardActivity(this, PrivacyLockStore.Scope.DIARY);
        setContentView(R.layout.diary_baby_list);
        appContext.setStatusBarColor(this, getResources().getColor(R.color.white), false);
        // Fullscreen layout with a light status bar gives dark status icons over the white bar set
        // just above.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Binding must come before initView and initData, because both use the @BindView fields,
        // which stay null until bind fills them.
        ButterKnife.bind(this);
        // Registering here lets the Event method below receive type 261; onDestroy undoes it.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    public void initView() {
        swiperefreshlayout.setSwipeStyle(3);
        swiperefreshlayout.setOnRefreshListener(this);//添加下拉监听
        swiperefreshlayout.setOnLoadMoreListener(this);//添加上拉监听
        // onLoadMore does nothing, and load-more is switched off here, so only pull-down refresh
        // is used.
        swiperefreshlayout.setLoadMoreEnabled(false);//是否可以上拉加载
    }

    public void initData() {
        barTitle.setText("我的宝宝");
        barRight.setVisibility(View.INVISIBLE);
        // The spinner shown here is cleared by closeRefresh once the list request returns, whether
        // it succeeds or fails.
        swiperefreshlayout.setRefreshing(true);
    }


    /**
     * 加载网络数据-宝宝列表
     */
    public void loadNetBabyList() {
        // The user's token goes into the URL; the response is handed to showDiaryBabyList
        // unparsed.
        String url = URLManager.getInstance().getURLDiaryBabyList(appContext.getToken());
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String s) {
                // The spinner stops on success and on a request error.
                closeRefresh();
                showDiaryBabyList(s);
            }

            @Override
            public void errorMsg(String errorMsg) {
                closeRefresh();
                mSVProgressHUD.showErrorWithStatus(errorMsg);
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {
            }
        });
    }

    /**
     * 显示宝宝日记列表
     *
     * @param string 接口返回的加密数据
     */
    public void showDiaryBabyList(String string) {
        EncryptionMain bean = appContext.gson.fromJson(string, EncryptionMain.class);
        // A non-zero code clears any old cards and leaves only the add card, so the user can still
        // add a baby.
        if (bean.getCode() != 0) {
            scrollLinear.removeAllViews();
            addBabyImageView();
            return;
        }
        // The data field holds encrypted text; once decrypted it is a JSON array, and the
        // TypeToken keeps the ArrayList<BabyData> element type for Gson.
        String json = DESUtil.decryptText(bean.getData());
        ArrayList<BabyData> ds = appContext.gson.fromJson(json,
                new TypeToken<ArrayList<BabyData>>() {
                }.getType());

        // With exactly one baby, that baby is stored locally as the default; with zero or several
        // babies the stored default is left as it was.
        if (ds.size() == 1) SharedPreUtil.getInstance().setBabyDefaultId(ds.get(0).getId() + "");

        // Old cards are cleared first so that a reload does not stack a second copy of the list
        // beneath the first.
        scrollLinear.removeAllViews();
        for (final BabyData data : ds) {
            // Each card is inflated with no parent and then added to scrollLinear, in the same
            // order as the server list.
            View listItemView = View.inflate(this, R.layout.diary_baby_list_item, null);
            scrollLinear.addView(listItemView);

            LinearLayout rootLinear = listItemView.findViewById(R.id.rootLinear);//根布局
            ImageView headImage = listItemView.findViewById(R.id.headImage);//头像
            TextView diaryListText = listItemView.findViewById(R.id.diaryListText);//日记列表
            TextView nameText = listItemView.findViewById(R.id.nameText);//名字
            TextView timeText = listItemView.findViewById(R.id.timeText);//生日
            ImageView sexImage = listItemView.findViewById(R.id.sexImage);//性别
            TextView constellationText = listItemView.findViewById(R.id.constellationText);//星座
            TextView descText = listItemView.findViewById(R.id.descText);//描述
            LinearLayout defaultBabyLinear = listItemView.findViewById(R.id.defaultBabyLinear);//默认宝宝
            ImageView selectImage = listItemView.findViewById(R.id.selectImage);//选择宝宝
            TextView defaultBabyText = listItemView.findViewById(R.id.defaultBabyText);//默认宝宝
            TextView deleteText = listItemView.findViewById(R.id.deleteText);//删除
            TextView editText = listItemView.findViewById(R.id.editText);//编辑

            //日记列表
            if ("2".equals(SharedPreUtil.getInstance().getPreUserStatus())) {
                diaryListText.setText("宝宝日记");
            }

            //头像
            ImageLoadGlide.getInstance().loadCircleImage2(StringUtils.getURLDecoder(data.getPic()), headImage);
            //名字
            nameText.setText(data.getName());
            //生日
            timeText.setText(data.getFbirthday());
            //性别 1男 2女 0未知
            final int tag;
            // The sex text picks an icon and a numeric code: "男宝" gives 1, "女宝" gives 2, and any
            // other value, null included, gives 0; the code is later passed to the edit screen.
            if ("男宝".equals(data.getFsex())) {
                sexImage.setImageDrawable(getResources().getDrawable(R.drawable.diary_sex_man));
                tag = 1;
            } else if ("女宝".equals(data.getFsex())) {
                sexImage.setImageDrawable(getResources().getDrawable(R.drawable.diary_sex_woman));
                tag = 2;
            } else {
                sexImage.setImageDrawable(getResources().getDrawable(R.drawable.diary_sex_nuknow));
                tag = 0;
            }
            //星座
            constellationText.setText(data.getConstellation());
            //描述
            if (StringUtils.isEmpty(data.getBrief())) {
                descText.setVisibility(View.GONE);
            } else {
                descText.setText(data.getBrief());
            }
            //默认宝宝
            if (data.getIsdefault() == 1) {
                selectImage.setImageDrawable(getResources().getDrawable(R.drawable.diary_select_yes));
                defaultBabyText.setText("默认宝宝");
            }
            //日记列表
            diaryListText.setTag(data.getId());
            diaryListText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 跳转宝宝日记详情
                    startActivity(DiaryDetailActivity.class, null, v.getTag().toString(), "0", "0");
                    appContext.activity_in2(DiaryBabyListActivity.this);
                    MobclickAgent.onEvent(getApplicationContext(), "diaryPress", "宝宝列表-跳转宝宝日记详情");
                }
            });
            //默认宝宝
            defaultBabyLinear.setTag(data);
            defaultBabyLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final BabyData babyData = (BabyData) v.getTag();
                    //判断宝宝出生日期与当前日期以及用户状态
                    int day = StringUtils.getDayFromTimeSubNoAbs(babyData.getFbirthday(), StringUtils.getCurrentTimeType(1));
                    boolean b = false;
                    if ("2".equals(SharedPreUtil.getInstance().getPreUserStatus())) {
                        b = day <= 0;
                    } else if ("1".equals(SharedPreUtil.getInstance().getPreUserStatus())) {
                        b = day >= 0;
                    } else {
                        b = true;
                    }
                    // When the check passes, the default is set at once with no confirmation.
                    if (b) {
                        loadNetSetBabyDefault(babyData.getId() + "", b);
                        MobclickAgent.onEvent(getApplicationContext(), "diaryPress", "宝宝列表-设置默认宝宝");
                    } else {
                        // This branch runs only when b is false, so isSameStatus is always false
                        // here and a successful change leaves this page for MainActivity.
                        final boolean isSameStatus = b;
                        Data appConfig = appContext.getAppConfig();
                        // The confirmation dialog appears only when the app config, its content
                        // config and a switch value of 1 are all present; otherwise the change
                        // goes ahead with no prompt.
                        if (appConfig != null && appConfig.getContentConfig() != null && appConfig.getContentConfig().getBabyChangeHintSwitch() == 1) {
                            String message = appConfig.getContentConfig().getBabyChangeHint();
                            // The hint from the config gets the baby's name added in Chinese
                            // quotation marks.
                            message += "“" + data.getName() + "”";
                            ZyDialog.OnClickListener listener = new ZyDialog.OnClickListener() {
                                @Override
                                public void onYesClick() {
                                    loadNetSetBabyDefault(babyData.getId() + "", isSameStatus);
                                    MobclickAgent.onEvent(getApplicationContext(), "diaryPress", "宝宝列表-设置默认宝宝");
                                }

                                @Override
                                public void onNoClick() {

                                }
                            };
                            ZyDialog dialog = new ZyDialog(DiaryBabyListActivity.this, message, "", "确定", "取消", listener);
                            dialog.showDialog();
                        } else {
                            loadNetSetBabyDefault(babyData.getId() + "", isSameStatus);
                            MobclickAgent.onEvent(getApplicationContext(), "diaryPress", "宝宝列表-设置默认宝宝");
                        }
                    }
                }
            });
            //删除
            deleteText.setTag(data.getId());
            deleteText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Deleting always asks first; the baby ID is read from the tag only after Yes
                    // is tapped.
                    ZyDialog dialog = new ZyDialog(DiaryBabyListActivity.this, "删除?", "", "确定", "取消", new ZyDialog.OnClickListener() {
                        @Override
                        public void onYesClick() {
                            loadNetDelete(v.getTag().toString());//删除
                            MobclickAgent.onEvent(getApplicationContext(), "diaryPress", "宝宝列表-删除");
                        }

                        @Override
                        public void onNoClick() {
                        }
                    });
                    dialog.showDialog();
                }
            });
            //编辑
            if (data.getFollow() == 1) {
                //关注
                editText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mSVProgressHUD.showInfoWithStatus("不能修改关注宝宝的信息");
                    }
                });
            } else {
                // The plain tag 1 marks edit mode, set against the 0 that the add card passes; the
                // keyed tags carry the fields the edit screen will be given.
                editText.setTag(1);//是否是编辑宝宝
                editText.setTag(R.id.id_temp1, data.getId());//宝宝ID
                //头像+名字+描述+身高+体重+出生日期+性别+星座
                editText.setTag(R.id.id_temp2, data.getPic());//头像
                editText.setTag(R.id.id_temp3, data.getName());//名字
                editText.setTag(R.id.id_temp4, data.getFbirthday());//出生日期
                editText.setTag(R.id.id_temp5, data.getConstellation());//星座
                // Height and weight fall back to 0 so that toString() in the click handler never
                // meets null. Brief falls back to an empty string; name, picture, birthday and
                // constellation have no such fallback.
                editText.setTag(R.id.id_temp6, data.getHeight() == null ? 0 : data.getHeight());//身高
                editText.setTag(R.id.id_temp7, data.getWeight() == null ? 0 : data.getWeight());//体重
                editText.setTag(R.id.id_temp8, tag);//性别
                editText.setTag(R.id.id_temp9, data.getBrief() == null ? "" : data.getBrief());//描述
                editText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Ten strings are passed in order: mode, ID, picture, name, birthday,
                        // constellation, height, weight, sex code and brief.
                        startActivity(DiaryCreateAndEditBabyActivity.class, null, v.getTag().toString(),
                                v.getTag(R.id.id_temp1).toString(),
                                v.getTag(R.id.id_temp2).toString(),
                                v.getTag(R.id.id_temp3).toString(),
                                v.getTag(R.id.id_temp4).toString(),
                                v.getTag(R.id.id_temp5).toString(),
                                v.getTag(R.id.id_temp6).toString(),
                                v.getTag(R.id.id_temp7).toString(),
                                v.getTag(R.id.id_temp8).toString(),
                                v.getTag(R.id.id_temp9).toString());
                        MobclickAgent.onEvent(getApplicationContext(), "diaryPress", "宝宝列表-编辑");
                    }
                });
            }
            rootLinear.setTag(data);
            rootLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BabyData data = (BabyData) v.getTag();
                }
            });
        }

        // The add card is appended after every baby card, so it always sits last.
        addBabyImageView();
    }

    public void addBabyImageView() {
        // It is built like the baby cards, with no parent, and added to the end of scrollLinear.
        View listItemView = View.inflate(this, R.layout.diary_baby_list_add_item, null);
        scrollLinear.addView(listItemView);
        ImageView addBabyImage = listItemView.findViewById(R.id.addBabyImage);//添加宝宝
        // Tag 0 tells the create/edit screen to create a new baby, unlike the 1 used by the edit
        // button.
        addBabyImage.setTag(0);
        addBabyImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(DiaryCreateAndEditBabyActivity.class, null, v.getTag().toString());
                MobclickAgent.onEvent(getApplicationContext(), "diaryPress", "宝宝列表-添加宝宝");
            }
        });
    }

    /**
     * 网络加载数据-设置默认宝宝
     *
     * @param babyId       宝宝ID
     * @param isSameStatus 成功后是否留在本页刷新列表，否则回到首页
     */
    public void loadNetSetBabyDefault(final String babyId, final boolean isSameStatus) {
        // The progress HUD stays up until a success or error status replaces it, or until errorMsg
        // dismisses it.
        mSVProgressHUD.showWithStatus("修改中");
        String url = URLManager.getInstance().getURLBabyDefault(appContext.getToken(), babyId, 1);
        // A PUT with no body; the baby ID and the other values travel in the URL.
        VolleyUtils.getInstance().putContent(url, null, new StringCallBack() {
            @Override
            public void getStringData(String s) {
                StatusMain bean = appContext.gson.fromJson(s, StatusMain.class);
                // Only code 0 updates the locally stored default, so a refused change leaves the
                // old default in place.
                if (bean.getCode() == 0) {
                    SharedPreUtil.getInstance().setBabyDefaultId(babyId);
                    mSVProgressHUD.showSuccessWithStatus(bean.getMsg());
                    if (isSameStatus) {
                        // Event 590 goes to the other subscribers, and this page then reloads its
                        // own list so the tick moves to the new default.
                        EventBus.getDefault().post(new MessageEvent<>(590));
                        loadNetBabyList();
                    } else {
                        // When the check failed and the change went ahead anyway, the user goes
                        // back to MainActivity and this page closes.
                        appContext.startActivity(MainActivity.class, DiaryBabyListActivity.this);
                        finish();
                    }
                } else {
                    mSVProgressHUD.showErrorWithStatus(bean.getMsg());
                }
            }

            @Override
            public void errorMsg(String errorMsg) {
                // A network error only dismisses the HUD, with no message and no change to the
                // stored default.
                mSVProgressHUD.dismiss();
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {
            }
        });
    }

    /**
     * 网络加载数据-删除宝宝
     *
     * @param babyId 宝宝ID
     */
    public void loadNetDelete(final String babyId) {
        // A DELETE with no body, keyed by the baby ID in the URL.
        String url = URLManager.getInstance().getURLBabyDelete(appContext.getToken(), babyId);
        VolleyUtils.getInstance().okDeleteRequestMethod(url, null, new StringCallBack() {
            @Override
            public void getStringData(String s) {
                StatusMain bean = appContext.gson.fromJson(s, StatusMain.class);
                if (bean.getCode() == 0) {
                    mSVProgressHUD.showSuccessWithStatus(bean.getMsg());
                    // The list reloads at once; one second later the default baby ID is fetched
                    // again, since the deleted baby may have been the stored default.
                    loadNetBabyList();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadNetBabyIdDefault();
                        }
                    }, 1000);
                } else {
                    mSVProgressHUD.showErrorWithStatus(bean.getMsg());
                }
            }

            @Override
            public void errorMsg(String errorMsg) {
                mSVProgressHUD.showErrorWithStatus(errorMsg);
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {
            }
        });
    }

    /**
     * 网络加载-默认宝宝ID
     */
    public void loadNetBabyIdDefault() {
        // The user's summary info is fetched to find which baby the server now treats as the
        // default.
        String url = URLManager.getInstance().getURLUserSimpleInfo(appContext.getToken());
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String s) {
                EncryptionMain bean = appContext.gson.fromJson(s, EncryptionMain.class);
                if (bean.getCode() != 0) {
                    // A failed response, and a network error below, both store "0" as the default
                    // ID rather than keeping an ID that may now be stale.
                    SharedPreUtil.getInstance().setBabyDefaultId("0");
                    return;
                }
                String json = DESUtil.decryptText(bean.getData());
                SimpleData data = appContext.gson.fromJson(json, SimpleData.class);
                SharedPreUtil.getInstance().setBabyDefaultId(data.getBabyid() + "");
                // Event 261 also reaches this activity's own subscriber, so the list reloads a
                // second time after a delete once this call succeeds.
                EventBus.getDefault().post(new MessageEvent<>(261));
            }

            @Override
            public void errorMsg(String errorMsg) {
                SharedPreUtil.getInstance().setBabyDefaultId("0");
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {
            }
        });
    }

    @OnClick(R.id.barBack)
    public void back() {
        finish();
    }


    @Override
    public void onRefresh() {
        loadNetBabyList();
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * 关闭下拉~上拉刷新状态
     */
    public void closeRefresh() {
        // Both indicators are cleared; the null check means it can be called from any response
        // callback without assuming the views are bound.
        if (swiperefreshlayout != null) {
            swiperefreshlayout.setRefreshing(false);
            swiperefreshlayout.setLoadingMore(false);
        }
    }


    /**
     * MAIN thread mode runs the handler on the UI thread, so it can go on to rebuild the views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        switch (event.getType()) {
            case 261:// 重新加载宝宝列表
                loadNetBabyList();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only while registered, pairing with the register in onCreate so a destroyed
        // activity gets no more events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onPageStart("宝宝列表页面");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPageEnd("宝宝列表页面");
        MobclickAgent.onPause(this);
    }


}
