/*
 * Edit text whose characters are drawn in synthetic bold; each constructor, including the
 * two-argument one used when inflating from XML, sets the paint's fake-bold flag, so the look does
 * not depend on how the view is created.
 */
package com.jaldera.womanhelper.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class EditTextMiddleBold extends AppCompatEditText {
    public EditTextMiddleBold(Context context) {
        super(context);
        getPaint().setFakeBoldText(true);
    }

    public EditTextMiddleBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        getPaint().setFakeBoldText(true);
    }

    public EditTextMiddleBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getPaint().setFakeBoldText(true);
    }

}
