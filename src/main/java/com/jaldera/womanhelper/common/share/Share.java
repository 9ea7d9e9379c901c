/*
 * Holds one shared share-sheet controller. Callers load content through a setAllData, setWxMin or
 * setDefaultData overload, then call getPopupWindow to show a full-screen sheet. Its buttons send
 * that content through the Umeng share SDK to the WEIXIN, WEIXIN_CIRCLE, QQ or QZONE targets, or
 * open a report screen. Every overload writes into the same singleton fields, so each call
 * replaces the previous caller's content and context, and some overloads also reset the visibility
 * flags. A successful share posts a notice to a backend URL, and when the reply code is 0 it posts
 * a refresh event on the default EventBus.
 */
package com.jaldera.womanhelper.common.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.DeviceManager;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.Status.StatusMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.bean.netConfig.ContentConfig;
import com.jaldera.womanhelper.bean.netConfig.Data;
import com.jaldera.womanhelper.ui.me.ReportActivity;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class Share {

    /**
     * Created lazily by getInstance and never replaced, so every caller shares the fields below.
     */
    private static Share share = null;
    /**
     * Non-null only while a sheet built by getPopupWindow exists; it is set back to null whenever
     * this class dismisses it, so the next getPopupWindow call builds a fresh one.
     */
    private PopupWindow popupWindow;
    private LinearLayout wxFriend, wxCircle, sina;
    private LinearLayout qq, qqZone;
    private LinearLayout jubao;
    private String title, desc, url, imageUrl;
    /**
     * Visibility flags read only when getPopupWindow builds the sheet. The six-argument
     * setAllData, setWxMin and the AppContext bitmap overload reset them to their defaults, while
     * the other overloads keep whatever was set before.
     */
    private boolean isShowJubao = true;
    private boolean isWxMin = false;
    private boolean isShowQq = true;

    /**
     * Used to inflate the sheet, show toasts, log analytics and launch activities; the share
     * methods cast it to Activity, so it must be one for sharing to work.
     */
    private Context context;
    /**
     * Link content; when it is null the share methods send shareJoyImage instead. The bitmap
     * overloads set it to null and the text overloads build a new one.
     */
    private UMWeb web;
    private UMImage shareJoyImage;
    /**
     * Set only by the AppContext overloads and setWxMin; loadNetShareSuccess ignores the server
     * reply while it is null.
     */
    private AppContext appContext;
    private int shareFlag = 0;
    /**
     * Item id, passed as the theme in the success report and used to build the report URL; the
     * six-argument setAllData clears it to null.
     */
    private String tid;
    private String minPath;
    private String minUserName;

    /**
     * Double-checked creation: the outer test skips locking once the instance exists, and the
     * inner test stops two threads that both saw null from each creating one.
     */
    public static Share getInstance() {
        if (share == null) {
            synchronized (Share.class) {
                if (share == null) {
                    share = new Share();
                }
            }

        }
        return share;
    }

    /**
     * Takes effect only on the next getPopupWindow call, and it must come after any overload that
     * resets the flags.
     */
    public void setHiddenJubao() {
        isShowJubao = false;
    }

    public void setVisibilityJubao() {
        isShowJubao = true;
    }

    /**
     * Same timing rule as setHiddenJubao; nothing here shows QQ again except the overloads that
     * reset the flags.
     */
    public void setHiddenQq() {
        isShowQq = false;
    }

    /**
     * Unlike the AppContext overloads, this keeps appContext, tid and the visibility flags from
     * earlier calls. Title, description and thumbnail are each applied only when the argument is
     * non-null and non-empty; otherwise that part is left off the link.
     */
    public void setAllData(Context context, String shareTitle, String shareDesc, String shareUrl, String shareImage) {
        this.context = context;
        this.title = shareTitle;
        this.desc = shareDesc;
        this.url = shareUrl;
        this.imageUrl = shareImage;
        web = new UMWeb(shareUrl);
        if (shareTitle != null && shareTitle.length() > 0) {
            web.setTitle(shareTitle);
        }
        if (shareImage != null && shareImage.length() > 0) {
            web.setThumb(new UMImage(context, shareImage));
        }
        if (shareDesc != null && shareDesc.length() > 0) {
            web.setDescription(shareDesc);
        }
    }

    /**
     * Resets tid to null and the three flags to their defaults before building the link, so a
     * report opened afterwards carries no id until setId is called.
     */
    public void setAllData(Context context, AppContext mAppContext, String shareTitle, String shareDesc, String shareUrl, String shareImage) {
        this.context = context;
        this.appContext = mAppContext;
        this.title = shareTitle;
        this.desc = shareDesc;
        this.url = shareUrl;
        this.imageUrl = shareImage;
        this.tid = null;
        isWxMin = false;
        isShowQq = true;
        isShowJubao = true;
        web = new UMWeb(shareUrl);
        if (shareTitle != null && shareTitle.length() > 0) {
            web.setTitle(shareTitle);
        }
        if (shareImage != null && shareImage.length() > 0) {
            web.setThumb(new UMImage(context, shareImage));
        }
        if (shareDesc != null && shareDesc.length() > 0) {
            web.setDescription(shareDesc);
        }
    }

    /**
     * Sets tid from id but, unlike the six-argument form, leaves the visibility flags as they
     * were.
     */
    public void setAllData(Context context, AppContext mAppContext, String shareTitle, String shareDesc, String shareUrl, String shareImage, String id) {
        this.context = context;
        this.appContext = mAppContext;
        this.title = shareTitle;
        this.desc = shareDesc;
        this.url = shareUrl;
        this.imageUrl = shareImage;
        this.tid = id;

        web = new UMWeb(shareUrl);
        if (shareTitle != null && shareTitle.length() > 0) {
            web.setTitle(shareTitle);
        }
        if (shareImage != null && shareImage.length() > 0) {
            web.setThumb(new UMImage(context, shareImage));
        }
        if (shareDesc != null && shareDesc.length() > 0) {
            web.setDescription(shareDesc);
        }
    }

    public void setId(String shareId) {
        this.tid = shareId;
    }

    /**
     * Works like the six-argument setAllData, but also stores the extra path and user name and
     * sets isWxMin; tid is left as it was.
     */
    public void setWxMin(Context context, AppContext mAppContext, String shareTitle, String shareDesc, String shareUrl, String shareImage, String min, String userName) {
        this.context = context;
        this.appContext = mAppContext;
        this.title = shareTitle;
        this.desc = shareDesc;
        this.url = shareUrl;
        this.imageUrl = shareImage;
        this.minPath = min;
        this.minUserName = userName;
        isWxMin = true;
        isShowQq = true;
        isShowJubao = true;
        web = new UMWeb(shareUrl);
        if (shareTitle != null && shareTitle.length() > 0) {
            web.setTitle(shareTitle);
        }
        if (shareImage != null && shareImage.length() > 0) {
            web.setThumb(new UMImage(context, shareImage));
        }
        if (shareDesc != null && shareDesc.length() > 0) {
            web.setDescription(shareDesc);
        }
    }

    /**
     * Clearing web makes every share method send the bitmap, which serves as its own thumbnail;
     * appContext and the flags are left untouched.
     */
    public void setAllData(Context context, Bitmap shareImage) {
        web = null;
        this.context = context;
        shareJoyImage = new UMImage(context, shareImage);
        shareJoyImage.setThumb(shareJoyImage);
    }

    /**
     * Also stores appContext and resets the flags, so a successful share of this image can be
     * reported back.
     */
    public void setAllData(Context context, AppContext mAppContext, Bitmap shareImage) {
        web = null;
        this.context = context;
        this.appContext = mAppContext;
        shareJoyImage = new UMImage(context, shareImage);
        shareJoyImage.setThumb(shareJoyImage);
        isWxMin = false;
        isShowQq = true;
        isShowJubao = true;

    }

    /**
     * Toggles the sheet: a call while it is showing only dismisses it, and with no context loaded
     * nothing is shown. Otherwise it inflates pop_share into a full-screen focusable window at the
     * top-left of the window that holds view, then wires each button.
     */
    public void getPopupWindow(View view) {
        if (null != popupWindow && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
            return;
        }
        if (null == context) {
            return;
        }
        View popView = LayoutInflater.from(context).inflate(R.layout.pop_share, null);
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.popAnimationTranslate);
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
        // Touches that reach the root view rather than being handled by a button close the sheet;
        // returning false leaves the event unconsumed.
        popView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (null != popupWindow && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        wxFriend = (LinearLayout) popView.findViewById(R.id.them_detail_share_wxfriend);
        wxCircle = (LinearLayout) popView.findViewById(R.id.them_detail_share_wxcircle);
        sina = (LinearLayout) popView.findViewById(R.id.them_detail_share_sina);
        qq = popView.findViewById(R.id.share_qq);
        qqZone = popView.findViewById(R.id.share_qq_zone);
        jubao = (LinearLayout) popView.findViewById(R.id.jubao);
        // These lines only ever hide items, but each call inflates a fresh layout, so an item
        // stays visible while its flag is true.
        if (!isShowJubao) {
            jubao.setVisibility(View.GONE);
        }
        if (!isShowQq) {
            qq.setVisibility(View.GONE);
            qqZone.setVisibility(View.GONE);
        }
        // Each handler starts the share first, then logs an analytics event keyed by the target.
        wxFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareWxFriend();
                MobclickAgent.onEvent(context, "shareWx");
            }
        });
        wxCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareWxCircle();
                MobclickAgent.onEvent(context, "shareWxFriend");
            }
        });
        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareQQ();
                MobclickAgent.onEvent(context, "shareQq");
            }
        });
        qqZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareQQZone();
                MobclickAgent.onEvent(context, "shareQqZone");
            }
        });
        sina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        jubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tid may be null here when the six-argument setAllData was the last loader.
                // ReportActivity receives its title under key0 and the URL under key1.
                String mUrl = URLManager.getInstance().getURLReport(tid, "0");
                Intent intent = new Intent(context, ReportActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("key0", "举报");
                bundle.putString("key1", mUrl);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

    /**
     * One listener is shared by all four targets. Each outcome shows a toast through the current
     * context, and only success reports back.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(context, " 分享成功", Toast.LENGTH_SHORT).show();
            // Reports with action 4, the current tid as theme and wallFlag 0.
            loadNetShareSuccess(4, tid, 0);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(context, " 分享失败", Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(context, " 分享取消", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Sends web when a link was loaded and the bitmap image otherwise, and returns silently if no
     * context was ever loaded. The same pattern repeats for the other three targets.
     */
    public void shareWxFriend() {
        if (isNull(context)) return;
        if (web != null) {
            new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener).withMedia(web).share();
        } else {
            new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener).withMedia(shareJoyImage).share();
        }
    }

    public void shareWxCircle() {
        if (isNull(context)) return;

        if (web != null) {
            new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener).withMedia(web).share();
        } else {
            new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener).withMedia(shareJoyImage).share();

        }
    }

    public void shareQQ() {
        if (isNull(context)) return;

        if (web != null) {
            new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener).withMedia(web).share();
        } else {
            new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener).withMedia(shareJoyImage).share();
        }

    }

    public void shareQQZone() {
        if (isNull(context)) return;
        if (web != null) {
            new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.QZONE).setCallback(umShareListener).withMedia(web).share();
        } else {
            new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.QZONE).setCallback(umShareListener).withMedia(shareJoyImage).share();
        }
    }

    /**
     * Delegates to the five-argument setAllData with an empty image, so the link gets no
     * thumbnail, and appContext and the flags stay as before.
     */
    public void setDefaultData(Context context, String share_title, String share_desc, String shareUrl) {
        setAllData(context, share_title, share_desc, shareUrl, "");
    }

    /**
     * Pulls the title, text and URL from the app config. When the config or its content section is
     * missing, it shows a toast and returns, leaving the last loaded content in place. It goes
     * through the six-argument overload, so the flags reset and tid is cleared.
     */
    public void setDefaultData(Context mContext, AppContext mAppContext) {
        Data data = mAppContext.getAppConfig();
        if (data == null || data.getContentConfig() == null) {
            JUtils.Toast("参数异常，请重启应用");
            return;
        }
        ContentConfig contentConfig = data.getContentConfig();
        shareFlag = 0;
        setAllData(mContext, mAppContext, contentConfig.getShareTitle(), contentConfig.getShareWord(), contentConfig.getShareUrl(), "");
    }


    /**
     * 分享完成后发送到后台
     */

    public void loadNetShareSuccess(int action, String theme, int wallFlag) {
        // Builds the endpoint from the three arguments and posts the device id, app version and
        // fixed fields through Volley. The reply is parsed as a StatusMain, and a code of 0 posts
        // MessageEvent(2, null) to the default EventBus; error replies and bitmap callbacks are
        // ignored.
        String mUrl = URLManager.getInstance().getURLCircleCollectZan(action, theme, wallFlag);
        HashMap<String, String> params = new HashMap<>();
        params.put("mid", DeviceManager.getInstance().getMID());
        params.put("sign", "");
        params.put("clientID", "201812");
        params.put("version", JUtils.getAppVersionName());
        VolleyUtils.getInstance().volleyPostMethod(mUrl, params, new StringCallBack() {
            @Override
            public void getStringData(String result) {
                // appContext must have been set by an AppContext overload. The two-Context forms
                // leave it unset, in which case the reply is ignored.
                if (appContext == null) {
                    return;
                }
                StatusMain statusMain = appContext.gson.fromJson(result,StatusMain.class);
                if (statusMain.getCode()==0) {
                    MessageEvent wallRefresh = new MessageEvent<>(2, null);
                    EventBus.getDefault().post(wallRefresh);
                }

            }

            @Override
            public void getBimtapData(Bitmap mBitmap) {

            }

            @Override
            public void errorMsg(String errorMsg) {

            }
        });
    }


    public boolean isNull(Context context) {
        return context == null;
    }
}
