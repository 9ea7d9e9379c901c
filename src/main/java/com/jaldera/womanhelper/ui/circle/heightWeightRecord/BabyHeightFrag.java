/*
 * Shows a baby's height chart by fetching a standard height curve, then the baby's recorded
 * heights, and passing both JSON strings to RecordChartView. onCreateView inflates and binds the
 * layout, registers with EventBus and starts the request chain. Both callbacks of
 * loadNetHeightStandard call loadNetHeight, and both of its callbacks call show, so the chart is
 * drawn even when a request fails. Tapping a chart point fills three text views through
 * recordChartCallback. Tapping either of the two action texts posts an EventBus message, and an
 * incoming type 520 message reloads the whole chain.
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

import androidx.annotation.NonNull;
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
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;
import com.zy.recordchart.RecordChartView;
import com.zy.recordchart.chartBean.DrawEditData;
import com.zy.recordchart.chartBean.HeightWeightData;
import com.zy.recordchart.chartBean.HeightWeightEditData;
import com.zy.recordchart.inteface.RecordChartCallback;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BabyHeightFrag extends Fragment {

    /**
     * Set in onAttach by casting the context, so the fragment must be attached to an Activity.
     */
    protected Activity mActivity;
    private View view;
    /**
     * Read from the "key0" argument in initData, so the fragment must be created with arguments
     * that contain it.
     */
    private String babyId;
    /**
     * The Application object, used here for its shared Gson instance and the login token.
     */
    private AppContext appContext;

    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.recordChartView)
    RecordChartView recordChartView;
    @BindView(R.id.timeAgeText)
    TextView timeAgeText;
    @BindView(R.id.editDataText)
    TextView editDataText;
    @BindView(R.id.minMaxText)
    TextView minMaxText;
    @BindView(R.id.dataDetailText)
    TextView dataDetailText;
    @BindView(R.id.scrollLinear)
    LinearLayout scrollLinear;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the app's Application class to be AppContext.
        appContext = (AppContext) getActivity().getApplication();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initView(inflater, container);
        initData();
        return view;
    }

    public void initView(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.chart_height_frag, container, false);
        ButterKnife.bind(this, view);
        // The guard matters because onCreateView can run again on the same instance, and EventBus
        // throws if a subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void initData() {
        babyId = getArguments().getString("key0");
        scrollLinear.setPadding(0, 0, 0, JUtils.dip2px(100));
        loadNetHeightStandard();
    }

    /**
     * Uses the cached GET for the standard curve, chosen by the current time value and the saved
     * baby sex. On success the reply is parsed into HeightWeightData and serialised again before
     * being passed on. On error loadNetHeight receives "[]", so the chart still gets an empty
     * standard series.
     */
    public void loadNetHeightStandard() {
        String urlStandard = URLManager.getInstance().getURLDiaryBabyStandardHeight(StringUtils.getCurrentTimeType(10), SharedPreUtil.getInstance().getBabySex());
        VolleyUtils.getInstance().okGetRequestMethodCache(urlStandard, new StringCallBack() {
            @Override
            public void getStringData(String json) {
                ArrayList<HeightWeightData> list = appContext.gson.fromJson(json, new TypeToken<ArrayList<HeightWeightData>>() {
                }.getType());
                loadNetHeight(appContext.gson.toJson(list));
            }

            @Override
            public void errorMsg(String error) {
                loadNetHeight(appContext.gson.toJson(new ArrayList<HeightWeightData>()));
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });
    }

    /**
     * The second request fetches this baby's own records using the user token, babyId and the
     * saved user status. On failure, show receives null for the record JSON, so only the standard
     * curve is drawn.
     */
    public void loadNetHeight(String standardJson) {
        String url = URLManager.getInstance().getURLDiaryBabyHeightWeight(appContext.getToken(), babyId, SharedPreUtil.getInstance().getPreUserStatus(), 1);
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String json) {
                show(standardJson, json);
            }

            @Override
            public void errorMsg(String error) {
                show(standardJson, null);
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {
            }
        });
    }

    /**
     * The reply is an EncryptionMain wrapper, and its data field is DES-decrypted and parsed only
     * when the code is 0. For any other code editList stays null and the chart gets an empty point
     * list.
     */
    public void show(String standardJson, String json) {
        ArrayList<HeightWeightEditData> editList = null;
        if (json == null) {
            // These are the same chart settings as below; passing null as the measured series
            // draws only the standard curve.
            recordChartView.setParam("cm", "身高", 30, 10, 1, 0, JUtils.getScreenWidth(), 0xffE5F7E9, 0xff86DA92, true);
            recordChartView.setData(recordChartCallback, standardJson, null);
            return;
        }
        EncryptionMain decryption = appContext.gson.fromJson(json, EncryptionMain.class);
        if (decryption.getCode() == 0) {
            String data = DESUtil.decryptText(decryption.getData());
            editList = appContext.gson.fromJson(data, new TypeToken<ArrayList<HeightWeightEditData>>() {
            }.getType());
        }
        ArrayList<DrawEditData> drawList = new ArrayList<>();
        if (editList != null) {
            for (HeightWeightEditData data : editList) {
                // Entries whose height is 0 are left out of the plot; for example, records with
                // heights 0 and 72.5 yield a single point at y = 72.5.
                if (data.getHeight() == 0) {
                    continue;
                }
                DrawEditData drawEditData = new DrawEditData();
                // The x value is the record's day count, and y is its height as a float; the
                // record's time string is attached to the point.
                drawEditData.setX(data.getDays());
                drawEditData.setY((float)data.getHeight());
                drawEditData.setTime(data.getStr_time());
                drawList.add(drawEditData);
            }
        }
        recordChartView.setParam("cm", "身高", 30, 10, 1, 0, JUtils.getScreenWidth(), 0xffE5F7E9, 0xff86DA92, true);
        // The points are serialised to JSON because setData takes strings for both the standard
        // series and the measured series.
        recordChartView.setData(recordChartCallback, standardJson, appContext.gson.toJson(drawList));
    }

    //数据点击之后的回调
    RecordChartCallback recordChartCallback = new RecordChartCallback() {
        @Override
        public void data(String str_data, String str_week, String str_num, String str_minmax) {
            timeAgeText.setText(str_data + " " + str_week);
            editDataText.setText("身高 : " + str_num);
            minMaxText.setText("身高参考范围 : " + str_minmax + "cm");
        }
    };

    /**
     * Both taps only post events, of types 600 and 601; this fragment does not act on either type
     * itself.
     */
    @OnClick({R.id.addDataText, R.id.dataDetailText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addDataText:
                EventBus.getDefault().post(new MessageEvent<String>(600));
                break;
            case R.id.dataDetailText:
                EventBus.getDefault().post(new MessageEvent<String>(601));
                break;
        }
    }

    /**
     * Handled on the main thread because reloading ends in view updates; only type 520 is acted
     * on, and it repeats the whole load, standard curve first and then the records.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            case 520:
                loadNetHeightStandard();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering happens in onDestroy rather than onDestroyView, so between those two calls
        // the fragment can still receive events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
