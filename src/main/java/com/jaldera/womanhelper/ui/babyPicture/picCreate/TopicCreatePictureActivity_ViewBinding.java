/*
 * Finds fourteen views of TopicCreatePictureActivity under a root view, casts them to their
 * expected classes, and assigns them into the activity's fields. Five of them, barBack, barRight,
 * timeRel, seeRel and milepostImage, get ButterKnife debouncing click listeners that all call the
 * activity's single onViewClicked method, which tells them apart by view id. The one-argument
 * constructor roots the lookup at the window's decor view. The binding keeps its own references to
 * the five clickable views. unbind, which may be called only once, nulls all fourteen fields and
 * then removes the five listeners through those saved references.
 */
package com.jaldera.womanhelper.ui.babyPicture.picCreate;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldera.womanhelper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TopicCreatePictureActivity_ViewBinding implements Unbinder {
    /**
     * This is non-null only between construction and unbind; unbind uses a null here to reject a
     * second call.
     */
    private TopicCreatePictureActivity target;

    /**
     * These are the five views that carry click listeners. They are kept here because unbind
     * clears the matching activity fields before it removes the listeners.
     */
    private View barBackView;
    private View barRightView;
    private View timeRelView;
    private View seeRelView;
    private View milepostImageView;

    public TopicCreatePictureActivity_ViewBinding(TopicCreatePictureActivity target) {
        // The lookup only finds the layout's views if setContentView has already run, since the
        // decor view holds whatever the window has inflated.
        this(target, target.getWindow().getDecorView());
    }

    public TopicCreatePictureActivity_ViewBinding(final TopicCreatePictureActivity target, View source) {
        this.target = target;

        View view;
        // Every required lookup throws, with the quoted description, if the id is missing under
        // source. castView also throws if the view found is not of the stated class.
        view = Utils.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'onViewClicked'");
        target.barBack = Utils.castView(view, R.id.barBack, "field 'barBack'", LinearLayout.class);
        barBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.barRight, "field 'barRight' and method 'onViewClicked'");
        target.barRight = Utils.castView(view, R.id.barRight, "field 'barRight'", LinearLayout.class);
        barRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The text fields and labels get no click handling here, so they are only found and cast
        // to their classes.
        target.titleEdit = Utils.findRequiredViewAsType(source, R.id.titleEdit, "field 'titleEdit'", EditText.class);
        target.contentEdit = Utils.findRequiredViewAsType(source, R.id.contentEdit, "field 'contentEdit'", EditText.class);
        target.countLimitText = Utils.findRequiredViewAsType(source, R.id.countLimitText, "field 'countLimitText'", TextView.class);
        target.timeText = Utils.findRequiredViewAsType(source, R.id.timeText, "field 'timeText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.timeRel, "field 'timeRel' and method 'onViewClicked'");
        target.timeRel = Utils.castView(view, R.id.timeRel, "field 'timeRel'", RelativeLayout.class);
        timeRelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.seeText = Utils.findRequiredViewAsType(source, R.id.seeText, "field 'seeText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.seeRel, "field 'seeRel' and method 'onViewClicked'");
        target.seeRel = Utils.castView(view, R.id.seeRel, "field 'seeRel'", RelativeLayout.class);
        seeRelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The refresh layout, RecyclerView and milepostLinear are also only type-checked and
        // assigned. A layout that puts a view of another class under one of these ids makes the
        // constructor throw.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.milepostLinear = Utils.findRequiredViewAsType(source, R.id.milepostLinear, "field 'milepostLinear'", LinearLayout.class);
        target.milepostEditText = Utils.findRequiredViewAsType(source, R.id.milepostEditText, "field 'milepostEditText'", EditText.class);
        // milepostImage is the only ImageView that takes clicks, and it goes through the same
        // onViewClicked method as the bar and row views.
        view = Utils.findRequiredView(source, R.id.milepostImage, "field 'milepostImage' and method 'onViewClicked'");
        target.milepostImage = Utils.castView(view, R.id.milepostImage, "field 'milepostImage'", ImageView.class);
        milepostImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TopicCreatePictureActivity target = this.target;
        // A repeated unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // All fourteen fields are set to null, including the ones with no listener, so the
        // activity keeps no view references after unbinding.
        target.barBack = null;
        target.barRight = null;
        target.titleEdit = null;
        target.contentEdit = null;
        target.countLimitText = null;
        target.timeText = null;
        target.timeRel = null;
        target.seeText = null;
        target.seeRel = null;
        target.smartRefreshLayout = null;
        target.recyclerView = null;
        target.milepostLinear = null;
        target.milepostEditText = null;
        target.milepostImage = null;

        // Each of the five listeners is detached through its saved reference, because the target
        // fields above are already null.
        barBackView.setOnClickListener(null);
        barBackView = null;
        barRightView.setOnClickListener(null);
        barRightView = null;
        timeRelView.setOnClickListener(null);
        timeRelView = null;
        seeRelView.setOnClickListener(null);
        seeRelView = null;
        milepostImageView.setOnClickListener(null);
        milepostImageView = null;
    }
}
