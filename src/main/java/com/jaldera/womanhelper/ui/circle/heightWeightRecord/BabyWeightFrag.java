/*
 * Shows a baby's weight records on a chart next to a standard weight curve. When the view is
 * created it reads the baby id from the "key0" argument. It first fetches the standard weights,
 * and only when they arrive does it fetch the baby's own records, so show always receives both
 * sets together. The records come back as a coded envelope: its data field is DES-decrypted,
 * entries with zero weight are dropped, and the rest become chart points. Tapping a chart point
 * fills the three text rows through recordChartCallback. The two buttons and the refresh code
 * travel over EventBus, which the fragment joins when its view is built and leaves in onDestroy.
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
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;
import com.zy.recordchart.RecordChartView;
import com.zy.recordchart.chartBean.DrawEditData;
import com.zy.recordchart.chartBean.HeightWeightData;
import com.zy.recordchart.chartBean.HeightWeightEditData;
import com.zy.recordchart.inteface.RecordChartCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BabyWeightFrag extends Fragment {
	private View view;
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
	private String babyId;
	protected Activity mActivity;
	private AppContext appContext;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The cast assumes the host is an Activity, which holds for any FragmentActivity host.
		mActivity = (Activity) context;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// appContext supplies the shared Gson instance and the login token used by both requests.
		appContext = (AppContext) getActivity().getApplication();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		initView(inflater, container);
		initData();
		return view;
	}

	public void initView(LayoutInflater inflater, ViewGroup container) {
		view = inflater.inflate(R.layout.chart_weight_frag, container, false);
		// Binding must follow inflation because the ids are looked up inside the inflated view.
		// The isRegistered guard stops a recreated view from registering the fragment twice, which
		// EventBus would reject with an exception.
		ButterKnife.bind(this, view);
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	public void initData() {
		// The caller must put the baby id in the arguments under "key0", as
		// HeightWeightChartActivity does before adding this page.
		babyId = getArguments().getString("key0");
		scrollLinear.setPadding(0, 0,0, JUtils.dip2px(100));
		loadNetWeightStandard();
	}

	/**
	 * 标准体重
	 */
	public void loadNetWeightStandard() {
		String monthAge = StringUtils.getCurrentTimeType(10);
		String url = URLManager.getInstance().getURLDiaryBabyStandardWeight(monthAge, SharedPreUtil.getInstance().getBabySex());
		// Uses the cached GET variant, so the standard curve can come from cache while the baby's
		// records below are always requested fresh.
		VolleyUtils.getInstance().okGetRequestMethodCache(url, new StringCallBack() {
			@Override
			public void getStringData(String s) {
				List<HeightWeightData> weightStandardData = appContext.gson.fromJson(s, new TypeToken<ArrayList<HeightWeightData>>() {
				}.getType());
				// The parsed list is turned back into JSON, so show and the chart receive the
				// standard data in the HeightWeightData list shape.
				String standardJson = appContext.gson.toJson(weightStandardData);
				loadNetHeight(standardJson);
			}

			@Override
			public void errorMsg(String errorMsg) {
				// On failure only a toast appears; the baby's records are not requested, so the
				// chart keeps whatever it showed before.
				JUtils.Toast("加载失败");
			}

			@Override
			public void getBimtapData(Bitmap bitmap) {

			}
		});
	}

	/**
	 * 婴儿体重
	 */
	public void loadNetHeight(String standardJson) {
		// Requests the baby's records using the token, the baby id and the stored user status.
		String url = URLManager.getInstance().getURLDiaryBabyHeightWeight(appContext.getToken(), babyId, SharedPreUtil.getInstance().getPreUserStatus(), 1);
		VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
			@Override
			public void getStringData(String s) {
				show(standardJson, s);
			}

			@Override
			public void errorMsg(String errorMsg) {
				// A failed record request still draws the chart: passing null tells show to plot
				// the standard curve alone.
				show(standardJson, null);
			}

			@Override
			public void getBimtapData(Bitmap bitmap) {

			}
		});
	}

	/**
	 * With s null only the standard curve is drawn. Otherwise the envelope must have code 0 before
	 * its data is decrypted and parsed. Any other code leaves dataList null, so an empty point
	 * list "[]" is drawn beside the standard. Each kept record becomes a point with x = days, y =
	 * weight and its time string. Example: records weighing 3.6, 0 and 4.1 kg give two points,
	 * because the zero entry is skipped.
	 */
	public void show(String standardJson, String s) {
		List<HeightWeightEditData> dataList = null;
		if (s == null) {
			recordChartView.setParam("kg", "体重", 0, 4, 10, 1, JUtils.getScreenWidth(), 0XFFE1F3FE, 0XFF74C5FA, true);
			recordChartView.setData(recordChartCallback, standardJson, null);
		} else {
			EncryptionMain encryptionMain = appContext.gson.fromJson(s, EncryptionMain.class);
			if (encryptionMain.getCode()==0){
				String newTempJson = DESUtil.decryptText(encryptionMain.getData());
				dataList = appContext.gson.fromJson(newTempJson, new TypeToken<ArrayList<HeightWeightEditData>>() {
				}.getType());
			}

			// Built even when dataList is null, so the chart always gets a JSON array and never
			// null in this branch.
			List<DrawEditData> netTempDataList = new ArrayList<>();
			if (dataList != null) {
				for (HeightWeightEditData editData : dataList) {
					if (editData.getWeight() == 0) {
						continue;
					}
					DrawEditData drawEditData = new DrawEditData();
					drawEditData.setX(editData.getDays());
					drawEditData.setY((float) editData.getWeight());
					drawEditData.setTime(editData.getStr_time());
					netTempDataList.add(drawEditData);
				}
			}
			recordChartView.setParam("kg", "体重", 0, 4, 10, 1, JUtils.getScreenWidth(), 0XFFE1F3FE, 0XFF74C5FA, true);
			recordChartView.setData(recordChartCallback, standardJson, appContext.gson.toJson(netTempDataList));

		}
	}

	/**
	 * The chart calls data with a point's time, age and two values. This fragment shows the third
	 * argument as the weight and the fourth as the reference range in kg, whatever the parameter
	 * names say.
	 */
	RecordChartCallback recordChartCallback = new RecordChartCallback() {
		@Override
		public void data(String time, String age, String diastole, String systole) {
			timeAgeText.setText(time + " " + age);
			editDataText.setText("体重 : " + diastole);
			minMaxText.setText("体重参考范围 : " + systole + "kg");
		}
	};

	/**
	 * Posts event codes instead of acting itself. HeightWeightChartActivity handles 601 by moving
	 * to its history page and 600 by opening the add-record screen.
	 */
	@OnClick({R.id.dataDetailText, R.id.addDataText})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.dataDetailText:
				EventBus.getDefault().post(new MessageEvent(601));//观察历史
				break;
			case R.id.addDataText:
				EventBus.getDefault().post(new MessageEvent(600));//添加数据
				break;
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void Event(MessageEvent messageEvent) {
		// Code 520 reruns the whole two-step load, standard weights first and then the records, so
		// the chart redraws with fresh data.
		switch (messageEvent.getType()) {
			case 520://刷新
				loadNetWeightStandard();
				break;
		}
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Leaving EventBus here stops refresh events from reaching a destroyed fragment.
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}
}
