/*
 * Shows one of three user lists (friends, fans or followed users), chosen by the "key0" intent
 * extra. initData sets the title and the visible links for that mode, then loadNetMyFriend fetches
 * the mode's URL. show decrypts the response and sort buckets users by nickname initial. show then
 * rebuilds the scroll view with one row per user, in A–Z then "#" order. The flag field is shared
 * by every step and decides both the URL and what a row tap opens; cancelling a follow from a
 * row's delete button calls the server and then reloads the whole list.
 */
package com.jaldera.womanhelper.ui.me.friend;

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
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.DeviceManager;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.Status.StatusMain;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.meFriend.Datum;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.common.imageLoad.ImageLoadGlide;
import com.jaldera.womanhelper.ui.me.chat.ChatActivity;
import com.jaldera.womanhelper.ui.otherUserPage.OtherUserDetailActivity;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.umeng.analytics.MobclickAgent;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class FriendActivity extends BaseActivity {
    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barRight)
    LinearLayout barRight;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.myFansLinear)
    LinearLayout myFansLinear;
    @BindView(R.id.myAttentionLinear)
    LinearLayout myAttentionLinear;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.scrollViewLinear)
    LinearLayout scrollViewLinear;

    /**
     * Bucket keys and display order: 26 letters, then "#", which catches every nickname whose
     * initial is not one of the letters.
     */
    String[] alphatableb = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K","L", "M", "N", "O", "P",
            "Q", "R", "S", "T", "U", "V", "W", "X","Y", "Z", "#"};

    /**
     * Mode string read once in initData; loadNetMyFriend, show and the row click listeners all
     * branch on it, so it must be set before any of them run.
     */
    private String flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_friend);
        ButterKnife.bind(this);
        initData();
    }
    public void initData(){
        flag = getIntent().getStringExtra("key0");
        if("friend".equals(flag)){
            barTitle.setText("我的好友");
        }else if("fans".equals(flag)){
            barTitle.setText("我的粉丝");
            // In fans and attention modes the links that open those same lists are hidden; friend
            // mode keeps both so they can be opened from here.
            myFansLinear.setVisibility(View.GONE);
            myAttentionLinear.setVisibility(View.GONE);
        }else if("attention".equals(flag)){
            barTitle.setText("我的关注");
            myFansLinear.setVisibility(View.GONE);
            myAttentionLinear.setVisibility(View.GONE);
        }else{
            // A missing or unknown mode shows a toast and returns before the request, so
            // loadNetMyFriend is only reached from here with one of the three known flags.
            JUtils.Toast("异常");
            return;
        }
        barRight.setVisibility(View.INVISIBLE);
        loadNetMyFriend();
    }

    /**
     * 获取网络数据--我的好友
     */
    public void loadNetMyFriend(){
        // Stays empty only if flag matches none of the three modes, which initData's early return
        // prevents for the calls shown here.
        String url = "";
        if("friend".equals(flag)){
            url = URLManager.getInstance().getURLMyFriend(appContext.TOKEN,
                    DeviceManager.getInstance().getCilentID(),
                    DeviceManager.getInstance().getAppVersionName());
        }else if("fans".equals(flag)){
            //我的粉丝
            url = URLManager.getInstance().getURLMyFans(appContext.TOKEN,
                    DeviceManager.getInstance().getCilentID(),
                    DeviceManager.getInstance().getAppVersionName());
        }else if("attention".equals(flag)){
            //我的关注
            url = URLManager.getInstance().getURLMyAttention(appContext.TOKEN,
                    DeviceManager.getInstance().getCilentID(),
                    DeviceManager.getInstance().getAppVersionName());
        }
        //创建GET请求
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String result) {
                show(result);
            }
            @Override
            public void getBimtapData(Bitmap response) { }
            @Override
            public void errorMsg(String result) {
                // On request failure the error text is shown in the HUD and the rows already on
                // screen are left as they were.
                mSVProgressHUD.showErrorWithStatus(result);
            }
        });
    }

    /**
     * 处理好友数据的方法
     *
     * 1：判断返回码是否为0
     * 2：解析获取data
     * 3：解析为list
     * 4：遍历好友数据
     * 5：添加自定义viewChile
     *
     * @param result
     */
    public void show(String result) {
        //解析数据
        EncryptionMain encryptionMain = appContext.gson.fromJson(result, EncryptionMain.class);
        // Only code 0 is handled; any other code leaves the existing rows untouched and shows
        // nothing.
        if (0 == encryptionMain.getCode()){
            // The data field is decrypted with DESUtil into a JSON array of Datum before Gson
            // reads it.
            String data = DESUtil.decryptText(encryptionMain.getData());
            ArrayList<Datum> list = appContext.gson.fromJson(data,
                    new TypeToken<ArrayList<Datum>>(){}.getType());
            Map<String, ArrayList<Datum>> stringArrayListMap = sort(list);
            // Old rows are cleared first, so a reload such as the one after cancelling a follow
            // replaces the list instead of appending to it.
            scrollViewLinear.removeAllViews();
            //遍历好友数据
            for (int j = 0; j < alphatableb.length; j++) {
                ArrayList<Datum> listTemp = stringArrayListMap.get(alphatableb[j]);
                // sort puts a list under every key, empty when no user has that initial, so an
                // empty bucket adds no rows.
                if(null != stringArrayListMap.get(alphatableb[j])){
                    for (int i = 0; i < listTemp.size(); i++) {
                        View inflate = View.inflate(this,
                                R.layout.me_friend_list_item, null);
                        scrollViewLinear.addView(inflate);
                        SwipeMenuLayout smlayout = (SwipeMenuLayout) inflate.findViewById(R.id.swipeMenuLayout);
                        Button deleteButton = (Button) inflate.findViewById(R.id.deleteButton);
                        TextView groupTitleText = (TextView) inflate.findViewById(R.id.groupTitleText);
                        ImageView headImage = (ImageView) inflate.findViewById(R.id.headImage);
                        TextView nameText = (TextView) inflate.findViewById(R.id.nameText);
                        LinearLayout linear = (LinearLayout) inflate.findViewById(R.id.linear);

                        // Swiping to reveal the delete button is switched on only in attention
                        // mode, since that button cancels a follow.
                        if("attention".equals(flag)){
                            smlayout.setSwipeEnable(true);
                        }

                        // Only the first row of each bucket makes its header visible, e.g. three
                        // "B" users show one "B" header above the first; later rows keep the
                        // layout's default visibility.
                        if(0 == i){
                            groupTitleText.setVisibility(View.VISIBLE);
                        }
                        groupTitleText.setText(alphatableb[j]);

                        // The logo URL arrives URL-encoded and is decoded with the platform
                        // default charset before being loaded into the head image.
                        ImageLoadGlide.loadImageRadius(URLDecoder.decode(listTemp.get(i).getLogo()), headImage);
                        nameText.setText(listTemp.get(i).getNickname());
                        // The user's tuid is stored as the tag so the listener reads it from the
                        // clicked view rather than from the loop variables.
                        linear.setTag(listTemp.get(i).getTuid());
                        linear.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Friend rows open ChatActivity, while fans and attention rows
                                // open OtherUserDetailActivity; both pass the tuid as the third
                                // argument.
                                if("friend".equals(flag)){
                                    //跳转聊天界面
                                    startActivity(ChatActivity.class, null, v.getTag().toString());
                                }else{
                                    startActivity(OtherUserDetailActivity.class, null, v.getTag().toString());
                                }
                            }
                        });

                        deleteButton.setTag(listTemp.get(i).getTuid());
                        deleteButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Assumes the button's direct parent is the SwipeMenuLayout; the
                                // menu is closed before the request is sent.
                                SwipeMenuLayout parent = (SwipeMenuLayout) v.getParent();
                                parent.quickClose();
                                //取消关注
                                loadNetCancelAttention(v.getTag().toString());
                            }
                        });

                    }
                }
            }
        }
    }

    /**
     * 好友首字母排序
     * @param data
     * @return
     */
    public Map sort(ArrayList<Datum> data){
        //装饰排序结果Map
        Map<String,ArrayList<Datum>> namemap =new HashMap<>();
        ArrayList<Datum> nameListTemp = new ArrayList<>();
        // For each of the 27 keys the whole list is scanned, so each user is checked 27 times and
        // keeps its input order inside a bucket.
        for (String table:alphatableb){
            for (int i = 0; i < data.size(); i++){
                String initials = StringUtils.getInitialsName(data.get(i).getNickname());
                // Initial "B" goes only to "B"; an initial "3" or null fails equality with every
                // key and is absent from alphatableb, so it goes only to "#"; an initial "#"
                // matches "#" directly. Each user therefore ends in exactly one bucket.
                if (table.equals(initials) || ("#".equals(table) && !Arrays.asList(alphatableb).contains(initials))){
                    nameListTemp.add(data.get(i));
                }
            }
            namemap.put(table,nameListTemp);
            // A fresh list for each key keeps buckets from sharing one list.
            nameListTemp = new ArrayList<>();
        }
        // Returned as a raw Map; show assigns it unchecked to Map<String, ArrayList<Datum>>.
        return namemap;
    }

    /**
     * 取消关注
     * @param ruid
     */
    public void loadNetCancelAttention(String ruid){

        // ruid is the tuid taken from the row's delete button tag.
        String url = URLManager.getInstance().getURLAttentionUserCancel(appContext.getToken(),
                ruid,
                DeviceManager.getInstance().getMID(), URLManager.getInstance().getSign());
        //创建Put请求
        VolleyUtils.getInstance().putContent(url, null, new StringCallBack() {
            @Override
            public void getStringData(String result) {
                StatusMain encryptionMain = appContext.gson.fromJson(result, StatusMain.class);
                // On code 0 the whole list is fetched again, so the removed user disappears only
                // when show rebuilds every row.
                if(0 == encryptionMain.getCode()){
                    mSVProgressHUD.showSuccessWithStatus(encryptionMain.getMsg());
                    //更新数据
                    loadNetMyFriend();
                } else{
                    mSVProgressHUD.showErrorWithStatus(encryptionMain.getMsg());
                }
            }
            @Override
            public void getBimtapData(Bitmap response) { }
            @Override
            public void errorMsg(String result) {
                mSVProgressHUD.showErrorWithStatus(result);
            }
        });
    }

    /*
    * 点击事件s
    * */

    @OnClick(R.id.myFansLinear)
    public void myFansLinear() {
        //我的粉丝
        startActivity(FriendActivity.class, null, "fans");
    }
    @OnClick(R.id.myAttentionLinear)
    //我的关注
    public void myAttentionLinear() {
        // Opens another FriendActivity with "attention" as the mode argument; the fans link does
        // the same with "fans".
        startActivity(FriendActivity.class, null, "attention");
    }

    @OnClick(R.id.barBack)
    public void back() {
        finish();
    }



    @Override
    protected void onResume() {
        super.onResume();
        // The page name must match the one ended in onPause so each page start is paired with an
        // end.
        MobclickAgent.onPageStart("我的好友页"); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("我的好友页");
        MobclickAgent.onPause(this);
    }
}
