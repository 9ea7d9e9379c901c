/*
 * Shows the shopping cart screen. It fetches the cart, decrypts and parses it, and builds one
 * block of views per merchant with one row per product. A grid of hot goods is requested about a
 * second later. Selection and quantities exist only in the views: each row's select icon, quantity
 * text and the tags on the select icon are read back by the total, delete and order-building
 * methods, which all walk scrollLinear's merchant blocks and their productLinear rows. Two
 * counters track how many rows exist and how many are selected, which keeps the select-all icon in
 * step. A successful delete posts an EventBus message of type 235, and this activity receives it
 * on the main thread to reset the totals and reload the cart.
 */
package com.jaldera.womanhelper.ui.shop;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.jaldera.womanhelper.bean.shop.hotGoods.HotGoods;
import com.jaldera.womanhelper.bean.shopCarList.Datum;
import com.jaldera.womanhelper.bean.shopCarList.Product;
import com.jaldera.womanhelper.bean.shopOrderSubmit.ProductItem;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.common.MixtureTextView;
import com.jaldera.womanhelper.common.imageLoad.ImageLoadGlide;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车
 */

public class CarActivity extends BaseActivity {

    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.barRight)
    TextView barRight;
    @BindView(R.id.scrollLinear)
    LinearLayout scrollLinear;
    @BindView(R.id.hotGoodsLinear)
    LinearLayout hotGoodsLinear;
    @BindView(R.id.bottomLinear)
    LinearLayout bottomLinear;
    @BindView(R.id.selectAllImage)
    ImageView selectAllImage;
    @BindView(R.id.priceText)
    TextView priceText;
    @BindView(R.id.submitText)
    TextView submitText;
    @BindView(R.id.deleteText)
    TextView deleteText;

    /**
     * Set by show to the number of product rows built. loadNetDelete does nothing while it is 0,
     * and updateSelectImage compares it with selectLinearCount.
     */
    private int selectCount = 0;//选中的商品个数,每添加一个product该值+1
    /**
     * Counts rows whose select icon is on. The row toggle and select-all handlers change it, and
     * show resets it to 0. Starting from nothing selected in a cart of 3 rows, the third single
     * tap makes it equal selectCount and turns the select-all icon on.
     */
    private int selectLinearCount = 0;//已选中的商品条目数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_car);
        // Binding must happen before initData, which writes to barTitle and later to the other
        // bound views.
        ButterKnife.bind(this);
        // Registration lets Event receive the type 235 message that loadNetDelete posts after a
        // successful delete. onDestroy unregisters it.
        EventBus.getDefault().register(this);//EventBus注册当前页面
        initData();
    }

    public void initData() {
        barTitle.setText("购物车");

        loadNetCarList();
        // The Handler is created on the main thread, so the hot goods request starts there about
        // one second after the cart request, whether or not that request has finished.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadNetHotGoods();
            }
        }, 1000);
    }

    /**
     * 购物车列表
     */
    public void loadNetCarList() {
        // A GET keyed by the user's token. The error and bitmap callbacks are empty, so a failed
        // request leaves the current rows as they are.
        String URL = URLManager.getInstance().getURLShopCarList(appContext.getToken());
        VolleyUtils.getInstance().okGetRequestMethod(URL, new StringCallBack() {
            @Override
            public void getStringData(String result) {
                show(result);
            }

            @Override
            public void errorMsg(String result) {

            }

            @Override
            public void getBimtapData(Bitmap bit) {

            }
        });
    }

    /**
     * 解析数据显示
     *
     * @param data json数据
     */
    public void show(String data) {
        // The response is an envelope whose data field holds encrypted JSON. A non-zero code
        // empties the list and returns, leaving both counters and the displayed totals as they
        // were.
        EncryptionMain encryptionMain = appContext.gson.fromJson(data, EncryptionMain.class);
        if (encryptionMain.getCode()!=0){
            scrollLinear.removeAllViews();
            return;
        }
        //解密
        String decryData = DESUtil.decryptText(encryptionMain.getData());
        //解析
        ArrayList<Datum> list = appContext.gson.fromJson(decryData, new TypeToken<ArrayList<Datum>>() {}.getType());
        //所有商品选中 + 所有条目选中
        scrollLinear.removeAllViews();
        // Rows are rebuilt from scratch, so both counters restart at 0. selectCount then grows by
        // one per product, and selectLinearCount stays 0 until a row is toggled.
        selectCount = 0;
        selectLinearCount = 0;
        // Each Datum is one merchant. Its block goes into scrollLinear and its products go into
        // that block's productLinear; this is the two-level structure the other methods walk.
        for (Datum datum : list) {
            View storeView = View.inflate(this, R.layout.shop_car_item_store, null);
            scrollLinear.addView(storeView);
            TextView storeNameText = (TextView) storeView.findViewById(R.id.storeNameText);
            TextView couponsText = (TextView) storeView.findViewById(R.id.couponsText);
            LinearLayout productLinear = (LinearLayout) storeView.findViewById(R.id.productLinear);

            //商家
            storeNameText.setText(datum.getMerchantname());
            couponsText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            //goods
            for (Product product : datum.getProduct()) {
                selectCount++;
                View productView = View.inflate(this, R.layout.shop_car_item_product, null);
                productLinear.addView(productView);
                LinearLayout rootLinear = (LinearLayout) productView.findViewById(R.id.rootLinear);
                ImageView selectImage = (ImageView) productView.findViewById(R.id.selectImage);
                ImageView productImage = (ImageView) productView.findViewById(R.id.productImage);
                TextView titleText = (TextView) productView.findViewById(R.id.titleText);
                TextView descText = (TextView) productView.findViewById(R.id.descText);
                TextView priceText = (TextView) productView.findViewById(R.id.priceText);
                LinearLayout subLinear = (LinearLayout) productView.findViewById(R.id.subLinear);
                LinearLayout addLinear = (LinearLayout) productView.findViewById(R.id.addLinear);
                ImageView subImage = (ImageView) productView.findViewById(R.id.subImage);
                TextView numText = (TextView) productView.findViewById(R.id.numText);
                LinearLayout giftLinear = (LinearLayout) productView.findViewById(R.id.giftLinear);
                ImageView giftImage = (ImageView) productView.findViewById(R.id.giftImage);
                TextView giftDescText = (TextView) productView.findViewById(R.id.giftDescText);

                ImageLoadGlide.loadImage(StringUtils.getURLDecoder(product.getPic()), productImage);
                titleText.setText(product.getTitle());
                descText.setText(product.getPpvalue());
                // The price gets a one-character currency prefix. getTotalNumAndMoney strips it
                // with substring(1) before parsing, so the text must stay one prefix character
                // followed by the number.
                priceText.setText("¥" + product.getPrice());
                // The quantity text and dark minus icon are set only for counts above 1. A count
                // of 1 keeps what the layout shows, and the quantity handlers later parse numText
                // as an integer.
                if (product.getCount() > 1) {
                    numText.setText(product.getCount() + "");
                    Drawable drawable = getResources().getDrawable(R.drawable.shop_car_sub_black);
                    subImage.setImageDrawable(drawable);
                }
                // The gift strip is shown only when the product carries gift data, with its
                // picture and title; otherwise it is removed from layout.
                if (product.getGiftMsg() != null) {
                    giftLinear.setVisibility(View.VISIBLE);
                    ImageLoadGlide.loadImage(StringUtils.getURLDecoder(product.getGiftMsg().getPic()), giftImage);
                    giftDescText.setText(product.getGiftMsg().getTitle());
                } else {
                    giftLinear.setVisibility(View.GONE);
                }
                //该商品param
                selectImage.setTag(product.getProductid());
                selectImage.setTag(R.id.id_temp, product.getTitle());
                selectImage.setTag(R.id.id_temp2, datum.getMerchantid());
                selectImage.setTag(R.id.id_temp3, product.getPpid());
                selectImage.setTag(R.id.id_temp4, product.getPic());
                selectImage.setTag(R.id.id_temp5, datum.getMerchantname());
                selectImage.setTag(R.id.id_temp6, datum.getLogisticsname());
                selectImage.setTag(R.id.id_temp7, product.getPrice());
                selectImage.setTag(R.id.id_temp8, product.getPpvalue());
                selectImage.setTag(R.id.id_temp9, product.getCateid());
                selectImage.setTag(R.id.id_temp10, product.getId());
                selectImage.setTag(R.id.id_temp12, product.getProp_groupid());
                //数量减少
                subLinear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TextView numText = (TextView) ((LinearLayout) v.getParent()).findViewById(R.id.numText);
                        ImageView subImage = (ImageView) v.findViewById(R.id.subImage);
                        int num = Integer.parseInt(numText.getText().toString());
                        if (num > 1) {
                            num--;
                            numText.setText(num + "");
                            if (num == 1) {//减到1就变色
                                subImage.setImageDrawable(getResources().getDrawable(R.drawable.shop_car_sub_grey));
                            }
                            getTotalNumAndMoney();
                        }
                    }
                });
                // The plus button has no upper bound. Any quantity above 1, such as going from 1
                // to 2, switches the minus icon to dark. The count changes only on screen; no
                // request is sent here.
                addLinear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TextView numText = (TextView) ((LinearLayout) v.getParent()).findViewById(R.id.numText);
                        ImageView subImage = (ImageView) ((LinearLayout) v.getParent()).findViewById(R.id.subImage);
                        int num = Integer.parseInt(numText.getText().toString());
                        num++;
                        numText.setText(num + "");
                        if (num > 1) {//加到2就变色
                            subImage.setImageDrawable(getResources().getDrawable(R.drawable.shop_car_sub_black));
                        }
                        getTotalNumAndMoney();
                    }
                });

                // Toggles the row by comparing the icon's ConstantState with that of the
                // unselected drawable. Drawables loaded from the same resource normally share that
                // state, so identity tells which icon is showing. The counter moves by one in
                // step, then the select-all icon and the totals are refreshed.
                selectImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TextView priceText = (TextView) ((LinearLayout) v.getParent()).findViewById(R.id.priceText);
                        TextView numText = (TextView) ((LinearLayout) v.getParent()).findViewById(R.id.numText);
                        ImageView i = (ImageView) v;
                        Drawable.ConstantState constantState = i.getDrawable().getConstantState();
                        Drawable.ConstantState constantState1 = CarActivity.this.getResources().getDrawable(R.drawable.shop_select_no).getConstantState();
                        //是否选中
                        if (constantState == constantState1) {
                            i.setImageDrawable(CarActivity.this.getResources().getDrawable(R.drawable.shop_select_yes));
                            selectLinearCount++;
                        } else {
                            i.setImageDrawable(CarActivity.this.getResources().getDrawable(R.drawable.shop_select_no));
                            selectLinearCount--;
                        }
                        //更新全选按钮
                        updateSelectImage();
                        //核算钱和数量
                        getTotalNumAndMoney();
                    }
                });
                //item点击事件
                rootLinear.setTag(product.getProductid());
                rootLinear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        appContext.startActivity(ProductDetailActivity.class, CarActivity.this, new String[]{v.getTag().toString(), "购物车_点击商品"});
                    }
                });
            }
        }
    }

    /**
     * 核算钱和数量
     */
    public void getTotalNumAndMoney() {
        // Totals come only from what the views show: each row whose icon matches the selected
        // drawable adds quantity times price. For example, rows showing ¥12.5 with quantity 3 and
        // ¥4 with quantity 1 give 41.5 and 4 items.
        float price = 0;
        int num = 0;
        for (int i = 0; i < scrollLinear.getChildCount(); i++) {
            LinearLayout productLinear = (LinearLayout) scrollLinear.getChildAt(i).findViewById(R.id.productLinear);
            for (int j = 0; j < productLinear.getChildCount(); j++) {
                //遍历内部商品
                ImageView image = (ImageView) productLinear.getChildAt(j).findViewById(R.id.selectImage);
                Drawable.ConstantState constantState = image.getDrawable().getConstantState();
                Drawable.ConstantState constantState1 = CarActivity.this.getResources().getDrawable(R.drawable.shop_select_yes).getConstantState();
                if (constantState == constantState1) {//选中状态
                    TextView priceText = (TextView) productLinear.getChildAt(j).findViewById(R.id.priceText);
                    TextView numText = (TextView) productLinear.getChildAt(j).findViewById(R.id.numText);
                    // substring(1) drops the prefix written in show, so "¥12.5" becomes 12.5.
                    // Price text in any other form makes Float.parseFloat throw.
                    price += Float.parseFloat(numText.getText().toString()) * Float.parseFloat(priceText.getText().toString().substring(1));
                    num += Integer.parseInt(numText.getText().toString());
                }
            }
        }
        // The float sum is wrapped in a BigDecimal and rounded half up to two places, so 41.5 is
        // shown as 41.50. Rounding works on the float's exact binary value.
        BigDecimal bigDecimal = new BigDecimal(price);
        BigDecimal setScale = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        priceText.setText(setScale + "");
        submitText.setText("去付款(" + num + ")");
    }

    /**
     * 获取选中项的 id，为了删除购物车
     */
    public String getSelectToDelete() {
        // Builds the selected rows' id_temp10 tags as a comma-terminated list, such as "12,15,".
        // With nothing selected it returns an empty string, which loadNetDelete treats as nothing
        // to delete.
        String productIdString = "";
        for (int i = 0; i < scrollLinear.getChildCount(); i++) {
            LinearLayout productLinear = (LinearLayout) scrollLinear.getChildAt(i).findViewById(R.id.productLinear);
            for (int j = 0; j < productLinear.getChildCount(); j++) {
                ImageView image = (ImageView) productLinear.getChildAt(j).findViewById(R.id.selectImage);
                //遍历商品
                Drawable.ConstantState constantState = image.getDrawable().getConstantState();
                Drawable.ConstantState constantState1 = CarActivity.this.getResources().getDrawable(R.drawable.shop_select_yes).getConstantState();
                if (constantState == constantState1) {//选中状态
                    productIdString += image.getTag(R.id.id_temp10) + ",";
                }
            }
        }
        return productIdString;
    }

    /**
     * 获取选中项集合，为了生成订单
     */
    public ArrayList getSelectAllToOrder() {
        // Rebuilds order items for the selected rows from the tags set in show and the current
        // quantity text. Every tag read here must be set, and the numeric ones must parse as
        // integers or doubles, or the loop throws. The property group goes through
        // StringUtils.getIntFromString instead.
        ArrayList<ProductItem> selectArray = new ArrayList<>();
        for (int i = 0; i < scrollLinear.getChildCount(); i++) {
            LinearLayout productLinear = (LinearLayout) scrollLinear.getChildAt(i).findViewById(R.id.productLinear);
            for (int j = 0; j < productLinear.getChildCount(); j++) {
                ImageView image = (ImageView) productLinear.getChildAt(j).findViewById(R.id.selectImage);
                TextView numText = (TextView) productLinear.getChildAt(j).findViewById(R.id.numText);
                //遍历商品
                Drawable.ConstantState constantState = image.getDrawable().getConstantState();
                Drawable.ConstantState constantState1 = CarActivity.this.getResources().getDrawable(R.drawable.shop_select_yes).getConstantState();
                if (constantState == constantState1) {//选中状态
                    ProductItem productItem = new ProductItem();
                    productItem.setPid(Integer.parseInt(image.getTag().toString()));
                    productItem.setTitle(image.getTag(R.id.id_temp).toString());
                    productItem.setMerchantid(Integer.parseInt(image.getTag(R.id.id_temp2).toString()));
                    productItem.setPpid(image.getTag(R.id.id_temp3).toString());
                    productItem.setImageUrl(image.getTag(R.id.id_temp4).toString());
                    productItem.setMerchantName(image.getTag(R.id.id_temp5).toString());
                    productItem.setLogisticsName(image.getTag(R.id.id_temp6).toString());
                    productItem.setPrice(Double.parseDouble(image.getTag(R.id.id_temp7).toString()));
                    productItem.setProductPpValue(image.getTag(R.id.id_temp8).toString());
                    productItem.setProductCateId(Integer.parseInt(image.getTag(R.id.id_temp9).toString()));
                    productItem.setCount(Integer.parseInt(numText.getText().toString()));
                    productItem.setProp_groupid(StringUtils.getIntFromString(image.getTag(R.id.id_temp12).toString()));
                    selectArray.add(productItem);
                }
            }
        }
        return selectArray;
    }

    /**
     * 更新全选按钮
     */
    public void updateSelectImage() {
        // Both counters must count the same rows. When every row built by show is selected, the
        // select-all icon turns on; otherwise it turns off.
        if (selectCount == selectLinearCount) {
            selectAllImage.setImageDrawable(getResources().getDrawable(R.drawable.shop_select_yes));
        } else {
            selectAllImage.setImageDrawable(getResources().getDrawable(R.drawable.shop_select_no));
        }
    }

    /**
     * 删除商品
     *
     * @param pids 以逗号结尾的id字符串
     */
    public void loadNetDelete(String pids) {
        // Skips the request when the cart has no rows or nothing is selected. This also keeps
        // substring from running on an empty string.
        if (selectCount == 0 || pids.isEmpty()) {
            return;
        }
        // The trailing comma from getSelectToDelete is cut off, so "12,15," is sent as "12,15".
        String URL = URLManager.getInstance().getURLShopCarDelete(appContext.getToken(), pids.substring(0, pids.length() - 1));
        VolleyUtils.getInstance().okDeleteRequestMethod(URL, null, new StringCallBack() {
            @Override
            public void getStringData(String result) {
                StatusMain statusMain = appContext.gson.fromJson(result, StatusMain.class);
                if (statusMain.getCode() == 0) {
                    // Success is signalled through EventBus. This activity's Event handler then
                    // clears the totals and reloads the cart.
                    EventBus.getDefault().post(new MessageEvent<>(235, null, null));
                    mSVProgressHUD.showSuccessWithStatus(statusMain.getMsg());
                } else {
                    mSVProgressHUD.showErrorWithStatus(statusMain.getMsg());
                }
            }

            @Override
            public void errorMsg(String result) {
                // A failed request shows the error text from the callback as an info message.
                mSVProgressHUD.showInfoWithStatus(result);
            }

            @Override
            public void getBimtapData(Bitmap bit) {

            }
        });
    }

    /**
     * 热门商品列表
     */
    public void loadNetHotGoods() {
        // Same token-keyed GET pattern as the cart list. A failure leaves the hot goods area
        // empty.
        String URL = URLManager.getInstance().getURLShopHotGoodsList(appContext.getToken());
        VolleyUtils.getInstance().okGetRequestMethod(URL, new StringCallBack() {
            @Override
            public void getStringData(String result) {
                showHotGoods(result);
            }

            @Override
            public void errorMsg(String result) {

            }

            @Override
            public void getBimtapData(Bitmap bit) {

            }
        });
    }

    /**
     * 热门商品解析显示
     *
     * @param data json数据
     */
    public void showHotGoods(String data) {
        // Unlike show, a non-zero code or an empty or null list returns without touching
        // hotGoodsLinear. Rows are appended to it, not replaced.
        EncryptionMain encryptionMain = appContext.gson.fromJson(data, EncryptionMain.class);
        if (encryptionMain.getCode() == 0) {
            //解密
            String decryData = DESUtil.decryptText(encryptionMain.getData());
            //解析
            ArrayList<HotGoods> list = appContext.gson.fromJson(decryData, new TypeToken<ArrayList<HotGoods>>() {}.getType());
            if (list == null || list.size() == 0) {
                return;
            }
            // Each card is half the screen width minus 10dp. On a 1080 px screen at density 3 that
            // is (1080 - 30) / 2 = 525 px.
            int width = (JUtils.getScreenWidth() - JUtils.dip2px(10)) / 2;
            // Two cards per row, so 5 items give ceil(2.5) = 3 rows.
            int verticalNum = (int) Math.ceil((list.size() / 2.0));
            for (int j = 0; j < verticalNum; j++) {
                LinearLayout linear = new LinearLayout(this);
                linear.setOrientation(LinearLayout.HORIZONTAL);
                linear.setBackgroundColor(getResources().getColor(R.color.white));
                // Only the last row gets 10dp of bottom padding.
                if (j == verticalNum - 1) {
                    linear.setPadding(0, 0, 0, JUtils.dip2px(10));
                }
                hotGoodsLinear.addView(linear);
                // StringUtils.getCurHNum gives how many cards row j holds. Items are read at index
                // j * 2 + k, so with 5 items row 2 reads index 4 when it holds one card.
                int curNum = StringUtils.getCurHNum(list.size(), 2, verticalNum, j);
                for (int k = 0; k < curNum; k++) {
                    View view = View.inflate(this, R.layout.shop_hot_list_item, null);
                    linear.addView(view);

                    LinearLayout linearA = (LinearLayout) view.findViewById(R.id.linear);
                    TextView topPriceText = (TextView) view.findViewById(R.id.topPriceText);
                    TextView topNameText = (TextView) view.findViewById(R.id.topNameText);
                    ImageView image = (ImageView) view.findViewById(R.id.image);
                    MixtureTextView descText = (MixtureTextView) view.findViewById(R.id.descText);
                    TextView priceText = (TextView) view.findViewById(R.id.priceText);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                    linearA.setLayoutParams(params);
                    // Only the first card in each row gets a 10dp left margin.
                    if (k == 0) {
                        params.setMargins(JUtils.dip2px(10), 0, 0, 0);
                    }
                    HotGoods hotGoods = list.get(j * 2 + k);

                    topPriceText.setText("¥" + hotGoods.getPrice());
                    topNameText.setText(hotGoods.getBrief());
                    ImageLoadGlide.loadImage(StringUtils.getURLDecoder(hotGoods.getPic()), image);
                    descText.setText(hotGoods.getTitle());
                    priceText.setText("¥" + hotGoods.getPrice());
                    //item点击事件
                    view.setTag(hotGoods.getId());
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            appContext.startActivity(ProductDetailActivity.class, CarActivity.this, new String[]{v.getTag().toString(), "购物车_底部热门推荐"});
                        }
                    });

                }
            }

        }
    }

    //----------------------------------------------------------

    /**
     * 全选
     */
    @OnClick(R.id.selectAllImage)
    public void selectAllImage() {
        // The select-all icon is flipped first. Its new state decides whether every row is set
        // selected (type 1) or unselected (type 0).
        int type = 1;
        Drawable.ConstantState constantState = selectAllImage.getDrawable().getConstantState();
        Drawable.ConstantState constantState1 = CarActivity.this.getResources().getDrawable(R.drawable.shop_select_no).getConstantState();
        //是否选中
        if (constantState == constantState1) {
            selectAllImage.setImageDrawable(CarActivity.this.getResources().getDrawable(R.drawable.shop_select_yes));
            type = 1;
        } else {
            selectAllImage.setImageDrawable(CarActivity.this.getResources().getDrawable(R.drawable.shop_select_no));
            type = 0;
        }
        // The counter is rebuilt during the walk. Clearing leaves it at 0 and selecting counts
        // every row, so afterwards it matches the rows and later single toggles stay consistent
        // with selectCount.
        selectLinearCount = 0;
        //全部改变
        for (int i = 0; i < scrollLinear.getChildCount(); i++) {
            LinearLayout productLinear = (LinearLayout) scrollLinear.getChildAt(i).findViewById(R.id.productLinear);
            for (int j = 0; j < productLinear.getChildCount(); j++) {
                ImageView image = (ImageView) productLinear.getChildAt(j).findViewById(R.id.selectImage);
                //遍历商品
                switch (type) {
                    case 0:{
                        image.setImageDrawable(getResources().getDrawable(R.drawable.shop_select_no));
                        selectLinearCount = 0;
                        break;
                    }
                    case 1:{
                        image.setImageDrawable(getResources().getDrawable(R.drawable.shop_select_yes));
                        selectLinearCount++;
                        break;
                    }
                }
            }
        }
        //核算钱和数量
        getTotalNumAndMoney();
    }

    /**
     * 前往结算
     */
    @OnClick(R.id.submitText)
    public void submitText() {
        // Builds order items for the selected rows from their tags and current quantities.
        ArrayList<ProductItem> orderArray = getSelectAllToOrder();
        int orderArraySize = orderArray.size();
    }

    /**
     * 删除
     */
    @OnClick(R.id.deleteText)
    public void deleteText() {
        // Deletes the rows selected at tap time. getSelectToDelete supplies the comma-terminated
        // id list that loadNetDelete expects.
        loadNetDelete(getSelectToDelete());
    }

    /**
     * 完成 编辑
     */
    @OnClick(R.id.barRight)
    public void barRight() {
        // The mode is kept in the button's own text. Tapping "编辑" switches the label to "完成",
        // hides bottomLinear and shows the delete button; tapping again restores them.
        if ("编辑".equals(barRight.getText())) {
            barRight.setText("完成");
            bottomLinear.setVisibility(View.GONE);
            deleteText.setVisibility(View.VISIBLE);
        } else {
            barRight.setText("编辑");
            bottomLinear.setVisibility(View.VISIBLE);
            deleteText.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.barBack)
    public void back() {
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking is paired with onPause, which ends the same "shop_cart" page.
        AnalyticsTracker.pageStart("shop_cart");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("shop_cart");
        AnalyticsTracker.pause(this);
    }

    /**
     * type = 235 时重置选中状态并刷新购物车列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        // Only type 235 is handled. selectCount, the select-all icon and the displayed totals are
        // reset before the cart is reloaded, and show then resets both counters again from the new
        // rows.
        switch (messageEvent.getType()) {
            case 235:
                selectCount = 0;
                selectAllImage.setImageDrawable(getResources().getDrawable(R.drawable.shop_select_no));
                //核算钱和数量
                priceText.setText("0.0");
                submitText.setText("去付款(0)");
                //更新列表
                loadNetCarList();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checking registration first means unregister runs only when this activity is actually
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
