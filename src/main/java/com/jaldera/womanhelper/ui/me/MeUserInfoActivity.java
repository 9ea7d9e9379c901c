/*
 * Shows the signed-in user's profile and lets the user edit it. On creation it fetches the user
 * record, decrypts it into userInfo, then fetches a list of profile rows and inflates one row per
 * entry into userUiLinear, filling each row from userInfo by the row's name. Clicks on a row or
 * its edit field go through clickRel, which stores the row's id and lock flag in uiId and isLock.
 * save later sends a value using those two fields, so a row has to be clicked before anything is
 * saved. A new avatar arrives as a local broadcast from the picture picker and is uploaded, gender
 * comes back through onActivityResult, and WeChat binding runs through the Umeng auth listener and
 * a bind request, after which every row is rebuilt.
 */
package com.jaldera.womanhelper.ui.me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.DeviceManager;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.Status.StatusMain;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.bean.userInfo.Data;
import com.jaldera.womanhelper.bean.userInfoUi.MeUserDatum;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.common.imageLoad.GlideImageLoad;
import com.jaldera.womanhelper.common.imageLoad.ImageLoadGlide;
import com.jaldera.womanhelper.common.pictureSelect.PictureSelectMain;
import com.jaldera.womanhelper.common.ChoiceListActivity;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MeUserInfoActivity extends BaseActivity {
    @BindView(R.id.barBack)
    LinearLayout back;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.barRight)
    LinearLayout barRight;
    @BindView(R.id.userUiLinear)
    LinearLayout userUiLinear;
    @BindView(R.id.exitText)
    TextView exitText;
    @BindView(R.id.zhuxiaoText)
    TextView zhuxiaoText;

    /**
     * Set in initBroadcast and unregistered in onDestroy, where both this field and the manager
     * are null-checked.
     */
    private LocalReceiver localReceiver;
    private LocalBroadcastManager localBroadcastManager;

    /**
     * The decrypted user record. It stays null until the first user-info response parses, and each
     * refresh replaces it. Rows are only built after it is non-null, so the row handlers read it
     * without checking.
     */
    private Data userInfo;
    private InputMethodManager imm;
    private List<String> photoList;
    /**
     * Set only when showUi finds a non-empty phone number, and handed to the change-phone screen
     * from the popup.
     */
    private String phone;
    /**
     * uiId and isLock hold the id and lock flag of the last clicked row, read as strings from the
     * view tags. They stay null until a row is clicked.
     */
    private String uiId;
    private String isLock;

    /**
     * Receives the WeChat profile from Umeng after bindWx. onComplete turns that profile, plus
     * device details, into a request body for loadNetWXBind. onError and onCancel only show a
     * toast.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            Toast.makeText(getApplicationContext(), "微信绑定成功", Toast.LENGTH_SHORT).show();

            HashMap paramsMap = new HashMap();

            String uid = map.get("uid");
            String openid = map.get("openid");
            String unionid = map.get("unionid");
            String usid = map.get("uid");
            String name = map.get("name");
            String gender = map.get("gender");
            // Maps the gender text to a code: "男" gives 1, "女" gives 2, anything else gives 0. A
            // null gender falls to 0, because equals is called on the literal.
            int sex = 0;
            if ("男".equals(gender)) {
                sex = 1;
            } else if ("女".equals(gender)) {
                sex = 2;
            } else {
                sex = 0;
            }
            String iconurl = map.get("iconurl");
            String userid = userInfo.getName();
            String mid = DeviceManager.getInstance().getMID();
            String clientid = DeviceManager.getInstance().getCilentID();
            String deviceName = DeviceManager.getInstance().getDeviceName();
            // The device token is always sent as an empty string.
            String devicetoken = "";
            String iosversion = DeviceManager.getInstance().getDeviceVersion();
            String idfa = DeviceManager.getInstance().getLocalMac();
            String version = DeviceManager.getInstance().getAppVersionName();


            paramsMap.put("uid", uid);
            paramsMap.put("openid", openid);
            paramsMap.put("unionid", unionid);
            paramsMap.put("usid", usid);
            paramsMap.put("name", name);
            paramsMap.put("gender", gender);
            // Both the raw gender text and its numeric code go into the body, the code as a
            // string, e.g. "2" for "女".
            paramsMap.put("sex", sex + "");
            paramsMap.put("iconurl", iconurl);
            paramsMap.put("type", "1");
            paramsMap.put("userid", userid);
            paramsMap.put("mid", mid);
            paramsMap.put("clientid", clientid);
            paramsMap.put("device", deviceName);
            paramsMap.put("devicetoken", devicetoken);
            paramsMap.put("iosversion", iosversion);
            paramsMap.put("idfa", idfa);
            paramsMap.put("version", version);
            // Comes from the loaded record, so it is empty or null when no phone is bound.
            paramsMap.put("phone", userInfo.getPhone());

            loadNetWXBind(paramsMap);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Toast.makeText(getApplicationContext(), "网络异常", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Toast.makeText(getApplicationContext(), "微信登录失败", Toast.LENGTH_SHORT).show();
        }
    };


    /**
     * ButterKnife has to bind before initData, because initData writes to barTitle. imm is fetched
     * before any row exists that could use it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_user_info);
        appContext = (AppContext) getApplication();
        ButterKnife.bind(this);
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        initEvent();
        initData();
        initBroadcast();
    }

    public void initEvent() {

    }

    /**
     * Sets the bar title, hides the right-hand bar button and starts the two-step load: first the
     * user record, then the rows.
     */
    public void initData() {
        barTitle.setText("个人信息");
        barRight.setVisibility(View.INVISIBLE);
        loadNetUserInfo();


    }


    /**
     * Both views route here, and the switch picks the action by view id.
     */
    @OnClick({R.id.exitText,R.id.zhuxiaoText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.exitText:
                // Logging out only clears the token in memory and storage, plus the saved
                // password, then calls back(). No server request is sent here.
                appContext.TOKEN = "";
                SharedPreUtil.getInstance().saveToSharedSmall("token", "");
                SharedPreUtil.getInstance().saveToSharedSmall("loginPw", "");

                back();
                break;
            case R.id.zhuxiaoText:
                // Without a login this goes to the login screen and returns before opening
                // anything.
                if (!appContext.isLogin()) {
                    JUtils.Toast("请先登录");
                    appContext.goToLogin(this);
                    return;
                }
                // Opens DeleteAccountActivity with a title and a URL built from the token, then
                // records an analytics event.
                appContext.startActivity(DeleteAccountActivity.class,this, new String[]{"意见反馈",URLManager.getInstance().getURLFeedBackWithUserId(appContext.getToken())});
                AnalyticsTracker.event(this, "me_feedback_click");
                break;
        }
    }

    private void loadNetAccountLogout(){
        // Builds the URL from the token, client id and app version, and posts it with no body. The
        // response is only written to the log.
        String url = URLManager.getInstance().getPostAccountLogoutUrl(appContext.TOKEN,DeviceManager.getInstance().getCilentID(),DeviceManager.getInstance().getAppVersionName());
        VolleyUtils.getInstance().postContent(url, null, new StringCallBack() {
            @Override
            public void getStringData(String result) {
                Log.i("234234","loadNetAccountLogout = " + result);
            }

            @Override
            public void errorMsg(String msg) {

                Log.i("234234","errorMsg = " + msg);

            }

            @Override
            public void getBimtapData(Bitmap mBitmap) {

            }
        });
    }

    public void loadNetUserInfo() {
        // The sign is appended to the URL and also passed to the request. The response goes to
        // show, and errors are ignored, so on failure the row list stays empty.
        String url = URLManager.getInstance().getURLUserInfo(appContext.TOKEN);
        url = url + "&sign=" + URLManager.getInstance().getSpecialSign();
        VolleyUtils.getInstance().okGetRequestMethod(url, URLManager.getInstance().getSpecialSign(), new StringCallBack() {
            @Override
            public void getStringData(String result) {
                show(result);
            }

            @Override
            public void errorMsg(String msg) {

            }

            @Override
            public void getBimtapData(Bitmap mBitmap) {

            }
        });
    }

    public void show(String result) {
        // The response is a JSON wrapper whose data field is an encrypted string. Only code 0
        // leads to decrypting it and parsing it into Data.
        EncryptionMain userMain = appContext.gson.fromJson(result, EncryptionMain.class);
        if (userMain.getCode() == 0) {
            String data = userMain.getData();
            String descrpedData = DESUtil.decryptText(data);
            // userInfo is overwritten even if parsing yields null, and in that case the row
            // request is never made.
            userInfo = appContext.gson.fromJson(descrpedData, Data.class);
            if (userInfo != null) {
                loadNetUserMessageUi();
            }
        }
    }


    public void loadNetUserMessageUi() {
        // Fetches the row definitions (name, id, lock flag) with the token only, without a sign.
        String url = URLManager.getInstance().getURLUserMessageUi(appContext.TOKEN);
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String result) {
                showUi(result);
            }

            @Override
            public void errorMsg(String msg) {

            }

            @Override
            public void getBimtapData(Bitmap mBitmap) {

            }
        });
    }

    public void showUi(String result) {
        // Decrypts the same way as show. The TypeToken keeps the ArrayList element type, which is
        // lost at runtime, so Gson can build MeUserDatum items.
        EncryptionMain ui = appContext.gson.fromJson(result, EncryptionMain.class);
        if (ui.getCode() == 0) {
            String data = ui.getData();
            String descrpedData = DESUtil.decryptText(data);
            Type type = new TypeToken<ArrayList<MeUserDatum>>() {
            }.getType();
            ArrayList<MeUserDatum> list = appContext.gson.fromJson(descrpedData, type);
            for (int i = 0; i < list.size(); i++) {
                View view = View.inflate(this, R.layout.user_info_ui_item, null);
                // Each row is appended to what is already in the layout, which is why refresh
                // clears the layout before it reloads.
                userUiLinear.addView(view);
                RelativeLayout userRel = (RelativeLayout) view.findViewById(R.id.userRel);
                TextView userLeftText = (TextView) view.findViewById(R.id.userLeftText);
                ImageView userImage = (ImageView) view.findViewById(R.id.userImage);
                EditText userEdit = (EditText) view.findViewById(R.id.userEdit);
                ImageView userArrow = (ImageView) view.findViewById(R.id.userArrow);

                userLeftText.setText(list.get(i).getName());
                // The plain tag (the row name) is what findViewWithTag and clickRel match on.
                // id_temp and id_temp2 carry the row id and lock flag that become uiId and isLock.
                // The layout and the edit field carry the same tags because either one can receive
                // the click.
                userRel.setTag(list.get(i).getName());
                userRel.setTag(R.id.id_temp, list.get(i).getId());
                userRel.setTag(R.id.id_temp2, list.get(i).getIslock());

                userEdit.setTag(list.get(i).getName());
                userEdit.setTag(R.id.id_temp, list.get(i).getId());
                userEdit.setTag(R.id.id_temp2, list.get(i).getIslock());

                if ("头像".equals(list.get(i).getName())) {
                    userImage.setVisibility(View.VISIBLE);
                    try {
                        // The logo URL is URL-decoded before the circular load. If the decode or
                        // the load call throws, the circular placeholder is shown instead.
                        GlideImageLoad.loadImageCircle(URLDecoder.decode(userInfo.getLogo()), userImage);
                    } catch (Exception e) {
                        userImage.setImageDrawable(getResources().getDrawable(R.drawable.bg_image_place_circle));
                    }
                }
                if ("ID".equals(list.get(i).getName())) {
                    userEdit.setVisibility(View.VISIBLE);
                    userEdit.setText(userInfo.getId() + "");
                }
                if ("昵称".equals(list.get(i).getName())) {
                    userEdit.setVisibility(View.VISIBLE);
                    userEdit.setText(userInfo.getNickname());
                }
                if ("性别".equals(list.get(i).getName())) {
                    userEdit.setVisibility(View.VISIBLE);
                    // The gender field cannot take focus, so a tap opens the chooser instead of
                    // the keyboard. A sex value outside 0 to 2 leaves the field with its inflated
                    // text.
                    userEdit.setFocusable(false);
                    userEdit.setFocusableInTouchMode(false);
                    int sex = userInfo.getSex();
                    switch (sex) {
                        case 0:
                            userEdit.setText("保密");
                            break;
                        case 1:
                            userEdit.setText("男");
                            break;
                        case 2:
                            userEdit.setText("女");
                            break;
                    }
                }
                if ("微信".equals(list.get(i).getName())) {
                    userEdit.setVisibility(View.VISIBLE);
                    // WeChat counts as bound if the row's lock flag is non-zero or the record
                    // shows signs of binding. A bound row shows the open name, or "已绑定微信" when
                    // there is none. An unbound row shows a pink "绑定微信" prompt.
                    if (list.get(i).getIslock() != 0 || isWechatBoundByUserInfo()) {
                        if (!StringUtils.isEmpty(userInfo.getOpenname())) {
                            userEdit.setText(userInfo.getOpenname());
                        } else {
                            userEdit.setText("已绑定微信");
                        }
                    } else {
                        userEdit.setText("绑定微信");
                        userEdit.setTextColor(getResources().getColor(R.color.pink9));
                    }
                }
                if ("手机号".equals(list.get(i).getName())) {
                    userEdit.setVisibility(View.VISIBLE);
                    // An empty or null phone counts as having no phone. Tag id_temp3 records which
                    // case applied, "0" for bind and "1" for change, so the click handler can
                    // choose the popup text.
                    if (StringUtils.isEmpty(userInfo.getPhone())){
                        userEdit.setText("绑定手机号");
                        userEdit.setTextColor(getResources().getColor(R.color.pink9));
                        userRel.setTag(R.id.id_temp3,"0");
                        userEdit.setTag(R.id.id_temp3,"0");
                    }else{
                        phone = userInfo.getPhone();
                        userEdit.setText(userInfo.getPhone());
                        userRel.setTag(R.id.id_temp3,"1");
                        userEdit.setTag(R.id.id_temp3,"1");
                    }
                }
                if ("修改密码".equals(list.get(i).getName()))
                    userEdit.setVisibility(View.VISIBLE);


                userRel.setOnClickListener(clickRel);
                userEdit.setOnClickListener(clickRel);


                // A locked row and its field are disabled, so their clicks never reach clickRel.
                // Only rows with flag 0 get the arrow.
                if (list.get(i).getIslock() == 0) {//0可编辑 其他锁定
                    userArrow.setVisibility(View.VISIBLE);
                } else {
                    userRel.setEnabled(false);
                    userEdit.setEnabled(false);
                }


                // This block runs after the lock check, so the change-password row is always
                // enabled and shows an arrow whatever its flag. It also gets a 10dp top margin.
                if ("修改密码".equals(list.get(i).getName())) {
                    userArrow.setVisibility(View.VISIBLE);
                    userRel.setEnabled(true);
                    userEdit.setEnabled(true);
                    LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.topMargin = JUtils.dip2px(10);
                    view.setLayoutParams(lp);
                }
            }
        }
    }

    /**
     * Picks the action from the clicked view's plain tag, the row name. At most one of the if
     * blocks matches.
     */
    private View.OnClickListener clickRel = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
             // uiId and isLock are kept in fields because save() reads them later, from the text
             // watcher or from onActivityResult. The nickname text watcher sets them again from the
             // nickname field before it saves.
             uiId = v.getTag(R.id.id_temp).toString();
             isLock = v.getTag(R.id.id_temp2).toString();
            String msg = v.getTag().toString();
            if ("头像".equals(msg)) {
                photo();
            }
            if ("昵称".equals(msg)) {
                // Finds the nickname row by its tag, then the edit field inside it, and makes that
                // field editable and focused.
                EditText userEdit = (EditText) userUiLinear.findViewWithTag("昵称").findViewById(R.id.userEdit);
                userEdit.setFocusable(true);
                userEdit.setFocusableInTouchMode(true);
                userEdit.requestFocus();
                userEdit.findFocus();
                imm.toggleSoftInput(0, InputMethodManager.SHOW_IMPLICIT);
                // Removing the watcher before adding it keeps repeated clicks from stacking
                // several watchers on one field.
                userEdit.removeTextChangedListener(textWatcher);
                userEdit.addTextChangedListener(textWatcher);
            }
            if ("性别".equals(msg)) {
                sexText();
            }
            if ("手机号".equals(msg)){
                // id_temp3 was set in showUi: "0" gives the bind text and "1" gives the change
                // text. The popup later chooses its target screen by whether this text contains
                // "更换".
                String tag = v.getTag(R.id.id_temp3).toString();
                String text = tag.equals("0")?"绑定手机号":"更换手机号";
                getPopGoTo(text);
            }
            if ("微信".equals(msg)) {
                bindWx();
            }

            if ("修改密码".equals(msg)) {
                startActivity(MeUserInfoModifyActivity.class, null);
            }
        }
    };

    /**
     * Saves the nickname on every text change. It first reloads uiId and isLock from the nickname
     * field's own tags, then sends the full current text. For example, typing "ab" into a cleared
     * field sends "a" and then "ab"; the cleared state sends nothing, because save skips empty
     * text.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            EditText userEdit = (EditText) userUiLinear.findViewWithTag("昵称").findViewById(R.id.userEdit);
            uiId = userEdit.getTag(R.id.id_temp).toString();
            isLock = userEdit.getTag(R.id.id_temp2).toString();
            save(charSequence.toString());
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result goes to UMShareAPI first, which Umeng needs so that the WeChat auth started
        // in bindWx can reach umAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // A null Intent, such as leaving the chooser without a pick, changes nothing.
        if (data != null) {
            switch (requestCode) {
                // Request code 0 is the gender chooser from sexText. uiId and isLock still hold
                // the gender row, because that row's click opened the chooser.
                case 0:
                    EditText userEdit = (EditText) userUiLinear.findViewWithTag("性别").findViewById(R.id.userEdit);
                    userEdit.setText(data.getStringExtra("backMsg"));
                    // The chosen text is mapped back to a code: "女" gives "2", "男" gives "1",
                    // anything else gives "0".
                    if ("女".equals(userEdit.getText().toString())) {
                        save("2");
                    } else if ("男".equals(userEdit.getText().toString())){
                        save("1");
                    }else{
                        save("0");
                    }
                    break;

            }
        }
    }


    /**
     * Gets the cropped image as a local file path in "dataStr". It shows that file in the avatar
     * row at 200 by 200 and then uploads it.
     */
    private class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String dataStr = intent.getStringExtra("dataStr");
            ImageView userImage = (ImageView) userUiLinear.
                    findViewWithTag("头像").findViewById(R.id.userImage);
            ImageLoadGlide.loadImageLocal(dataStr, userImage, 200, 200);
            uploadUserImage(dataStr);
        }
    }

    public void uploadUserImage(String dataStr) {
        // Uploads the file with the token in the URL. The server message is always shown, but
        // event 6 is posted only when the code is 0.
        String url = URLManager.getInstance().getURLUploadUserHeadImage(appContext.TOKEN);
        VolleyUtils.getInstance().uploadImage(url, new File(dataStr), new StringCallBack() {
            @Override
            public void getStringData(String result) {
                StatusMain s = appContext.gson.fromJson(result, StatusMain.class);
                JUtils.Toast(s.getMsg());
                if (s.getCode() == 0)
                    EventBus.getDefault().post(new MessageEvent(6));
            }

            @Override
            public void errorMsg(String msg) {

            }

            @Override
            public void getBimtapData(Bitmap mBitmap) {

            }
        });

    }

    public void photo() {

        if (photoList == null)
            photoList = new ArrayList<>();
        // Opens the picker for a single image with cropping, saving into the app's image path.
        Intent intent = new Intent(this, PictureSelectMain.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("flagMoreSelect", false);
        bundle.putBoolean("flagSelectImage", true);
        bundle.putBoolean("flagCrop", true);
        bundle.putString("saveLocalPath", appContext.IMAGE_SAVE_PATH);
        intent.putExtras(bundle);
        // The picker is started without asking for a result. The cropped file comes back through
        // the "com.melvozo.crop" broadcast that initBroadcast registers for.
        startActivity(intent);
        appContext.activity_in2(this);
    }

    public void sexText() {
        // The chooser is given the options file "sex.xml" and a title. Request code 0 matches the
        // case in onActivityResult.
        Intent intent = new Intent(this, ChoiceListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("fileName", "sex.xml");
        bundle.putString("title", "性别");
        intent.putExtras(bundle);
        startActivityForResult(intent, 0);
    }

    public void save(String msg) {
        if (StringUtils.isEmpty(msg))
            return;
        // The target field is whatever uiId and isLock were last set to by clickRel or the
        // nickname text watcher. Any caller
        // must therefore make sure a row has been clicked first.
        String url = URLManager.getInstance().getURLSaveUserInfo2(appContext.TOKEN, uiId, isLock, msg);
        // Sends a PUT with the value in the URL and no body. A non-zero code shows the server
        // message, and event 6 is posted after every parsed response, whether or not it succeeded.
        VolleyUtils.getInstance().putContent(url, null, new StringCallBack() {
            @Override
            public void getStringData(String result) {
                StatusMain s = appContext.gson.fromJson(result, StatusMain.class);
                if (s.getCode() != 0)
                    JUtils.Toast(s.getMsg());
                EventBus.getDefault().post(new MessageEvent(6));
            }

            @Override
            public void errorMsg(String msg) {

            }

            @Override
            public void getBimtapData(Bitmap mBitmap) {

            }
        });
    }

    public void bindWx(){
        // Asks Umeng for WeChat auth and profile data. The result arrives in umAuthListener, which
        // depends on onActivityResult forwarding to UMShareAPI.
        UMShareAPI.get(this ).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);
    }

    private boolean isWechatBoundByUserInfo() {
        // Returns false before the record loads. After that it returns true if the open name or
        // usid is non-empty, or if logintype is 1.
        if (userInfo == null){
            return false;
        }
        if (!StringUtils.isEmpty(userInfo.getOpenname())){
            return true;
        }
        if (!StringUtils.isEmpty(userInfo.getUsid())){
            return true;
        }
        return userInfo.getLogintype() == 1;
    }


   //绑定
    public void loadNetWXBind(HashMap map) {
        // The URL is signed with the register sign, and the body is the map serialised by Gson.
        // The server message is shown through the success HUD whatever the code. Only code 0
        // triggers refresh, so the WeChat row shows its new state.
        String url = URLManager.getInstance().getURLWXBind(URLManager.getInstance().getRegisterSign());
        VolleyUtils.getInstance().putContent(url, appContext.gson.toJson(map), new StringCallBack() {
            @Override
            public void getStringData(String result) {
                StatusMain statusMain = appContext.gson.fromJson(result, StatusMain.class);
                mSVProgressHUD.showSuccessWithStatus(statusMain.getMsg());
                if (statusMain.getCode() == 0) {
                    refresh();
                }
            }

            @Override
            public void errorMsg(String msg) {

            }

            @Override
            public void getBimtapData(Bitmap mBitmap) {

            }
        });
    }

    public void refresh() {
        // Clears the rows first because showUi only appends.
        userUiLinear.removeAllViews();
        loadNetUserInfo();
    }

    @OnClick(R.id.barBack)
    public void back() {
        // Posts event 227 before finishing. The bar back button and logout both end here.
        EventBus.getDefault().post(new MessageEvent(227));
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // pageStart and resume here are paired with pageEnd and pause in onPause under the same
        // page name.
        AnalyticsTracker.pageStart("me_user_info");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("me_user_info");
        AnalyticsTracker.pause(this);
    }

    /**
     * 手机号
     */
    public PopupWindow getPopGoTo(String msg) {
        // Works as a toggle. If a popup exists, this call dismisses it and returns null without
        // showing a new one, which is how the popup buttons close it by passing "".
        if (popWinPay != null) {
            popWinPay.dismiss();
            popWinPay = null;
            return null;
        }
        initPopWinApproval(msg);

        int[] location = new int[2]; // location[0]:x, location[1]:y
        back.getLocationOnScreen(location); // 获取该控件的位置
        // The popup is anchored to the back button's screen position. Since it was created with
        // MATCH_PARENT height, getHeight returns that constant, -1, so the y used is the button's
        // y plus one.
        popWinPay.showAtLocation(back, Gravity.NO_GRAVITY,
                location[0], location[1] - popWinPay.getHeight());
        return popWinPay;
    }

    private PopupWindow popWinPay;

    protected void initPopWinApproval(String msg) {

        View popV = LayoutInflater.from(this).inflate(R.layout.pop_bind_phone, null);
        // A full-screen, focusable popup. The field is set before showing, and getPopGoTo checks
        // it.
        popWinPay = new PopupWindow(popV, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        popWinPay.setAnimationStyle(R.style.AnimationPop2);

        popV.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch that reaches the content view itself dismisses the popup and clears the
                // field. Returning false leaves the touch unconsumed.
                if (popWinPay != null && popWinPay.isShowing()) {
                    popWinPay.dismiss();
                    popWinPay = null;
                }
                return false;
            }
        });
        TextView is_one = (TextView) popV.findViewById(R.id.bindPhone);
        TextView is_two = (TextView) popV.findViewById(R.id.cancel);
        is_one.setText(msg);
        is_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the popup, then opens the change-phone check with the current number when
                // the text contains "更换". Otherwise it opens the bind-phone screen.
                getPopGoTo("");
                if (msg.contains("更换")){
                    startActivity(ReplacePhoneCheckPwActivity.class, null,phone);
                }
                else{
                    startActivity(ReplaceBindPhoneActivity.class, null);
                }
            }
        });
        is_two.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancel only closes the popup.
                getPopGoTo("");

            }
        });

    }


    /**
     * 接收裁剪后的图片
     */

    public void initBroadcast() {
        // Registers with the local manager, so only in-app broadcasts with the crop action arrive.
        // This is how the picker started in photo returns the cropped file.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.melvozo.crop");
        localReceiver = new LocalReceiver();
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        localBroadcastManager.registerReceiver(localReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here balances the registration made in onCreate.
        if (localBroadcastManager != null && localReceiver != null)
            localBroadcastManager.unregisterReceiver(localReceiver);
    }


}
