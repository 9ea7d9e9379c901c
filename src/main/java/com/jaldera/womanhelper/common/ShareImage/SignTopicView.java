/*
 * Builds a square share card from server data and renders it to a PNG file. Each constructor
 * stores context, type and position, then init inflates the layout, sizes the content area, sets
 * the status label and font, and starts loadNetInfo. The network callback decrypts the reply,
 * fills the text fields and starts the background image load, whose completion callback sets
 * isLoadComplete. createImage checks that flag, lays the view out at a fixed square size, draws it
 * into a bitmap, saves it and posts the saved path on the EventBus.
 */
package com.jaldera.womanhelper.common.ShareImage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.createTopicSign.Data;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.common.imageLoad.GlideImageLoad;
import com.jaldera.womanhelper.common.imageLoad.ImageLoadGlide;
import com.jaldera.womanhelper.common.imageLoad.inter.LoadCompleteInter;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.FileUtils;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;
import com.rotate.rotatetextview.RotateTextView;

import java.net.URLDecoder;

import org.greenrobot.eventbus.EventBus;

public class SignTopicView extends LinearLayout {

    private AppContext appContext;
    private ImageView bgImage;
    private TextView timeText;
    private TextView dayTopText;
    private RotateTextView rotateText;
    private TextView dayBottomText;
    private ImageView headImage;
    private TextView nameText;
    private TextView statusText;
    private LinearLayout leftLinear;

    /**
     * Side length in pixels of the square card, set in init; for example a 1080px-wide screen at
     * density 3 gives 1080 - 90 = 990.
     */
    private int IMAGE_WIDTH = 0;
    private int IMAGE_HEIGHT = 0;
    /**
     * Set to true only by inter when the background image finishes loading, and never reset;
     * createImage refuses to run while it is false.
     */
    private boolean isLoadComplete;
    private LoadCompleteInter inter = new LoadCompleteInter() {
        @Override
        public void loadCompleteInter(String url, int width, int height) {
            isLoadComplete = true;
        }
    };
    //  备孕0，怀孕1 宝贝2
    private int type;
    private Context context;
    /**
     * Index into the server's background picture list; only position 0 also fills the time and day
     * fields.
     */
    private int position;

    public SignTopicView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public SignTopicView(Context context, int type) {
        super(context);
        this.context = context;
        this.type = type;
        this.position = 0;
        init();
    }

    public SignTopicView(Context context, int type, int position) {
        super(context);
        this.context = context;
        this.type = type;
        this.position = position;
        init();
    }

    /**
     * Must run after type and context are assigned, since it reads both; inflating with this as
     * root attaches the layout to this view, so the returned view is this.
     */
    private void init() {
        appContext = (AppContext) getContext().getApplicationContext();
        View view = View.inflate(getContext(), R.layout.sign_topic_view, this);
        RelativeLayout contentRel = (RelativeLayout) view.findViewById(R.id.contentRel);
        bgImage = (ImageView) view.findViewById(R.id.bgImage);
        timeText = (TextView) view.findViewById(R.id.timeText);
        dayTopText = (TextView) view.findViewById(R.id.dayTopText);
        rotateText = (RotateTextView) view.findViewById(R.id.rotateText);
        dayBottomText = (TextView) view.findViewById(R.id.dayBottomText);
        headImage = (ImageView) view.findViewById(R.id.headImage);
        nameText = (TextView) view.findViewById(R.id.nameText);
        statusText = (TextView) view.findViewById(R.id.statusText);
        leftLinear = (LinearLayout) view.findViewById(R.id.leftLinear);

        IMAGE_WIDTH = JUtils.getScreenWidth() - JUtils.dip2px(30);
        IMAGE_HEIGHT = IMAGE_WIDTH;
        // Setting the content height to the width keeps the card square.
        contentRel.getLayoutParams().height = IMAGE_WIDTH;

        rotateText.setDegrees(90);
        // Any other type value leaves the status text as set in the layout.
        switch (type) {
            case 0:
                statusText.setText("备孕中");
                break;
            case 1:
                statusText.setText("怀孕中");
                break;
            case 2:
                statusText.setText("已生宝宝");
                break;
        }

        Typeface typeFace =Typeface.createFromAsset(context.getAssets(), "fonts/font2.ttf");
        timeText.setTypeface(typeFace);
        rotateText.setTypeface(typeFace);
        loadNetInfo();
    }

