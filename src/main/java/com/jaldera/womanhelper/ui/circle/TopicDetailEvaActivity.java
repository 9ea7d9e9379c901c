/*
 * Shows one comment on a circle topic, with its paged replies, and lets the user like, report,
 * delete or answer that comment or any reply. The topic id and comment id come from the launching
 * intent. A pull-to-refresh layout drives loadNet, whose encrypted response show() decrypts and
 * renders: the header views are refilled each time, and showEvaReply inflates one row per reply.
 * Fields tid, cid, tuid, tempName and the draft kept in replyText are shared between the click
 * handlers, getPopWin and submit2. A post id fetched at start is required before a reply can be
 * submitted.
 */
package com.jaldera.womanhelper.ui.circle;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.utils.JUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.DeviceManager;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.Status.StatusMain;
import com.jaldera.womanhelper.bean.circle.evaDetail.EvaDetailData;
import com.jaldera.womanhelper.bean.circle.evaDetail.Reply;
import com.jaldera.womanhelper.bean.circleCreatePostId.PostIdMain;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.common.Hint;
import com.jaldera.womanhelper.common.ZyDialog;
import com.jaldera.womanhelper.common.imageLoad.GlideImageLoad;
import com.jaldera.womanhelper.ui.me.ReportActivity;
import com.jaldera.womanhelper.ui.otherUserPage.OtherUserDetailActivity;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zy.photoview.PictureScaleActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Many click handlers carry their ids in view tags rather than in fields, so each row inflated for
 * a reply keeps its own target after further pages are appended.
 */
