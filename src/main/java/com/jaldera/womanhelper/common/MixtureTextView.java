package com.jaldera.womanhelper.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 商品、优惠券标题文字，可切换为粗体
 */
public class MixtureTextView extends TextView {

    public MixtureTextView(Context context) {
        super(context);
    }

    public MixtureTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 标题加粗（中文字体用伪粗体）
     */
    public void setTextStyleBold() {
        getPaint().setFakeBoldText(true);
        invalidate();
    }
}
