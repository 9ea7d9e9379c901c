/*
 * A LinearLayout that, once setupView is called, inflates a tab layout into itself and binds it
 * with ButterKnife. As a tab pager listener, it supplies a new fragment for each page requested.
 */
package com.jaldera.womanhelper.ui.babyPicture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.adapter.CommonTabPagerAdapter;
import com.jaldera.womanhelper.app.AppContext;

public class MyAlbumView extends LinearLayout implements CommonTabPagerAdapter.TabPagerListener {
    private Context context;
    private AppContext appContext;
    private CommonTabPagerAdapter adapter;


    /**
     * This constructor sets the context field, as the attribute-set constructor does.
     */
    public MyAlbumView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * This constructor is the one used when the view is inflated from XML with attributes.
     */
    public MyAlbumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * setupView must be called before use, because appContext is set only here. Calling it again
     * appends a second copy of the layout.
     */
    public void setupView() {
        // The cast throws ClassCastException unless the application object is an AppContext.
        appContext = (AppContext) context.getApplicationContext();
        View view = View.inflate(getContext(), R.layout.tab_view_myalbum, null);
        this.addView(view,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        ButterKnife.bind(this,view);
    }

    @Override
    public Fragment getFragment(int position) {
        // position is ignored: every page, and every call, gets a new BabyPicHomeFrag instance.
        Fragment fragment = new BabyPicHomeFrag();
        return fragment;
    }
}
