/*
 * Shows one of the user's lists (friends, fans or followed users), chosen by the "key0" intent
 * extra. It loads the list from the server, DES-decrypts and parses it, then groups the entries by
 * the initial of each nickname. It inflates one swipeable row per entry into scrollViewLinear, in
 * A–Z order. Tapping a row opens a private chat or the user's page. A row's delete button asks the
 * server to cancel following that user and then reloads the whole list. Back navigation depends on
 * the "key1" extra.
 */
package com.jaldera.womanhelper.ui.me;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.DeviceManager;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.Status.StatusMain;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.meFriend.Datum;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.common.imageLoad.ImageLoadGlide;
import com.jaldera.womanhelper.ui.message.MsgPrivateActivity;
import com.jaldera.womanhelper.ui.otherUserPage.OtherUserDetailActivity;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FriendActivity extends BaseActivity {

    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barRight)
    LinearLayout barRight;
    @BindView(R.id.myFansLinear)
    LinearLayout myFansLinear;
    @BindView(R.id.myAttentionLinear)
    LinearLayout myAttentionLinear;
    @BindView(R.id.scrollViewLinear)
    LinearLayout scrollViewLinear;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * List mode from "key0": "friend", "fans", "attention" or "friendAndNoChat". It selects the
     * title, the URL, swipe enabling and the row click target.
     */
    private String flag;
    /**
     * When empty, back() calls close(); otherwise it calls finish().
     */
    private String closeMode;

    /**
     * Group keys, in display order. sort() fills exactly these keys, and show() walks them in this
     * order.
     */
    String[] alphatableb = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_friend);
        appContext.setStatusBarColor(this, getResources().getColor(R.color.white), false);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//---------白色
        ButterKnife.bind(this);
        initData();
    }

    /**
     * For fans and attention, the two header rows are collapsed to zero height, so the user cannot
     * open a nested fans or attention screen from them.
     */
    public void initData() {
        flag = getIntent().getStringExtra("key0");
        closeMode = getIntent().getStringExtra("key1");

        if ("friend".equals(flag)) {
            barTitle.setText("我的好友");
        } else if ("fans".equals(flag)) {
            barTitle.setText("我的粉丝");
            myFansLinear.getLayoutParams().height = 0;
            myAttentionLinear.getLayoutParams().height = 0;
        } else if ("attention".equals(flag)) {
            barTitle.setText("我的关注");
            myFansLinear.getLayoutParams().height = 0;
            myAttentionLinear.getLayoutParams().height = 0;
        } else if ("friendAndNoChat".equals(flag)) {
            barTitle.setText("我的好友");
        }

        barRight.setVisibility(View.INVISIBLE);
        loadNetMyFriend();
    }

    /**
     * Both friend modes use the same friend URL. An unrecognised flag leaves url empty, and the
     * request is still sent.
     */
    public void loadNetMyFriend() {
        String url = "";
        if ("friend".equals(flag) | "friendAndNoChat".equals(flag)) {
            url = URLManager.getInstance().getURLMyFriend(AppContext.TOKEN,
                    DeviceManager.getInstance().getCilentID(),
                    DeviceManager.getInstance().getAppVersionName());
        } else if ("fans".equals(flag)) {
            url = URLManager.getInstance().getURLMyFans(AppContext.TOKEN,
                    DeviceManager.getInstance().getCilentID(),
                    DeviceManager.getInstance().getAppVersionName());
        } else if ("attention".equals(flag)) {
            url = URLManager.getInstance().getURLMyAttention(AppContext.TOKEN,
                    DeviceManager.getInstance().getCilentID(),
                    DeviceManager.getInstance().getAppVersionName());
        }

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
                mSVProgressHUD.showErrorWithStatus(msg);
            }
        });
    }

    /**
     * Only code 0 changes the screen. Any other code leaves the current rows untouched and shows
     * nothing.
     */
    public void show(String data) {
        EncryptionMain bean = appContext.gson.fromJson(data, EncryptionMain.class);
        int code = bean.getCode();
        if (code == 0) {
            String uu = DESUtil.decryptText(bean.getData());
            ArrayList<Datum> list = appContext.gson.fromJson(uu, new TypeToken<ArrayList<Datum>>() {
            }.getType());
            Map sort = sort(list);
            // Clears the old rows first, so a reload after cancelling a follow rebuilds the list
            // instead of appending to it.
            scrollViewLinear.removeAllViews();


            for (int i = 0; i < alphatableb.length; i++) {

                // sort() puts a list, possibly empty, under every letter. An empty group therefore
                // skips the inner loop and adds no rows.
                ArrayList<Datum> data1 =  (ArrayList) sort.get(alphatableb[i]);

                if (sort.get(alphatableb[i]) == null) {
                    continue;
                }

                for (int j = 0; j < data1.size(); j++) {
                    View view = View.inflate(this, R.layout.me_friend_list_item, null);
                    scrollViewLinear.addView(view);

                    SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) view.findViewById(R.id.swipeMenuLayout);
                    Button deleteButton = (Button) view.findViewById(R.id.deleteButton);
                    TextView groupTitleText = (TextView) view.findViewById(R.id.groupTitleText);
                    ImageView headImage = (ImageView) view.findViewById(R.id.headImage);
                    TextView nameText = (TextView) view.findViewById(R.id.nameText);
                    LinearLayout linear = (LinearLayout) view.findViewById(R.id.linear);


                    // Fans rows keep the layout's swipe setting. Only the other three modes turn
                    // on the swipe that reveals the delete button.
                    if ("friend".equals(flag) | "attention".equals(flag) | "friendAndNoChat".equals(flag)) {
                        swipeMenuLayout.setSwipeEnable(true);
                    }

                    // Only the first row of each letter group makes its header visible. Every row
                    // still gets the letter text, but the later rows keep the layout's default
                    // visibility.
                    if (j == 0) {
                        groupTitleText.setVisibility(View.VISIBLE);
                    }
                    groupTitleText.setText(alphatableb[i]);
                    ImageLoadGlide.loadCircleImage(StringUtils.getURLDecoder(data1.get(j).getLogo()), headImage);
                    nameText.setText(data1.get(j).getNickname());
                    // The user id is stored in the tag, so both click listeners read it from the
                    // clicked view rather than capturing the loop entry.
                    linear.setTag(data1.get(j).getTuid());
                    linear.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only "friend" opens a private chat. "friendAndNoChat", "fans" and
                            // "attention" open the user detail page, and a logged-out user is sent
                            // to login instead.
                            if ("friend".equals(flag)) {
                                startActivity(MsgPrivateActivity.class, null, v.getTag().toString());
                            } else {
                                if (appContext.isLogin()) {
                                    startActivity(OtherUserDetailActivity.class, null, v.getTag().toString());
                                } else {
                                    appContext.goToLogin(FriendActivity.this);
                                }
                            }

                        }
                    });
                    deleteButton.setTag(data1.get(j).getTuid());
                    deleteButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((SwipeMenuLayout) v.getParent()).quickClose();
                            loadNetCancelAttention(v.getTag().toString());
                        }
                    });
                }
            }
        }

    }

    /**
     * Buckets users by the letter returned by StringUtils.getInitialsName for their nickname.
     * Matched users are marked with setGroup(true), which changes the passed-in Datum objects.
     * Example: for initials "B", "B" and one that matches no letter, the map holds "B" → [first,
     * second], "Z" → [third], and empty lists for the other 24 keys.
     */
    public Map sort(ArrayList<Datum> userslist) {
        Map map = new HashMap();
        ArrayList<Datum> list = new ArrayList<>();

        for (String s : alphatableb) {
            for (int i = 0; i < userslist.size(); i++) {
                if (s.equals(StringUtils.getInitialsName(userslist.get(i).getNickname()))) {
                    list.add(userslist.get(i));
                    userslist.get(i).setGroup(true);
                }
            }

            // Entries without a matching initial go into the last group
            if (s.equals("Z")) {
                // Runs only after the "Z" pass, once every letter has had a chance to mark its
                // users. Whatever is still unmarked is appended after the genuine Z names.
                for (Datum string : userslist) {
                    if (!string.isGroup()) {
                        list.add(string);
                    }
                }
            }
            map.put(s, list);
            // A fresh list per letter is needed because the map stores the list reference itself.
            list = new ArrayList<>();
        }
        return map;
    }

    /**
     * Sends a PUT with the token, the target user id, the device MID and a sign value in the URL.
     * On code 0 it reloads the list, so the removed user disappears. On any other code the
     * server's message is shown, and the list stays as it was.
     */
    public void loadNetCancelAttention(String tuid) {
        String url = URLManager.getInstance().getURLAttentionUserCancel(appContext.getToken(), tuid,
                DeviceManager.getInstance().getMID(),
                URLManager.getInstance().getSign());

        VolleyUtils.getInstance().putContent(url, null, new StringCallBack() {
            @Override
            public void getStringData(String data) {
                StatusMain bean = appContext.gson.fromJson(data, StatusMain.class);
                int code = bean.getCode();
                if (code == 0) {
                    mSVProgressHUD.showSuccessWithStatus(bean.getMsg());
                    loadNetMyFriend();
                } else {
                    mSVProgressHUD.showErrorWithStatus(bean.getMsg());
                }
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void errorMsg(String msg) {
                mSVProgressHUD.showErrorWithStatus(msg);
            }
        });
    }

    @OnClick(R.id.myFansLinear)
    public void myFansLinear() {
        // Opens a new instance of this screen with "fans" as the argument.
        startActivity(FriendActivity.class, null, "fans");
    }

    @OnClick(R.id.myAttentionLinear)
    public void myAttentionLinear() {
        startActivity(FriendActivity.class, null, "attention");
    }

    /**
     * The title bar button and the system back key (via onBackPressed) share this rule.
     */
    @OnClick({R.id.barBack})
    public void back() {
        if (StringUtils.isEmpty(closeMode)) {
            close();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start/end and resume/pause calls are paired across onResume and onPause, so the
        // analytics time on this page covers only the visible span.
        MobclickAgent.onPageStart("我的好友页");
        MobclickAgent.onResume(this);          //统计时长---------------
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("我的好友页");
        MobclickAgent.onPause(this);
    }
}
