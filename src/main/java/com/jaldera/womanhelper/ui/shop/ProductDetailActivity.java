/*
 * Shows one shop product's detail page, loaded once a product id is known from the intent extras
 * or from a deep-link URI. The product-detail, coupon, spec and price-table responses share one
 * envelope: when its code is 0, the data field is DES-decrypted and parsed with Gson. The detail
 * fills the banner, the text, the reviews with 0 to 5 media cells, an optional flash-sale
 * countdown and the long images. The spec popup (getPopWin) builds chips from the attribute
 * groups. showProductCateText turns the highlighted chips into ppid and productPpValue, and
 * findMoneyFromGoodsType matches them against the price table to set price and propGroupId. Shared
 * fields such as price, imageUrl, ppid, productNum and propGroupId are written by network
 * callbacks and popup clicks, then read when adding to cart, building an order item or opening
 * customer service.
 */
package com.jaldera.womanhelper.ui.shop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;
import cn.jzvd.Jzvd;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.reflect.TypeToken;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.Status.StatusMain;
import com.jaldera.womanhelper.bean.SystemTime.TimeClass;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.bean.shop.productDetail.couponsPopList.CouponsPop;
import com.jaldera.womanhelper.bean.shop.productTypeMoney.ProductTypeMoneyData;
import com.jaldera.womanhelper.bean.shop.storeCoupons.StoreCouponsData;
import com.jaldera.womanhelper.bean.shopAddToCar.AddToCar;
import com.jaldera.womanhelper.bean.shopCarAllCount.ShopCarAllCount;
import com.jaldera.womanhelper.bean.shopOrderSubmit.ProductItem;
import com.jaldera.womanhelper.bean.shopProductCate.Datum;
import com.jaldera.womanhelper.bean.shopProductDetail.Data;
import com.jaldera.womanhelper.bean.shopProductDetail.Eva;
import com.jaldera.womanhelper.bean.shopProductDetail.ListProductCmmtPic;
import com.jaldera.womanhelper.bean.shopProductDetail.Reply;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.common.Hint;
import com.jaldera.womanhelper.common.MixtureTextView;
import com.jaldera.womanhelper.common.imageLoad.GlideImageLoad;
import com.jaldera.womanhelper.common.imageLoad.ImageLoadGlide;
import com.jaldera.womanhelper.common.share.Share;
import com.jaldera.womanhelper.model.ModelBackInter;
import com.jaldera.womanhelper.ui.message.MessageStoreCustomerActivity;
import com.jaldera.womanhelper.ui.otherUserPage.OtherUserDetailActivity;
import com.jaldera.womanhelper.ui.shop.store.StoreDetailActivity;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zy.circularviewpage.CircularView;
import com.zy.photoview.PictureScaleActivity;
import com.zy.photoview.been.ImageScaleData;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.grantland.widget.AutofitTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with EventBus from onCreate to onDestroy. ButterKnife-bound views are declared
 * throughout the class body, while the popup's views are plain fields assigned each time getPopWin
 * inflates the popup.
 */
public class ProductDetailActivity extends BaseActivity {

