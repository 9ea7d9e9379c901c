/*
 * Connects OtherUserPageFrag's annotated fields to the views in its inflated layout, looked up by
 * id. It also routes clicks on photosMoreLinear to the fragment method of the same name. The
 * constructor does every lookup and fails if a required view is missing. unbind nulls those fields
 * and detaches the listener, and it may run only once.
 */
package com.jaldera.womanhelper.ui.otherUserPage;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;

public class OtherUserPageFrag_ViewBinding implements Unbinder {
  private OtherUserPageFrag target;

  /**
   * Kept so unbind can detach the click listener from this exact view.
   */
  private View view7f090908;

  public OtherUserPageFrag_ViewBinding(final OtherUserPageFrag target, View source) {
    this.target = target;

    View view;
    target.photoLinear = Utils.findRequiredViewAsType(source, R.id.photoLinear, "field 'photoLinear'", LinearLayout.class);
    // Fetched as a plain View first so the same object can be cast into the field and also receive
    // the listener.
    view = Utils.findRequiredView(source, R.id.photosMoreLinear, "field 'photosMoreLinear' and method 'photosMoreLinear'");
    target.photosMoreLinear = Utils.castView(view, R.id.photosMoreLinear, "field 'photosMoreLinear'", LinearLayout.class);
    view7f090908 = view;
    // The debouncing listener filters out rapid repeat clicks before calling the fragment.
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
    target.attentionHintText = Utils.findRequiredViewAsType(source, R.id.attentionHintText, "field 'attentionHintText'", TextView.class);
  }

  @Override
  public void unbind() {
    OtherUserPageFrag target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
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
    target.attentionHintText = null;

    // Clearing the listener drops the anonymous listener's reference to the fragment.
    view7f090908.setOnClickListener(null);
    view7f090908 = null;
  }
}
