/*
 * Shows short full-screen popup messages through a shared instance: setContext must be called
 * before getPopupWindow, which ignores calls during a 1360 ms cooldown and builds a popup that
 * dismisses itself after 1350 ms. The cooldown flag, the anchor view and the current popup live on
 * the instance, so all callers share them.
 */
package com.jaldera.womanhelper.common;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jaldera.womanhelper.R;

public class Hint {
    public static Hint hint;
    private Context context;
    public boolean isTimeIce = true;


    private View view;
    private PopupWindow popupWindow;

    public Hint() {
    }

    public Hint(Context context) {
        this.context = context;
    }

    /**
     * 单例model
     */
    public static Hint getInstance() {
        if (hint == null) {
            synchronized (Hint.class) {
                if (hint == null) {
                    hint = new Hint();
                }
            }
        }
        return hint;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    private void timer() {
        isTimeIce = false;
        // Handler() binds to the calling thread's Looper, so this must run on a thread that has
        // one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isTimeIce = true;
            }
        }, 1360);
    }


    //=========显示弹窗方法=====================

    public void getPopupWindow(String str, View view) {
        if (isTimeIce) {
            timer();
            this.view = view;
            // While a popup is still held, the call only dismisses it and shows nothing new.
            if (null != popupWindow) {
                popupWindow.dismiss();
            } else {
                initPopuptWindow(str);
            }
        }
    }

    /**
     * 创建POPUPWINDOW
     */
    protected void initPopuptWindow(String str) {


        // 获取自定义布局文件pop_hint_msg.xml的视图
        View popupWindow_view = LayoutInflater.from(context).inflate(
                R.layout.pop_hint_msg, null, false);

        TextView pop_msg = (TextView) popupWindow_view.findViewById(R.id.pop_msg);
        pop_msg.setText(str);
        popupWindow = new PopupWindow(
                popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationPop);
        // Overrides the focusable true passed to the constructor, so the popup does not take key
        // focus.
        popupWindow.setFocusable(false);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (popupWindow != null && popupWindow.isShowing()) {
                    try {
                        popupWindow.dismiss();
                    } catch (Exception e) {
                    }
                    // Clearing the reference lets a later call build a new popup; this 1350 ms
                    // delay ends just before the 1360 ms cooldown does.
                    popupWindow = null;
                }
            }
        }, 1350);

        try {
            // Anchored to the view stored by getPopupWindow; a failed show clears the popup so
            // later calls build it again.
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY,  0, 0);
        } catch (Exception e) {
            popupWindow = null;
        }

    }
}
