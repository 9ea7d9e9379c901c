package com.jaldera.womanhelper.ui.home;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.db.DbUtil;
import com.jaldera.womanhelper.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页「日历」标签：月历上标出已记录的经期（首日加星标）和有身体记录的日期。
 * 记录变化（50、51、80）时重画
 */
public class CalendarFrag extends Fragment {

    private static final int MENS_COLOR = 0xFFFF8899;

    @BindView(R.id.calendarView)
    CalendarView calendarView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_calendar_frag, container, false);
        ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        showScheme();
        return view;
    }

    public void showScheme() {
        Map<String, Calendar> map = new HashMap<>();
        for (Map<String, Object> row : DbUtil.getInstance().mensSelectAllData()) {
            Date start = StringUtils.getDateFromStr(String.valueOf(row.get("mensTime")));
            Object days = row.get("mensDays");
            if (start == null || !(days instanceof Number)) {
                continue;
            }
            java.util.Calendar c = java.util.Calendar.getInstance();
            c.setTime(start);
            for (int i = 0; i < ((Number) days).intValue(); i++) {
                Calendar day = dayOf(map, c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                        c.get(java.util.Calendar.DAY_OF_MONTH));
                day.setBgColorMens(MENS_COLOR);
                day.setSchemeColor(Color.WHITE);
                if (i == 0) {
                    day.setMensStarEndTag(1);
                }
                c.add(java.util.Calendar.DAY_OF_MONTH, 1);
            }
        }
        List<Map<String, Object>> events = DbUtil.getInstance().eventSelect();
        if (events != null) {
            for (Map<String, Object> e : events) {
                if (e.get("year") instanceof Number && e.get("month") instanceof Number && e.get("day") instanceof Number) {
                    dayOf(map, ((Number) e.get("year")).intValue(), ((Number) e.get("month")).intValue(),
                            ((Number) e.get("day")).intValue()).setFlag(1);
                }
            }
        }
        calendarView.setSchemeDate(map);
    }

    private static Calendar dayOf(Map<String, Calendar> map, int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        Calendar old = map.get(calendar.toString());
        if (old != null) {
            return old;
        }
        calendar.setSchemeColor(0xFF333333);
        map.put(calendar.toString(), calendar);
        return calendar;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        switch (event.getType()) {
            case 50:
            case 51:
            case 80:
                showScheme();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
