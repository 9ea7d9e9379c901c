/*
 * Settings screen that lists every home record item with a switch tied to its pinned state in
 * HomeRecordItemConfig, and offers two usage-mode chips. Toggling a switch saves the pin and posts
 * event 53 on the default EventBus. Choosing a mode stores it through HomeUsageMode, restyles the
 * chips, rebuilds the rows and posts the same event.
 */
package com.jaldera.womanhelper.ui.homeNew;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.common.BaseActivity;
import com.dortevo.zyswitch.OnSelectListener2;
import com.dortevo.zyswitch.ZySwitch2;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页记录项设置：置顶开关与使用模式
 */
public class HomeRecordItemSettingsActivity extends BaseActivity {

    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.homeRecordItemList)
    LinearLayout homeRecordItemList;
    @BindView(R.id.homeUsageModePeriod)
    TextView homeUsageModePeriod;
    @BindView(R.id.homeUsageModeTrying)
    TextView homeUsageModeTrying;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because the view lookups search the window's
        // views.
        setContentView(R.layout.activity_home_record_item_settings);
        ButterKnife.bind(this);
        barTitle.setText(R.string.home_record_settings_title);
        refreshModeUi();
        bindRows();
    }

    private void refreshModeUi() {
        boolean trying = HomeUsageMode.isTrying();
        // Exactly one chip is styled as selected: period when not trying, trying otherwise.
        styleModeChip(homeUsageModePeriod, !trying);
        styleModeChip(homeUsageModeTrying, trying);
    }

    private void styleModeChip(TextView tv, boolean selected) {
        if (tv == null) {
            return;
        }
        // A selected chip gets the pink rounded background with white text, and the other gets a
        // white background with dark text.
        tv.setBackgroundResource(selected ? R.drawable.bg_radius_100_pink : R.drawable.bg_radius10_white);
        tv.setTextColor(selected
                ? getResources().getColor(R.color.white)
                : getResources().getColor(R.color.black_222222));
    }

    private void bindRows() {
        // Cleared first because bindRows runs again after each mode change and would otherwise
        // append a second set of rows.
        homeRecordItemList.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (final HomeRecordItemConfig.Item item : HomeRecordItemConfig.allItems()) {
            // Inflated with the list as parent for its layout params but not attached; addView
            // below attaches it.
            View row = inflater.inflate(R.layout.item_home_record_setting, homeRecordItemList, false);
            TextView title = row.findViewById(R.id.homeRecordItemTitle);
            ZySwitch2 swt = row.findViewById(R.id.homeRecordItemSwitch);
            title.setText(item.labelRes);
            // The switch state is set from the stored pin before the listener is attached.
            if (HomeRecordItemConfig.isPinned(item)) {
                swt.selectTrue();
            } else {
                swt.selectFalse();
            }
            swt.setOnListener(new OnSelectListener2() {
                @Override
                public void getSwitchStatus(boolean isSelect, View view) {
                    HomeRecordItemConfig.setPinned(item, isSelect);
                    // Posted after the pin is saved, so a receiver that reads HomeRecordItemConfig
                    // sees the new value.
                    EventBus.getDefault().post(new MessageEvent<>(53));
                }
            });
            homeRecordItemList.addView(row);
        }
    }

    @OnClick(R.id.barBack)
    public void onBack() {
        finish();
    }

    @OnClick(R.id.homeUsageModePeriod)
    public void onModePeriod() {
        HomeUsageMode.setMode("period");
        refreshModeUi();
        // Rows are rebuilt so each switch reads isPinned again after the mode change.
        bindRows();
        EventBus.getDefault().post(new MessageEvent<>(53));
    }

    @OnClick(R.id.homeUsageModeTrying)
    public void onModeTrying() {
        HomeUsageMode.setMode("trying");
        refreshModeUi();
        bindRows();
        EventBus.getDefault().post(new MessageEvent<>(53));
    }

}
