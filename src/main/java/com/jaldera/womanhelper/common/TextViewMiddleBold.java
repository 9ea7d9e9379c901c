/*
 * A text view that turns on the paint's fake-bold flag in every constructor, so its text is drawn
 * with a heavier stroke without needing a bold typeface, whether the view is created in code or
 * inflated from XML.
 */
package com.jaldera.womanhelper.common;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewMiddleBold extends AppCompatTextView {
    public TextViewMiddleBold(Context context) {
        super(context);
        TextPaint tp = getPaint();
        tp.setFakeBoldText(true);
    }
    public TextViewMiddleBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextPaint tp = getPaint();
        tp.setFakeBoldText(true);
    }
    public TextViewMiddleBold(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TextPaint tp = getPaint();
        tp.setFakeBoldText(true);
    }
}
