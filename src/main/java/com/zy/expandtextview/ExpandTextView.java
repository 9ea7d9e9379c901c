/*
 * Shows text clipped to a set number of lines under a cover view, and animates between that
 * clipped height and the full text height. Text first goes to two measuring TextViews. After a
 * post, setLineLimit reads their line count and line height, copies the text into the visible
 * TextView, and animates expandView to the chosen height. The cover's alpha doubles as the state:
 * 1 means collapsed and 0 means expanded, and autoChange reads it to choose expandText or
 * contractText. Every animation goes through viewTran, which writes expandView's height and the
 * cover's alpha on each frame.
 */
package com.zy.expandtextview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ExpandTextView extends RelativeLayout {
    private RelativeLayout expandView;
    private TextView contentText;
    private LinearLayout coverLinear;
    private TextView calTotalLineCountText;
    private TextView calOneLineHeightText;
    /**
     * Line height in pixels from the measuring TextView and the measured line count. Both stay
     * zero until setLineLimit runs, and every target height is a line count multiplied by
     * oneLineHeight.
     */
    private int oneLineHeight;
    private int totalLineCount;
    /**
     * Number of lines shown when collapsed; 0 or less turns collapsing off. With the one-argument
     * constructor it stays 0 until setLineLimit is called, so all lines show with no cover.
     */
    private int lineLimit;

    public ExpandTextView(Context context) {
        super(context);
        initView(context);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initView must run before the setters below, because they write to the child TextViews
        // that it looks up.
        initView(context);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandTextView);
        String text = typedArray.getString(R.styleable.ExpandTextView_text);
        int textColor = typedArray.getColor(R.styleable.ExpandTextView_textColor, Color.BLACK);
        // Size is read as a plain integer and applied in sp. Line spacing is an integer added in
        // pixels through setLineSpacing.
        int textSize = typedArray.getInt(R.styleable.ExpandTextView_textSize, 13);
        int lineSpacingExtra = typedArray.getInt(R.styleable.ExpandTextView_lineSpacingExtra, 3);
        lineLimit = typedArray.getInt(R.styleable.ExpandTextView_lineLimit, 3);

        setTextColor(textColor);
        setTextSize(textSize);
        setTextSpace(lineSpacingExtra);
        setText(text);
        typedArray.recycle();
    }


    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandTextView);

        String text = typedArray.getString(R.styleable.ExpandTextView_text);
        int textColor = typedArray.getColor(R.styleable.ExpandTextView_textColor, Color.BLACK);
        int textSize = typedArray.getInt(R.styleable.ExpandTextView_textSize, 13);
        int lineSpacingExtra = typedArray.getInt(R.styleable.ExpandTextView_lineSpacingExtra, 3);
        lineLimit = typedArray.getInt(R.styleable.ExpandTextView_lineLimit, 3);
        // Setting the text before the styles is harmless here, because setText only posts the
        // measurement, and that runs after the size and spacing below are applied.
        setText(text);
        setTextColor(textColor);
        setTextSize(textSize);
        setTextSpace(lineSpacingExtra);
        typedArray.recycle();
    }

    public void initView(final Context context) {
        View view = View.inflate(context, R.layout.expand_text_main, null);
        addView(view);
        expandView = findViewById(R.id.expandView);
        contentText = findViewById(R.id.contentText);
        coverLinear = findViewById(R.id.coverLinear);
        calTotalLineCountText = findViewById(R.id.calTotalLineCountText);
        calOneLineHeightText = findViewById(R.id.calOneLineHeightText);
    }

    public void setText(String text) {
        // Null or empty text returns early and leaves any earlier text and heights in place.
        if (text == null || text.length() == 0) {
            return;
        }
        // Both measuring views get the same text: one supplies the line count and the other the
        // line height.
        calTotalLineCountText.setText(text);
        calOneLineHeightText.setText(text);
        // Line count and height are only known after layout
        post(new Runnable() {
            @Override
            public void run() {
                // Reads the lineLimit field when the post runs, so a value assigned before then is
                // the one used.
                setLineLimit(lineLimit);
            }
        });


    }


    public void setTextColor(int color) {
        contentText.setTextColor(color);
    }

    public void setTextSize(int textSize) {
        // All three TextViews share size and spacing, so heights measured on the hidden pair fit
        // the lines contentText shows.
        calTotalLineCountText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        calOneLineHeightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    public void setTextSpace(int spacing) {
        calTotalLineCountText.setLineSpacing(spacing, 1.0f);
        calOneLineHeightText.setLineSpacing(spacing, 1.0f);
        contentText.setLineSpacing(spacing, 1.0f);
    }

    public void setLineLimit(int lineLimit) {
        this.lineLimit = lineLimit;
        // Relies on the measuring views having been laid out; before that, getLineCount returns 0.
        totalLineCount = calTotalLineCountText.getLineCount();
        oneLineHeight = calOneLineHeightText.getLineHeight();
        contentText.setText(calTotalLineCountText.getText().toString());
        // Example with a line height of 40 px: 7 lines and a limit of 3 animate to 120 px with the
        // cover shown, while 2 lines and a limit of 3 animate to 80 px with the cover hidden.
        if (totalLineCount > lineLimit && lineLimit > 0) {
            initExpandView(lineLimit, 1);
        } else {
            initExpandView(totalLineCount, 0);
        }
    }

    public void autoChange() {
        // Does nothing when the text has fewer lines than the limit or the limit is turned off.
        if (totalLineCount < lineLimit || lineLimit <= 0) {
            return;
        }
        // Alpha is exactly 1 only after a collapse animation has finished. A value between 0 and
        // 1, mid-animation, leads to contractText.
        if (coverLinear.getAlpha() == 1f) {
            expandText();
        } else {
            contractText();
        }
    }

    public void expandText() {

        final ValueAnimator va = new ValueAnimator();
        va.setDuration(400);
        TimeInterpolator mInterpolator = new AccelerateDecelerateInterpolator();
        va.setInterpolator(mInterpolator);
        // Starts from the current measured height rather than a stored one, so the animation
        // begins wherever the view is now, for example growing from 120 to 280 px for 7 lines at
        // 40 px.
        int h = expandView.getMeasuredHeight();
        int hNew = oneLineHeight * totalLineCount;

        PropertyValuesHolder p1 = PropertyValuesHolder.ofFloat("animAlpha", 1, 0);
        PropertyValuesHolder p2 = PropertyValuesHolder.ofFloat("animHeight", h, hNew);
        va.setValues(p1, p2);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                viewTran(animation);
            }
        });
        va.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });
        va.start();
    }


    public void contractText() {
        final ValueAnimator va = new ValueAnimator();
        va.setDuration(400);
        TimeInterpolator mInterpolator = new AccelerateDecelerateInterpolator();
        va.setInterpolator(mInterpolator);
        int h = expandView.getMeasuredHeight();
        // Target is lineLimit lines, for example 3 × 40 = 120 px.
        int hNew = oneLineHeight * lineLimit;

        PropertyValuesHolder p1 = PropertyValuesHolder.ofFloat("animAlpha", 0, 1);
        PropertyValuesHolder p2 = PropertyValuesHolder.ofFloat("animHeight", h, hNew);
        va.setValues(p1, p2);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                viewTran(animation);
            }
        });
        va.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });
        va.start();
    }

    public void viewTran(ValueAnimator animation) {

        // These names must match the PropertyValuesHolder names used by all three animators;
        // otherwise getAnimatedValue returns null and the cast throws.
        float a = (float) animation.getAnimatedValue("animAlpha");
        float h = (float) animation.getAnimatedValue("animHeight");
        // Height is changed in place on the existing layout params, and the requestLayout below is
        // what makes the new height take effect.
        expandView.getLayoutParams().height = (int) h;
        coverLinear.setAlpha(a);

        requestLayout();
    }

    /**
     * Cover alpha always starts at 0 here, so the cover fades in when alpha is 1 and stays hidden
     * when it is 0.
     */
    public void initExpandView(int line, int alpha) {
        final ValueAnimator va = new ValueAnimator();
        va.setDuration(400);
        TimeInterpolator mInterpolator = new AccelerateDecelerateInterpolator();
        va.setInterpolator(mInterpolator);
        int h = expandView.getMeasuredHeight();
        int hNew = oneLineHeight * line;
        PropertyValuesHolder p1 = PropertyValuesHolder.ofFloat("animAlpha", 0, alpha);
        PropertyValuesHolder p2 = PropertyValuesHolder.ofFloat("animHeight", h, hNew);
        va.setValues(p1, p2);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                viewTran(animation);
            }
        });
        va.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });
        va.start();
    }
}
