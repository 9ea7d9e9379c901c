package com.jaldera.womanhelper.ui.diary;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

/**
 * Binds DiaryListActivity's views and routes its clicks. Every lookup is required, so a missing id or a
 * view of another class throws at bind time.
 */
public class DiaryListActivity_ViewBinding implements Unbinder {
  private DiaryListActivity target;

  private View barBackView;

  public DiaryListActivity_ViewBinding(DiaryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DiaryListActivity_ViewBinding(final DiaryListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'back'");
    target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
    barBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.emptyText, "field 'emptyText'", TextView.class);
  }

  @Override
  public void unbind() {
    DiaryListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barBack = null;
    target.barTitle = null;
    target.recyclerView = null;
    target.emptyText = null;

    barBackView.setOnClickListener(null);
    barBackView = null;
  }
}
