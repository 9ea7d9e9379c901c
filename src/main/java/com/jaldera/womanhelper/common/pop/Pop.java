package com.jaldera.womanhelper.common.pop;

import android.app.Activity;
import android.view.View;

import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.common.ZyDialog;
import com.jaldera.womanhelper.ui.me.vip.VipActivity;

/**
 * 广告相关的弹窗
 */
public class Pop {

    private static Pop pop;

    public static synchronized Pop getInstance() {
        if (pop == null) {
            pop = new Pop();
        }
        return pop;
    }

    /**
     * 用户关闭广告后，提示开通会员去广告；确定进入会员页。anchor 为触发弹窗的页面上的视图，
     * 页面已离开时不弹
     */
    public void getPopAdVip(AppContext appContext, Activity activity, View anchor) {
        if (activity.isFinishing() || anchor.getWindowToken() == null) {
            return;
        }
        new ZyDialog(activity, "关闭广告", "开通会员即可免除广告", "开通会员", "取消", new ZyDialog.OnClickListener() {
            @Override
            public void onYesClick() {
                appContext.startActivity(VipActivity.class, activity);
            }

            @Override
            public void onNoClick() {
            }
        }).showDialog();
    }
}