    @BindView(R.id.barBack)
    LinearLayout barBack;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * productId comes from extra "key0" or the deep-link "id". fourContext comes from extra "key2"
     * and is only passed to the detail URL. productPpValue is the space-joined names of the
     * selected specs. chatId is set to empty in show.
     */
    private String  productId, fourContext, productPpValue,productName,brand,category,chatId;
    /**
     * Price table of spec combinations. It stays null until loadNetShopTypeMoney parses a
     * successful response, and findMoneyFromGoodsType treats null as the signal to request it.
     */
    private ArrayList<ProductTypeMoneyData> allGoodsList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.shop_product_detail);
        appContext.setStatusBarColor(this, 0, true);
        //设置状态栏黑色字体
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // Binding must follow setContentView so the ids resolve, and must precede initIntent
        // because initData adds the banner into the bound headImageLinear.
        ButterKnife.bind(this);
        // Registered before any request is sent, so the type-235 event posted after a successful
        // add-to-cart reaches this activity's Event method.
        EventBus.getDefault().register(this);

        initIntent();
    }

    /**
     * If the "key0" extra is empty, the id is taken from the intent's data URI instead. If neither
     * source yields an id, no request is sent and the page stays unfilled.
     */
    public void initIntent() {
        productId = getIntent().getStringExtra("key0");//商品ID
        fourContext = getIntent().getStringExtra("key2");
        if(StringUtils.isEmpty(productId)){
            callApp(getIntent());
        }else{
            initData();
        }
    }

    /**
     * Builds the banner and fires the detail, coupon and cart-count requests. The three callbacks
     * can arrive in any order, and each one writes only its own views and fields.
     */
    public void initData() {
        // 顶部轮播图：正方形，不自动轮播；点击看大图
        circularView = new CircularView(this, JUtils.getScreenWidth(), true);
        circularView.setBgColor(Color.WHITE);
        circularView.setStopAutoUpdate();
        // The clicked banner item's id is used as the index into imageUrlList. show fills that
        // list in the same order it builds the banner data, so each id points at its own picture.
        circularView.setListener((id, type, title, url) -> startActivityToPhotoView(PictureScaleActivity.class, imageUrlList, id, headImageLinear));
        headImageLinear.addView(circularView);
        // Quantity starts at one each time data is loaded. The popup's minus button never takes it
        // below one.
        productNum = 1;

        loadNetProductDetail();
        loadNetCouponsList();
        loadNetCarAllCount();
    }

    /**
     * Builds the detail URL from the token, productId and fourContext. A successful response goes
     * to show; a failure only shows a network-error toast.
     */
    public void loadNetProductDetail() {
        String url = URLManager.getInstance().getURLShopProductDetail(
                appContext.getToken(),
                productId,
                fourContext
        );
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String data) {
                show(data);
            }

            @Override
            public void errorMsg(String errorMsg) {
                Toast.makeText(getApplicationContext(), "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });
    }

    /**
     * Needs envelope code 0. The DES-decrypted data is parsed into Data, whose values are cached
     * in fields that are read later by the spec popup, add-to-cart, order building and customer
     * service.
     */
    public void show(String data) {
        EncryptionMain main = appContext.gson.fromJson(data, EncryptionMain.class);
        // 页面关闭后才返回的数据不再显示
        if (main.getCode() != 0 || isDestroyed()) {
            return;
        }
        // The data field holds DES-encrypted JSON. It is decrypted before the second Gson pass
        // into Data.
        Data mData = appContext.gson.fromJson(DESUtil.decryptText(main.getData()), Data.class);
        productName = mData.getTitle();
        imageUrl = mData.getPic();
        price = mData.getPrice();
        rate = mData.getRate();
        cateId = mData.getCateid();
        merchantid = mData.getMerchantid();
        merchantName = mData.getMerchantname();
        // 详情里没有客服会话id，留空：客服页按商家和用户找会话
        chatId = "";
        logisticsName = mData.getLogisticsname();

        // 轮播图
        ArrayList<Map<String, Object>> list = new ArrayList<>();
        // Each banner entry's "id" is the size of imageUrlList before its URL is added. For
        // example, the third picture gets id 2 and sits at imageUrlList index 2. The list is
        // appended to rather than cleared, so ids keep counting from any entries already present.
        for (String pic : mData.getPics()) {
            Map<String, Object> map = new HashMap<>();
            map.put("imageUrl", StringUtils.getURLDecoder(pic));
            map.put("id", imageUrlList.size());
            imageUrlList.add(StringUtils.getURLDecoder(pic));
            list.add(map);
        }
        circularView.setData(list, 0, 0);

        productTitleText.setText(mData.getTitle());
        productBriefText.setText(mData.getBrief());
        priceText.setText("¥" + mData.getPrice());
        personNumText.setText("已售" + mData.getSalecount() + "件");
        // This initial text is checked later. While it still contains "请选择", showCate preselects
        // the first chip of every group instead of restoring earlier choices.
        selectProductCateText.setText("请选择 规格");
        evaNumText.setText("商品评价(" + mData.getCommentcount() + ")");
        evaGoodRateText.setText("好评率" + mData.getComment_good_rate());
        showEvaAndScore(mData);
        // 限时特惠
        if (!StringUtils.isEmpty(mData.getStarttime())) {
            // The sale window is compared with the server time, and loadNetTime falls back to the
            // device clock when that request fails.
            loadNetTime(mData);
        }
        // 详情长图
        for (String pic : mData.getDetailpics()) {
            ImageView image = new ImageView(this);
            // adjustViewBounds lets each long image size its height to keep the picture's aspect
            // ratio at the layout width.
            image.setAdjustViewBounds(true);
            productDetailImageLinear.addView(image);
            ImageLoadGlide.loadImage(StringUtils.getURLDecoder(pic), image);
        }
    }

    /**
     * The comment count and good rate are stored as tags on both rateLinear and evaTitleLinear
     * before the empty check, so they exist even when there are no reviews. Each review then gets
     * a layout chosen by its media count, its common content, and its image cells.
     */
    public void showEvaAndScore(Data mData) {
        rateLinear.setTag(mData.getCommentcount());
        rateLinear.setTag(R.id.id_temp, mData.getComment_good_rate());
        evaTitleLinear.setTag(mData.getCommentcount());
        evaTitleLinear.setTag(R.id.id_temp, mData.getComment_good_rate());
        if (mData.getComment() == null || mData.getComment().size() == 0) {
            return;
        }
        for (Eva eva : mData.getComment()) {
            // 最多显示5张评价图片
            int picNum;
            if (eva.getListProductCmmtPic() == null || eva.getListProductCmmtPic().size() == 0) {
                // The media count picks the layout: null or empty gives item0 with no images,
                // seven items give item5, and three items give item3.
                picNum = 0;
            } else if (eva.getListProductCmmtPic().size() > 5) {
                picNum = 5;
            } else {
                picNum = eva.getListProductCmmtPic().size();
            }
            View view = null;
            // view can only stay null for a picNum outside 0 to 5, and the clamp above rules that
            // out.
            switch (picNum) {
                case 0:
                    view = View.inflate(this, R.layout.shop_product_eva_item0, null);
                    evaLinear.addView(view);
                    break;
                case 1:
                    view = View.inflate(this, R.layout.shop_product_eva_item1, null);
                    evaLinear.addView(view);
                    break;
                case 2:
                    view = View.inflate(this, R.layout.shop_product_eva_item2, null);
                    evaLinear.addView(view);
                    break;
                case 3:
                    view = View.inflate(this, R.layout.shop_product_eva_item3, null);
                    evaLinear.addView(view);
                    break;
                case 4:
                    view = View.inflate(this, R.layout.shop_product_eva_item4, null);
                    evaLinear.addView(view);
                    break;
                case 5:
                    view = View.inflate(this, R.layout.shop_product_eva_item5, null);
                    evaLinear.addView(view);
                    break;
            }
            showItemContent(view, eva);
            // Two media use (screen − 28dp) / 2 per cell. Three and four media both use (screen −
            // 36dp) / 3, so four items sit in three-column cells. If 28dp is 84px on a 1080px
            // screen, each of two cells is (1080 − 84) / 2 = 498px.
            switch (picNum) {
                case 1:
                    showImageOne(view, eva);
                    break;
                case 2:
                    showImageMore(view, eva, (JUtils.getScreenWidth() - JUtils.dip2px(28)) / 2);
                    break;
                case 3:
                case 4:
                    showImageMore(view, eva, (JUtils.getScreenWidth() - JUtils.dip2px(36)) / 3);
                    break;
                case 5:
                    showImageFive(view, eva);
                    break;
            }
        }
    }

    /**
     * Fills the name, avatar, time, text, spec, stars and replies of one freshly inflated review
     * row. Because each row is new, there is no earlier listener or reply view to clear.
     */
    public void showItemContent(View view, Eva eva) {
        TextView nameText = view.findViewById(R.id.nameText);
        ImageView headImage = view.findViewById(R.id.headImage);
        TextView timeText = view.findViewById(R.id.timeText);
        TextView descText = view.findViewById(R.id.descText);
        TextView productCateText = view.findViewById(R.id.productCateText);
        LinearLayout starLinear = view.findViewById(R.id.evaStarLinear);

        // isprivate 0 shows the nickname and avatar, and a tap on the avatar opens that user's
        // page. Any other value shows an anonymous name and a placeholder with no click action.
        if (eva.getIsprivate() == 0) {
            nameText.setText(eva.getNickname());
            ImageLoadGlide.loadImage(URLDecoder.decode(eva.getLogo()), headImage);
            // The user id travels in a tag, so the listener reads it from the clicked view instead
            // of capturing the review object.
            headImage.setTag(R.id.id_temp, eva.getUserid());
            headImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    appContext.startActivity(OtherUserDetailActivity.class, ProductDetailActivity.this,
                            new String[]{view.getTag(R.id.id_temp).toString()});
                }
            });
        } else {
            nameText.setText("匿名用户");
            headImage.setImageDrawable(getResources().getDrawable(R.drawable.image_place));
        }
        timeText.setText(eva.getTime());
        descText.setText(eva.getContent());
        productCateText.setText(eva.getPpval());
        // starLinear must have at least five ImageView children. Score 3 lights i = 0, 1 and 2 (i
        // <= 2) and leaves 3 and 4 unlit. Score 0 leaves all five unlit, and any score of 5 or
        // more lights all five.
        for (int i = 0; i < 5; i++) {
            ImageView star = (ImageView) starLinear.getChildAt(i);
            if (eva.getScore() != 0 && i <= eva.getScore() - 1) {
                star.setImageDrawable(getResources().getDrawable(R.drawable.shop_eva_star_yes));
            } else {
                star.setImageDrawable(getResources().getDrawable(R.drawable.shop_eva_star_no));
            }
        }

        LinearLayout replyLinear = view.findViewById(R.id.replyLinear);
        List<Reply> replyList = eva.getReply();
        // A null or empty reply list hides the reply box. Otherwise each reply gets its own
        // TextView inside it.
        if (replyList != null && replyList.size() != 0) {
            replyLinear.setVisibility(View.VISIBLE);
            for (Reply reply : replyList) {
                TextView replyText = new TextView(this);
                replyText.setPadding(JUtils.dip2px(5), JUtils.dip2px(5), JUtils.dip2px(5), JUtils.dip2px(5));
                replyText.setLineSpacing(5, 1);
                replyText.setTextSize(13);
                replyLinear.addView(replyText);
                String name = reply.getNickname() + ": ";
                String content = reply.getContent();
                SpannableString spannable = new SpannableString(name + content);
                // With a three-character nickname, name is 5 characters including ": ". Characters
                // 0 to 5 get the pink span and characters 5 to the end get the dark span.
                spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_pink)), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black_222222)), name.length(), (name + content).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                replyText.setText(spannable);
            }
        } else {
            replyLinear.setVisibility(View.GONE);
        }
    }

    /**
     * A landscape or square first item gets a width of one third of the screen, with the height
     * derived from the picture's proportions. A portrait item gets a fixed height of 270dp, with
     * the width derived from the proportions. On a 1080px screen, an 800×600 item is 360px wide.
     */
    public void showImageOne(View view, Eva eva) {
        ListProductCmmtPic pic = eva.getListProductCmmtPic().get(0);
        ImageView image0 = view.findViewById(R.id.image0);
        int picWidth = pic.getWidth();
        int picHeight = pic.getHeight();
        int width;
        int height;
        if (picWidth >= picHeight) {
            width = JUtils.getScreenWidth() / 3;
            height = StringUtils.getHeightFromWidth(width, picWidth, picHeight);
        } else {
            height = JUtils.dip2px(270);
            width = StringUtils.getWidthFromHeight(height, picWidth, picHeight);
        }
        image0.getLayoutParams().width = width;
        image0.getLayoutParams().height = height;
        // The play overlay is the second child of the image's RelativeLayout parent, so the layout
        // must keep that child order. ispic 0 marks a video: its cover is loaded and the overlay
        // is shown.
        View playImage = ((RelativeLayout) image0.getParent()).getChildAt(1);
        if (pic.getIspic() == 0) {
            GlideImageLoad.loadImage(StringUtils.getURLDecoder(pic.getVideo_pic()), image0);
            playImage.setVisibility(View.VISIBLE);
        } else {
            GlideImageLoad.loadImage(StringUtils.getURLDecoder(pic.getUrl()), image0);
            playImage.setVisibility(View.GONE);
        }
        // The whole media list is kept in a tag, so a tap opens the viewer at position "0" with
        // every item of this review.
        image0.setTag(R.id.id_temp1, eva.getListProductCmmtPic());
        image0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<ListProductCmmtPic> picList = (ArrayList<ListProductCmmtPic>) view.getTag(R.id.id_temp1);
                imageScale("0", picList, view);
            }
        });
    }

    /**
     * Gives each of image0 to image4 a square cell of the given width. Indices above 4 are
     * skipped, because the layouts have no more image views.
     */
    public void showImageMore(View view, Eva eva, int width) {
        for (int i = 0; i < eva.getListProductCmmtPic().size(); i++) {
            ListProductCmmtPic pic = eva.getListProductCmmtPic().get(i);
            ImageView image;
            switch (i) {
                case 0:
                    image = view.findViewById(R.id.image0);
                    break;
                case 1:
                    image = view.findViewById(R.id.image1);
                    break;
                case 2:
                    image = view.findViewById(R.id.image2);
                    break;
                case 3:
                    image = view.findViewById(R.id.image3);
                    break;
                case 4:
                    image = view.findViewById(R.id.image4);
                    break;
                default:
                    image = null;
                    break;
            }
            if (image == null) {
                continue;
            }
            image.getLayoutParams().width = width;
            image.getLayoutParams().height = width;
            View playImage = ((RelativeLayout) image.getParent()).getChildAt(1);
            if (pic.getIspic() == 0) {
                GlideImageLoad.loadImage(StringUtils.getURLDecoder(pic.getVideo_pic()), image);
                playImage.setVisibility(View.VISIBLE);
            } else {
                GlideImageLoad.loadImage(StringUtils.getURLDecoder(pic.getUrl()), image);
                playImage.setVisibility(View.GONE);
            }
            // The cell index is stored as a tag and passed to imageScale as a string, so the
            // viewer opens on the tapped item.
            image.setTag(R.id.id_temp, i);
            image.setTag(R.id.id_temp1, eva.getListProductCmmtPic());
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArrayList<ListProductCmmtPic> picList = (ArrayList<ListProductCmmtPic>) view.getTag(R.id.id_temp1);
                    imageScale(view.getTag(R.id.id_temp).toString(), picList, view);
                }
            });
        }
    }

    /**
     * Handles reviews with five or more media. Only indices 0 to 4 are shown, but the tag passes
     * the full list to the viewer, so a review with seven items still pages through all seven
     * there.
     */
    public void showImageFive(View view, Eva eva) {
        // 第一张大图，其余四张小图
        int bigWidth = JUtils.getScreenWidth() / 2 - JUtils.dip2px(14);
        // If 14dp is 42px and 22dp is 66px on a 1080px screen, the big cell is 540 − 42 = 498px
        // and each small cell is (540 − 66) / 2 = 237px.
        int smallWidth = (JUtils.getScreenWidth() / 2 - JUtils.dip2px(22)) / 2;
        for (int i = 0; i < eva.getListProductCmmtPic().size(); i++) {
            ListProductCmmtPic pic = eva.getListProductCmmtPic().get(i);
            ImageView image;
            switch (i) {
                case 0:
                    image = view.findViewById(R.id.image0);
                    break;
                case 1:
                    image = view.findViewById(R.id.image1);
                    break;
                case 2:
                    image = view.findViewById(R.id.image2);
                    break;
                case 3:
                    image = view.findViewById(R.id.image3);
                    break;
                case 4:
                    image = view.findViewById(R.id.image4);
                    break;
                default:
                    image = null;
                    break;
            }
            if (image == null) {
                continue;
            }
            if (i == 0) {
                image.getLayoutParams().width = bigWidth;
                image.getLayoutParams().height = bigWidth;
            } else {
                image.getLayoutParams().width = smallWidth;
                image.getLayoutParams().height = smallWidth;
            }
            View playImage = ((RelativeLayout) image.getParent()).getChildAt(1);
            if (pic.getIspic() == 0) {
                GlideImageLoad.loadImage(StringUtils.getURLDecoder(pic.getVideo_pic()), image);
                playImage.setVisibility(View.VISIBLE);
            } else {
                GlideImageLoad.loadImage(StringUtils.getURLDecoder(pic.getUrl()), image);
                playImage.setVisibility(View.GONE);
            }
            image.setTag(R.id.id_temp, i);
            image.setTag(R.id.id_temp1, eva.getListProductCmmtPic());
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArrayList<ListProductCmmtPic> picList = (ArrayList<ListProductCmmtPic>) view.getTag(R.id.id_temp1);
                    imageScale(view.getTag(R.id.id_temp).toString(), picList, view);
                }
            });
        }
    }

    @BindView(R.id.miaoshaText)
    TextView miaoshaText;

    @BindView(R.id.miaoshaLinear)
    LinearLayout miaoshaLinear;

    @BindView(R.id.originalPriceText)
    TextView originalPriceText;

    @BindView(R.id.countdownTimeText)
    CountdownView countdownTimeText;

    @BindView(R.id.priceText)
    TextView priceText;

    @BindView(R.id.miaoshaPriceText)
    TextView miaoshaPriceText;

    @BindView(R.id.countdownPriceText)
    TextView countdownPriceText;

    @BindView(R.id.countdownLinear)
    LinearLayout countdownLinear;

    @BindView(R.id.headImageLinear)
    RelativeLayout headImageLinear;

    @BindView(R.id.productBriefText)
    TextView productBriefText;

    @BindView(R.id.vipPriceText)
    TextView vipPriceText;

    @BindView(R.id.vipDescText)
    TextView vipDescText;

    @BindView(R.id.vipLinear)
    LinearLayout vipLinear;

    @BindView(R.id.personNumText)
    TextView personNumText;

    @BindView(R.id.giftDescText)
    TextView giftDescText;

    @BindView(R.id.giftLinear)
    LinearLayout giftLinear;

    @BindView(R.id.relateText)
    TextView relateText;

    @BindView(R.id.productTitleText)
    TextView productTitleText;

    @BindView(R.id.recommendLinear)
    LinearLayout recommendLinear;

    private int recomHeight = 0;

    /**
     * Success is judged by whether the first "ret" string contains "成功"; the server time is then
     * read from data.t. Any other answer, or a network error, uses the device clock. All three
     * paths end in showDownTime.
     */
    public void loadNetTime(Data mData) {
        String url = URLManager.getInstance().getURLSystemTime();
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String data) {
                TimeClass timeClass = appContext.gson.fromJson(data, TimeClass.class);
                if (timeClass.getRet().get(0).contains("成功")) {
                    long time2 = Long.parseLong(timeClass.getData().getT());
                    showDownTime(mData, time2);
                } else {
                    long currentTime = StringUtils.getCurrentTimeLong();//毫秒
                    showDownTime(mData, currentTime);
                }

            }

            @Override
            public void errorMsg(String errorMsg) {
                long currentTime = StringUtils.getCurrentTimeLong();//毫秒
                showDownTime(mData, currentTime);
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });
    }

    /**
     * The countdown appears only when the time lies inside the start-to-end window, bounds
     * included. Outside the window, nothing on the page is changed. For example, start 1000, end
     * 5000 and time 4000 start the countdown with 1000.
     */
    public void showDownTime(Data mData, long time) {
        long starttime = StringUtils.getSecondsFromDate(mData.getStarttime());
        long endttime = StringUtils.getSecondsFromDate(mData.getEndtime());
        if (time >= starttime && time <= endttime) {
            countdownLinear.setVisibility(View.VISIBLE);
            countdownPriceText.setText("限时特惠¥" + mData.getPrice());
            countdownTimeText.start(endttime - time);
            countdownTimeText.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView countdownView) {
                    countdownLinear.setVisibility(View.GONE);
                    priceText.setText("¥" + mData.getXj_price());
                }
            });
        }
    }

    @BindView(R.id.evaLinear)
    LinearLayout evaLinear;

    @BindView(R.id.shareLinear)
    LinearLayout shareLinear;

    @BindView(R.id.selectProductLinear)
    LinearLayout selectProductLinear;

    @BindView(R.id.selectProductCateText)
    TextView selectProductCateText;

    @BindView(R.id.productDetailImageLinear)
    LinearLayout productDetailImageLinear;

    @BindView(R.id.evaGoodRateText)
    TextView evaGoodRateText;

    @BindView(R.id.evaGoodRateText2)
    TextView evaGoodRateText2;

    @BindView(R.id.evaNumText)
    TextView evaNumText;

    @BindView(R.id.evaTitleLinear)
    LinearLayout evaTitleLinear;

    @BindView(R.id.serviceLinear)
    LinearLayout serviceLinear;

    @BindView(R.id.rateLinear)
    LinearLayout rateLinear;

    @BindView(R.id.rateHintText)
    TextView rateHintText;


    @BindView(R.id.couponsLinear)
    LinearLayout couponsLinear;

    /**
     * Rebuilds couponsLinear from scratch after each successful response, so reloading after a
     * claim does not duplicate rows. A non-zero code empties the row.
     */
    public void showCoupons(String data) {
        EncryptionMain couponsList = appContext.gson.fromJson(data, EncryptionMain.class);
        if (couponsList.getCode() == 0) {
            String myData = DESUtil.decryptText(couponsList.getData());
            ArrayList<StoreCouponsData> mData = appContext.gson.fromJson(myData, new TypeToken<ArrayList<StoreCouponsData>>() {
            }.getType());
            couponsLinear.removeAllViews();
            for (StoreCouponsData temp : mData) {
                View view = View.inflate(this, R.layout.shop_store_coupons_item, null);
                couponsLinear.addView(view);
                RelativeLayout rootView = view.findViewById(R.id.rootView);
                AutofitTextView discountText = view.findViewById(R.id.discountText);
                TextView reasonText = view.findViewById(R.id.reasonText);
                ImageView receiveImage = view.findViewById(R.id.receiveImage);
                discountText.setText(temp.getDiscount() + "");
                reasonText.setText(temp.getContents());
                // Of these branches, only remaining stock above zero together with isused 1 makes
                // the claimed marker visible. Every other case keeps the layout's default for that
                // image.
                if (temp.getSurplus() > 0 && temp.getIsused() == 0) {
                } else if (temp.getSurplus() <= 0) {
                } else if (temp.getSurplus() > 0 && temp.getIsused() == 1) {
                    receiveImage.setVisibility(View.VISIBLE);
                }

                // The coupon id is kept in a tag. Tapping claims it with tag 0, whose success path
                // shows a HUD and reloads this inline list.
                rootView.setTag(temp.getId());
                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadNetCouponsReceive(view.getTag().toString(), 0);
                    }
                });
            }
        } else {
            couponsLinear.removeAllViews();
        }
    }

    /**
     * A network error leaves the current coupon row unchanged.
     */
    public void loadNetCouponsList() {
        String url = URLManager.getInstance().getURLShopProductDetailCoupons(appContext.getToken(), productId);
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String data) {
                showCoupons(data);
            }

            @Override
            public void errorMsg(String errorMsg) {

            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

        });
    }

    /**
     * Kept so that a second toggle, or a touch on the backdrop, can dismiss the popup. It is set
     * to null after dismissal so the next call builds a new one.
     */
    private PopupWindow popWinCoupons;
    @BindView(R.id.popCouponsRootLinear)
    LinearLayout popCouponsRootLinear;
    @BindView(R.id.popCouponsLinear)
    LinearLayout popCouponsLinear;

    protected void getPopWinCoupons() {
        // The same call toggles the popup: it closes the popup when it is showing and opens a new
        // one otherwise.
        if (popWinCoupons != null && popWinCoupons.isShowing()) {
            popWinCoupons.dismiss();
            popWinCoupons = null;
        } else {
            View popView = LayoutInflater.from(this).inflate(R.layout.pop_product_detail_coupons, null);
            popWinCoupons = new PopupWindow(popView, -1, -1, true);
            popWinCoupons.setAnimationStyle(R.style.AnimationPop2);
            popWinCoupons.showAtLocation(barBack, Gravity.NO_GRAVITY, 0, 0);
            // The listener fires only for touches that no child view consumed, so taps on
            // claimable coupon rows reach those rows. It returns false, so the event is not marked
            // as handled here.
            popView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent e) {
                    if (popWinCoupons != null && popWinCoupons.isShowing()) {
                        popWinCoupons.dismiss();
                        popWinCoupons = null;
                    }
                    return false;
                }
            });

            LinearLayout rootLinear = popView.findViewById(R.id.rootLinear);
            LinearLayout popCouponsLinear = popView.findViewById(R.id.popCouponsLinear);
            // The list area is 70% of the screen height, for example 1400px on a 2000px-tall
            // screen.
            rootLinear.getLayoutParams().height = (int) ((double) JUtils.getScreenHeight() * 0.7);
            // This local popCouponsLinear belongs to the freshly inflated popup, not to the bound
            // field with the same name, so the list fills the popup's own container.
            loadNetCouponsPopList(popCouponsLinear);
        }
    }

    /**
     * Uses cateId and merchantid from show. Before the detail response arrives, both are still 0.
     * Errors are ignored.
     */
    public void loadNetCouponsPopList(LinearLayout linearLayout) {
        String url = URLManager.getInstance().getURLShopProductDetailCouponsPop(appContext.getToken(), cateId, merchantid, productId);
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String data) {
                showCouponsPopList(linearLayout, data);
            }

            @Override
            public void errorMsg(String errorMsg) {

            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });
    }

    /**
     * tag 0 means the claim came from the page's coupon row, tag 1 from the popup. The POST
     * carries no body. A non-zero code shows the server message in an error HUD, and a network
     * error is ignored.
     */
    public void loadNetCouponsReceive(String couponsId, int tag) {
        String url = URLManager.getInstance().getURLShopCouponsReceive(appContext.getToken(), couponsId);
        VolleyUtils.getInstance().postContent(url, null, new StringCallBack() {
            @Override
            public void getStringData(String data) {
                StatusMain status = appContext.gson.fromJson(data, StatusMain.class);
                if (status.getCode() == 0) {
                    if (tag == 0) {
                        mSVProgressHUD.showSuccessWithStatus(status.getMsg());
                        loadNetCouponsList();
                    } else {
                        Hint.getInstance().getPopupWindow("领取成功", barBack);
                        // The popup list is reloaded only if the popup is still open. Its
                        // container is looked up by id in the content view, because the local
                        // reference from getPopWinCoupons is not kept.
                        if (popWinCoupons != null && popWinCoupons.isShowing()) {
                            LinearLayout popCouponsLinear = popWinCoupons.getContentView().findViewById(R.id.popCouponsLinear);
                            loadNetCouponsPopList(popCouponsLinear);
                        }
                    }
                } else {
                    mSVProgressHUD.showErrorWithStatus(status.getMsg());
                }
            }

            @Override
            public void errorMsg(String errorMsg) {

            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });
    }

    /**
     * The container is null-checked only after parsing. When it is null the parsed list is
     * dropped; otherwise the old rows are removed first.
     */
    public void showCouponsPopList(LinearLayout linearLayout, String data) {
        EncryptionMain couponsPopDataList = appContext.gson.fromJson(data, EncryptionMain.class);
        if (couponsPopDataList.getCode() == 0) {
            String myData = DESUtil.decryptText(couponsPopDataList.getData());
            ArrayList<CouponsPop> mData = appContext.gson.fromJson(myData, new TypeToken<ArrayList<CouponsPop>>() {
            }.getType());
            if (linearLayout == null) {
                return;
            }
            linearLayout.removeAllViews();
            for (CouponsPop temp : mData) {
                View view = View.inflate(this, R.layout.pop_product_detail_coupons_item, null);
                linearLayout.addView(view);
                TextView moneyText = view.findViewById(R.id.moneyText);
                TextView hintText = view.findViewById(R.id.hintText);
                TextView typeText = view.findViewById(R.id.typeText);
                MixtureTextView titleMixText = view.findViewById(R.id.titleMixText);
                ImageView receiveImage = view.findViewById(R.id.receiveImage);
                TextView timeText = view.findViewById(R.id.timeText);
                TextView receiveText = view.findViewById(R.id.receiveText);

                hintText.setText(temp.getContents());
                typeText.setText(temp.getName());
                titleMixText.setText(temp.getTitle());
                titleMixText.setTextStyleBold();
                timeText.setText(temp.getFstarttime() + "～" + temp.getFendeffectivetime());
                receiveText.setText(temp.getText());
                // Whole amounts drop the decimal and fractional ones keep it: 5.0 shows "5" and
                // 5.5 shows "5.5".
                if (temp.getDiscount() % 1 == 0) {
                    moneyText.setText((int) temp.getDiscount() + "");
                } else {
                    moneyText.setText(temp.getDiscount() + "");
                }
                // Types 0 and 5 get the pink badge; every other type gets the blue badge.
                if (temp.getType() == 0 || temp.getType() == 5) {
                    typeText.setBackground(getResources().getDrawable(R.drawable.bg_radius_100_pink));
                } else {
                    typeText.setBackground(getResources().getDrawable(R.drawable.bg_radius_100_blue));
                }

                // A coupon is claimable only when isused is 0 and stock remains. Otherwise the row
                // gets no click listener and shows the claimed marker with the outlined button
                // style.
                if (temp.getIsused() == 0 && temp.getSurplus() > 0) {
                    view.setTag(temp.getId());
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadNetCouponsReceive(view.getTag().toString(), 1);
                        }
                    });
                } else {
                    receiveImage.setVisibility(View.VISIBLE);
                    receiveText.setTextColor(getResources().getColor(R.color.text_pink_s6));
                    receiveText.setBackground(getResources().getDrawable(R.drawable.bg_radius_100_solid_white_border_pink_s));
                }

                // A 10dp spacer follows every row, including the last one.
                Space space = new Space(this);
                space.setMinimumHeight(JUtils.dip2px(10));
                linearLayout.addView(space);
            }
        }
    }

    /**
     * Requests the attribute groups for the open spec popup using cateId and productId. Errors
     * leave the popup without chips.
     */
    public void loadNetProductCate() {
        String url = URLManager.getInstance().getURLShopProductAttribute(cateId, productId);
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String data) {
                showCate(data);
            }

            @Override
            public void errorMsg(String errorMsg) {

            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });
    }

    /**
     * Builds one group view per attribute group, with a FlexboxLayout of chips, inside the popup's
     * popCateFlowGroupLinear. Chip highlighting is the selection state that showProductCateText
     * reads, so it is computed once at the end after all groups exist.
     */
    public void showCate(String data) {
        EncryptionMain productCateMain = appContext.gson.fromJson(data, EncryptionMain.class);
        if (productCateMain.getCode() != 0) {
            return;
        }
        String myData = DESUtil.decryptText(productCateMain.getData());
        ArrayList<Datum> productCateList = appContext.gson.fromJson(myData, new TypeToken<ArrayList<Datum>>() {
        }.getType());
        for (Datum temp : productCateList) {
            // Groups with an empty prop list get no view.
            if (temp.getProp().size() == 0) {
                continue;
            }
            View view = View.inflate(this, R.layout.pop_shop_product_detail_attribute_item, null);
            popCateFlowGroupLinear.addView(view);
            TextView titleText = view.findViewById(R.id.titleText);
            FlexboxLayout flowGroup = view.findViewById(R.id.flowGroup);
            titleText.setText(temp.getName());
            for (int i = 0; i < temp.getProp().size(); i++) {
                View view2 = View.inflate(this, R.layout.pop_shop_product_cate_flow_item, null);
                flowGroup.addView(view2);
                LinearLayout rootLinear = view2.findViewById(R.id.rootLinear);
                TextView text = view2.findViewById(R.id.text);
                text.setText(temp.getProp().get(i).getName());

                if (selectProductCateText.getText().toString().contains("请选择")) {
                    // On the first pass, the first chip of each group is highlighted. A non-empty
                    // pic on that chip replaces imageUrl, so the popup shows that spec's picture.
                    if (i == 0) {
                        text.setBackground(getResources().getDrawable(R.drawable.bg_radius_solid_pink_s_yes));
                        text.setTextColor(getResources().getColor(R.color.text_pink));
                        if (temp.getProp().get(i).getPic().length() != 0) {
                            imageUrl = temp.getProp().get(i).getPic();
                        }
                    }
                } else {
                    // Earlier choices are restored token by token. The selection text "Red L"
                    // highlights chips whose decoded name is "Red" or "L", in whichever group they
                    // appear.
                    String[] propName = selectProductCateText.getText().toString().split(" ");
                    for (int x = 0; x < propName.length; x++) {
                        if (propName[x].equals(StringUtils.getURLDecoder(temp.getProp().get(i).getName()))) {
                            text.setBackground(getResources().getDrawable(R.drawable.bg_radius_solid_pink_s_yes));
                            text.setTextColor(getResources().getColor(R.color.text_pink));
                        }
                    }
                }

                // The default tag holds the chip index used by the click handler. The keyed tags
                // hold the prop id, the decoded name, the pic and the raw name, which
                // showProductCateText reads back.
                rootLinear.setTag(i);
                rootLinear.setTag(R.id.id_temp, temp.getProp().get(i).getId());
                rootLinear.setTag(R.id.id_temp2, StringUtils.getURLDecoder(temp.getProp().get(i).getName()));
                rootLinear.setTag(R.id.id_temp3, temp.getProp().get(i).getPic());
                rootLinear.setTag(R.id.id_temp4, temp.getProp().get(i).getName());
                // Selection is single per group: the tapped chip is highlighted, its siblings in
                // the same FlexboxLayout are reset to grey, and the selection is then recomputed.
                rootLinear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        FlexboxLayout flowGroup = (FlexboxLayout) view.getParent();
                        int y = Integer.parseInt(view.getTag().toString());
                        for (int x = 0; x < flowGroup.getChildCount(); x++) {
                            TextView text = flowGroup.getChildAt(x).findViewById(R.id.text);
                            if (x == y) {
                                text.setBackground(getResources().getDrawable(R.drawable.bg_radius_solid_pink_s_yes));
                                text.setTextColor(getResources().getColor(R.color.text_pink));
                            } else {
                                text.setBackground(getResources().getDrawable(R.drawable.bg_radius_solid_grey_no));
                                text.setTextColor(getResources().getColor(R.color.grey_6c6c6c));
                            }
                        }
                        showProductCateText();
                    }
                });

            }
        }
        showProductCateText();
    }

    /**
     * imageUrl starts as the product picture and is replaced by a chosen spec's picture. ppid is
     * the comma-joined ids of the selected props.
     */
    private String imageUrl, ppid, popImageDesc, merchantName;
    /**
     * merchantid stays 0 until the detail arrives, which the customer-service case checks.
     * propGroupId stays 0 until a price-table match sets it.
     */
    private int merchantid, cateId, productNum, propGroupId;

    /**
     * A chip counts as selected when its background's ConstantState equals that of the highlight
     * drawable. Drawables loaded from the same resource share that state unless mutated. For
     * selected chips Red (id 12) and L (id 30), temp is "Red L " and temp2 is "12,30,", which
     * gives ppid "12,30" and productPpValue "Red L".
     */
    public void showProductCateText() {
        String temp = "";
        String temp2 = "";
        ppid = "";
        productPpValue = "";
        for (int i = 0; i < popCateFlowGroupLinear.getChildCount(); i++) {
            FlexboxLayout flowGroup = popCateFlowGroupLinear.getChildAt(i).findViewById(R.id.flowGroup);
            for (int x = 0; x < flowGroup.getChildCount(); x++) {
                if (flowGroup.getChildAt(x).findViewById(R.id.text).getBackground().getConstantState() == getResources().getDrawable(R.drawable.bg_radius_solid_pink_s_yes).getConstantState()) {
                    View rootLinear = flowGroup.getChildAt(x).findViewById(R.id.rootLinear);
                    temp += rootLinear.getTag(R.id.id_temp2) + " ";
                    temp2 += rootLinear.getTag(R.id.id_temp) + ",";
                    String tempImage = rootLinear.getTag(R.id.id_temp3).toString();
                    // A selected chip with a picture overrides imageUrl and popImageDesc. When
                    // several groups have pictures, the last group scanned wins.
                    if (tempImage.length() != 0) {
                        imageUrl = tempImage;
                        popImageDesc = rootLinear.getTag(R.id.id_temp4).toString();
                    }
                }
            }
        }
        if (StringUtils.isEmpty(temp2)) {
            ppid = "";
        } else {
            ppid = temp2.substring(0, temp2.length() - 1);//去掉最后,
        }
        if (StringUtils.isEmpty(temp)) {
            productPpValue = "";
        } else {
            productPpValue = temp.substring(0, temp.length() - 1);//去掉最后空格
        }
        popCateText.setText(productPpValue);
        // After this, the page's selection text no longer contains "请选择", so the next popup
        // restores these picks instead of preselecting the first chips.
        selectProductCateText.setText(productPpValue);
        // onDestroy sets cateImageList to null, so selection callbacks that arrive after
        // destruction stop here before touching images or prices.
        if(cateImageList==null){
            return;
        }
        cateImageList.clear();
        cateImageList.add(imageUrl);
        ImageLoadGlide.loadImage(StringUtils.getURLDecoder(imageUrl),popImage);
        //*************根据属性显示相应价格*******************
        findMoneyFromGoodsType();
        //*************根据属性显示相应价格*******************
    }

    public void findMoneyFromGoodsType() {
        // The first call with no price table only starts the request. The success callback stores
        // allGoodsList and then runs this method again, so the price and propGroupId update as
        // soon as the table arrives.
        if (allGoodsList == null) {
            loadNetShopTypeMoney();
            return;
        }
        // A combination matches when the number of equal (selected id, combination id) pairs
        // equals the number of selected ids. The first match wins. ppid "12,30" matches "12,30" (2
        // of 2) but not "12,31" (1 of 2). An empty ppid splits into one empty string, so it
        // matches only a combination that contains an empty entry.
        ProductTypeMoneyData selectGoods = null;
        String[] popSelectGoodsId = ppid.split(",");
        for (ProductTypeMoneyData goods : allGoodsList) {
            int tempNum = 0;
            String[] productIds = goods.getCombinationProp().split(",");
            for (int x = 0; x < productIds.length; x++) {
                for (int y = 0; y < popSelectGoodsId.length; y++) {
                    if (popSelectGoodsId[y].equals(productIds[x])) {
                        tempNum++;
                    }
                }
            }
            if (tempNum == popSelectGoodsId.length) {
                selectGoods = goods;
                break;
            }
        }
        // With no match, price and propGroupId keep their earlier values.
        if (selectGoods == null) {
            return;
        }
        popPriceText.setText(selectGoods.getProductStock().getPrice() + "");
        price = selectGoods.getProductStock().getPrice();
        propGroupId = selectGoods.getProductStock().getId();
    }

    /**
     * Fetches the price table for productId. A non-zero code or an error leaves allGoodsList null,
     * so the next selection change requests it again.
     */
    public void loadNetShopTypeMoney() {
        URLManager.getInstance().loadNetShopTypeMoney(
                productId,
                new ModelBackInter() {
                    @Override
                    public void success(String data) {
                        EncryptionMain main = appContext.gson.fromJson(data, EncryptionMain.class);
                        if (main.getCode() != 0) {
                            return;
                        }
                        String myData = DESUtil.decryptText(main.getData());
                        allGoodsList = appContext.gson.fromJson(myData, new TypeToken<ArrayList<ProductTypeMoneyData>>() {
                        }.getType());
                        // Gson gives null for a "null" payload, which would otherwise be treated
                        // as a loaded table.
                        if (allGoodsList != null) {
                            findMoneyFromGoodsType();
                        }
                    }

                    @Override
                    public void error(String errorMsg) {
                    }
                }
        );
    }

    /**
     * productId and the token must be numeric strings, because Integer.parseInt throws on anything
     * else. The spec fields come from the popup's last selection.
     */
    public void loadNetAddToCar() {
        String url = URLManager.getInstance().getURLShopAddToCar();
        AddToCar addToCar = new AddToCar();
        addToCar.setProductid(Integer.parseInt(productId));
        addToCar.setTitle(productTitleText.getText().toString());
        // The price is the one of the selected combination, or the base price when none matched.
        addToCar.setPrice((float) price);
        addToCar.setUserid(Integer.parseInt(appContext.getToken()));
        addToCar.setPpid(ppid);
        // The quantity comes from the popup counter and is always at least 1.
        addToCar.setCount(productNum);
        addToCar.setProp_groupid(propGroupId);
        VolleyUtils.getInstance().postContent(url, appContext.gson.toJson(addToCar), new StringCallBack() {
            @Override
            public void getStringData(String data) {
                StatusMain addCarMain = appContext.gson.fromJson(data, StatusMain.class);
                // On success the badge is refreshed here, and the type-235 event is also received
                // by this activity's Event method, which requests the count again. The stored flag
                // marks that the cart has new goods.
                if (addCarMain.getCode() == 0) {
                    JUtils.Toast("添加购物车成功");
                    loadNetCarAllCount();
                    SharedPreUtil.getInstance().setCarNewGoods("1");
                    EventBus.getDefault().post(new MessageEvent(235));
                }
            }

            @Override
            public void errorMsg(String errorMsg) {
                Toast.makeText(getApplicationContext(), "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });
    }

    @BindView(R.id.msgCountText)
    TextView msgCountText;

    /**
     * A count of 0 hides the badge, and any exception while parsing or applying the response hides
     * it too. A network error only shows a toast.
     */
    public void loadNetCarAllCount() {
        String url = URLManager.getInstance().getURLShopCarAllCount(appContext.getToken());
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String data) {
                try {
                    ShopCarAllCount main = appContext.gson.fromJson(data, ShopCarAllCount.class);
                    if (main.getCode() != 0) {
                        return;
                    }

                    //!!!!!!!!!!!!!提示消息数量!!!!!!!!!!!!!!!!!!!
                    if (main.getData() == 0) {
                        msgCountText.setVisibility(View.GONE);
                    } else {
                        msgCountText.setVisibility(View.VISIBLE);
                        msgCountText.setText(main.getData() + "");
                    }
                    //!!!!!!!!!!!!!提示消息数量!!!!!!!!!!!!!!!!!!!
                } catch (Exception e) {
                    msgCountText.setVisibility(View.GONE);
                }

            }

            @Override
            public void errorMsg(String errorMsg) {
                Toast.makeText(getApplicationContext(), "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });
    }

    /**
     * Builds a one-item order list from the fields as they are at the time of the call: current
     * price, spec ids and names, picture, quantity and propGroupId.
     */
    public ArrayList getSelectAllToOrder() {
        ArrayList<ProductItem> list = new ArrayList<>();
        ProductItem item = new ProductItem();
        item.setPid(Integer.parseInt(productId));
        item.setTitle(productTitleText.getText().toString());
        item.setMerchantid(merchantid);
        item.setPpid(ppid);
        item.setImageUrl(imageUrl);
        item.setMerchantName(merchantName);
        item.setLogisticsName(logisticsName);
        item.setPrice(price);
        item.setProductPpValue(productPpValue);
        item.setProductCateId(cateId);
        item.setCount(productNum);
        item.setRate(rate);
        item.setProp_groupid(propGroupId);
        list.add(item);
        return list;
    }

    /**
     * type 0 adds to the cart, type 1 builds the order item, and type 2 only lets the user choose
     * a spec, so its submit button just closes the popup. Each call inflates a new popup and
     * points the shared pop* fields at it. The chips are rebuilt from a fresh attribute request.
     */
    protected void getPopWin(int type) {
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_shop_product_detail, null);
        PopupWindow popWin = new PopupWindow(popView, -1, -1, true);
        popWin.setAnimationStyle(R.style.AnimationPop2);
        popWin.showAtLocation(barBack, Gravity.NO_GRAVITY, 0, 0);
        // A click on the popup's root view dismisses it.
        popView.setOnClickListener(v -> popWin.dismiss());

        popCateFlowGroupLinear = popView.findViewById(R.id.popCateFlowGroupLinear);
        popCateText = popView.findViewById(R.id.popCateText);
        popImage = popView.findViewById(R.id.popImage);
        popNumText = popView.findViewById(R.id.popNumText);
        popPriceText = popView.findViewById(R.id.popPriceText);
        // Shows the current price at once; findMoneyFromGoodsType replaces it when the chosen
        // combination is matched.
        popPriceText.setText(price + "");
        popNumText.setText(productNum + "");
        ImageLoadGlide.loadImage(StringUtils.getURLDecoder(imageUrl), popImage);
        popView.findViewById(R.id.popSubText).setOnClickListener(v -> {
            if (productNum > 1) {
                productNum--;
                popNumText.setText(productNum + "");
            }
        });
        // Unlike the minus button, the plus button has no upper limit.
        popView.findViewById(R.id.popAddText).setOnClickListener(v -> {
            productNum++;
            popNumText.setText(productNum + "");
        });
        popView.findViewById(R.id.popSubmitText).setOnClickListener(v -> {
            // The popup is closed first, then the chosen action runs with the selection already
            // stored in the fields.
            popWin.dismiss();
            if (type == 0) {//加入购物车
                loadNetAddToCar();
            } else if (type == 1) {//立即购买：生成订单商品，没有下单页
                ArrayList<ProductItem> orderArray = getSelectAllToOrder();
            }
        });
        //规格
        loadNetProductCate();
    }



    /**
     * Created in initData and destroyed in onDestroy.
     */
    private CircularView circularView;

    private LinearLayout popCateFlowGroupLinear;
    private TextView popCateText;
    private ImageView popImage;

    private double price, rate;
    private TextView popNumText, popPriceText;
    private String logisticsName;

    /**
     * Decoded banner URLs, in the same order as the banner ids.
     */
    private ArrayList<String> imageUrlList = new ArrayList<>();
    private ArrayList cateImageList = new ArrayList<>();

    /**
     * Converts review media into the viewer's items. ispic 0 becomes type 1, with the cover as its
     * image and the decoded URL as its video; anything else becomes type 0 with an empty video.
     * position is the start index as a string, and each item's desc is its 1-based index over the
     * total, such as "2/4".
     */
    public void imageScale(String position, List<ListProductCmmtPic> picList, View view) {
        // 评价的图片和视频，适配成大图查看需要的数据
        ArrayList<ImageScaleData> list = new ArrayList<>();
        for (ListProductCmmtPic pic : picList) {
            ImageScaleData item = new ImageScaleData();
            item.setType(pic.getIspic() == 0 ? 1 : 0);
            item.setImageUrl(pic.getIspic() == 0 ? pic.getVideo_pic() : pic.getUrl());
            item.setImageThumbnailUrl(item.getImageUrl());
            item.setVideoUrl(pic.getIspic() == 0 ? StringUtils.getURLDecoder(pic.getUrl()) : "");
            item.setPosition(list.size());
            item.setDesc(list.size() + 1 + "/" + picList.size());
            list.add(item);
        }
        appContext.startActivityToPhotoView(PictureScaleActivity.class, this, appContext.gson.toJson(list), position, false, false, view);
    }

    @OnClick({2131299105, 2131296869, 2131296997, 2131298712, 2131298981, 2131296643, 2131297320, 2131296391,
            2131298948, 2131296526, 2131298585})
    public void onViewClicked(View view) {
        // Handles clicks for each bound view, dispatched on the view id.
        switch (view.getId()) {
            case R.id.barBack:
                finish();
                break;
            // When the config's product-detail switch is 1, a WeChat mini program is launched.
            // Otherwise, until the detail has set merchantid and imageUrl, the user only sees a
            // wait toast. After that, the store chat opens with the product's id, picture, name
            // and price.
            case R.id.customerLinear:
                com.jaldera.womanhelper.bean.netConfig.Data appConfig = appContext.getAppConfig();
                if(appConfig != null && appConfig.getWxkefu() != null && appConfig.getWxkefu().getProductDetailSwitch() == 1){
                    AnalyticsTracker.event(getApplicationContext(), "shop_customer_service_click", "entry=wx_mini_program");
                    String projectPath = "";
                    // Type 0 uses the fixed path and type 1 appends productId to path1. Any other
                    // type leaves the path empty.
                    switch (appConfig.getWxkefu().getProductDetailKeFuType()){
                        case 0:
                            projectPath = appConfig.getWxkefu().getPath();
                            break;
                        case 1:
                            projectPath = appConfig.getWxkefu().getPath1() + productId;
                            break;
                    }
                    IWXAPI api = WXAPIFactory.createWXAPI(this, appConfig.getWxkefu().getAppId());
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = appConfig.getWxkefu().getUserName();
                    req.path = projectPath;
                    // The release build of the mini program is opened.
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                    api.sendReq(req);
                }else if(merchantid == 0 || StringUtils.isEmpty(imageUrl) ){
                    JUtils.Toast("请稍等");
                } else {
                    startActivity(MessageStoreCustomerActivity.class, null, chatId, merchantid + "", merchantName, "-1", productId, imageUrl, productName, price + "");
                }

                break;
            // Opening the cart requires login. The analytics event is logged whether or not the
            // user is logged in.
            case R.id.carRel:
                if (appContext.isLogin()) {
                    startActivity(CarActivity.class, null);
                } else {
                    appContext.goToLogin(this);
                }
                AnalyticsTracker.event(this, "shop_checkout_click", "entry=detail_cart");
                break;
            case R.id.storeLinear:
                // Works before the detail arrives too, but then passes merchant id "0".
                startActivity(StoreDetailActivity.class, null, merchantid + "");
                break;
            case R.id.addToCarText:
                // Add-to-cart, buy-now and spec selection all need login; each opens the spec
                // popup with its own type.
                if (appContext.isLogin()) {
                    getPopWin(0);
                } else {
                    appContext.goToLogin(this);
                }
                AnalyticsTracker.event(this, "shop_add_to_cart_click");
                break;
            case R.id.immediatelyBuyText:
                if (appContext.isLogin()) {
                    getPopWin(1);
                } else {
                    appContext.goToLogin(this);
                }
                AnalyticsTracker.event(this, "shop_buy_now_click");
                break;
            // Toggles the coupon popup open or closed.
            case R.id.popCouponsRootLinear:
                getPopWinCoupons();
                break;
            case R.id.selectProductLinear:
                if (appContext.isLogin()) {
                    getPopWin(2);
                } else {
                    appContext.goToLogin(this);
                }
                AnalyticsTracker.event(this, "shop_product_view", "action=select_sku");
                break;
            case R.id.shareLinear:
                Share.getInstance().getPopupWindow(barBack);
                AnalyticsTracker.event(this, "shop_product_share_click");
                break;
        }
    }

    protected void onResume() {
        super.onResume();
        // Page timing starts here and ends in onPause.
        AnalyticsTracker.pageStart("shop_product_detail");
        AnalyticsTracker.resume(this);
    }

    protected void onPause() {
        super.onPause();
        // Releases all Jzvd players so playback stops whenever the page leaves the foreground.
        Jzvd.releaseAllVideos();
        AnalyticsTracker.pageEnd("shop_product_detail");
        AnalyticsTracker.pause(this);
    }

    public void onBackPressed() {
        // When the video player consumes the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Runs on the main thread. Only type 235, sent after a successful add-to-cart, is handled, and
     * it refreshes the cart badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        switch (event.getType()) {

            case 235://加入购物车成功
                loadNetCarAllCount();
                break;
        }
    }

    /**
     * Reads the "id" query parameter from a deep link. A non-empty id starts the same loading as
     * the extras path and logs a message-click event; otherwise nothing is loaded.
     */
    public void callApp(Intent intent) {
        Uri uri = intent.getData();
        if (uri != null) {
            String open = uri.getQueryParameter("open");
            String id = uri.getQueryParameter("id");
            if (!StringUtils.isEmpty(id)) {//商品详情
                productId = id;
                initData();
                AnalyticsTracker.event(getApplicationContext(), "msg_item_click","content_type=shop_detail");
            }
        }
    }

    /**
     * Clearing cateImageList makes showProductCateText return early for late callbacks. The banner
     * is released, and the unregister is guarded so it only runs when this activity is registered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        imageUrlList = null;
        cateImageList = null;
        if (circularView != null) {
            circularView.bannerDestroy();
        }
        circularView = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
