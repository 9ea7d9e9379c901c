/*
 * Builds one shop store page: a header with logo, name, sales and collection counts and a collect
 * button, a banner carousel, an optional promotion line, template images, coupons, a two-column
 * product grid, a cart badge and customer-service actions. initData starts four separate
 * asynchronous requests: store detail, coupons, the first product page and the cart count. Most
 * responses are an envelope whose data field is DES-decrypted and parsed with Gson before views
 * are built. The store response in turn starts the template request when the store has a template
 * id. Pull-to-refresh reloads store, coupons and page one, load-more appends the next page with
 * curPage as the shared paging state, and an EventBus subscription keeps the cart badge current.
 */
package com.jaldera.womanhelper.ui.shop.store;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.Status.StatusMain;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.bean.netConfig.Data;
import com.jaldera.womanhelper.bean.shop.storeCoupons.StoreCouponsData;
import com.jaldera.womanhelper.bean.shop.storeDetail.StoreDetailData;
import com.jaldera.womanhelper.bean.shop.storeProductList.StoreProductList;
import com.jaldera.womanhelper.bean.shopCarAllCount.ShopCarAllCount;
import com.jaldera.womanhelper.bean.shopHomeTemplate.ListTemplatePic;
import com.jaldera.womanhelper.bean.shopHomeTemplate.TemplateData;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.common.imageLoad.GlideImageLoad;
import com.jaldera.womanhelper.common.imageLoad.ImageLoadGlide;
import com.jaldera.womanhelper.common.scrollView.PositionVerScrollView;
import com.jaldera.womanhelper.common.share.Share;
import com.jaldera.womanhelper.ui.shop.CarActivity;
import com.jaldera.womanhelper.ui.shop.ProductDetailActivity;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zy.circularviewpage.CircularView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.grantland.widget.AutofitTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiao.free.refreshlayoutlib.SwipeRefreshLayout;
import xiao.free.refreshlayoutlib.base.OnLoadMoreListener;
import xiao.free.refreshlayoutlib.base.OnRefreshListener;

