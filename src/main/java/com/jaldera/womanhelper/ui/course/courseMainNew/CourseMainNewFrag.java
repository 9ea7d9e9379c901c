/*
 * Builds a course home screen from three network requests: a banner carousel, a three-column grid
 * of category images, and titled course sections. Each response is a JSON envelope; when its code
 * is 0, the data field is DES-decrypted, parsed with the shared Gson, and turned into views inside
 * one of three bound LinearLayouts. The inflated layout is wrapped in an OverScrollView whose
 * pull-to-refresh re-requests only the banner, and both the success and error paths of every
 * request call closeRefresh to end the pull state. The current carousel is kept in a field so
 * lifecycle callbacks can pause and start it and a reload can destroy it first. mActivity (set in
 * onAttach) and appContext (set in onCreate) must both exist before onCreateView fires the
 * requests.
 */
package com.jaldera.womanhelper.ui.course.courseMainNew;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.course.main.CourseBanner;
import com.jaldera.womanhelper.bean.course.main.CourseCate;
import com.jaldera.womanhelper.bean.course.main.ListCourse;
import com.jaldera.womanhelper.bean.course.main.ListData;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.common.imageLoad.ImageLoadGlide;
import com.jaldera.womanhelper.ui.course.CourseCateListActivity;
import com.jaldera.womanhelper.ui.course.CourseDetailActivity;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;
import com.zy.circularviewpage.CircularPointInter;
import com.zy.circularviewpage.CircularView;
import com.zy.overscrollview.inter.OverScrollCallback;
import com.zy.overscrollview.view.OverScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CourseMainNewFrag extends Fragment {
    private AppContext appContext;
    protected Activity mActivity;
    private OverScrollView overScrollView;
    /**
     * Pull-down refresh reloads only the banner; categories and course lists stay as they are.
     * Pull-up has nothing to load, so it just closes the indicator, and position reports are
     * ignored.
     */
    private OverScrollCallback overScrollCallback = new OverScrollCallback() {
        @Override
        public void refresh() {
            loadNetBanner();
        }

        @Override
        public void loadMore() {
            closeRefresh();
        }

        @Override
        public void getPosition(int pos) {

        }
    };

    @BindView(R.id.bannerLinear)
    LinearLayout bannerLinear;
    @BindView(R.id.cateLinear)
    LinearLayout cateLinear;
    @BindView(R.id.listLinear)
    LinearLayout listLinear;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host context is an Activity; mActivity is the Context for every
        // view built here and for every screen launched from a click.
        this.mActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // appContext supplies the shared Gson instance and the startActivity helper used by all
        // click handlers.
        appContext=(AppContext)getActivity().getApplication();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent and handed to OverScrollView, which becomes the
        // fragment's root view. ButterKnife binds against the inner view, so the three containers
        // are set before initData sends its requests. Each new view creation sends all three
        // requests again.
        View view= View.inflate(mActivity,R.layout.course_main_new_frag,null);
        overScrollView=new OverScrollView(mActivity,view,true,true,true,true,overScrollCallback);
        ButterKnife.bind(this,view);
        initData();
        return overScrollView;
    }

    /**
     * Null until the first successful banner response, and cleared while a reload replaces it.
     */
    private CircularView circularView;

    /**
     * The three requests go out back to back and may complete in any order, since each fills only
     * its own container.
     */
    public void initData(){
        loadNetBanner();
        loadNetCate();
        loadNetList();
    }

    /**
     * On success the banner is rebuilt and the refresh indicator closed; on error only the
     * indicator is closed. The bitmap callback is unused for this string request.
     */
    public void loadNetBanner(){
        String url= URLManager.getInstance().getURLCourseMainBanner();
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String result) {
                showBanner(result);
                closeRefresh();
            }

            @Override
            public void errorMsg(String result) {
                closeRefresh();
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });
    }

    /**
     * A nonzero code returns before any view is touched, so a failed reload leaves the previous
     * banner in place.
     */
    public void showBanner(String jsong){
        EncryptionMain encryptionMain=appContext.gson.fromJson(jsong,EncryptionMain.class);
        if(encryptionMain.getCode()!=0){
            return;
        }
        String data= DESUtil.decryptText(encryptionMain.getData());
        ArrayList<CourseBanner> list=appContext.gson.fromJson(data,new TypeToken<ArrayList<CourseBanner>>(){}.getType());
        int width=0,height=0;
        //启动banner，添加多个view到banner视图中
        if(bannerLinear.getChildCount()!=0){
            // On a reload the old carousel is destroyed and the field cleared before the container
            // is emptied, so only one carousel is attached and reached by bannerPause and
            // bannerStart.
            if(circularView!=null){
                circularView.bannerDestroy();
                circularView=null;
            }
            bannerLinear.removeAllViews();
        }
        // Each banner becomes a map with the URL-decoded picture and the id; type, title and
        // webUrl are stored as null. Width and height are read from item 0 on every pass, so the
        // carousel's aspect follows the first banner, and an empty list leaves both at 0.
        ArrayList<Map<String,Object>> listData=new ArrayList<Map<String,Object>>();
        for(int i=0;i<list.size();i++){
            Map<String,Object> map=new HashMap<String,Object>();
            map.put("imageUrl", StringUtils.getURLDecoder(list.get(i).getPic()));
            map.put("id",list.get(i).getId());
            map.put("type",null);
            map.put("title",null);
            map.put("webUrl",null);
            listData.add(map);
            width=list.get(0).getWidth();
            height=list.get(0).getHeight();
        }
        // Carousel height is derived from the screen width and the first banner's width and height
        // through getHeightFromWidth.
        circularView=new CircularView(mActivity, StringUtils.getHeightFromWidth(JUtils.getScreenWidth(),width,height),false);
        circularView.setBgColor(Color.WHITE);//设置背景色
        bannerLinear.addView(circularView);
        circularView.setListener(new CircularPointInter() {
            @Override
            public void circularPointInter(String id, String type, String title, String web) {
                // Only the id is used: it opens CourseDetailActivity, and the type, title and web
                // arguments are ignored.
                appContext.startActivity(CourseDetailActivity.class,mActivity,new String[]{id});
            }
        });
        circularView.setData(listData,1,5);
    }

    public void loadNetCate(){
        String url= URLManager.getInstance().getURLCourseMainCategory();
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String result) {
                showCate(result);
                closeRefresh();
            }
            @Override
            public void errorMsg(String result) {
                closeRefresh();
            }
            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });
    }

    /**
     * cateWidth and cateHeight are the design size that fixes each tile's aspect. cateSpace is the
     * dp gap right of and below each tile. cateMPadding is the dp padding used in the width sum
     * and under the last row.
     */
    private static final float cateWidth=150;
    private static final float cateHeight=84;
    private static final int cateSpace=7;
    private static final int cateMPadding=8;
    public void showCate(String jsong){
        EncryptionMain encryptionMain=appContext.gson.fromJson(jsong,EncryptionMain.class);
        if(encryptionMain.getCode()!=0){
            return;
        }
        String data= DESUtil.decryptText(encryptionMain.getData());
        ArrayList<CourseCate> list=appContext.gson.fromJson(data,new TypeToken<ArrayList<CourseCate>>(){}.getType());
        int spanWithd=JUtils.dip2px(cateSpace);
        // The container is cleared before the empty check, so an empty category list removes old
        // tiles. A nonzero code returns earlier and keeps them.
        cateLinear.removeAllViews();//清空上次添加的view
        if(list==null || list.size()==0)return;
        // Example: screen 1080px at density 3 gives 24dp = 72px of padding, so (1080-72)/3 = 336.
        // Subtracting 7dp = 21px leaves a tile width of 315, and the height comes from
        // getHeightFromWidth with the 150x84 design size.
        int wqValue=(JUtils.getScreenWidth()-JUtils.dip2px(cateMPadding*3))/3;
        int width=wqValue-JUtils.dip2px(cateSpace);
        int height=StringUtils.getHeightFromWidth(width,cateWidth,cateHeight);
        // Rows = ceil(size/3); for example, 7 categories give 3 rows. Multiplying by 1.0 forces
        // floating division, because integer division would truncate to 2 rows.
        int wqNum = (int) Math.ceil(list.size()/(3*1.0));
        for(int i=0;i<wqNum;i++){
            LinearLayout linearLayoutChild = new LinearLayout(mActivity);
            linearLayoutChild.setOrientation(LinearLayout.HORIZONTAL);
            linearLayoutChild.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
            // Only the last row gets bottom padding, which closes off the grid.
            if(i==wqNum-1){
                linearLayoutChild.setPadding(0,0,0, JUtils.dip2px(cateMPadding));
            }
            cateLinear.addView(linearLayoutChild);
            // getCurHNum gives the tile count for row i. The index i*3+j assumes every earlier row
            // holds 3 items; for 7 categories, row 2 with j=0 maps to index 6.
            int hNum=StringUtils.getCurHNum(list.size(),3,wqNum,i);
            for(int j=0;j<hNum;j++){
                ImageView imageView=new ImageView(mActivity);
                linearLayoutChild.addView(imageView);
                LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(width,height);
                params.setMargins(0,0,spanWithd,spanWithd);
                imageView.setLayoutParams(params);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                int index=i*3+j;
                ImageLoadGlide.loadImageRadius(StringUtils.getURLDecoder(list.get(index).getPic()),imageView);
                // The plain tag holds the category name and the id_temp tag holds its id. The
                // click handler reads both back from the clicked view and passes name then id to
                // CourseCateListActivity.
                imageView.setTag(list.get(index).getName());
                imageView.setTag(R.id.id_temp, list.get(index).getId());
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        appContext.startActivity(CourseCateListActivity.class, mActivity, new String[]{v.getTag().toString(), v.getTag(R.id.id_temp).toString()});
                    }
                });
            }
        }
    }

    /**
     * Same request pattern as the banner and category loads, feeding showList.
     */
    public void loadNetList(){
        String url=URLManager.getInstance().getURLCourseMainList();
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String result) {
                showList(result);
                closeRefresh();
            }

            @Override
            public void errorMsg(String result) {
                closeRefresh();
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });
    }

    /**
     * listLinear is not cleared here, so every successful call appends its sections after those
     * already shown.
     */
    public void showList(String jsong){
        EncryptionMain encryptionMain=appContext.gson.fromJson(jsong,EncryptionMain.class);
        if(encryptionMain.getCode()!=0){
            return;
        }
        String data= DESUtil.decryptText(encryptionMain.getData());
        ArrayList<ListData> list=appContext.gson.fromJson(data,new TypeToken<ArrayList<ListData>>(){}.getType());
        for(ListData item:list){
            showListTitle(item);
        }
    }

    /**
     * A category whose course list is null is skipped completely, title included. The title is
     * tagged with name and id like the category tiles, and opens the same list screen.
     */
    public void showListTitle(ListData listData){
        if(listData.getListCourse()==null)return;
        LinearLayout linearLayout=(LinearLayout) View.inflate(mActivity,R.layout.course_list_title,null);
        listLinear.addView(linearLayout);
        TextView textView=(TextView) linearLayout.findViewById(R.id.titleText);
        textView.setText(listData.getName());
        textView.setTag(listData.getName());
        textView.setTag(R.id.id_temp, listData.getId());
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appContext.startActivity(CourseCateListActivity.class, mActivity, new String[]{v.getTag().toString(), v.getTag(R.id.id_temp).toString()});
            }
        });
        // Course rows are added to the title's own layout, below the title.
        for(ListCourse item:listData.getListCourse()) {
            showListItem(linearLayout, item);
        }
    }

    /**
     * Inflates one course row, fills cover, texts, chapter count, price, media icons and status
     * from the ListCourse, and opens the course detail with its id on click.
     */
    public void showListItem(LinearLayout linearLayout,ListCourse listCourse){
        View view=View.inflate(mActivity,R.layout.course_list_title_item,null);
        linearLayout.addView(view);
        ImageView image=(ImageView)view.findViewById(R.id.image);
        TextView imageDescText=(TextView)view.findViewById(R.id.imageDescText);
        TextView titleText=(TextView)view.findViewById(R.id.titleText);
        TextView descText=(TextView)view.findViewById(R.id.descText);

        TextView cateText=(TextView)view.findViewById(R.id.cateText);
        TextView countText=(TextView)view.findViewById(R.id.countText);
        TextView vipTitleText=(TextView)view.findViewById(R.id.vipTitleText);
        TextView changePriceText=(TextView)view.findViewById(R.id.changePriceText);
        TextView statusText=(TextView)view.findViewById(R.id.statusText);
        // The cover is fixed at 80dp wide, with its height taken from the 204x270 design size.
        image.getLayoutParams().width=JUtils.dip2px(80);
        image.getLayoutParams().height=StringUtils.getHeightFromWidth(JUtils.dip2px(80),204,270);
        ImageLoadGlide.loadImage(StringUtils.getURLDecoder(listCourse.getCoverPic()),image);
        imageDescText.setText(listCourse.getCateName());
        titleText.setText(listCourse.getTitle());
        descText.setText(listCourse.getBrief());
        // Posting defers the check until after layout, when getLineCount reflects the wrapped
        // title. Title and description together always take three lines: a one-line title gets a
        // two-line description, otherwise the title is held to two lines and the description to
        // one.
        titleText.post(new Runnable() {
            @Override
            public void run() {
                //当标题只有1行时，副标题显示2行
                if(titleText.getLineCount()==1){
                    titleText.setLines(1);
                    descText.setLines(2);
                }else{
                    titleText.setLines(2);
                    descText.setLines(1);
                }
            }
        });
        // A positive updated-chapter number takes precedence over the total chapter count.
        if(listCourse.getUpdateChapterNumber()>0){
            countText.setText("已更新"+listCourse.getUpdateChapterNumber()+"课");
        }else{
            countText.setText("共"+listCourse.getChapterCount()+"课");
        }
        //当售价为0，则vip免费
        if(listCourse.getVipIntegral()==0){
            // When the VIP price is 0, the VIP label is hidden and the total price is shown grey
            // and struck through. The flag is ORed into the paint's existing flags, so other flags
            // are kept.
            vipTitleText.setVisibility(View.GONE);
            changePriceText.setTextColor(mActivity.getResources().getColor(R.color.grey_CCCCCC));
            changePriceText.getPaint().setFlags(changePriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //设置中划线
            changePriceText.setText(""+listCourse.getTotalIntegral());
        }else{
            changePriceText.setText(""+listCourse.getVipIntegral());
        }

        //分类文本内置的音频视频标记
        Drawable audioImg = mActivity.getResources().getDrawable(R.drawable.course_audio);
        Drawable videoImg = mActivity.getResources().getDrawable(R.drawable.course_video);
        // 0 shows the audio icon on the left and 1 the video icon on the left. 2 shows audio left
        // and video right, with 5dp padding. Any other value leaves cateText without icons.
        switch (listCourse.getIsvideo()){
            case 0:
                // 这一步必须要做,否则不会显示.
                audioImg.setBounds(0, 0, audioImg.getMinimumWidth(), audioImg.getMinimumHeight());
                cateText.setCompoundDrawables(audioImg, null, null, null);
                cateText.setCompoundDrawablePadding(0);
                break;
            case 1:
                // 这一步必须要做,否则不会显示.
                videoImg.setBounds(0, 0, videoImg.getMinimumWidth(), videoImg.getMinimumHeight());
                cateText.setCompoundDrawables(videoImg, null, null, null);
                cateText.setCompoundDrawablePadding(0);
                break;
            case 2:
                // 这一步必须要做,否则不会显示.
                audioImg.setBounds(0, 0, audioImg.getMinimumWidth(), audioImg.getMinimumHeight());
                videoImg.setBounds(0, 0, videoImg.getMinimumWidth(), videoImg.getMinimumHeight());
                cateText.setCompoundDrawables(audioImg, null, videoImg, null);
                cateText.setCompoundDrawablePadding(JUtils.dip2px(5));
                break;
        }
        // Shared courses hide both price views and show the share description, overriding the
        // VIP-free styling above. Otherwise bought courses show a chapter count when it is
        // positive, or a bought label; unbought ones show the free description when isfree is
        // nonzero, else the purchase price.
        if(listCourse.getIsshare()==1){
            vipTitleText.setVisibility(View.GONE);
            changePriceText.setVisibility(View.GONE);
            statusText.setText(listCourse.getShareDesc());
        }else {
            if (listCourse.getIsbuy() == 1) {
                if (listCourse.getChapterCount() > 0) {
                    statusText.setText("已听" + listCourse.getChapterCount() + "课");
                } else {
                    statusText.setText("已购买");
                }
            } else {
                if (listCourse.getIsfree() != 0) {
                    statusText.setText(listCourse.getFreedesc());
                } else {
                    statusText.setText("购买:" + listCourse.getIntegral());
                }
            }
        }
        // The course id is stored on the row and read back in the click handler.
        view.setTag(listCourse.getId());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appContext.startActivity(CourseDetailActivity.class,mActivity,new String[]{v.getTag().toString()});
            }
        });
    }

    /**
     * Null-safe, so a pause before any banner has arrived does nothing.
     */
    public void bannerPause(){
        if(circularView!=null){
            circularView.bannerPause();
        }
    }

    /**
     * Null-safe like bannerPause; if the banner response arrives after onResume, this call has
     * nothing to start.
     */
    public void bannerStart(){
        if(circularView!=null){
            circularView.bannerStart();
        }
    }

    /**
     * Every request callback calls this; the guard covers the case where onCreateView has not yet
     * set overScrollView.
     */
    public void closeRefresh(){
        if(overScrollView!=null){
            overScrollView.closeRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        bannerStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        bannerPause();
    }

}
