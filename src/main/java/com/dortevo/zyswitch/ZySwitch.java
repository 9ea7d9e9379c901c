/*
 * Two-state switch view that inflates a layout and moves and animates an inner text view, the
 * thumb, to show the state. Constructors read the defaultSelect attribute and pass it to
 * setupView, which sets a click handler on the track. An allowed click flips the state through
 * selectTrue or selectFalse, then reports the new value to the listener. While clicks are blocked,
 * the state is kept and only a reason is passed on.
 */
package com.dortevo.zyswitch;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 自定义的开关
 */
public class ZySwitch extends LinearLayout {
    /**
     * Kept for pixel conversion and animation loading in selectTrue and selectFalse.
     */
    private Context context;
    private TextView selectBgText;
    private OnSelectListener selectListener;
    private boolean isSwitchSelect = false;
    /**
     * When true, clicks leave the state unchanged and can only trigger switchHint.
     */
    private boolean isNotAllowClick = false;
    private String reason;

    public ZySwitch(Context context) {
        super(context);
        setupView(context, false);
    }

    public ZySwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attribute is read before setupView so the first thumb placement matches it, and the
        // array is recycled right after reading.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwitchLayout);
        boolean select = a.getBoolean(R.styleable.SwitchLayout_defaultSelect, false);
        a.recycle();
        setupView(context, select);
    }

    public ZySwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwitchLayout);
        boolean select = a.getBoolean(R.styleable.SwitchLayout_defaultSelect, false);
        a.recycle();
        setupView(context, select);
    }

    private void setupView(Context context, boolean isSelect) {
        isSwitchSelect = isSelect;
        // Context and thumb must be stored before the selectTrue call below, which uses both.
        this.context = context;
        View view = View.inflate(context, R.layout.zy_switch, null);
        addView(view, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        RelativeLayout switchRel = (RelativeLayout) view.findViewById(R.id.switchRel);
        selectBgText = (TextView) view.findViewById(R.id.selectBgText);

        // This runs before setOnListener can be called, so the default state never reaches a
        // listener.
        if (isSelect) {
            selectTrue();
        }

        switchRel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNotAllowClick) {
                    // With no reason stored, a blocked click reports nothing, which happens when
                    // only the one-argument isNotAllowClick has been used.
                    if (selectListener != null && reason != null) {
                        selectListener.switchHint(reason);
                    }
                } else {
                    // The state flips first, then the listener receives the new value with this
                    // switch as the view.
                    if (isSwitchSelect) {
                        selectFalse();
                        if (selectListener != null) {
                            selectListener.getSwitchStatus(false, ZySwitch.this);
                        }
                    } else {
                        selectTrue();
                        if (selectListener != null) {
                            selectListener.getSwitchStatus(true, ZySwitch.this);
                        }
                    }
                }
            }
        });
    }

    public void setOnListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Programmatic calls neither notify the listener nor check the current state, so repeating one
     * replays the animation.
     */
    public void selectFalse() {
        isSwitchSelect = false;

        // Thumb width is half of 80dp in pixels: at density 2.0, dipToPx gives 160 and the width
        // is 80 px.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dipToPx(context, 80) / 2, LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        selectBgText.setLayoutParams(params);
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.switch_tran_right);
        selectBgText.startAnimation(anim);
    }

    public void selectTrue() {
        isSwitchSelect = true;

        // Same half width as selectFalse but with no alignment rule, so RelativeLayout places the
        // thumb at its left edge.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dipToPx(context, 80) / 2, LayoutParams.MATCH_PARENT);
        selectBgText.setLayoutParams(params);

        Animation anim = AnimationUtils.loadAnimation(context, R.anim.switch_tran_left);
        selectBgText.startAnimation(anim);
    }

    public boolean getIsSelect() {
        return isSwitchSelect;
    }

    /**
     * 不允许随意点击
     */
    public void isNotAllowClick(boolean isNotAllowClick) {
        this.isNotAllowClick = isNotAllowClick;
    }

    /**
     * The reason stays stored until it is replaced, because the one-argument overload leaves it
     * untouched.
     */
    public void isNotAllowClick(boolean isNotAllowClick, String reason) {
        this.isNotAllowClick = isNotAllowClick;
        this.reason = reason;
    }

    /**
     * Adding 0.5 before the int cast rounds to nearest: 80dp at density 1.5 gives 120 + 0.5 =
     * 120.5, cast to 120.
     */
    private static int dipToPx(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

}
