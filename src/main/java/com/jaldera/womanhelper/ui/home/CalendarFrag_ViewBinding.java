package com.jaldera.womanhelper.ui.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.jaldera.womanhelper.R;

/**
 * Binds CalendarFrag's views. Every lookup is required, so a missing id or a
 * view of another class throws at bind time.
 */
public class CalendarFrag_ViewBinding implements Unbinder {
  private CalendarFrag target;

  public CalendarFrag_ViewBinding(CalendarFrag target, View source) {
    this.target = target;

    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
  }

  @Override
  public void unbind() {
    CalendarFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView = null;
  }
}
