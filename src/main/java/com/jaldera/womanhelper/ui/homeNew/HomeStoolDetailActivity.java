/*
 * Trend screen for the bowel-movement log kept on the server (/habit/stool). It is the mood and
 * love detail screen with other rows: the records of the year shown are fetched page by page
 * through UserHabitStoolApi, each record becoming one history row that can be deleted. The stats
 * count movements per day instead of options, and the row of stool stats shows only when the
 * period has records.
 */
package com.jaldera.womanhelper.ui.homeNew;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.api.UserHabitStoolApi;
import com.jaldera.womanhelper.app.DeviceManager;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.common.ZyDialog;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 首页排便记录详情页：月/年切换、日历标记、每日次数统计、历史记录（可删除）。
 */
public class HomeStoolDetailActivity extends HomeMoodLoveDetailActivity {

    private static final int PAGE_SIZE = 100;

    @BindView(R.id.homeStoolStatsRow)
    LinearLayout homeStoolStatsRow;

    /** 已加载（或正在加载）的年份，-1 表示需要重新加载 */
    private int loadedYear = -1;
    /** 记录 id → 用时（秒），只含填了用时的记录 */
    private final Map<Integer, Integer> durations = Collections.synchronizedMap(new HashMap<>());

    public static void start(Context context) {
        context.startActivity(new Intent(context, HomeStoolDetailActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        historyAdapter.setStoolDeleteListener(recordId ->
                new ZyDialog(this, "删除这条排便记录？", "", "删除", "取消", new ZyDialog.OnClickListener() {
                    @Override
                    public void onYesClick() {
                        deleteRecord(recordId);
                    }

                    @Override
                    public void onNoClick() {

                    }
                }).showDialog());
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_home_stool_detail;
    }

    @Override
    protected String screenTitle() {
        return "排便记录";
    }

    @Override
    protected void reload() {
        loadedYear = -1;
        refreshAll();
    }

    @Override
    protected void refreshAll() {
        int y = cursor.get(Calendar.YEAR);
        if (y != loadedYear) {
            loadedYear = y;
            if (StringUtils.isEmpty(appContext.getToken())) {
                JUtils.Toast(getString(R.string.home_stool_need_login));
            } else {
                loadYear(y, 1, new ArrayList<>());
            }
        }
        super.refreshAll();
    }

    private void loadYear(final int year, final int page, final List<Rec> acc) {
        String url = URLManager.getInstance().getURLHabitStoolListRange(appContext.getToken(),
                year + "-01-01", year + "-12-31", page, PAGE_SIZE);
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String str) {
                List<UserHabitStoolApi.StoolRecord> list = UserHabitStoolApi.parseListFromHttpBody(str, appContext.gson);
                if (list == null) {
                    loadFailed(year);
                    return;
                }
                for (UserHabitStoolApi.StoolRecord r : list) {
                    acc.add(toRec(r));
                }
                if (list.size() >= PAGE_SIZE) {
                    loadYear(year, page + 1, acc);
                    return;
                }
                runOnUiThread(() -> {
                    if (year == loadedYear) {
                        allRecords = acc;
                        refreshAll();
                    }
                });
            }

            @Override
            public void errorMsg(String str) {
                loadFailed(year);
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {
            }
        });
    }

    private void loadFailed(final int year) {
        runOnUiThread(() -> {
            if (year == loadedYear) {
                loadedYear = -1;
            }
            JUtils.Toast("加载失败，请稍后再试");
        });
    }

    private Rec toRec(UserHabitStoolApi.StoolRecord r) {
        String value = new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(r.occurredAtMs));
        if (r.durationSeconds != null && r.durationSeconds > 0) {
            durations.put(r.id, r.durationSeconds);
            value += String.format(Locale.CHINA, " 用时%d分钟", Math.max(1, r.durationSeconds / 60));
        }
        if (!r.note.isEmpty()) {
            value += " " + r.note;
        }
        return new Rec(r.year, r.month, r.day, Collections.singletonList("排便"), r.occurredAtMs, r.id, value);
    }

    private void deleteRecord(int recordId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", appContext.getToken());
        map.put("id", String.valueOf(recordId));
        map.put("clientid", DeviceManager.getInstance().getCilentID());
        VolleyUtils.getInstance().postContentBody(URLManager.getInstance().getURLHabitStoolDelete(), map, new StringCallBack() {
            @Override
            public void getStringData(String str) {
                EncryptionMain main = appContext.fromJson(str, EncryptionMain.class);
                runOnUiThread(() -> {
                    if (main == null || main.getCode() != 0) {
                        JUtils.Toast("删除失败，请稍后再试");
                        return;
                    }
                    reload();
                });
            }

            @Override
            public void errorMsg(String str) {
                runOnUiThread(() -> JUtils.Toast("删除失败，请稍后再试"));
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {
            }
        });
    }

    /** 按天统计次数：单日最多 / 最少、日均次数、平均用时 */
    @Override
    protected void updateStats(List<Rec> rows) {
        homeStoolStatsRow.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);
        Map<String, List<Rec>> perDay = new LinkedHashMap<>();
        for (Rec r : rows) {
            List<Rec> day = perDay.get(r.dayKey());
            if (day == null) {
                day = new ArrayList<>();
                perDay.put(r.dayKey(), day);
            }
            day.add(r);
        }
        updateCoverage(perDay.size());
        if (rows.isEmpty()) {
            statMaxText.setText(R.string.home_metric_stat_placeholder);
            statMinText.setText(R.string.home_metric_stat_placeholder);
            statAvgText.setText(R.string.home_metric_stat_placeholder);
            statExtraText.setText("");
            return;
        }
        List<Rec> most = null;
        List<Rec> least = null;
        for (List<Rec> day : perDay.values()) {
            if (most == null || day.size() > most.size()) {
                most = day;
            }
            if (least == null || day.size() < least.size()) {
                least = day;
            }
        }
        statMaxText.setText(String.format(Locale.CHINA, "单日最多 %d次（%s）", most.size(), dateOf(most.get(0))));
        statMinText.setText(String.format(Locale.CHINA, "单日最少 %d次（%s）", least.size(), dateOf(least.get(0))));
        statAvgText.setText(String.format(Locale.CHINA, "日均 %.1f次", (float) rows.size() / perDay.size()));
        int durSum = 0;
        int durCount = 0;
        for (Rec r : rows) {
            Integer sec = durations.get(r.id);
            if (sec != null) {
                durSum += sec;
                durCount++;
            }
        }
        statExtraText.setText(durCount == 0 ? "" : String.format(Locale.CHINA, "平均用时 %.1f分钟", durSum / 60f / durCount));
    }

    private static String dateOf(Rec r) {
        return HomeMetricHistoryAdapter.formatDateCn(r.y, r.m - 1, r.d);
    }
}
