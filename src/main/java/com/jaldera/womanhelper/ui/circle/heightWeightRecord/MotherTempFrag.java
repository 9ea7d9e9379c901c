/*
 * Shows a body-temperature chart in a fragment. When the view is created, it first draws a chart
 * of padding points only, then fetches records from the server and redraws with every non-zero
 * temperature. show reads the JSON reply, decrypts its data with DESUtil into HeightWeightEditData
 * entries, and converts them into DrawEditData points for RecordChartView2. The chart reports a
 * point through recordChartCallback, which fills the three text views. Clicks and reloads go over
 * the default EventBus: the fragment posts MessageEvent 600 or 601, and it refetches when it
 * receives 520.
 */
package com.jaldera.womanhelper.ui.circle.heightWeightRecord;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;
import com.zy.recordchart.RecordChartView2;
import com.zy.recordchart.chartBean.DrawEditData;
import com.zy.recordchart.chartBean.HeightWeightEditData;
import com.zy.recordchart.inteface.RecordChartCallback;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MotherTempFrag extends Fragment {

    @BindView(R.id.timeAgeText)
    TextView timeAgeText;
    @BindView(R.id.editDataText)
    TextView editDataText;
    @BindView(R.id.minMaxText)
    TextView minMaxText;
    @BindView(R.id.recordChartView)
    RecordChartView2 recordChartView;
    @BindView(R.id.dataDetailText)
    TextView dataDetailText;
    @BindView(R.id.scrollLinear)
    LinearLayout scrollLinear;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    private AppContext appContext;

    private View view;
    /**
     * Set in onAttach; the cast throws unless the host context is an Activity.
     */
    protected Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mActivity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application must be an AppContext; its gson and token are used by every later parse
        // and request.
        appContext = (AppContext) getActivity().getApplication();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // initView must run first, because initData writes to views that ButterKnife.bind fills.
        initView(inflater, container);
        initData();
        return view;
    }

    public void initView(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.chart_weight_mother_frag, container, false);
        ButterKnife.bind(this, view);

        // onCreateView can run again on the same instance when its view is recreated, so the guard
        // stops a second registration; onDestroy removes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    public void initData() {
        // Gives the scroll content 100 dp of bottom padding.
        scrollLinear.setPadding(0, 0, 0, JUtils.dip2px(100));
        // Draws the padding-only chart now, so the chart area is filled while the request is
        // pending.
        showTempData();
        //加载网络数据
        loadNetData();
    }

    public void loadNetData() {
        // Builds the URL from the token and stored preferences; MotherWeightFrag builds the same
        // request and takes a different field from the reply.
        String url = URLManager.getInstance().getURLDiaryBabyHeightWeight(appContext.getToken(), SharedPreUtil.getInstance().getBabyDefaultId(), SharedPreUtil.getInstance().getPreUserStatus(), 2);
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void errorMsg(String msg) {

            }

            @Override
            public void getStringData(String msg) {
                // On success the raw reply string goes to show.
                show(msg);
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });
    }

    public void show(String str) {
        // Only a reply with code 0 is decrypted. Any other code leaves list null, so the chart
        // ends up with only the four padding points.
        EncryptionMain encryptionMain = appContext.gson.fromJson(str, EncryptionMain.class);
        ArrayList<HeightWeightEditData> list = null;

        if (encryptionMain.getCode() == 0) {
            String str_data = DESUtil.decryptText(encryptionMain.getData());
            list = appContext.gson.fromJson(str_data, new TypeToken<ArrayList<HeightWeightEditData>>() {

            }.getType());
        }

        ArrayList<DrawEditData> showList = new ArrayList<>();

        if (list != null) {
            for (HeightWeightEditData d : list) {
                // Records with no temperature are dropped, so temperatures 36.5, 0 and 36.7 give
                // two points; x is the record's day count.
                if (d.getTemperature() == 0)
                    continue;
                DrawEditData data = new DrawEditData();
                data.setX(d.getDays());
                data.setY((float) d.getTemperature());
                data.setTime(d.getStr_time());
                showList.add(data);
            }
        }

        //加一个hide点
        for (int i = 0; i < 2; i++) {
            // Each pass inserts at index 0, so two padding points lead the list and the next loop
            // appends two more: three data points give seven entries.
            DrawEditData data = new DrawEditData();
            data.setTime("-1");
            data.setY(34);
            showList.add(0, data);
        }

        //补充尾部
        for (int i = 0; i < 2; i++) {
            DrawEditData data = new DrawEditData();
            data.setTime("-1");
            data.setY(34);
            showList.add(data);
        }

        // Uses the full screen width with the same arguments as showTempData, so the empty and the
        // filled chart share their settings.
        recordChartView.setParam("℃", "体温", 34.5f, 0.5f, 1, 0, JUtils.getScreenWidth(), -1706007, -7939438, false);
        // The points are handed over as a JSON string built with the shared gson.
        recordChartView.setData(recordChartCallback, null, appContext.gson.toJson(showList));
    }

    public void showTempData() {
        // Builds the same leading and trailing padding as show with no data between them, four
        // entries in all.
        ArrayList<DrawEditData> showList = new ArrayList<>();

        //加一个hide点
        for (int i = 0; i < 2; i++) {
            DrawEditData data = new DrawEditData();
            data.setTime("-1");
            data.setY(34);
            showList.add(0, data);
        }

        //补充尾部
        for (int i = 0; i < 2; i++) {
            DrawEditData data = new DrawEditData();
            data.setTime("-1");
            data.setY(34);
            showList.add(data);
        }

        recordChartView.setParam("℃", "体温", 34.5f, 0.5f, 1, 0, JUtils.getScreenWidth(), -1706007, -7939438, false);
        recordChartView.setData(recordChartCallback, null, appContext.gson.toJson(showList));
    }

    /**
     * The chart calls this with a point's label, time and value. The reference range text is fixed
     * here and info is not used.
     */
    RecordChartCallback recordChartCallback = new RecordChartCallback() {
        @Override
        public void data(String type, String time, String data1, String info) {
            timeAgeText.setText(type + " " + time);
            editDataText.setText("体温 : " + data1);
            minMaxText.setText("体温参考范围 : 35.0-36.0℃");
        }
    };


    @OnClick({R.id.dataDetailText, R.id.addDataText})
    public void onViewClicked(View view) {
        // Only the two ids bound through @OnClick reach this method; each posts a MessageEvent for
        // another subscriber to handle.
        switch (view.getId()) {
            case R.id.dataDetailText:
                EventBus.getDefault().post(new MessageEvent(601));
                break;
            case R.id.addDataText:
                EventBus.getDefault().post(new MessageEvent(600));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            case 520:
                loadNetData();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only if initView registered this instance.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