public class TopicDetailEvaActivity extends BaseActivity {
    @BindView(R.id.headImage)
    ImageView headImage;
    @BindView(R.id.nameText)
    TextView nameText;
    @BindView(R.id.statusText)
    TextView statusText;
    @BindView(R.id.evaText)
    TextView evaText;
    @BindView(R.id.timeText)
    TextView timeText;
    @BindView(R.id.evaZanText)
    TextView evaZanText;
    @BindView(R.id.replyText)
    TextView replyText;
    @BindView(R.id.deleteText)
    TextView deleteText;
    @BindView(R.id.jubaoText)
    TextView jubaoText;
    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.scrollLinear)
    LinearLayout scrollLinear;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.replySecondLinear)
    LinearLayout replySecondLinear;
    @BindView(R.id.replyClickLinear)
    LinearLayout replyClickLinear;
    @BindView(R.id.imageLinear)
    LinearLayout imageLinear;
    /**
     * Topic id from intent extra "key0"; it is part of every list, like, delete, report and reply
     * request.
     */
    private String tid;
    /**
     * Id of the comment shown in the header, from "key1"; the delete handler swaps it briefly and
     * submit2 sends it as the parent of a new reply.
     */
    private String cid;
    /**
     * Nickname of the person being answered; it becomes the input hint and the target name on the
     * locally built reply.
     */
    private String tempName;
    /**
     * User id of the person being answered, taken from the tag of whichever reply button was
     * tapped last.
     */
    private String tuid;
    /**
     * True only when intent extra "key2" is exactly "1"; it makes the delete action visible on the
     * header and on every reply row.
     */
    private boolean isSelf;
    /**
     * One-based page of replies last requested; loadNet moves it, and show() relies on it being 1
     * to clear old rows.
     */
    private int curPage = 1;
    /**
     * Progress dialog created by mHandler and dismissed by the submit2 callbacks.
     */
    KProgressHUD hud;
    private InputMethodManager imm;
    /**
     * Id from loadNetCirclePostId; a reply is only submitted once it is non-null and non-empty.
     */
    private String savedPostID;
    /**
     * Non-null exactly while the reply popup is open, so getPopWin can use it as an open or closed
     * toggle.
     */
    private PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.topic_detail_eva);
        ButterKnife.bind(this);
        // Kept so getPopWin can raise the soft keyboard when the reply popup opens.
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        initData();
        initEvent();
    }

    public void initData() {
        tid = getIntent().getStringExtra("key0");
        cid = getIntent().getStringExtra("key1");
        isSelf = "1".equals(getIntent().getStringExtra("key2"));
        // Without both ids no request can be built, so the page closes before any network call or
        // listener setup.
        if (StringUtils.isEmpty(tid) || StringUtils.isEmpty(cid)) {
            JUtils.Toast("参数异常，请重新进入页面");
            finish();
            return;
        }

        // Fetched early so that the post id is usually ready by the time the user submits a reply.
        loadNetCirclePostId();
    }

    public void initEvent() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadNet(0);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadNet(1);
            }
        });
        // Starts a refresh programmatically, which calls onRefresh and so loadNet(0), loading the
        // first page without a user pull.
        smartRefreshLayout.autoRefresh(0,200,0.1f);
    }

    /**
     * actionType 0 means refresh and restarts at page 1; any other value means load more and
     * advances the page. Requests ask for 20 replies per page.
     */
    public void loadNet(final int actionType) {
        if (actionType == 0) {
            curPage = 1;
        } else {
            curPage++;
        }
        String getUrl = URLManager.getInstance().getURLTopicDetailReplyList(appContext.getToken(), tid, cid, curPage, "20");
        VolleyUtils.getInstance().okGetRequestMethod(getUrl, new StringCallBack() {
            @Override
            public void getStringData(String data) {
                closeRefresh();
                show(data);
            }

            @Override
            public void getBimtapData(Bitmap data) {

            }

            @Override
            public void errorMsg(String error) {
                // Both refresh and load-more states are finished because the callback does not
                // know which gesture started the request.
                closeRefresh();
                // Undo the increment of a failed load-more so the same page is asked for next
                // time, e.g. page 3 becomes 4 on request and goes back to 3 on error.
                if (actionType == 1) {
                    curPage--;
                }
            }
        });
    }

    /**
     * The response is a JSON envelope whose data field is DES-encrypted; a non-zero code or an
     * unparsable payload leaves the screen unchanged.
     */
    public void show(String data) {
        EncryptionMain encryptionMain = appContext.fromJson(data, EncryptionMain.class);
        if (encryptionMain == null || encryptionMain.getCode() != 0) {
            return;
        }
        String json = DESUtil.decryptText(encryptionMain.getData());
        EvaDetailData evaDetailData = appContext.fromJson(json, EvaDetailData.class);
        if (evaDetailData == null) {
            return;
        }
        // These tags are read later by onViewClicked: the like target id, and the user id and
        // nickname used when replying to the header comment.
        evaZanText.setTag(evaDetailData.getId());
        replyText.setTag(evaDetailData.getUserid());
        replyText.setTag(R.id.id_temp, evaDetailData.getNickname());
        barTitle.setText(evaDetailData.getNickname());
        // Delete is offered when the page was opened as the owner, or when the token string equals
        // the comment author's user id as text.
        if (isSelf || appContext.getToken().equals("" + evaDetailData.getUserid())) {
            deleteText.setVisibility(View.VISIBLE);
            deleteText.setTag(evaDetailData.getId());
            deleteText.setOnClickListener(click);
        }
        GlideImageLoad.loadImageCircle(StringUtils.getURLDecoder(evaDetailData.getLogo()), headImage);
        nameText.setText(evaDetailData.getNickname());
        statusText.setText(evaDetailData.getMarks());
        evaText.setText(evaDetailData.getContent());
        timeText.setText(evaDetailData.getTime());

        headImage.setTag(R.id.id_temp, evaDetailData.getUserid());
        headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (appContext.isLogin()) {
                    appContext.startActivity(OtherUserDetailActivity.class, TopicDetailEvaActivity.this, new String[]{v.getTag(R.id.id_temp).toString()});
                } else {
                    appContext.goToLogin(TopicDetailEvaActivity.this);
                }
            }
        });

        // A zero count leaves the text alone; the 5dp padding is only added once a number appears
        // beside the icon.
        if (evaDetailData.getLikenum() != 0) {
            evaZanText.setText("" + evaDetailData.getLikenum());
            evaZanText.setCompoundDrawablePadding(JUtils.dip2px(5));
        }
        // The thumbnail is one third of the screen wide and keeps its aspect ratio; any old
        // thumbnail is removed first because show() runs again for each page.
        if (!StringUtils.isEmpty(evaDetailData.getPic())) {
            //创建图片控件
            ImageView imageView = new ImageView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(JUtils.getScreenWidth() / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
            imageView.setAdjustViewBounds(true);
            imageView.setLayoutParams(layoutParams);
            imageLinear.removeAllViews();
            imageLinear.addView(imageView);
            GlideImageLoad.loadImage(StringUtils.getURLDecoder(evaDetailData.getPic()), imageView);
            // The tap target is the bgpic URL, not the thumbnail URL, so the full-screen viewer
            // opens that image.
            imageView.setTag(R.id.id_temp, StringUtils.getURLDecoder(evaDetailData.getBgpic()));
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> images = new ArrayList<>();
                    images.add(v.getTag(R.id.id_temp).toString());
                    startActivityToPhotoView(PictureScaleActivity.class, images, "0", v);
                }
            });
        }

        List<Reply> replyList = evaDetailData.getReply();
        // An empty reply list returns before clearing, so a refresh that brings no replies keeps
        // the rows already on screen.
        if (replyList == null || replyList.size() == 0) {
            return;
        }
        // Only the first page replaces the rows; later pages are appended below those already
        // shown.
        if (curPage == 1) {
            replySecondLinear.removeAllViews();
        }
        for (Reply reply : replyList) {
            showEvaReply(reply);
        }
    }

    /**
     * Inflates one reply row and appends it at the end of replySecondLinear; submit2 also calls it
     * with a locally built Reply to show a new reply right away.
     */
    public void showEvaReply(final Reply reply) {
        View view = View.inflate(this, R.layout.topic_detail_eva_item, null);
        replySecondLinear.addView(view);
        ImageView headImage = view.findViewById(R.id.headImage);
        TextView nameText = view.findViewById(R.id.nameText);
        TextView statusText = view.findViewById(R.id.statusText);
        TextView replyToNameText = view.findViewById(R.id.replyToNameText);
        TextView evaText = view.findViewById(R.id.evaText);
        TextView timeText = view.findViewById(R.id.timeText);
        final TextView evaZanText = view.findViewById(R.id.evaZanText);
        TextView replyText = view.findViewById(R.id.replyText);
        TextView deleteText = view.findViewById(R.id.deleteText);
        TextView jubaoText = view.findViewById(R.id.jubaoText);
        GlideImageLoad.loadImageCircle(StringUtils.getURLDecoder(reply.getLogo()), headImage);
        nameText.setText(reply.getNickname());
        statusText.setText(reply.getMarks());
        evaText.setText(reply.getContent());
        timeText.setText(reply.getTime());
        headImage.setTag(R.id.id_temp, reply.getUserid());
        headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { //打开别人的个人主页
                if (appContext.isLogin()) {
                    appContext.startActivity(OtherUserDetailActivity.class, TopicDetailEvaActivity.this, new String[]{v.getTag(R.id.id_temp).toString()});
                } else {
                    appContext.goToLogin(TopicDetailEvaActivity.this);
                }
            }
        });
        // The "reply to" label appears only when the reply names a target user, and tapping it
        // opens that user's page via the id in its tag.
        if (StringUtils.isEmpty(reply.getTnickname())) {
            replyToNameText.setVisibility(View.GONE);
        } else {
            replyToNameText.setVisibility(View.VISIBLE);
            replyToNameText.setText("回复: " + reply.getTnickname());
            replyToNameText.setTag(reply.getTuid());
            replyToNameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) { //打开别人的个人主页
                    if (appContext.isLogin()) {
                        appContext.startActivity(OtherUserDetailActivity.class, TopicDetailEvaActivity.this, new String[]{v.getTag().toString()});
                    } else {
                        appContext.goToLogin(TopicDetailEvaActivity.this);
                    }
                }
            });
        }
        evaZanText.setTag(reply.getId());
        evaZanText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An existing like is detected by comparing the icon's constant state with the
                // liked drawable, so the liked state lives only in the view and is lost when the
                // row is rebuilt.
                if (evaZanText.getCompoundDrawables()[0].getConstantState() == getResources().getDrawable(R.drawable.topic_detail_zan_eva_y).getConstantState()) {
                    mSVProgressHUD.showInfoWithStatus("您已经点过赞啦");
                } else {
                    // The request is sent first, then the count is raised locally without waiting
                    // for the server, e.g. a shown "4" becomes "5" and the icon switches to the
                    // liked one.
                    loadNetZanEva(v.getTag().toString());
                    int count = StringUtils.getIntFromString(evaZanText.getText().toString());
                    evaZanText.setText("" + (count + 1));
                    evaZanText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.topic_detail_zan_eva_y, 0, 0, 0);
                    // A count parsed as 0 means no number was shown before, so the icon padding is
                    // added now that one appears.
                    if (count == 0) {
                        evaZanText.setCompoundDrawablePadding(JUtils.dip2px(5));
                    }
                }
            }
        });
        // The reply button is hidden on the user's own replies, found by comparing the token
        // string with the reply's user id.
        if (appContext.getToken().equals("" + reply.getUserid())) {
            replyText.setVisibility(View.GONE);
        } else {
            replyText.setTag(reply);
            replyText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Reply reply = (Reply) v.getTag();
                    // Set before getPopWin so the popup hint and submit2 refer to the person whose
                    // reply was tapped.
                    tuid = reply.getUserid() + "";
                    tempName = reply.getNickname();
                    getPopWin();//弹出输入框
                }
            });
        }
        jubaoText.setTag(reply);
        jubaoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Reply reply = (Reply) v.getTag();
                // The report URL is built from the reply's own topic id and reply id.
                String reportURL = URLManager.getInstance().getURLReport(reply.getTid() + "", reply.getId() + "");
                startActivity(ReportActivity.class, null, "举报", reportURL);
            }
        });
        // Unlike the header, reply rows show delete only when isSelf is set, whoever wrote the
        // reply.
        if (isSelf) {
            deleteText.setVisibility(View.VISIBLE);
            deleteText.setTag(reply.getId());
            deleteText.setOnClickListener(click);
        }
    }

    //评论点赞
    public void loadNetZanEva(String cid) {
        // Reads the tid field, so it must be called while this activity's tid is set; the cid
        // argument is the comment or reply being liked.
        String putUrl = URLManager.getInstance().getURLTopicEvaZanUp(cid, tid);
        VolleyUtils.getInstance().putContent(putUrl, null, new StringCallBack() {
            @Override
            public void getStringData(String data) {
                StatusMain statusMain = appContext.fromJson(data, StatusMain.class);
                if (statusMain == null || statusMain.getCode() != 0) {
                    return;
                }
                // Only a zero code shows the server message; other codes or an unparsable body are
                // ignored silently.
                mSVProgressHUD.showSuccessWithStatus(statusMain.getMsg());
            }

            @Override
            public void getBimtapData(Bitmap data) {

            }

            @Override
            public void errorMsg(String error) {
                mSVProgressHUD.showInfoWithStatus(error);
            }
        });
    }

    /**
     * Shared by the header and every reply row; each view carries in its tag the id of the item it
     * deletes.
     */
    private View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.deleteText:
                    String parentCid = cid;
                    // deleteEvaOrReply builds its URL from the cid field before its first await,
                    // so cid is swapped to the target id and restored right after the call.
                    cid = v.getTag().toString(); //获取评论的cid,为了删除的时候使用
                    // The text view is looked up two levels above the delete button so the same
                    // code finds the header or the reply row text; it is marked deleted before the
                    // server answers.
                    LinearLayout linear2 = (LinearLayout) v.getParent().getParent();
                    TextView deleteText = linear2.findViewById(R.id.evaText);
                    if (null != deleteText) {
                        deleteText.setText("已删除");
                    }
                    deleteEvaOrReply();
                    cid = parentCid;
                    break;
            }
        }
    };

    //删除评论或回复
    public void deleteEvaOrReply() {
        // Uses the current tid and cid fields, which the click handler has just pointed at the
        // item to delete.
        String deleteUrl = URLManager.getInstance().getURLTopicDeleteEvaOrReply(tid, cid);
        VolleyUtils.getInstance().okDeleteRequestMethod(deleteUrl, null, new StringCallBack() {
            @Override
            public void getStringData(String data) {
                StatusMain statusMain = appContext.fromJson(data, StatusMain.class);
                if (statusMain == null) {
                    return;
                }
                // Both success and error codes show the server message; only an unparsable body is
                // ignored.
                if (statusMain.getCode() == 0) {
                    mSVProgressHUD.showSuccessWithStatus(statusMain.getMsg());
                } else {
                    mSVProgressHUD.showErrorWithStatus(statusMain.getMsg());
                }
            }

            @Override
            public void getBimtapData(Bitmap data) {

            }

            @Override
            public void errorMsg(String error) {
                mSVProgressHUD.showInfoWithStatus(error);
            }
        });
    }

    /**
     * Acts as a toggle: with no bound phone it offers to bind one and stops, and if the popup is
     * already open it closes it instead of opening a second one.
     */
    protected void getPopWin() {
        String code = SharedPreUtil.getInstance().getUserBindPhone();
        if (StringUtils.isEmpty(code)) {
            new ZyDialog(this, "亲，您还没有绑定电话号", "跳转到绑定电话界面", "确定", "取消", new ZyDialog.OnClickListener() {
                @Override
                public void onYesClick() {
                    appContext.phoneBind(TopicDetailEvaActivity.this);
                }

                @Override
                public void onNoClick() { //do nothing
                }
            }).showDialog();
            return;
        }
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
            return;
        }
        View popupView = LayoutInflater.from(this).inflate(R.layout.pop_circle_create, null);
        // Full-screen and focusable, so the popup takes touches and keyboard input ahead of the
        // activity.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        popupWindow.setAnimationStyle(R.style.AnimationPop2);
        popupWindow.showAtLocation(barBack, Gravity.NO_GRAVITY, 0, 0);
        // Any touch on the popup background closes it; returning false still lets the touch reach
        // child views.
        popupView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (null != popupWindow && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        // Clearing the field on any dismissal keeps the toggle check at the top of this method in
        // step with what is on screen.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (null != popupWindow) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            }
        });
        EditText replayEdit = popupView.findViewById(R.id.replayEdit);
        LinearLayout replyChoiceImageLinear = popupView.findViewById(R.id.replyChoiceImageLinear);
        LinearLayout replySubmitLinear = popupView.findViewById(R.id.replySubmitLinear);
        RelativeLayout replyImageRel = popupView.findViewById(R.id.replyImageRel);
        imm.toggleSoftInput(0,
                InputMethodManager.HIDE_NOT_ALWAYS);//显示键盘
        replyImageRel.setVisibility(View.GONE);
        replyChoiceImageLinear.setVisibility(View.INVISIBLE);
        // The draft survives closing the popup because it is copied into the header replyText view
        // as it is typed and read back here.
        replayEdit.setText(replyText.getText().toString());
        if (!StringUtils.isEmpty(tempName)) {
            replayEdit.setHint(tempName);
        }

        replySubmitLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (replayEdit.getText().toString().length() == 0) {//输入框无字
                    Hint.getInstance().getPopupWindow("请输入文字信息", barBack);
                    return;
                }
                // Without a post id the submit is refused and a new fetch is started, so a second
                // tap after it arrives will go through.
                if (savedPostID == null || savedPostID.equals("")) { //没有获取到ID
                    loadNetCirclePostId();
                    Hint.getInstance().getPopupWindow("正在拉取信息，请稍等", barBack);
                    return;
                }
                // Shows the "submitting text" progress dialog; submit2's callbacks dismiss it.
                mHandler.sendEmptyMessage(1);
                submit2();
            }
        });
        replayEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit is mirrored into replyText, which submit2 then reads as the reply
                // content.
                replyText.setText("" + s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Builds a local Reply from stored profile data and the draft first, so that after the server
     * accepts the post the same object can be shown at once as a new row, marked "just now".
     */
    public void submit2() {
        Reply reply = new Reply();
        reply.setLogo(SharedPreUtil.getInstance().getUserHeadImage());
        reply.setNickname(SharedPreUtil.getInstance().getUserName());
        reply.setMarks(SharedPreUtil.getInstance().getUserMarks());
        reply.setContent(replyText.getText().toString());
        reply.setTime("刚刚");
        reply.setUserid(StringUtils.getIntFromString(appContext.getToken()));
        reply.setTnickname(tempName);
        reply.setTuid(StringUtils.getIntFromString(tuid));
        String postURL = URLManager.getInstance().getURLCircleReply();
        Map<String, String> params = new HashMap<>();
        params.put("tid", tid);
        params.put("content", replyText.getText().toString());
        // The user id sent is the static AppContext.TOKEN, and cid is the comment this page shows,
        // so the new reply is attached under it.
        params.put("userid", AppContext.TOKEN);
        params.put("tuid", tuid);
        params.put("cid", cid);
        params.put("mid", DeviceManager.getInstance().getMID());
        params.put("sign", URLManager.getInstance().getSign());
        params.put("clientID", DeviceManager.getInstance().getCilentID());
        params.put("version", JUtils.getAppVersionName());
        // The form map is sent as a JSON body built with the app's Gson instance.
        VolleyUtils.getInstance().postContent(postURL, appContext.gson.toJson(params), new StringCallBack() {
            @Override
            public void getStringData(String data) {
                hud.dismiss();
                StatusMain statusMain = appContext.fromJson(data, StatusMain.class);
                // On a non-zero code the popup and the draft are left as they are so the user can
                // try again.
                if (statusMain == null || statusMain.getCode() != 0) {
                    return;
                }
                showEvaReply(reply);
                Hint.getInstance().getPopupWindow(statusMain.getMsg(), barBack);
                // The draft is cleared, then getPopWin is called while the popup is open, which
                // closes it.
                replyText.setText("");
                getPopWin();
            }

            @Override
            public void getBimtapData(Bitmap data) {

            }

            @Override
            public void errorMsg(String error) {
                hud.dismiss();
                Hint.getInstance().getPopupWindow("网络异常", barBack);
            }
        });
    }

    /**
     * Results land only in savedPostID; a network error leaves the earlier value in place, while
     * an unparsable body, caught here, resets it to an empty string.
     */
    public void loadNetCirclePostId() {
        String URL = URLManager.getInstance().getURLCirclePostID();
        VolleyUtils.getInstance().okGetRequestMethod(URL, new StringCallBack() {
            @Override
            public void getStringData(String data) {
                try {
                    PostIdMain postIdMain = appContext.fromJson(data, PostIdMain.class);
                    if (postIdMain.getCode() != 0) {
                        return;
                    }
                    savedPostID = postIdMain.getData() + "";
                } catch (Exception e) {
                    savedPostID = "";
                }
            }

            @Override
            public void getBimtapData(Bitmap data) {
            }

            @Override
            public void errorMsg(String error) {

            }
        });
    }

    /**
     * Any dialog already showing is dismissed before a new one is made, so at most one is held in
     * hud; message 0 labels an image upload using arg1 as its number, and message 1 labels text
     * submission.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (hud != null) {
                hud.dismiss();
            }
            switch (msg.what) {
                case 0:
                    hud = KProgressHUD.create(TopicDetailEvaActivity.this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                            .setLabel("上传第" + msg.arg1 + "张图片").setCancellable(false)
                            .setAnimationSpeed(2).setDimAmount(0.5f).show();
                    break;
                case 1:
                    hud = KProgressHUD.create(TopicDetailEvaActivity.this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                            .setLabel("正在提交文字信息").setCancellable(false)
                            .setAnimationSpeed(2).setDimAmount(0.5f).show();
                    break;
            }
        }
    };

    @OnClick({R.id.replyText, R.id.evaZanText, R.id.jubaoText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The tags are set by show(), so a tap before the first load succeeds gives null tags;
            // that failure is caught and turned into a toast.
            case R.id.replyText:
                try {
                    tuid = replyText.getTag().toString();
                    tempName = replyText.getTag(R.id.id_temp).toString();
                    getPopWin();//弹出输入框
                } catch (Exception e) {
                    JUtils.Toast("数据异常，请重新进入该页面");
                }
                break;
            case R.id.evaZanText:
                // The header like is checked against a different liked drawable from the one used
                // in reply rows, and the request is sent after the count is updated.
                if (evaZanText.getCompoundDrawables()[0].getConstantState() == getResources().getDrawable(R.drawable.video_list_zan_yes).getConstantState()) {
                    mSVProgressHUD.showInfoWithStatus("您已经点过赞啦");
                } else {
                    int count = StringUtils.getIntFromString(evaZanText.getText().toString());
                    evaZanText.setText("" + (count + 1));
                    evaZanText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.video_list_zan_yes, 0, 0, 0);
                    if (count == 0) {
                        evaZanText.setCompoundDrawablePadding(JUtils.dip2px(5));
                    }
                    loadNetZanEva(evaZanText.getTag().toString());
                }
                break;
            case R.id.jubaoText:
                // Reports the comment shown in the header, identified by the tid and cid fields.
                String reportURL = URLManager.getInstance().getURLReport("" + tid, "" + cid);
                startActivity(ReportActivity.class, null, "举报", reportURL);
                break;
        }
    }

    /**
     * The null check covers callbacks that arrive when the bound layout is no longer set.
     */
    public void closeRefresh() {
        if (null != smartRefreshLayout) {
            smartRefreshLayout.finishRefresh(true);
            smartRefreshLayout.finishLoadMore(true);
        }
    }

    @OnClick(R.id.barBack)
    public void back() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume and pause is paired under the same page name, so the tracker measures time
        // spent on this screen.
        AnalyticsTracker.pageStart("circle_comment_detail");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("circle_comment_detail");
        AnalyticsTracker.pause(this);
    }
}
