/*
 * Two-state switch view with a sliding thumb and a track whose background and fade animation
 * change with the state. Constructors read the defaultSelect attribute and pass it to setupView,
 * which inflates the layout, keeps the track and thumb, and sets a click handler. Every click
 * flips the state through selectTrue or selectFalse and then reports the new value to the
 * listener, if one is set. Clicks cannot be blocked here.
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
 *
 */
public class ZySwitch2 extends LinearLayout {
    private Context context;
    /**
     * Kept as a field because both select methods swap the track's background and animate it.
     */
    private RelativeLayout switchRel;
    private TextView selectBgText;
    private OnSelectListener2 selectListener;
    private boolean isSwitchSelect = false;

    public ZySwitch2(Context context) {
        super(context);
        setupView(context, false);
    }

    public ZySwitch2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // defaultSelect is read before setupView so the first placement matches it, and the array
        // is recycled immediately.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwitchLayout);
        boolean select = a.getBoolean(R.styleable.SwitchLayout_defaultSelect, false);
        a.recycle();
        setupView(context, select);
    }

    public ZySwitch2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwitchLayout);
        boolean select = a.getBoolean(R.styleable.SwitchLayout_defaultSelect, false);
        a.recycle();
        setupView(context, select);
    }

    private void setupView(Context context, boolean isSelect) {
        isSwitchSelect = isSelect;
        this.context = context;
        View view = View.inflate(context, R.layout.zy_switch2, null);
        addView(view, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Track and thumb must be assigned before the selectTrue call below, which touches both.
        switchRel = (RelativeLayout) view.findViewById(R.id.switchRel);
        selectBgText = (TextView) view.findViewById(R.id.selectBgText);

        // This runs before setOnListener can be called, so the default state never reaches the
        // listener.
        if (isSelect) {
            selectTrue();
        }

        switchRel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click inverts the state and then reports the new value with this switch as
                // the view.
                if (isSwitchSelect) {
                    selectFalse();
                    if (selectListener != null) {
                        selectListener.getSwitchStatus(false, ZySwitch2.this);
                    }
                } else {
                    selectTrue();
                    if (selectListener != null) {
                        selectListener.getSwitchStatus(true, ZySwitch2.this);
                    }
                }
            }
        });
    }

    public void setOnListener(OnSelectListener2 selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Puts the thumb on the left and gives the track the bordered background. Calling it does not
     * notify the listener.
     */
    public void selectFalse() {
        isSwitchSelect = false;

        // Half of 50dp in pixels: at density 1.5, dipToPx gives 75, and integer division leaves
        // 37.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dipToPx(context, 50) / 2, LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        selectBgText.setLayoutParams(params);
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.switch_tran_left);
        selectBgText.startAnimation(anim);

        // The track background and its fade animation change together with the thumb, so both
        // views animate on each switch.
        switchRel.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_circle_solid_white_border_yellow));
        Animation anim1 = AnimationUtils.loadAnimation(context, R.anim.switch_alpha_out);
        switchRel.startAnimation(anim1);
    }

    public void selectTrue() {
        isSwitchSelect = true;

        // Mirrors selectFalse with right alignment and the solid background. Repeated calls replay
        // both animations.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dipToPx(context, 50) / 2, LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        selectBgText.setLayoutParams(params);
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.switch_tran_right);
        selectBgText.startAnimation(anim);
        switchRel.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_circle_solid_yellow));
        Animation anim1 = AnimationUtils.loadAnimation(context, R.anim.switch_alpha_in);
        switchRel.startAnimation(anim1);
    }

    public boolean getIsSelect() {
        return isSwitchSelect;
    }

    /**
     * Rounds to nearest by adding 0.5 before truncating: 50dp at density 2.75 is 137.5, and adding
     * 0.5 gives 138.
     */
    private static int dipToPx(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
}
