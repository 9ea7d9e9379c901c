/*
 * Binds the four views CouponsNewFrag uses, sends clicks on receiveText to its receiveText method,
 * and undoes both on unbind. The clicked view is also kept in a field of its own, so unbind can
 * remove the listener after the fragment's reference has been nulled.
 */
package com.jaldera.womanhelper.ui.me.pruseAndConpon;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

import xiao.free.refreshlayoutlib.SwipeRefreshLayout;

public class CouponsNewFrag_ViewBinding implements Unbinder {
  private CouponsNewFrag target;

  /**
   * Holds the receiveText view only so that unbind can detach its click listener.
   */
  private View view2131298727;

  public CouponsNewFrag_ViewBinding(final CouponsNewFrag target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
    // A plain required lookup followed by castView is used because the same view also gets the
    // click listener, not just the typed field.
    view = Utils.findRequiredView(source, R.id.receiveText, "field 'receiveText' and method 'receiveText'");
    target.receiveText = Utils.castView(view, R.id.receiveText, "field 'receiveText'", TextView.class);
    view2131298727 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before the fragment
    // method is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.receiveText();
      }
    });
  }

  @Override
  public void unbind() {
    CouponsNewFrag target = this.target;
    // unbind may run only once; clearing target first makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.viewStub = null;
    target.receiveText = null;

    view2131298727.setOnClickListener(null);
    view2131298727 = null;
  }
}