    /**
     * Renders the card off-screen: measuring and laying out with EXACTLY specs forces the square
     * size even if the view is not attached to a window. At 990 px an ARGB_8888 bitmap takes 990 ×
     * 990 × 4 bytes, about 3.9 MB.
     */
    public void createImage() {
        if (!isLoadComplete){
            JUtils.ToastLong("图片未加载成功，请重新打开页面，或检查您的网络");
            return;
        }

        //再次重新测量布局
        this.measure(
                View.MeasureSpec.makeMeasureSpec(
                        IMAGE_WIDTH, View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(
                        IMAGE_HEIGHT,
                        View.MeasureSpec.EXACTLY)
        );
        //再次重新计算自身大小
        this.layout(
                0,
                0,
                IMAGE_WIDTH,
                IMAGE_HEIGHT);

        Bitmap bitmap = Bitmap.createBitmap(IMAGE_WIDTH, IMAGE_HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        draw(canvas);
        String fileName = StringUtils.getCurrentTime() + ".png";
        String url = FileUtils.saveBitmap(getContext(), bitmap, fileName, appContext.IMAGE_SAVE_PATH);
        // Asks the parent to redo layout after the forced off-screen pass; the event with code 204
        // then carries the saved file path to subscribers.
        requestLayout();
        EventBus.getDefault().post(new MessageEvent<>(204,null,url));
    }

    /**
     * Requests the sign data for the current token and type; only a reply whose code is 0 is used,
     * its data field is DES-decrypted and parsed as Data. Errors and other codes change nothing,
     * so isLoadComplete stays false and createImage keeps showing its toast.
     */
    public void loadNetInfo() {
        String urlTopicSign = URLManager.getInstance().getURLTopicSign(appContext.getToken(), this.type);
        VolleyUtils.getInstance().okGetRequestMethod(urlTopicSign, new StringCallBack() {
            @Override
            public void getStringData(String result) {
                EncryptionMain encryptionMain = appContext.gson.fromJson(result, EncryptionMain.class);
                if (encryptionMain.getCode() == 0) {
                    String s = DESUtil.decryptText(encryptionMain.getData());
                    Data data = appContext.gson.fromJson(s, Data.class);
                    GlideImageLoad.loadImageHasCallBack(StringUtils.getURLDecoder(data.getListbgpic().get(position).getPic()), bgImage, inter);
                    ImageLoadGlide.loadImage(URLDecoder.decode(data.getLogo()), headImage);
                    nameText.setText(data.getNickname());
                    if (position == 0){
                        timeText.setText(data.getName());
                        // Splits on a literal pipe, escaped because | is a regex operator: "a|b"
                        // puts a above and b below the day count.
                        String[] split = data.getDaydes().split("\\|");
                        dayTopText.setText(split[0]);
                        dayBottomText.setText(split[1]);
                        rotateText.setText(data.getTotaldays() + "");
                        // Padding depends on the digit count: 7 gets a 20dp-wide field with 2dp
                        // padding, 42 gets 1dp padding, and 120 instead shifts the whole left
                        // column by 25dp.
                        if (data.getTotaldays() <= 9){
                            rotateText.getLayoutParams().width = JUtils.dip2px(20);
                            rotateText.setPadding(JUtils.dip2px(2),0,0,0);
                        }else if (data.getTotaldays() >= 10 && data.getTotaldays() < 100){
                            rotateText.setPadding(JUtils.dip2px(1),0,0,0);
                        }else {
                            leftLinear.setPadding(JUtils.dip2px(25),0,0,0);
                        }
                    }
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
}
