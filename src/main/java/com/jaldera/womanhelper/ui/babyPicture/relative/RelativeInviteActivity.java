/*
 * Shows a baby's family circle and lets the user send invitations. onCreate reads the baby id, the
 * two share texts and the attention flag from the intent. It then starts three separate requests:
 * baby detail, relatives already linked, and a list of named entries whose ids serve as invite
 * types. Each response is an envelope whose data is DES-decrypted and parsed with Gson before it
 * fills views. The detail response also stores the invite URL and code, and invite() opens the
 * share popup only once both are set. EventBus messages either reload the linked-relatives list or
 * close the screen.
 */
package com.jaldera.womanhelper.ui.babyPicture.relative;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.DeviceManager;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.babyPic.baby.babyDetail.BabyDetail;
import com.jaldera.womanhelper.bean.babyPic.baby.relative.RelativeAll;
import com.jaldera.womanhelper.bean.babyPic.baby.relative.Relatives;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.common.imageLoad.GlideImageLoad;
import com.jaldera.womanhelper.common.share.Share;
import com.jaldera.womanhelper.ui.babyPicture.relative.power.PowerActivity;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.FalsifyFooter;
import com.scwang.smartrefresh.layout.header.FalsifyHeader;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RelativeInviteActivity extends BaseActivity {
    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.barRightText)
    TextView barRightText;
    @BindView(R.id.barRight)
    LinearLayout barRight;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.inviteText)
    TextView inviteText;
    @BindView(R.id.timeText)
    TextView timeText;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.inviteText2)
    TextView inviteText2;
    @BindView(R.id.timeText2)
    TextView timeText2;
    @BindView(R.id.allRelativeLinear)
    LinearLayout allRelativeLinear;
    @BindView(R.id.hasInviteLinear)
    LinearLayout hasInviteLinear;
    @BindView(R.id.inviteView)
    LinearLayout inviteView;
    @BindView(R.id.inviteView2)
    LinearLayout inviteView2;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Baby id from extra "key0"; every request, the share URL and the PowerActivity extras carry
     * it.
     */
    private String babyId;
    private String inviteDesc;
    private String inviteBrief;
    /**
     * inviteUrl and inviteCode stay null until a successful detail response sets them, and
     * invite() checks both before sharing.
     */
    private String inviteUrl;
    private String inviteCode;
    /**
     * Only the exact value "1" counts. Any other value, including null when the extra is absent,
     * allows invitations and makes every relative row clickable.
     */
    private String isAttention;//是否是关注的宝宝
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pic_invite_relative);
        appContext.setStatusBarColor(this,getResources().getColor(R.color.white),false);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//设置黑色字体
        // Binding must follow setContentView and come before initData, which writes to the bound
        // fields; reversed, those fields would still be null.
        ButterKnife.bind(this);

        // EventBus refuses a second registration of the same subscriber, hence the guard;
        // onDestroy undoes this.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initData();
    }

    public void initData() {
        // A missing extra yields null. inviteDesc and inviteBrief are handed unchanged to the
        // share popup.
        babyId = getIntent().getStringExtra("key0");
        inviteDesc = getIntent().getStringExtra("key1");
        inviteBrief = getIntent().getStringExtra("key2");
        isAttention = getIntent().getStringExtra("key3");

        barTitle.setText("亲友们");
        // INVISIBLE rather than GONE keeps the title bar's layout space for the right-hand item.
        barRight.setVisibility(View.INVISIBLE);

        smartRefreshLayout.setRefreshHeader(new FalsifyHeader(this));
        smartRefreshLayout.setRefreshFooter(new FalsifyFooter(this));  //设置没有任何作用的Footer

        // The three requests run independently and fill separate views, so their replies may
        // arrive in any order.
        this.loadNetBabyDetail();
        this.loadNetBabyRelative();
        this.loadNetBabyRelativeAllList();
    }
    public void loadNetBabyDetail(){
        String url = URLManager.getInstance().getURLDiaryBabyDetail(appContext.getToken(),babyId);
        // Errors are ignored: the views keep their layout defaults, and the invite fields stay
        // empty, which makes invite() retry this request.
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String str) {
                showBabyDetail(str);
            }

            @Override
            public void errorMsg(String errorMsg) {

            }

            @Override
            public void getBimtapData(Bitmap bm) {

            }
        });
    }
    /**
     * Chooses what the two parent slots show from the relation code and the two partner objects.
     * Where a parent is missing, a slot becomes an invite button whose tag is the invite type: "1"
     * goes with the invite-mother text and "2" with the invite-father text. Example: relation 2
     * with no mother partner puts the user in slot one as "爸爸", and slot two reads "邀请妈妈加入" and
     * calls invite(v,"1") when tapped.
     */
    public void showBabyDetail(String str){
        EncryptionMain ben = appContext.gson.fromJson(str, EncryptionMain.class);
        // Any non-zero code returns before anything changes, leaving views, listeners and invite
        // fields as they were.
        if (ben.getCode()!=0)return;
        String data = DESUtil.decryptText(ben.getData());
        BabyDetail babyDetail = appContext.gson.fromJson(data, BabyDetail.class);
        // Relation 1: the user fills slot one, with their own logo and last login time.
        if (babyDetail.getRelation()==1){//当前登录用户是妈妈
            GlideImageLoad.loadImageCircle(StringUtils.getURLDecoder(babyDetail.getUlogo()),image);
            inviteText.setText("妈妈");
            inviteText.setTextColor(getResources().getColor(R.color.text_pink));
            timeText.setText("时间:"+babyDetail.getStrlastLoginTime());
            timeText.setVisibility(View.VISIBLE);

            // With a father partner, slot two shows that partner; otherwise slot two invites with
            // type "2".
            if (babyDetail.getFatherPartner()!=null){
                //已经有爸爸加入
                GlideImageLoad.loadImageCircle(StringUtils.getURLDecoder(babyDetail.getFatherPartner().getLogo()),image2);
                inviteText2.setText(babyDetail.getFatherPartner().getRname());
                inviteText2.setTextColor(getResources().getColor(R.color.text_pink));
                timeText2.setText("时间:"+babyDetail.getFatherPartner().getStrlastLoginTime());
                timeText2.setVisibility(View.VISIBLE);
            }else {
                inviteView2.setTag("2");
                inviteView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        invite(v,v.getTag().toString());
                    }
                });
            }
        }else if (babyDetail.getRelation()==2){ //当前登录用户是爸爸

            if (babyDetail.getMotherPartner()!=null){
                //已经有妈妈加入
                GlideImageLoad.loadImageCircle(StringUtils.getURLDecoder(babyDetail.getMotherPartner().getLogo()),image);
                inviteText.setText(babyDetail.getMotherPartner().getRname());
                inviteText.setTextColor(getResources().getColor(R.color.text_pink));
                timeText.setText("时间:"+babyDetail.getMotherPartner().getStrlastLoginTime());
                timeText.setVisibility(View.VISIBLE);

                GlideImageLoad.loadImageCircle(StringUtils.getURLDecoder(babyDetail.getUlogo()),image2);
                inviteText2.setText("爸爸");
                inviteText2.setTextColor(getResources().getColor(R.color.text_pink));
                timeText2.setText("时间:"+babyDetail.getStrlastLoginTime());
                timeText2.setVisibility(View.VISIBLE);
            }else {

                GlideImageLoad.loadImageCircle(StringUtils.getURLDecoder(babyDetail.getUlogo()),image);
                inviteText.setText("爸爸");
                inviteText.setTextColor(getResources().getColor(R.color.text_pink));
                timeText.setText("时间:"+babyDetail.getStrlastLoginTime());
                timeText.setVisibility(View.VISIBLE);

                inviteText2.setText("邀请妈妈加入");
                inviteView2.setTag("1");
                inviteView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        invite(v,v.getTag().toString());
                    }
                });
            }
        }else {
            if (babyDetail.getFatherPartner()!=null&&babyDetail.getMotherPartner()==null){
                GlideImageLoad.loadImageCircle(StringUtils.getURLDecoder(babyDetail.getFatherPartner().getLogo()),image);
                inviteText.setText("爸爸");
                inviteText.setTextColor(getResources().getColor(R.color.text_pink));
                timeText.setText("时间:"+babyDetail.getFatherPartner().getStrlastLoginTime());
                timeText.setVisibility(View.VISIBLE);
                inviteText2.setText("邀请妈妈加入");
                inviteView2.setTag("1");
                inviteView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        invite(v,v.getTag().toString());
                    }
                });
            }else if (babyDetail.getFatherPartner()==null&&babyDetail.getMotherPartner()!=null){
                GlideImageLoad.loadImageCircle(StringUtils.getURLDecoder(babyDetail.getMotherPartner().getLogo()),image);
                inviteText.setText("妈妈");
                inviteText.setTextColor(getResources().getColor(R.color.text_pink));
                timeText.setText("时间:"+babyDetail.getMotherPartner().getStrlastLoginTime());
                timeText.setVisibility(View.VISIBLE);
                inviteText2.setText("邀请爸爸加入");
                inviteView2.setTag("2");
                inviteView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        invite(v,v.getTag().toString());
                    }
                });
            }else if (babyDetail.getFatherPartner()!=null&&babyDetail.getMotherPartner()!=null){
                GlideImageLoad.loadImageCircle(StringUtils.getURLDecoder(babyDetail.getMotherPartner().getLogo()),image);
                inviteText.setText("妈妈");
                inviteText.setTextColor(getResources().getColor(R.color.text_pink));
                timeText.setVisibility(View.VISIBLE);
                timeText.setText("时间:"+babyDetail.getMotherPartner().getStrlastLoginTime());
                GlideImageLoad.loadImageCircle(StringUtils.getURLDecoder(babyDetail.getFatherPartner().getLogo()),image2);
                inviteText2.setText("爸爸");
                inviteText2.setTextColor(getResources().getColor(R.color.text_pink));
                timeText2.setVisibility(View.VISIBLE);
                timeText2.setText("时间:"+babyDetail.getFatherPartner().getStrlastLoginTime());
            }else {
                inviteView.setTag("1");
                inviteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        invite(v,v.getTag().toString());
                    }
                });
                inviteView2.setTag("2");
                inviteView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        invite(v,v.getTag().toString());
                    }
                });
            }
        }
        // Saved only after a successful parse; a failed or non-zero response leaves the earlier
        // values in place.
        inviteUrl = babyDetail.getInviteurl();
        inviteCode = babyDetail.getInvitecode();
    }


    /**
     * Event() also calls this, to refresh the list after related changes.
     */
    public void loadNetBabyRelative(){
        String url = URLManager.getInstance().getURLDiaryBabyRelativeInviteList(appContext.getToken(),babyId);
        VolleyUtils.getInstance().okGetRequestMethodCache(url, new StringCallBack() {
            @Override
            public void getStringData(String str) {
                showRelative(str);
            }

            @Override
            public void errorMsg(String errorMsg) {

            }

            @Override
            public void getBimtapData(Bitmap bm) {

            }
        });
    }
    /**
     * Builds one row per linked relative, with logo, name and last login time.
     */
    public void showRelative(String str){
        EncryptionMain ben = appContext.gson.fromJson(str,EncryptionMain.class);
        if (ben.getCode()!=0)return;
        String data = DESUtil.decryptText(ben.getData());
        ArrayList<Relatives> list = appContext.gson.fromJson(data, new TypeToken<ArrayList<Relatives>>(){}.getType());
        // Clearing first means a reload replaces the rows instead of adding duplicates.
        hasInviteLinear.removeAllViews();
        for (final Relatives relatives:list){
            View view = View.inflate(this,R.layout.pic_relative_item,null);
            hasInviteLinear.addView(view);
            ImageView headImage = (ImageView)view.findViewById(R.id.headImage);
            TextView nameText = (TextView)view.findViewById(R.id.nameText);
            TextView meFlagText = (TextView)view.findViewById(R.id.meFlagText);
            TextView descText = (TextView)view.findViewById(R.id.descText);
            ImageView arrowImage = (ImageView)view.findViewById(R.id.arrowImage);

            GlideImageLoad.loadImageCircle(StringUtils.getURLDecoder(relatives.getLogo()),headImage);
            nameText.setText(relatives.getRname());
            descText.setText("最近: "+relatives.getStrlastLoginTime());

            // A row is marked as the current user when the token equals the row's tuid written as
            // text.
            if (appContext.getToken().equals(""+relatives.getTuid())){
                meFlagText.setVisibility(View.VISIBLE);
            }

            // A row gets an arrow and a click handler unless the baby is an attention baby; the
            // user's own row gets them even then. Any other row stays inert.
            if (!(("1").equals(isAttention))||appContext.getToken().equals(""+relatives.getTuid())){
                arrowImage.setVisibility(View.VISIBLE);
                // The tag carries the row's Relatives object, so the click handler reads the
                // tapped row's data, not a captured variable.
                view.setTag(relatives);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Relatives relatives = (Relatives) v.getTag();
                        // Extras passed in this order: name, id, tuid, authority, isAttention,
                        // babyId.
                        appContext.startActivity(PowerActivity.class,RelativeInviteActivity.this,
                                new String[]{relatives.getRname(),relatives.getId()+"",relatives.getTuid()+"",
                                        relatives.getAuthority()+"",isAttention,babyId});
                    }
                });
            }
        }
        // After the rows are built, the container is given a 10dp bottom margin at full width.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0,0,0, JUtils.dip2px(10));
        hasInviteLinear.setLayoutParams(layoutParams);
    }

    public void loadNetBabyRelativeAllList(){
        String url = URLManager.getInstance().getURLDiaryBabyRelativeInviteAllList(appContext.getToken(),babyId);
        VolleyUtils.getInstance().okGetRequestMethodCache(url, new StringCallBack() {
            @Override
            public void getStringData(String str) {
                showRelativeAllList(str);
            }

            @Override
            public void errorMsg(String errorMsg) {

            }

            @Override
            public void getBimtapData(Bitmap bm) {

            }
        });
    }


    /**
     * Each entry becomes a full-width text row. Its tag holds the entry id, and tapping it calls
     * invite() with that id as the invite type.
     */
    public void showRelativeAllList(String str){
        EncryptionMain ben = appContext.gson.fromJson(str,EncryptionMain.class);
        if (ben.getCode()!=0)return;
        String data = DESUtil.decryptText(ben.getData());
        ArrayList<RelativeAll> list = appContext.gson.fromJson(data,new TypeToken<ArrayList<RelativeAll>>(){}.getType());

        for (RelativeAll relativeAll:list){
            View v = View.inflate(this,R.layout.pic_relative_all_list,null);
            allRelativeLinear.addView(v);
            TextView text = (TextView)v.findViewById(R.id.text);
            // The row width is set to the screen width in pixels before the text is set.
            text.getLayoutParams().width = JUtils.getScreenWidth();
            text.setText(relativeAll.getName());
            text.setTag(relativeAll.getId());
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    invite(v,v.getTag().toString());
                }
            });
        }
    }




    /**
     * Checks run in order: an attention baby is refused first, then missing invite data starts a
     * reload; only then is the share popup shown. The type is whichever tag the tapped view holds.
     */
    public void invite(View v,String type){
        if (("1").equals(isAttention)){
            mSVProgressHUD.showInfoWithStatus("关注的宝宝不能邀请其他人");
            return;
        }
        // Either value empty re-requests the detail and returns, so the user has to tap again once
        // the response has stored both.
        if (StringUtils.isEmpty(inviteUrl)||StringUtils.isEmpty(inviteCode)){
            mSVProgressHUD.showInfoWithStatus("加载数据，请稍等");
            loadNetBabyDetail(); //重新加载，拿到最新的数据
            return;
        }
        // Share link built from the URL-decoded inviteUrl, token, babyId, client id, invite code
        // and type.
        String url1 = URLManager.getInstance().getURLDiaryBabyInviteShare(StringUtils.getURLDecoder(inviteUrl),appContext.getToken(),babyId, DeviceManager.getInstance().getCilentID(),inviteCode,type);
        // The shared Share instance is set up again on each call, with QQ and the report entry
        // hidden, then the popup is anchored to the tapped view.
        Share.getInstance().setAllData(this,appContext,inviteDesc,inviteBrief,url1,null);
        Share.getInstance().setHiddenJubao();
        Share.getInstance().setHiddenQq();
        Share.getInstance().getPopupWindow(v);
    }

    @OnClick({R.id.barBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.barBack:
                finish();
                break;
        }
    }

    /**
     * Runs on the main thread because it touches views. Types 562 and 563 reload the linked
     * relatives; 565 closes the screen; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void  Event(MessageEvent event) {
        switch (event.getType()){
            case 562:
            case 563:
                loadNetBabyRelative();
                break;
            case 565:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration from onCreate so the destroyed activity gets no more events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }



    @Override
    protected void onResume() {
        super.onResume();
        // pageStart/pageEnd and resume/pause are paired under the same page name across onResume
        // and onPause.
        AnalyticsTracker.pageStart("baby_relative_invite");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("baby_relative_invite");
        AnalyticsTracker.pause(this);
    }

}
