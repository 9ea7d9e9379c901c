/*
 * Connects UserPageFrag's view fields to views found by id in the inflated layout, and sends
 * clicks on the more-photos row to photosMoreLinear(). Each findRequired lookup throws if the id
 * is missing or the view has the wrong type, so the layout must contain all eight ids. unbind
 * reverses the work by nulling the fields and removing the click listener.
 */
package com.jaldera.womanhelper.ui.me.userPage;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

public class UserPageFrag_ViewBinding implements Unbinder {
  private UserPageFrag target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View photosMoreView;

  public UserPageFrag_ViewBinding(final UserPageFrag target, View source) {
    this.target = target;

    target.photoLinear = Utils.findRequiredViewAsType(source, R.id.photoLinear, "field 'photoLinear'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.photosMoreLinear, "field 'photosMoreLinear' and method 'photosMoreLinear'");
    target.photosMoreLinear = Utils.castView(view, R.id.photosMoreLinear, "field 'photosMoreLinear'", LinearLayout.class);
    photosMoreView = view;
    // DebouncingOnClickListener ignores further clicks arriving right after one is handled, so a
    // double tap starts the photos screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photosMoreLinear();
      }
    });
    target.addressText = Utils.findRequiredViewAsType(source, R.id.addressText, "field 'addressText'", TextView.class);
    target.characterText = Utils.findRequiredViewAsType(source, R.id.characterText, "field 'characterText'", TextView.class);
    target.sexText = Utils.findRequiredViewAsType(source, R.id.sexText, "field 'sexText'", TextView.class);
    target.collectRel = Utils.findRequiredViewAsType(source, R.id.collectRel, "field 'collectRel'", RelativeLayout.class);
    target.briefEdit = Utils.findRequiredViewAsType(source, R.id.briefEdit, "field 'briefEdit'", EditText.class);
    target.userInfoLinear = Utils.findRequiredViewAsType(source, R.id.userInfoLinear, "field 'userInfoLinear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserPageFrag target = this.target;
    // Clearing target makes unbind one-shot: a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoLinear = null;
    target.photosMoreLinear = null;
    target.addressText = null;
    target.characterText = null;
    target.sexText = null;
    target.collectRel = null;
    target.briefEdit = null;
    target.userInfoLinear = null;

    // Removing the listener stops the view from keeping a reference to the fragment through the
    // anonymous listener.
    photosMoreView.setOnClickListener(null);
    photosMoreView = null;
  }
}
