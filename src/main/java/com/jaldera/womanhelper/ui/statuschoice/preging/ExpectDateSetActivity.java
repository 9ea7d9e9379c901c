/*
 * Shows the due-date settings screen and fills its status card from stored preferences. With
 * status "0" and a stored date, it computes a due date 258 days after that date and offers to
 * confirm it in a dialog. With status "1", it shows the stored due date and a link to edit it;
 * otherwise it hides the card. onCreate must bind the views before initData runs, because initData
 * writes to them, and pregDate carries the computed date from initData to the confirm dialog in
 * setPregpreToPreging.
 */
package com.jaldera.womanhelper.ui.statuschoice.preging;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.AppManager;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.common.ZyDialog;
import com.jaldera.womanhelper.ui.MainActivity;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * 预产期
 */
public class ExpectDateSetActivity extends BaseActivity{

    @BindView(R.id.barBack)
    LinearLayout back;
    @BindView(R.id.barTitle)
    TextView barTitle;

    //提示当前状态
    @BindView(R.id.curStatusView)
    LinearLayout curStatusView;
    @BindView(R.id.curStatusText)
    TextView curStatusText;
    @BindView(R.id.modifyCurText)
    TextView modifyCurText;
    @BindView(R.id.expectDateText)
    TextView expectDateText;
    @BindView(R.id.curDateText)
    TextView curDateText;

    /**
     * Keeps the progress dialog that is on screen, so the next message can dismiss it before
     * showing a new one and this handler never stacks two.
     */
    KProgressHUD hud;

    /**
     * Set only in the status "0" branch of initData and null in every other state, which
     * setPregpreToPreging checks before showing anything.
     */
    private Date pregDate;

    //收到消息时显示加载提示
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each message replaces any earlier dialog, and setCancellable(true) lets the user
            // dismiss the new one with back.
            if (hud != null) {
                hud.dismiss();
            }
            hud = KProgressHUD.create(ExpectDateSetActivity.this).setStyle( KProgressHUD.Style.SPIN_INDETERMINATE ).setLabel( "正在准备数据" ).setCancellable( true ).setAnimationSpeed( 2 ).setDimAmount( 0.5f ).show();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.expect_date_set );
        // A white status bar with the light-status-bar flag on the next line makes the system draw
        // dark icons, so they stay visible on white.
        appContext.setStatusBarColor(this, getResources().getColor(R.color.white), false);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Binding must follow setContentView, because each required view is looked up in the
        // inflated layout and a missing one throws.
        ButterKnife.bind( this );

        // Registering here lets AppManager.finishAllActivity, called from goToMain and from the
        // status "1" tap, close this screen too.
        AppManager.getAppManager().addActivity( this );

        //加载数据
        initData();

    }

    /**
     * 加载数据
     */
    public void initData() {
        //标题设置
        barTitle.setText("预产期设置");
        barTitle.setTextSize( 17 );
        barTitle.getPaint().setFakeBoldText(true);

        // Status "0" also needs a non-empty stored date because that string is parsed into the
        // start date below; status "0" without a date fails the "1" test as well and lands in the
        // branch that hides the card.
        if(SharedPreUtil.getInstance().getPreUserStatus().equals("0")
                && (!StringUtils.isEmpty( SharedPreUtil.getInstance().getPre() ))) {
            //设置当前状态
            curStatusView.setVisibility(View.VISIBLE);
            curStatusText.setText("备孕中");

            // The estimate is counted from the stored date.
            pregDate = calcPregDate(StringUtils.getDateFromStr(SharedPreUtil.getInstance().getPre()));
            String s = StringUtils.getYyyyMmDdFromDate2(pregDate);
            String desc1="推算预产期:  "+s;
            expectDateText.setText(desc1);
            // This state has no second detail line, so any earlier text is cleared.
            curDateText.setText("");

            // The edit link is hidden here, so tapping the card to confirm the computed date is
            // the only action in this state.
            modifyCurText.setVisibility(View.GONE);
            curStatusView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setPregpreToPreging();
                }
            });
        }else if(SharedPreUtil.getInstance().getPreUserStatus().equals("1")){

            curStatusView.setVisibility(View.VISIBLE);
            curStatusText.setText("怀孕中");

            // Unlike the "0" branch, the stored string is shown as saved, not parsed or
            // recomputed.
            String desc1="预产期:  "+SharedPreUtil.getInstance().getPre();
            expectDateText.setText(desc1);
            String desc2="("+SharedPreUtil.getInstance().getUserMarks()+")";
            curDateText.setText(desc2);
            modifyCurText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    appContext.startActivity(ExpectDateEditActivity.class,ExpectDateSetActivity.this);
                }
            });

            curStatusView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closes every activity tracked by AppManager, then finishes this one
                    // explicitly.
                    AppManager.getAppManager().finishAllActivity();
                    finish();
                }
            });
        }else{
            curStatusView.setVisibility(View.GONE);
        }

    }



    /**
     * Adds a fixed 258 days to the given date; Calendar.add carries the overflow into month and
     * year, so adding 258 to day 1 of a month rolls forward across month ends instead of giving
     * day 259. A null date makes setTime throw.
     */
    private Date calcPregDate(Date lastMensDate){

        Calendar calendar = Calendar.getInstance();
        calendar.setTime( lastMensDate );
        calendar.add(Calendar.DATE, 258);

        return calendar.getTime();
    }


    /**
     * 在备孕模式，点击预产期记录，确认后更新状态
     */
    public void setPregpreToPreging(){
        // Returns without a dialog when pregDate was never computed, for example when the screen
        // opened in status "1".
        if(pregDate == null) return;

        // Only the confirm button passes the computed date on to modifyStatus; cancel just closes
        // the dialog and changes nothing.
        new ZyDialog( this, "您的预产期为", StringUtils.getYyyyMmDdFromDate2(pregDate), "确定", "取消", new ZyDialog.OnClickListener() {

            @Override
            public void onYesClick() {
                modifyStatus(pregDate);      //更新状态
            }

            @Override
            public void onNoClick() {

            }
        }).showDialog();
    }


    public void modifyStatus(final Date expectDate){

    }

    /**
     * The launch of MainActivity is issued before the tracked activities and this one are
     * finished.
     */
    public void goToMain(){
        startActivity(MainActivity.class, null);
        AppManager.getAppManager().finishAllActivity();
        finish();
    }



    public void loadNetTodo(){
    }


    @Override
    protected void onResume() {
        super.onResume();
        // onPause uses the same page key; change both together so start and end events pair up.
        AnalyticsTracker.pageStart( "status_expect_date_set" );
        AnalyticsTracker.resume( this );
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd( "status_expect_date_set" );
        AnalyticsTracker.pause( this );
    }


    /**
     * 处理返回事件
     * @param v
     */
    @OnClick(R.id.barBack)
    public void onClick(View v){
        // The back bar closes only this screen, unlike the status tap in the "1" state, which
        // closes all tracked activities.
        finish();
    }


    @OnClick(R.id.pregSetView)
    public void pregSetView(){
        startActivity( ExpectDateChoiceTimeActivity.class, null );
    }

    @OnClick(R.id.pregCalView)
    public void pregCalView(){
        startActivity( ExpectDateCalcActivity.class, null );
    }
}
