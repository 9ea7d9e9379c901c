/*
 * Lets the user pick the father's and the mother's blood type from two rows of A, B, O and AB
 * labels, then opens a result screen that says which types a child may or may not have. onCreate
 * binds the views. initData then fills the two label lists, and initContent builds one clickable
 * TextView per label in each row. Every tap goes through changeSelectAndColor, which stores the
 * picked index and label in shared fields and redraws that row's highlight. lookResultText maps
 * the two stored indices to a fixed message and passes it, with both labels, to
 * ToolResultActivity.
 */
package com.jaldera.womanhelper.ui.tool;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.AppManager;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.common.share.Share;

import java.util.ArrayList;

/**
 * 宝宝血型
 */

public class ToolBabyBloodTypeActivity extends BaseActivity {

    private AppContext appContext;
    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barRight)
    LinearLayout barRight;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.fatherTypeLinear)
    LinearLayout fatherTypeLinear;
    @BindView(R.id.matherTypeLinear)
    LinearLayout matherTypeLinear;
    @BindView(R.id.lookResultText)
    TextView lookResultText;

    /**
     * Labels in row order. Each entry's index is the position code that lookResultText matches on:
     * 0 is A, 1 is B, 2 is O and 3 is AB.
     */
    private ArrayList<String> fatherList = new ArrayList<>();
    private ArrayList<String> matherList = new ArrayList<>();

    /**
     * Current pick for each row, written only by changeSelectAndColor. Both start at index 0 with
     * an empty label until initContent selects A in both rows.
     */
    private int fatherPosition = 0;
    private String fatherDesc = "";
    private int motherPosition = 0;
    private String motherDesc = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because bind looks up the annotated
        // views inside it.
        setContentView(R.layout.tool_baby_blood_type);
        appContext = (AppContext) getApplication();
        ButterKnife.bind(this);

        AppManager.getAppManager().addActivity(this);

        // initData uses the bound views (barTitle and both rows), so it has to run after bind.
        initData();
    }

    public void initData() {
        barTitle.setText("宝宝血型");

        fatherList.add("A");
        fatherList.add("B");
        fatherList.add("O");
        fatherList.add("AB");
        matherList.add("A");
        matherList.add("B");
        matherList.add("O");
        matherList.add("AB");


        // The lists are filled first because initContent builds one view per list entry.
        initContent();

        Share.getInstance().setDefaultData(this, appContext);
    }

    public void initContent() {
        // Each label becomes a TextView with weight 1, so the row's width is split evenly among
        // its four children.
        for (int i = 0; i < fatherList.size(); i++) {
            TextView tv = new TextView(this);
            fatherTypeLinear.addView(tv);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            tv.setLayoutParams(params);
            // Weight is set after setLayoutParams and still applies, because the view keeps this
            // same params object and reads it at layout time.
            params.weight = 1f;
            tv.setGravity(Gravity.CENTER);
            tv.setText(fatherList.get(i));
            // The child's index is stored as the plain tag and its label under id_temp. The click
            // handler reads both back and turns the tag into an int with parseInt.
            tv.setTag(i);
            tv.setTag(R.id.id_temp, matherList.get(i));
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeSelectAndColor(Integer.parseInt(v.getTag().toString()), fatherTypeLinear, v.getTag(R.id.id_temp).toString());
                }
            });
        }

        for (int i = 0; i < matherList.size(); i++) {
            TextView tv = new TextView(this);
            matherTypeLinear.addView(tv);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            tv.setLayoutParams(params);
            params.weight = 1f;
            params.gravity = Gravity.CENTER;
            tv.setGravity(Gravity.CENTER);
            tv.setText(matherList.get(i));
            tv.setTag(i);
            tv.setTag(R.id.id_temp, matherList.get(i));
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeSelectAndColor(Integer.parseInt(v.getTag().toString()), matherTypeLinear, v.getTag(R.id.id_temp).toString());
                }
            });
        }
        // Selects A in both rows at start so the highlight matches the stored picks. These calls
        // must come after the children are added, since changeSelectAndColor reads getChildAt(0).
        changeSelectAndColor(0, fatherTypeLinear, "A");
        changeSelectAndColor(0, matherTypeLinear, "A");
    }

    /**
     * Stores position and desc for whichever row was passed, compared by reference. It then paints
     * every child of that row black on transparent, and the chosen child white on the pink circle.
     * position must be a valid child index, because getChildAt returns null outside that range.
     */
    public void changeSelectAndColor(int position, LinearLayout type, String desc) {
        if (type == fatherTypeLinear) {
            fatherPosition = position;
            fatherDesc = desc;
        } else if (type == matherTypeLinear) {
            motherPosition = position;
            motherDesc = desc;
        }
        for (int i = 0; i < type.getChildCount(); i++) {
            ((TextView) type.getChildAt(i)).setTextColor(Color.BLACK);
            type.getChildAt(i).setBackgroundColor(Color.TRANSPARENT);
        }
        ((TextView) type.getChildAt(position)).setTextColor(Color.WHITE);
        type.getChildAt(position).setBackground(getResources().getDrawable(R.drawable.bg_circle_pink));
    }

    @OnClick(R.id.lookResultText)
    public void lookResultText() {
        String result = "";
        // Each of the sixteen father/mother index pairs has its own check. Picks only come from
        // tags 0 to 3, so exactly one check matches. For example, father 2 (O) and mother 2 (O)
        // gives the message that only O is possible.
        if (fatherPosition == 0 && motherPosition == 0) {
            result = "可能为A型或O型，不可能为B型和AB型";
        }
        if (fatherPosition == 0 && motherPosition == 1) {
            result = "可能为A型或B型或AB型或O型";
        }
        if (fatherPosition == 0 && motherPosition == 2) {
            result = "可能为A型或O型，不可能为B型和AB型";
        }
        if (fatherPosition == 0 && motherPosition == 3) {
            result = "可能为A型或B型或AB型，不可能为O型";
        }
        if (fatherPosition == 1 && motherPosition == 0) {
            result = "可能为A型或B型或AB型或O型";
        }
        if (fatherPosition == 1 && motherPosition == 1) {
            result = "可能为B型或O型，不可能为A型和AB型";
        }
        if (fatherPosition == 1 && motherPosition == 2) {
            result = "可能为B型或O型，不可能为A型和AB型";
        }
        if (fatherPosition == 1 && motherPosition == 3) {
            result = "可能为A型或B型或AB型，不可能为O型";
        }
        if (fatherPosition == 2 && motherPosition == 0) {
            result = "可能为A型或O型，不可能为B型和AB型";
        }
        if (fatherPosition == 2 && motherPosition == 1) {
            result = "可能为B型或O型，不可能为A型和AB型";
        }
        if (fatherPosition == 2 && motherPosition == 2) {
            result = "可能为O型，不可能为A型和B型和AB型";
        }
        if (fatherPosition == 2 && motherPosition == 3) {
            result = "可能为A型或B型，不可能为AB型和O型";
        }
        if (fatherPosition == 3 && motherPosition == 0) {
            result = "可能为A型或B型或AB型，不可能为O型";
        }
        if (fatherPosition == 3 && motherPosition == 1) {
            result = "可能为A型或B型或AB型，不可能为O型";
        }
        if (fatherPosition == 3 && motherPosition == 2) {
            result = "可能为A型或B型，不可能为AB型和O型";
        }
        if (fatherPosition == 3 && motherPosition == 3) {
            result = "可能为A型或B型或AB型，不可能为O型";
        }
        // Opens the result screen with a title, both chosen labels and the message. The labels
        // come from the stored desc fields, not from the lists.
        startActivity(ToolResultActivity.class, null, "血型结果",
                "爸爸血型:" + fatherDesc, "妈妈血型:" + motherDesc, result);
    }

    @OnClick(R.id.shareImage)
    public void shareImage() {
        Share.getInstance().getPopupWindow(barBack);
    }

    @OnClick(R.id.closeImage)
    public void closeImage() {
        close();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the screen through close(), the same as closeImage. false is
        // returned for every key, including back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            close();
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // pageStart here pairs with pageEnd in onPause under the same page name.
        AnalyticsTracker.pageStart("tool_baby_blood_type");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("tool_baby_blood_type");
        AnalyticsTracker.pause(this);
    }
}
