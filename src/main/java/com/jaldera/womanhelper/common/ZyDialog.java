/*
 * A two-button confirmation dialog whose texts and listener come from the constructors and are
 * applied when the dialog is first created. onCreate loads the layout (update_hint unless a layout
 * id was given). initView, initData and initEvent must then run in that order, because the later
 * steps use the views found by the first. Yes and no taps call the listener and then dismiss; a
 * cancel by back press or outside tap is routed to onNoClick. Any custom layout must provide views
 * with the okText, cancelText, titleText and messageText ids.
 */
package com.jaldera.womanhelper.common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.util.StringUtils;

public class ZyDialog extends Dialog {

    private TextView okText, cancelText,titleText,messageText;
    private String titleStr, messageStr, yesStr, noStr;
    private ZyDialog.OnClickListener onClickListener;
    private Context context;
    private int layoutRes;
    /**
     * Only the constructor with the boolean flag changes this; the others keep outside taps
     * closing the dialog.
     */
    private boolean cancelOutside = true;//默认点击区域外面是关闭的

    public ZyDialog(Context context, int layoutRes) {
        super(context);
        this.context = context;
        this.layoutRes = layoutRes;

    }


    public ZyDialog(Context context) {
        super(context);
        this.context = context;
    }

    public ZyDialog(Context context, int themeResId, int layoutRes) {
        super(context, themeResId);
        this.context = context;
        this.layoutRes = layoutRes;
    }

    /**
     * @param titleStr     标头
     * @param messageStr 内容
     * @param yesStr       肯定按钮文本
     * @param noStr        否定按钮文本
     */
    public ZyDialog(Context context, String titleStr, String messageStr, String yesStr, String noStr, ZyDialog.OnClickListener onClickListener) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.titleStr = titleStr;
        this.messageStr = messageStr;
        this.yesStr = yesStr;
        this.noStr = noStr;
        this.onClickListener = onClickListener;
    }
    /**
     * @param titleStr     标头
     * @param messageStr 内容
     * @param yesStr       肯定按钮文本
     * @param noStr        否定按钮文本
     * @param cancel        点击区域外取消
     *
     */
    public ZyDialog(Context context,boolean cancel, String titleStr, String messageStr, String yesStr, String noStr, ZyDialog.OnClickListener onClickListener) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.titleStr = titleStr;
        this.messageStr = messageStr;
        this.yesStr = yesStr;
        this.noStr = noStr;
        this.onClickListener = onClickListener;
        this.cancelOutside=cancel;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The string-based constructors never set layoutRes, so it stays 0 and selects
        // update_hint.
        setContentView(layoutRes != 0 ? layoutRes : R.layout.update_hint);
        setCanceledOnTouchOutside(cancelOutside);
        initView();
        initData();
        initEvent();
        // Cancel covers back presses and outside taps; dismiss() from the buttons does not fire
        // it, so onNoClick is not called twice when the no button is tapped.
        this.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (null!=onClickListener)
                {
                    onClickListener.onNoClick();
                }
            }
        });
    }

    /**
     * 初始化控件
     */
    private void initView() {
        okText = findViewById(R.id.okText);
        cancelText = findViewById(R.id.cancelText);
        titleText = findViewById(R.id.titleText);
        messageText = findViewById(R.id.messageText);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // When StringUtils.isEmpty reports the title empty, the layout's own title text stays.
        if (!StringUtils.isEmpty(titleStr))
        {
            titleText.setText(titleStr);
        }
        // An empty message sets its view to GONE, so it takes no space in the layout.
        if (StringUtils.isEmpty(messageStr))
        {
            messageText.setVisibility(View.GONE);

        }else {
            messageText.setText(messageStr);
        }
        // A null button text keeps the layout's default, but an empty string still replaces it.
        if (null != yesStr) {
            okText.setText(yesStr);
        }
        if (null != noStr) {
            cancelText.setText(noStr);
        }
    }

    /**
     * 初始化事件
     */
    private void initEvent() {

        okText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener can be null, as with the layout-only constructors; the dialog still
                // closes.
                if (null != onClickListener) {
                    onClickListener.onYesClick();
                }
                dismiss();
            }
        });

        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onClickListener) {
                    onClickListener.onNoClick();
                }
                dismiss();
            }
        });
    }

    /**
     * 弹窗点击事件
     *
     */
    public interface OnClickListener {
        void onYesClick();
        void onNoClick();
    }


    /**
     * 显示弹窗
     */

    public ZyDialog showDialog() {
        show();
        return this;
    }


}
