package com.jaldera.womanhelper.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 用户名文字（布局中使用，行为同 TextView）
 */
public class SGTextView extends TextView {

    public SGTextView(Context context) {
        super(context);
    }

    public SGTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
