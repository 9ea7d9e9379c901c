/*
 * Shows achievement-style sections for one user, whose id arrives through the fragment arguments
 * set by newInstance. When the view is created, initView runs first and then initData fires four
 * independent GET requests: medals, attention circles, talk connections and the user's own talks.
 * Each success hands the raw response string to its matching show method. Any failure goes to
 * onLoadError, which stops both refresh-layout indicators and shows the message as a toast. The
 * host Activity is captured in onAttach, and the application is cast to AppContext in onCreate.
 */
package com.jaldera.womanhelper.ui.otherPersonPage;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;

import java.util.ArrayList;

import xiao.free.refreshlayoutlib.SwipeRefreshLayout;
import xiao.free.refreshlayoutlib.base.OnLoadMoreListener;
import xiao.free.refreshlayoutlib.base.OnRefreshListener;

/**
 * Registered as both refresh and load-more listener so the swipe layout can call back into it;
 * closeRefresh resets both indicators together.
 */
public class OtherPersonPageAchievementFrag extends Fragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * These three fields are filled by OtherPersonPageAchievementFrag_ViewBinding and set back to
     * null by its unbind.
     */
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.viewStub)
    ViewStub viewStub;
    private ArrayList tempList = new ArrayList();
    /**
     * Captured in onAttach and used as the Context for error toasts, so toasts do not depend on
     * getActivity() when a response arrives.
     */
    protected Activity mActivity;
    private View view;
    private LinearLayout talkTitleLinear;
    private LinearLayout talkLinear;
    private LinearLayout medalLinear;
    private TextView medalCountText;
    private LinearLayout circleTitleLinear;
    private LinearLayout circleLinear;
    private LinearLayout talkConnectTitleLinear;
    private LinearLayout talkConnectLinear;
    /**
     * Stays null until initData reads it, so the load methods must not run before initData.
     */
    private String userid;
    private AppContext appContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to a Context that is not
        // an Activity.
        mActivity = (Activity) context;
    }

    /**
     * The id is stored under the key "userid", the same key initData reads back, so the value is
     * restored with the arguments if the fragment is re-created.
     */
    public static Fragment newInstance(String userid) {
        OtherPersonPageAchievementFrag fragment = new OtherPersonPageAchievementFrag();
        Bundle bundle = new Bundle();
        bundle.putString("userid", userid);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the host activity's Application is an AppContext.
        appContext = (AppContext) getActivity().getApplication();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView runs before initData so the view returned below is prepared before any request
        // is started.
        initView(inflater, container);
        initData();
        return view;
    }

    public void initData(){
        // Must be read before the four requests below, since they build their URL from userid.
        userid = getArguments().getString("userid");
        loadNetMedal();
        loadNetCircle();
        loadNetTalkConnect();
        loadNetUserTalk();
    }

    public void showMedal(String json){

    }

    public void loadNetMedal(){
        // Each loader follows one pattern: build the URL from userid, issue a GET, send the body
        // to its show method on success and to onLoadError on failure.
        String url = URLManager.getInstance().getURLMedalUser(userid);
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String stringData) {
                showMedal(stringData);
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {
            }

            @Override
            public void errorMsg( String msg) {
                onLoadError(msg);
            }
        });
    }


    public void showAttentionCircle(String json){

    }

    public void loadNetCircle(){
        // Like the other three requests, this one asks for userid's list; the page number 1 and
        // the "200" size are the same as in the talk requests.
        String url = URLManager.getInstance().getURLUserPageAttentionCircle(userid, 1, "200");
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String stringData) {
                showAttentionCircle(stringData);
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {
            }

            @Override
            public void errorMsg( String msg) {
                onLoadError(msg);
            }
        });
    }

    public void showTalkConnect(String json){

    }

    public void loadNetTalkConnect(){
        // Uses the same page and size arguments as the circle and talk requests.
        String url = URLManager.getInstance().getURLTalkConnect(userid, 1, "200");
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String stringData) {
                showTalkConnect(stringData);
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {
            }

            @Override
            public void errorMsg( String msg) {
                onLoadError(msg);
            }
        });
    }

    public void showUserTalk(String json){

    }
    public void loadNetUserTalk(){
        // This is the last of the four requests; they run independently, so their callbacks may
        // arrive in any order.
        String url = URLManager.getInstance().getURLMyTalk(userid, 1, "200");
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String stringData) {
                showUserTalk(stringData);
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {
            }

            @Override
            public void errorMsg( String msg) {
                onLoadError(msg);
            }
        });
    }

    public void initView(LayoutInflater inflater, ViewGroup container) {

    }


    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }
    /**
     * Called from every failing request; with four requests in flight, up to four toasts can
     * appear one after another.
     */
    private void onLoadError(String msg) {
        closeRefresh();
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    public void closeRefresh(){
        // The bound fields are null before binding and after unbind, so the check avoids a
        // NullPointerException when an error callback arrives late.
        if(swiperefreshlayout!=null) {
            swiperefreshlayout.setRefreshing(false);
            swiperefreshlayout.setLoadingMore(false);
        }
    }
}