public class StoreDetailActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.headBgLinear)
    LinearLayout headBgLinear;
    @BindView(R.id.barRel)
    RelativeLayout barRel;

    /**
     * Height in px of each product image in the grid, computed once in initData from the screen
     * width.
     */
    private int recomHeight = 0;
    /**
     * Current 1-based product page; only loadNetProductList changes it, and it rolls a failed
     * load-more back.
     */
    private int curPage = 1;
    /**
     * Counts from the last store response, kept so the header text can be rebuilt when a collect
     * request fails.
     */
    private int salesCount = 0;//销量
    private int collectCount = 0;//收藏量

    /**
     * Read from the intent extra "key0" in initData and put into every store-scoped URL; it stays
     * null if the extra is absent.
     */
    private String storeId;//店铺id
    /**
     * Scrollable content inside the refresh layout; its scroll offset drives the title bar and
     * status bar alpha set up in initEvent.
     */
    @BindView(R.id.swipe_target)
    PositionVerScrollView swipeTarget;
    @BindView(R.id.lunboLinear)
    LinearLayout lunboLinear;
    @BindView(R.id.storeImage)
    ImageView storeImage;//店铺小圆图
    @BindView(R.id.storeNameText)
    TextView storeNameText;//店铺名称
    /**
     * The view's tag holds the current collect state as an Integer, written by changeCollect and
     * read by the click handler.
     */
    @BindView(R.id.collectText)
    TextView collectText;//收藏
    @BindView(R.id.descText)
    TextView descText;//描述文字
    @BindView(R.id.couponsLinear)
    LinearLayout couponsLinear;
    @BindView(R.id.productLinear)
    LinearLayout productLinear;//商品列表
    @BindView(R.id.templateLinear)
    LinearLayout templateLinear;//商品模板
    @BindView(R.id.scrollLinear)
    LinearLayout scrollLinear;//滚动图
    @BindView(R.id.couponsTitleText)
    TextView couponsTitleText;
    @BindView(R.id.carLinear)
    LinearLayout carLinear;//购物车
    /**
     * Badge that is hidden when the cart count is zero or the count response cannot be parsed.
     */
    @BindView(R.id.carCountText)
    TextView carCountText;
    @BindView(R.id.kefuPhoneText)
    TextView kefuPhoneText;//客服电话
    @BindView(R.id.goHomeLinear)
    LinearLayout goHomeLinear;
    @BindView(R.id.weixinImage)
    ImageView weixinImage;
    @BindView(R.id.kefuWxText)
    TextView kefuWxText;
    @BindView(R.id.promotionText)
    TextView promotionText;
    @BindView(R.id.promotionLinear)
    LinearLayout promotionLinear;
    @BindView(R.id.shareLinear)
    LinearLayout shareLinear;
    //循环轮播
    private CircularView circularView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind, and binding must finish before
        // initData, because initData touches the bound views straight away.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.shop_store_detail);
        //设置状态栏颜色
        appContext.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        //内容延伸到状态栏下方
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        ButterKnife.bind(this);

        // Registered before any request starts, so a cart event posted while requests are in
        // flight still reaches Event; onDestroy undoes this.
        EventBus.getDefault().register(this);

        initData();
        initEvent();
    }

    /**
     * Wires the refresh callbacks, reads the store id and fills the customer-service area from
     * cached values, then fires the four initial requests, whose responses may arrive in any
     * order.
     */
    public void initData() {
        //设置刷新样式
        swiperefreshlayout.setSwipeStyle(3);
        swiperefreshlayout.setOnRefreshListener(this);
        swiperefreshlayout.setOnLoadMoreListener(this);

        storeId = getIntent().getStringExtra("key0");

        // Two grid columns share the screen width minus 30dp. For example, a 1080px-wide screen at
        // density 3 gives 30dp = 90px, so (1080 - 90) / 2 = 495px.
        recomHeight = (JUtils.getScreenWidth() - JUtils.dip2px(30)) / 2;

        // The same stored number is used again when the phone text is tapped to open the dialer.
        kefuPhoneText.setText(SharedPreUtil.getInstance().getShopKefuPhone());

        Data config = appContext.getAppConfig();
        // Without a config or WeChat entry, the block is skipped and the views keep their layout
        // defaults; the image is loaded only for a non-empty URL, which is URL-decoded first.
        if (config != null && config.getWxkefu() != null) {
            if (!StringUtils.isEmpty(config.getWxkefu().getImageUrl()))
                GlideImageLoad.loadImage(StringUtils.getURLDecoder(config.getWxkefu().getImageUrl()), weixinImage);
            kefuWxText.setText(config.getWxkefu().getName());
        }

        loadNetStore();
        loadNetCouponsList();
        loadNetProductList(0);
        loadNetCarAllCount();
    }

    public void initEvent() {
        //根据滚动位置改变标题栏和状态栏的透明度
        swipeTarget.setScanScrollChangedListener(new PositionVerScrollView.ScrollChangedListener() {
            @Override
            public void onScrolledToBottom() {

            }

            @Override
            public void onScrolledToTop() {

            }

            @Override
            public void onScrollPositionListener(int curY) {
                // Half the scroll offset becomes the alpha, clamped to 0..255. For example, curY
                // 300 gives 150, curY 600 gives 300 and is capped at 255, and a zero or negative
                // offset gives 0 so the bar is fully transparent at the top.
                int alpha = curY / 2;
                if (curY > 0) {
                    if (alpha > 255) {
                        alpha = 255;
                    }
                } else {
                    alpha = 0;
                }
                // The title bar and the status bar get the same colour and alpha, so they fade in
                // together as the user scrolls.
                barRel.setBackgroundColor(Color.argb(alpha, 0xFF, 0x88, 0x99));
                appContext.setStatusBarColor(StoreDetailActivity.this, Color.argb(alpha, 0xFF, 0x88, 0x99), false);
            }
        });
    }

    //初始化轮播
    public void initLunbo(int h) {
        // Clearing first means a refresh replaces the carousel instead of stacking a second one;
        // the circularView field then points at the new instance.
        lunboLinear.removeAllViews();
        circularView = new CircularView(this, h, false);
        circularView.setBgColor(Color.WHITE);
        lunboLinear.addView(circularView);
    }

    //2.获取店铺详情并展示
    public void loadNetStore() {
        // An authenticated GET built from the token and storeId.
        String url = URLManager.getInstance().getURLShopStoreDetail(appContext.getToken(), storeId);
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String response) {

                // closeRefresh runs even when showStore returns early on a non-zero code, so the
                // spinner stops either way.
                showStore(response);
                closeRefresh();
            }

            @Override
            public void errorMsg(String error) {
                closeRefresh();
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });
    }

    //展示店铺内容
    public void showStore(String response) {
        // A non-zero envelope code returns at once, so the header keeps whatever the previous load
        // showed.
        EncryptionMain encryptionMain = appContext.gson.fromJson(response, EncryptionMain.class);
        if (encryptionMain.getCode() != 0) {
            return;
        }
        String data = DESUtil.decryptText(encryptionMain.getData());
        StoreDetailData store = appContext.gson.fromJson(data, StoreDetailData.class);
        ImageLoadGlide.loadImage(StringUtils.getURLDecoder(store.getLogo()), storeImage);
        storeNameText.setText(store.getName());
        // Saved into fields so the collect flow can rebuild the header text from them later.
        salesCount = store.getSalesCount();
        collectCount = store.getCollectionCount();
        descText.setText("销量" + salesCount + " | 已有" + collectCount + "人收藏");
        // Sets the button style and its tag from the server's flag, which the click handler needs
        // before it can act.
        changeCollect(store.getIscollection());
        //促销信息
        if (StringUtils.isEmpty(store.getPromotionMsg())) {
            promotionLinear.setVisibility(View.GONE);
        } else {
            promotionLinear.setVisibility(View.VISIBLE);
            promotionText.setText(store.getPromotionMsg());
        }
        //轮播图，高度按第一张图的宽高比
        if (store.getBanner().size() != 0) {
            ListTemplatePic first = store.getBanner().get(0);
            initLunbo(StringUtils.getHeightFromWidth(JUtils.getScreenWidth(), first.getD_width(), first.getD_heigth()));
            // Each slide is handed to the carousel as a map with a single "imageUrl" entry holding
            // the decoded URL.
            ArrayList<Map<String, Object>> list = new ArrayList<>();
            for (ListTemplatePic pic : store.getBanner()) {
                Map<String, Object> map = new HashMap<>();
                map.put("imageUrl", StringUtils.getURLDecoder(pic.getPic()));
                list.add(map);
            }
            circularView.setData(list, 0, 0);
        }
        //店铺模板
        if (store.getTemplateid() != 0) {
            loadNetProductTemplate(store.getTemplateid() + "");
        }
    }

    //3.获取店铺模板
    public void loadNetProductTemplate(String templateId) {
        // No token is used here, and the cached GET variant is used; failures are ignored, so the
        // template area keeps its previous content.
        String url = URLManager.getInstance().getURLShopHomeTemplateEvent(templateId);
        VolleyUtils.getInstance().okGetRequestMethodCache(url, new StringCallBack() {
            @Override
            public void getStringData(String response) {
                showTemplate(response);
            }

            @Override
            public void errorMsg(String error) {
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });
    }

    //展示商品模板
    public void showTemplate(String response) {
        // Each TemplateData becomes one row: entries with a null picture list are skipped, a
        // single picture spans the full screen width, and several pictures share the width in
        // proportion to their declared widths.
        EncryptionMain encryptionMain = appContext.gson.fromJson(response, EncryptionMain.class);
        if (encryptionMain.getCode() == 0) {
            String data = DESUtil.decryptText(encryptionMain.getData());
            ArrayList<TemplateData> templateDatas = appContext.gson.fromJson(data, new TypeToken<ArrayList<TemplateData>>() {
            }.getType());
            // Cleared before rebuilding so a store refresh that loads the template again does not
            // add duplicate rows.
            templateLinear.removeAllViews();

            for (TemplateData templateData : templateDatas) {
                if (templateData.getListTemplatePic() == null) {
                    continue;
                }
                if (templateData.getListTemplatePic().size() == 1) {//只有一张图
                    ImageView imageView = new ImageView(StoreDetailActivity.this);
                    // The view is added before getLayoutParams is read, because an ImageView gets
                    // its LinearLayout params only when it is added; before that the call returns
                    // null.
                    templateLinear.addView(imageView);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    int h = StringUtils.getHeightFromWidth(JUtils.getScreenWidth(), templateData.getListTemplatePic().get(0).getD_width(), templateData.getListTemplatePic().get(0).getD_heigth());
                    imageView.getLayoutParams().height = h;
                    ImageLoadGlide.loadImageWidthAndHeight(StringUtils.getURLDecoder(templateData.getListTemplatePic().get(0).getPic()), imageView, JUtils.getScreenWidth(), h);
                    // The picture object is stored under R.id.id_temp so the shared templateClick
                    // listener can read it back from the clicked view.
                    imageView.setTag(R.id.id_temp, templateData.getListTemplatePic().get(0));
                    imageView.setOnClickListener(templateClick);
                } else {//多张图片
                    LinearLayout linearLayout = new LinearLayout(StoreDetailActivity.this);
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    linearLayout.setPadding(0, 0, 0, 0);
                    templateLinear.addView(linearLayout);

                    //总宽度
                    float allWidth = 0;
                    for (ListTemplatePic picDto : templateData.getListTemplatePic()) {
                        allWidth += picDto.getD_width();
                    }
                    for (ListTemplatePic picDto : templateData.getListTemplatePic()) {
                        // For example, declared widths 300 and 600 give allWidth 900 and shares of
                        // 1/3 and 2/3; on a 1080px screen that is w = 360 and 720. Casting to int
                        // may drop a fraction of a pixel.
                        float persent = picDto.getD_width() / allWidth;
                        int w = (int) (JUtils.getScreenWidth() * (persent));
                        int h = StringUtils.getHeightFromWidth(JUtils.getScreenWidth() * (persent), picDto.getD_width(), picDto.getD_heigth());
                        ImageView imageView = new ImageView(StoreDetailActivity.this);
                        imageView.setPadding(0, 0, 0, 0);
                        // Added to the row first for the same reason as the single-picture case,
                        // so the width and height params exist when they are set.
                        linearLayout.addView(imageView);
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        imageView.getLayoutParams().width = w;
                        imageView.getLayoutParams().height = h;
                        ImageLoadGlide.loadImageWidthAndHeight(StringUtils.getURLDecoder(picDto.getPic()), imageView, w, h);
                        imageView.setTag(R.id.id_temp, picDto);
                        imageView.setOnClickListener(templateClick);
                    }
                }
            }
        }
    }

    //模板点击
    private View.OnClickListener templateClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reads back the picture object attached when the template view was built.
            ListTemplatePic picDto = (ListTemplatePic) v.getTag(R.id.id_temp);
        }
    };

    //改变收藏按钮状态
    public void changeCollect(int isCollect) {
        if (isCollect == 1) {//收藏
            collectText.setText("已收藏");
            collectText.setTextColor(getResources().getColor(R.color.text_pink));
            collectText.setBackground(getResources().getDrawable(R.drawable.bg_radius_solid_white_border_pink));
        } else {//未收藏
            collectText.setText("收藏");
            collectText.setTextColor(getResources().getColor(R.color.white));
            collectText.setBackground(getResources().getDrawable(R.drawable.bg_circle_pink));
        }
        collectText.setTag(isCollect);
        // Padding is set again after setBackground because setting a background drawable can
        // replace the view's padding with the drawable's own.
        collectText.setPadding(JUtils.dip2px(15), JUtils.dip2px(3), JUtils.dip2px(15), JUtils.dip2px(3));
    }

    //4.获取店铺优惠券列表
    public void loadNetCouponsList() {

        // An authenticated GET of this store's coupons. Only the failure path stops the refresh
        // spinner here; on success that is left to the store and product requests.
        String url = URLManager.getInstance().getURLShopStoreCoupons(appContext.getToken(), storeId);
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String response) {
                showCoupons(response);
            }

            @Override
            public void errorMsg(String error) {
                closeRefresh();
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });
    }

    //服务器返回的优惠券
    public void showCoupons(String response) {
        // A non-zero code hides the coupon title and empties the list; code 0 shows the title and
        // rebuilds every coupon row from scratch.
        EncryptionMain encryptionMain = appContext.gson.fromJson(response, EncryptionMain.class);
        if (encryptionMain.getCode() == 0) {
            String data = DESUtil.decryptText(encryptionMain.getData());
            ArrayList<StoreCouponsData> list = appContext.gson.fromJson(data, new TypeToken<ArrayList<StoreCouponsData>>() {
            }.getType());

            couponsTitleText.setVisibility(View.VISIBLE);
            couponsLinear.removeAllViews();

            for (StoreCouponsData couponsData : list) {
                // Each item is inflated without a parent and added right away, then its children
                // are looked up inside that item view.
                View couponsView = View.inflate(StoreDetailActivity.this, R.layout.shop_store_coupons_item, null);
                couponsLinear.addView(couponsView);

                RelativeLayout rootView = (RelativeLayout) couponsView.findViewById(R.id.rootView);
                AutofitTextView discountText = (AutofitTextView) couponsView.findViewById(R.id.discountText);//优惠左上
                TextView reasonText = (TextView) couponsView.findViewById(R.id.reasonText);//优惠文字
                ImageView receiveImage = (ImageView) couponsView.findViewById(R.id.receiveImage);//已领取图标

                // The discount is turned into a String on purpose, because setText with an int
                // would look it up as a string resource id.
                discountText.setText("" + couponsData.getDiscount());
                reasonText.setText(couponsData.getContents());

                // The received icon is made visible only when surplus is above 0 and isused is 1;
                // otherwise it keeps the visibility from the item layout.
                if (couponsData.getSurplus() > 0 && couponsData.getIsused() == 1) {//可以领取，且已领取
                    receiveImage.setVisibility(View.VISIBLE);
                }
                // The coupon id is kept on the row and read back with toString when the row is
                // tapped, then passed to the receive request.
                rootView.setTag(couponsData.getId());
                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadNetCouponsReceive(v.getTag().toString());
                    }
                });
            }
        } else {
            couponsTitleText.setVisibility(View.GONE);
            couponsLinear.removeAllViews();
        }
    }

    //5.领取优惠券
    public void loadNetCouponsReceive(String id) {
        // A POST with no body. On success the coupon list is reloaded so the received icons
        // update; a server refusal shows its message, and a network error is ignored.
        String url = URLManager.getInstance().getURLShopCouponsReceive(appContext.getToken(), id);
        VolleyUtils.getInstance().postContent(url, null, new StringCallBack() {
            @Override
            public void getStringData(String response) {
                StatusMain statusMain = appContext.gson.fromJson(response, StatusMain.class);
                if (statusMain.getCode() == 0) {//领取成功
                    mSVProgressHUD.showSuccessWithStatus(statusMain.getMsg());
                    //重新加载优惠券
                    loadNetCouponsList();
                } else {//领取失败
                    mSVProgressHUD.showErrorWithStatus(statusMain.getMsg());
                }
            }

            @Override
            public void errorMsg(String error) {
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });
    }

    //6.获取店铺商品列表
    public void loadNetProductList(int type) {//0-刷新，1-加载
        // Type 0 resets to page 1, and type 1 moves forward before the request is sent. A failed
        // load-more steps back, so the next load-more asks for the same page again. Each page asks
        // for 20 items.
        if (type == 0) {
            curPage = 1;
        } else {
            curPage++;
        }

        String url = URLManager.getInstance().getURLShopStoreDetailProductList(storeId, curPage, "20");
        VolleyUtils.getInstance().okGetRequestMethodCache(url, new StringCallBack() {
            @Override
            public void getStringData(String response) {
                // The type is passed through so showProductList knows whether to clear the grid or
                // append to it.
                showProductList(response, type);
                closeRefresh();
            }

            @Override
            public void errorMsg(String error) {
                if (type == 1) {
                    curPage--;
                }
                closeRefresh();
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });
    }

    //展示服务端返回的商品信息
    public void showProductList(String response, int type) {
        // A non-zero code leaves the grid untouched. On code 0, type 0 clears it and type 1
        // appends the new rows below the existing ones.
        EncryptionMain encryptionMain = appContext.gson.fromJson(response, EncryptionMain.class);
        if (encryptionMain.getCode() == 0) {
            String data = DESUtil.decryptText(encryptionMain.getData());
            ArrayList<StoreProductList> list = appContext.gson.fromJson(data, new TypeToken<ArrayList<StoreProductList>>() {
            }.getType());

            if (type == 0) {
                productLinear.removeAllViews();
            }
            //直接设置默认为两列
            int column = 2;
            int screenWidth = JUtils.getScreenWidth();
            // Each cell takes half the screen width, for example 540px on a 1080px screen;
            // recomHeight sets the image height separately.
            int itemWidth = screenWidth / column;

            // For example, 5 items give ceil(5 / 2.0) = 3 rows, and item 4 ends up in row 2,
            // column 0, because the index is i * column + j.
            int row = (int) Math.ceil(list.size() * 1.0 / column);//行数
            for (int i = 0; i < row; i++) {
                LinearLayout linearLayout = new LinearLayout(StoreDetailActivity.this);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setBackgroundColor(getResources().getColor(R.color.white));
                // Only the last row of each page gets 10dp of bottom padding, so appended pages
                // also end with a padded row.
                if (i == row - 1) {
                    linearLayout.setPadding(0, 0, 0, JUtils.dip2px(10));
                }

                productLinear.addView(linearLayout);
                // j runs up to the count StringUtils.getCurHNum gives for row i; the index i *
                // column + j relies on that count never going past the items that remain.
                int curRowCount = StringUtils.getCurHNum(list.size(), column, row, i);//第i行有多少列
                //设置内部子View
                for (int j = 0; j < curRowCount; j++) {
                    LinearLayout outLinear = (LinearLayout) View.inflate(StoreDetailActivity.this, R.layout.shop_home_good_item, null);
                    linearLayout.addView(outLinear);
                    // These params replace the ones set by addView, fixing the cell width at
                    // itemWidth so the two cells split the row evenly.
                    outLinear.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT));

                    LinearLayout linearLayout1 = outLinear.findViewById(R.id.linear);
                    RelativeLayout imageRel = outLinear.findViewById(R.id.imageRel);
                    ImageView image = (ImageView) outLinear.findViewById(R.id.image);
                    TextView personNumText = (TextView) outLinear.findViewById(R.id.personNumText);//拼团人数
                    TextView descText = (TextView) outLinear.findViewById(R.id.descText);//描述
                    TextView priceText = (TextView) outLinear.findViewById(R.id.priceText);//一口价
                    ImageView leftTopImage = outLinear.findViewById(R.id.leftTopImage);

                    image.getLayoutParams().height = recomHeight;
                    ImageLoadGlide.loadImage(URLDecoder.decode(list.get(i * column + j).getPic()), image);

                    personNumText.setVisibility(View.GONE);
                    descText.setText(list.get(i * column + j).getTitle());
                    priceText.setText("¥" + list.get(i * column + j).getPrice());
                    showLeftTopImage(leftTopImage, list.get(i * column + j));

                    // The product id is stored as the tag; a tap opens ProductDetailActivity with
                    // that id and a fixed source label, then logs a click event.
                    outLinear.setTag(list.get(i * column + j).getId());
                    outLinear.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            appContext.startActivity(ProductDetailActivity.class, StoreDetailActivity.this, new String[]{v.getTag().toString(), "店铺详情_下面1行2列的商品列表"});
                            AnalyticsTracker.event(StoreDetailActivity.this, "shop_store_product_click");
                        }
                    });
                }
            }
        }
    }

    //设置左上角图标
    public void showLeftTopImage(ImageView leftTopImage, StoreProductList recom) {
        // The first matching flag decides the badge, in this order: coupon, then gift, then
        // seckill, then the product type. The coupon branch and type 4 set the image without
        // touching visibility, so those badges show only if the item layout already shows the
        // view.
        if (recom.getIscoupon() == 1) {
            leftTopImage.setImageDrawable(getResources().getDrawable(R.drawable.product_tab_coupons));
        } else if (recom.getIsgift() == 1) {
            leftTopImage.setImageDrawable(getResources().getDrawable(R.drawable.product_tab_persent));
            leftTopImage.setVisibility(View.VISIBLE);
        } else if (recom.getIsseckill() == 1) {
            leftTopImage.setImageDrawable(getResources().getDrawable(R.drawable.product_tab_limit_time));
            leftTopImage.setVisibility(View.VISIBLE);
        } else {
            switch (recom.getType()) {
                case 1://精选
                    leftTopImage.setImageDrawable(getResources().getDrawable(R.drawable.product_tab_good_select));
                    leftTopImage.setVisibility(View.VISIBLE);
                    break;
                case 2://最新
                    leftTopImage.setImageDrawable(getResources().getDrawable(R.drawable.product_tab_new));
                    leftTopImage.setVisibility(View.VISIBLE);
                    break;
                case 3://热销
                    leftTopImage.setImageDrawable(getResources().getDrawable(R.drawable.product_tab_hot));
                    leftTopImage.setVisibility(View.VISIBLE);
                    break;
                case 4://好评
                    leftTopImage.setImageDrawable(getResources().getDrawable(R.drawable.product_tab_good_eva));
                    break;
                default://无
                    leftTopImage.setVisibility(View.GONE);
                    break;
            }
        }
    }

    //7.获取购物车商品总数
    public void loadNetCarAllCount() {
        // An authenticated GET of the total cart count. A non-zero code returns early and leaves
        // the badge as it was; any exception while parsing hides the badge, and a network error
        // shows a toast.
        String url = URLManager.getInstance().getURLShopCarAllCount(appContext.getToken());
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String response) {
                try {
                    ShopCarAllCount shopCarAllCount = appContext.gson.fromJson(response, ShopCarAllCount.class);
                    if (shopCarAllCount.getCode() != 0) {
                        return;
                    }
                    int count = shopCarAllCount.getData();
                    if (count == 0) {
                        carCountText.setVisibility(View.GONE);
                    } else {
                        carCountText.setVisibility(View.VISIBLE);
                        carCountText.setText(shopCarAllCount.getData() + "");
                    }
                } catch (Exception e) {
                    carCountText.setVisibility(View.GONE);
                }
            }

            @Override
            public void errorMsg(String error) {
                JUtils.Toast(error);
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

        });
    }

    //8.收藏/取消收藏
    public void loadNetStoreCollectSet(int isCollect) {
        // isCollect goes into the PUT URL. On success the button switches to the collected style
        // and event 291 is posted. On refusal or a network error, the header is rebuilt from the
        // unchanged counts, which undoes the +1 shown by the click handler.
        mSVProgressHUD.showWithStatus("收藏中");
        String url = URLManager.getInstance().getURLShopStoreCollectSet(appContext.getToken(), storeId, isCollect);
        VolleyUtils.getInstance().putContent(url, null, new StringCallBack() {
            @Override
            public void getStringData(String response) {
                StatusMain statusMain = appContext.gson.fromJson(response, StatusMain.class);
                if (statusMain.getCode() == 0) {//收藏成功
                    mSVProgressHUD.showSuccessWithStatus(statusMain.getMsg());
                    // collectCount itself is never raised, so after success the header keeps the
                    // +1 text set at click time until the next store load brings fresh counts.
                    changeCollect(1);
                    //通知需要刷新收藏列表
                    EventBus.getDefault().post(new MessageEvent<>(291));
                } else {//收藏失败
                    mSVProgressHUD.showErrorWithStatus(statusMain.getMsg());
                    descText.setText("销量" + salesCount + " | 已有" + collectCount + "人收藏");
                }
            }

            @Override
            public void errorMsg(String error) {
                mSVProgressHUD.showInfoWithStatus(error);
                descText.setText("销量" + salesCount + " | 已有" + collectCount + "人收藏");
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });
    }

    /**
     * ButterKnife sends clicks on all the listed views to this one method, which chooses an action
     * by view id.
     */
    @OnClick({R.id.barBack, R.id.shareLinear, R.id.collectText, R.id.carLinear, R.id.goHomeLinear, R.id.kefuPhoneText, R.id.kefuWxText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.barBack:
                finish();
                break;
            case R.id.shareLinear://分享
                // The share popup is given default data first, then shown anchored to the back
                // button view.
                Share.getInstance().setDefaultData(this, appContext);
                Share.getInstance().getPopupWindow(barBack);
                break;
            case R.id.collectText://收藏
                // The tag is the Integer set by changeCollect. Only "0" starts a request, so
                // tapping an already collected store does nothing. For example, with 12
                // collections the header shows 13 at once, before the server answers.
                String collect = collectText.getTag().toString();
                if ("0".equals(collect)) {
                    descText.setText("销量" + salesCount + " | 已有" + (collectCount + 1) + "人收藏");
                    //收藏
                    loadNetStoreCollectSet(1);
                }
                break;
            case R.id.carLinear://购物车
                startActivity(CarActivity.class, null);
                break;
            case R.id.goHomeLinear://返回首页
                // Event 228 is posted before finish so that subscribers elsewhere can react while
                // this page closes.
                EventBus.getDefault().post(new MessageEvent<>(228));
                finish();
                break;
            case R.id.kefuPhoneText://拨打客服电话
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + SharedPreUtil.getInstance().getShopKefuPhone()));//跳转到拨号界面，同时传递电话号码
                startActivity(intent);
                AnalyticsTracker.event(getApplicationContext(), "shop_customer_service_click", "entry=store_phone");
                break;
            case R.id.kefuWxText://复制客服微信
                Data config = appContext.getAppConfig();
                if (config != null && config.getWxkefu() != null) {
                    //判断是否开启微信小程序
                    if (config.getWxkefu().getWxSwitch() == 0) {
                        JUtils.copyToClipboard(config.getWxkefu().getName());
                        JUtils.Toast("客服微信号已复制");
                        AnalyticsTracker.event(getApplicationContext(), "shop_customer_service_click", "entry=store_wechat_copy");
                    } else {
                        AnalyticsTracker.event(getApplicationContext(), "shop_customer_service_click", "entry=store_wechat_mini_program");
                        IWXAPI api = WXAPIFactory.createWXAPI(this, config.getWxkefu().getAppId());
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = config.getWxkefu().getUserName();  // 填小程序原始id
                        req.path = config.getWxkefu().getPath();                  ////拉起小程序页面的可带参路径，不填默认拉起小程序首页
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                        api.sendReq(req);
                    }
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        loadNetStore();
        loadNetCouponsList();
        loadNetProductList(0);
    }

    @Override
    public void onLoadMore() {
        // Appends the next page; curPage moves forward inside loadNetProductList.
        loadNetProductList(1);
    }

    /**
     * Both states are cleared because the same success and error callbacks serve refresh and
     * load-more. The null check guards against callbacks that arrive when the view is no longer
     * bound.
     */
    public void closeRefresh() {
        if (swiperefreshlayout != null) {
            swiperefreshlayout.setRefreshing(false);
            swiperefreshlayout.setLoadingMore(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        switch (event.getType()) {
            case 235://提交购物车购物车数量-1或+1
                loadNetCarAllCount();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check makes the unregister step safe to reach even if registration did
        // not happen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // pageStart and pageEnd use the same page name and are paired across onResume and onPause
        // so each visit is tracked as one timed span.
        AnalyticsTracker.pageStart("shop_store_detail");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("shop_store_detail");
        AnalyticsTracker.pause(this);
    }
}
