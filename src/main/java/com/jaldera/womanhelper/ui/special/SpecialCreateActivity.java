/*
 * Lets a user build a post from up to nine picked images, a title, body text and a category, then
 * uploads the images and submits the post. Picked image paths arrive by broadcast and show as
 * thumbnails in scrollLinear, while photoList holds the same paths in the same order. On submit,
 * an upload popup shows a grid of the images. UploadDao uploads them, and its callbacks post
 * messages to mHandler, which shows progress, retries failures, flags rejected images and calls
 * sendContent once every image has succeeded. Leaving with unsent edits offers to save a draft in
 * shared preferences, which initData restores on the next start.
 */
package com.jaldera.womanhelper.ui.special;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.jaldera.womanhelper.bean.circleCreateImageUploadBack.UploadImageItem;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.netConfig.ContentConfig;
import com.jaldera.womanhelper.bean.netConfig.Data;
import com.jaldera.womanhelper.bean.shopSpecialCate.Datum;
import com.jaldera.womanhelper.bean.special.SpecialCreate;
import com.jaldera.womanhelper.bean.special.SpecialUploadImage;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.common.ZyDialog;
import com.jaldera.womanhelper.common.imageLoad.ImageLoadGlide;
import com.jaldera.womanhelper.control.uploadDao.UploadDao;
import com.jaldera.womanhelper.control.uploadDao.UploadInterHaveFlagCallBack;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;
import com.melvozo.select.ui.PictureSelectAndCropMain;

import java.util.ArrayList;
import java.util.List;

public class SpecialCreateActivity extends BaseActivity {

    @BindView(R.id.leftText)
    TextView leftText;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.scrollView)
    HorizontalScrollView scrollView;
    @BindView(R.id.scrollLinear)
    LinearLayout scrollLinear;
    @BindView(R.id.addImageRel)
    RelativeLayout addImageRel;
    @BindView(R.id.titleEdit)
    EditText titleEdit;
    @BindView(R.id.contentEdit)
    EditText contentEdit;
    @BindView(R.id.contentCountText)
    TextView contentCountText;
    @BindView(R.id.cateText)
    TextView cateText;
    @BindView(R.id.cateClearLinear)
    LinearLayout cateClearLinear;
    @BindView(R.id.cateLinear)
    LinearLayout cateLinear;

    /**
     * Local paths of the chosen images, in the same order as the thumbnails in scrollLinear.
     * uploadSuccess finds a thumbnail by a path's index here, so a path and its thumbnail must be
     * added and removed together.
     */
    private ArrayList<String> photoList = new ArrayList<>();
    private InputMethodManager imm;

    private LinearLayout specialCateLinear;
    private PopupWindow popWinSpecialCate;
    private String specialCateId;
    private PopupWindow popWinUpload;
    private LinearLayout popUploadImageLinear;
    private TextView popUploadDescText;

    /**
     * Rebuilt from the thumbnail tags just before submitting, so its order, and the sort number
     * each image gets, follows the thumbnails.
     */
    private ArrayList<UploadImageItem> uploadSuccessList = new ArrayList<>();
    /**
     * Paths whose upload failed for a reason other than a violation. Paths collect here until a
     * delayed retry, or a tap on an item marked for retry, sends the built-up list and then
     * empties it.
     */
    private ArrayList<String> uploadFailList = new ArrayList<>();

    /**
     * Paths the server rejected as violations. While this list is not empty, both the submit
     * button and sendContent refuse to send; closing the image's thumbnail takes its path out
     * again.
     */
    private ArrayList<String> uploadViolationList = new ArrayList<>();
    /**
     * Successful uploads in the current round. Submission starts when this equals
     * photoList.size(), e.g. on the third success with three photos; refresh and getPopUploadImage
     * set it back to zero.
     */
    private int uploadSuccessCount = 0;

    /**
     * Receives the messages posted by the UploadDao callbacks in loadUpload. what 0 is a success,
     * what 1 a failure with arg1 set to 1 for a violation, and what 2 a progress percent; obj
     * carries the image path in each case.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // All view updates are skipped once the activity is finishing.
            if (!isFinishing()) {
                switch (msg.what) {
                    case 0://上传成功
                        uploadSuccessCount++;
                        if (uploadSuccessCount == photoList.size()) {
                            if (popWinUpload != null && popUploadDescText != null) {
                                popUploadDescText.setText("正在提交文字内容");
                            }
                            uploadSuccessList.clear();
                            // Tags are read in thumbnail order, and a child whose tag fails the
                            // cast is skipped by the empty catch.
                            for (int i = 0; i < scrollLinear.getChildCount(); i++) {
                                try {
                                    UploadImageItem uploadImageItem = (UploadImageItem) scrollLinear.getChildAt(i).getTag();
                                    uploadSuccessList.add(uploadImageItem);
                                } catch (Exception e) {
                                }
                            }
                            // sendContent still checks that the popup is open and that no image is
                            // flagged before it posts anything.
                            sendContent();
                        }
                        break;
                    case 1://上传失败
                        if (msg.obj != null && popUploadImageLinear != null) {
                            // Upload popup items are tagged with their full path, so the path in
                            // obj finds the matching item.
                            LinearLayout imageItemLinear = (LinearLayout) popUploadImageLinear.findViewWithTag(msg.obj);
                            TextView progressText = (TextView) imageItemLinear.findViewById(R.id.progressText);
                            if (msg.arg1 == 1) {
                                progressText.setTextColor(getResources().getColor(R.color.red));
                                progressText.setText("违规");

                                uploadViolationList.add(msg.obj.toString());

                                if (popWinUpload != null && popUploadDescText != null) {
                                    popUploadDescText.setTextColor(getResources().getColor(R.color.red));
                                    popUploadDescText.setText("您有图片违规啦～");
                                }
                                //显示违规标识
                                showViolationFlag();

                                // After 2600 ms this call closes the popup if it is still open;
                                // a later violation finds it closed and leaves it so. That leaves
                                // the red violation marks visible on the thumbnails.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (popWinUpload != null) {
                                            getPopUploadImage();
                                        }
                                    }
                                }, 1300 * 2);
                            } else {
                                progressText.setText("重传");

                                uploadFailList.add(msg.obj.toString());

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The popup label switches to a retry notice before the
                                        // failed paths are uploaded again.
                                        popUploadDescText.setText("正在重传");
                                        loadUpload(uploadFailList);
                                        uploadFailList.clear();
                                    }
                                }, 1000);
                            }
                        }
                        break;
                    case 2://文件进度回调
                        if (msg.obj != null && popUploadImageLinear != null) {
                            LinearLayout imageItemLinear = (LinearLayout) popUploadImageLinear.findViewWithTag(msg.obj);
                            TextView progressText = (TextView) imageItemLinear.findViewById(R.id.progressText);
                            // A zero percent is not shown, so the item keeps its previous text
                            // until a nonzero value arrives.
                            if (msg.arg1 != 0) {
                                progressText.setText(msg.arg1 + "%");
                            }
                        }
                        break;
                }
            }
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.special_create);
        ButterKnife.bind(this);

        initBroadcast();

        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        // initData may restore a draft, including thumbnails rebuilt from the saved paths.
        initData();

        initEvent();
    }

    /**
     * Sets the page title from the app config when one is loaded. When the saved flag is "1", it
     * then restores the draft written by saveHint: image paths as a JSON string list, title,
     * content, and category id and name.
     */
    public void initData() {
        Data data = appContext.getAppConfig();
        if (data != null) {
            ContentConfig contentConfig = data.getContentConfig();
            titleText.setText(contentConfig.getCircleSpecialName());
        }


        //还原编辑内容
        if (SharedPreUtil.getInstance().getSpecialIsUpload().equals("1")) {
            String uploadImageListJson = SharedPreUtil.getInstance().getSpecialUploadImageListJson();
            String uploadTitle = SharedPreUtil.getInstance().getSpecialUploadTitle();
            String uploadContent = SharedPreUtil.getInstance().getSpecialUploadContent();
            String uploadCateId = SharedPreUtil.getInstance().getSpecialUploadCateId();
            String uploadCateName = SharedPreUtil.getInstance().getSpecialUploadCateName();

            //图片
            if (!StringUtils.isEmpty(uploadImageListJson)) {
                // The paths go through showImage, so photoList and the thumbnails stay in step
                // just as they do for freshly picked images.
                ArrayList<String> list = appContext.gson.fromJson(uploadImageListJson, new TypeToken<ArrayList<String>>() {
                }.getType());
                showImage(list);
            }
            //标题
            if (!StringUtils.isEmpty(uploadTitle)) {
                titleEdit.setText(uploadTitle);
            }
            //内容
            if (!StringUtils.isEmpty(uploadContent)) {
                contentEdit.setText(uploadContent);
                // Shows the character count under the content, or hides it for empty text, the
                // same way the content watcher does.
                if (contentEdit.getText().length() == 0) {
                    contentCountText.setVisibility(View.GONE);
                } else {
                    contentCountText.setVisibility(View.VISIBLE);
                    contentCountText.setText("字数:" + uploadContent.length());
                }
            }
            //分类
            if (!StringUtils.isEmpty(uploadCateId)) {
                // A restored category also shows the clear button, as picking one from the popup
                // does.
                specialCateId = uploadCateId;
                cateText.setText(uploadCateName);
                cateClearLinear.setVisibility(View.VISIBLE);
            }
        }
    }

    public void initEvent() {

        // Clearing hides the button and drops the id, so the submit check asks for a category
        // again and saveHint's empty test treats the category as unset.
        cateClearLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.setVisibility(View.GONE);
                specialCateId = null;
            }
        });

        //标题 内容 最大长度
        titleEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        contentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1000)});
        titleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Twenty is the filter's limit, so this warns on each change that leaves the title
                // full.
                if (titleEdit.getText().length() >= 20) {
                    JUtils.Toast("标题最多20字");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The count tracks the current length and hides when the field is empty.
                if (contentEdit.getText().length() == 0) {
                    contentCountText.setVisibility(View.GONE);
                } else {
                    contentCountText.setVisibility(View.VISIBLE);
                    contentCountText.setText("字数:" + contentEdit.getText().length());
                }
                if (contentEdit.getText().length() >= 1000) {
                    JUtils.Toast("内容最多1000字");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Appends each path to photoList and a matching thumbnail to scrollLinear, so index i of one
     * stays equal to child i of the other. It then refreshes the add button.
     */
    public void showImage(List<String> list) {
        for (String path : list) {
            photoList.add(path);
            View view = View.inflate(this, R.layout.special_create_image_item, null);
            scrollLinear.addView(view);

            ImageView image = (ImageView) view.findViewById(R.id.image);
            ImageView closeImage = (ImageView) view.findViewById(R.id.closeImage);
            TextView hintText = (TextView) view.findViewById(R.id.hintText);

            ImageLoadGlide.loadImageFromVideo(path, image);

            // The close icon carries the path; showViolationFlag matches against it, and the close
            // handler uses it to remove the entry from photoList.
            closeImage.setTag(path);
            closeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //违规
                    if (hintText.getVisibility() == View.VISIBLE) {
                        uploadViolationList.remove(hintText.getTag().toString());
                    }

                    // The close icon sits two levels below the item's root LinearLayout, so this
                    // removes the whole thumbnail.
                    scrollLinear.removeView((LinearLayout) view.getParent().getParent());
                    photoList.remove(view.getTag().toString());
                    refresh();
                }
            });
        }
        refresh();
    }

    /**
     * Resets the success count because the image set has changed. The add button shows only while
     * fewer than nine images are chosen.
     */
    public void refresh() {
        uploadSuccessCount = 0;
        if (photoList.size() < 9) {
            addImageRel.setVisibility(View.VISIBLE);
            addImageRel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 图片选取
                    Intent intent = new Intent(SpecialCreateActivity.this, PictureSelectAndCropMain.class);
                    Bundle bundle = new Bundle();
                    // The picker is told how many slots remain, e.g. with four images chosen it
                    // gets "5".
                    bundle.putString("maxCount", (9 - photoList.size()) + "");
                    bundle.putString("saveLocalPath", appContext.IMAGE_SAVE_PATH);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    appContext.activity_in2(SpecialCreateActivity.this);
                }
            });
        } else {
            addImageRel.setVisibility(View.GONE);
        }
    }

    /**
     * Marks every thumbnail whose path is in uploadViolationList by showing its hint, and stores
     * the path on the hint so the close handler can remove it from the list. All flagged paths are
     * rechecked on each call, so earlier marks stay visible.
     */
    public void showViolationFlag() {
        for (int i = 0; i < uploadViolationList.size(); i++) {
            for (int j = 0; j < scrollLinear.getChildCount(); j++) {
                LinearLayout scrollItem = (LinearLayout) scrollLinear.getChildAt(j);
                ImageView closeImage = (ImageView) scrollItem.findViewById(R.id.closeImage);

                String picPath = closeImage.getTag().toString();
                if (uploadViolationList.get(i).equals(picPath)) {
                    TextView hintText = (TextView) scrollItem.findViewById(R.id.hintText);
                    hintText.setVisibility(View.VISIBLE);
                    hintText.setTag(uploadViolationList.get(i));
                }
            }
        }

    }

    /**
     * The back label goes through the draft prompt. Submit runs its checks in order (images,
     * title, content, category, violations, network) and stops at the first that fails, with a
     * message. The category row hides the keyboard and opens the category popup.
     */
    @OnClick({R.id.leftText, R.id.rightText, R.id.cateLinear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.leftText:
                saveHint();
                break;
            case R.id.rightText:
                if (photoList.size() == 0) {
                    mSVProgressHUD.showInfoWithStatus("请添加图片");
                    return;
                }
                if (StringUtils.isEmpty(titleEdit.getText().toString())) {
                    mSVProgressHUD.showInfoWithStatus("请添加标题");
                    return;
                }
                if (StringUtils.isEmpty(contentEdit.getText().toString())) {
                    mSVProgressHUD.showInfoWithStatus("请添加内容");
                    return;
                }
                if (StringUtils.isEmpty(specialCateId)) {
                    mSVProgressHUD.showInfoWithStatus("请选择分类");
                    imm.hideSoftInputFromWindow(getWindow().peekDecorView().getWindowToken(), 0);
                    return;
                }
                if (uploadViolationList.size() != 0) {
                    mSVProgressHUD.showInfoWithStatus("您有图片违规啦～");
                    return;
                }
                imm.hideSoftInputFromWindow(getWindow().peekDecorView().getWindowToken(), 0);
                if (!appContext.isNetworkConnected()) {
                    mSVProgressHUD.showInfoWithStatus("您的网络断开啦～");
                    return;
                }

                // getPopUploadImage toggles, so this opens the upload popup when none is showing,
                // and that popup then starts the uploads.
                getPopUploadImage();
                break;
            case R.id.cateLinear:
                imm.hideSoftInputFromWindow(getWindow().peekDecorView().getWindowToken(), 0);
                getPopSpecialCate();
                break;
        }
    }

    /**
     * The picker reports its result as a broadcast whose "dataStr" extra is a JSON list of paths.
     * An empty result with no images chosen yet closes this screen; an empty result with images
     * keeps the current ones.
     */
    public void initBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.melvozo.selectAndCrop");
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String dataStr = intent.getStringExtra("dataStr");
                if (StringUtils.isEmpty(dataStr) && photoList.size() == 0) {
                    close();
                } else if (!StringUtils.isEmpty(dataStr)) {
                    List<String> list = appContext.gson.fromJson(dataStr, new TypeToken<ArrayList<String>>() {
                    }.getType());
                    showImage(list);
                }

                // The handled intent is removed as a sticky broadcast, so a later registration
                // does not receive it again.
                removeStickyBroadcast(intent);
            }
        };
        // On Android 13 and later the receiver is registered as not exported, limiting it to
        // broadcasts sent from within the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, intentFilter);
        }
    }

    /**
     * Toggles the category popup: a second call dismisses it and nulls the field, which is how an
     * item click closes it. Opening it also calls loadNetSpecialCate to fill the list.
     */
    public void getPopSpecialCate() {
        if (popWinSpecialCate != null) {
            popWinSpecialCate.dismiss();
            popWinSpecialCate = null;
        } else {
            View view = LayoutInflater.from(this).inflate(R.layout.pop_special_cate, null);
            popWinSpecialCate = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popWinSpecialCate.setAnimationStyle(R.style.AnimationPop2);
            popWinSpecialCate.showAtLocation(rightText, Gravity.NO_GRAVITY, 0, 0);

            // Any touch on the popup's root dismisses it; returning false leaves the event
            // unconsumed.
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (popWinSpecialCate != null && popWinSpecialCate.isShowing()) {
                        popWinSpecialCate.dismiss();
                        popWinSpecialCate = null;
                    }
                    return false;
                }
            });
            // When the popup is dismissed by other means, the field is nulled too, so the next
            // toggle creates a new popup instead of dismissing.
            popWinSpecialCate.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (popWinSpecialCate != null) {
                        popWinSpecialCate.dismiss();
                        popWinSpecialCate = null;
                    }
                }
            });

            specialCateLinear = (LinearLayout) view.findViewById(R.id.specialCateLinear);

            loadNetSpecialCate();
        }
    }

    /**
     * Requests the category list. A response with code 0 carries its data as text that DESUtil
     * decrypts into a JSON list of Datum; other codes and errors change nothing.
     */
    public void loadNetSpecialCate() {
        String url = URLManager.getInstance().getURLShopSpecialCate();
        VolleyUtils.getInstance().okGetRequestMethodCache(url, new StringCallBack() {
            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void getStringData(String res) {
                EncryptionMain encryptionMain = appContext.gson.fromJson(res, EncryptionMain.class);
                if (encryptionMain.getCode() == 0) {
                    String json = encryptionMain.getData();
                    String decrypt = DESUtil.decryptText(json);
                    ArrayList<Datum> list = appContext.gson.fromJson(decrypt, new TypeToken<ArrayList<Datum>>() {
                    }.getType());

                    //刷新界面
                    if (popWinSpecialCate != null && specialCateLinear != null) {
                        // Items are built only while the popup is still open, so a response that
                        // arrives after it closes is dropped. Old items are removed first.
                        specialCateLinear.removeAllViews();
                        for (Datum datum : list) {
                            //跳过 id 为 100000 的分类
                            if (datum.getId() == 100000) {
                                continue;
                            }
                            View itemView = View.inflate(SpecialCreateActivity.this, R.layout.pop_special_cate_item, null);
                            specialCateLinear.addView(itemView);

                            LinearLayout linear = (LinearLayout) itemView.findViewById(R.id.linear);
                            TextView nameText = (TextView) itemView.findViewById(R.id.nameText);
                            ImageView image = (ImageView) itemView.findViewById(R.id.image);

                            nameText.setText(datum.getName());
                            // The icon is chosen by a word in the category name; names that match
                            // none keep the layout's default image.
                            if (datum.getName().contains("妈咪")) {
                                image.setImageDrawable(getResources().getDrawable(R.drawable.special_cate_matther));
                            } else if (datum.getName().contains("萌娃")) {
                                image.setImageDrawable(getResources().getDrawable(R.drawable.special_cate_baby));
                            } else if (datum.getName().contains("美食")) {
                                image.setImageDrawable(getResources().getDrawable(R.drawable.special_cate_food));
                            }

                            // The id goes in the default tag and the name under R.id.id_temp; the
                            // click handler reads both back to set specialCateId and the label.
                            linear.setTag(datum.getId());
                            linear.setTag(R.id.id_temp, datum.getName());
                            linear.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    specialCateId = view.getTag().toString();
                                    // The popup is open at this point, so this call dismisses it.
                                    getPopSpecialCate();
                                    cateText.setText(view.getTag(R.id.id_temp).toString());
                                    cateClearLinear.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                    }

                }
            }

            @Override
            public void errorMsg(String msg) {

            }
        });
    }

    /**
     * Toggles the upload popup. Opening resets the success count and lays out the images in rows
     * of four, each item tagged with its full path so handler messages can find it. After 500 ms
     * it starts uploading every path in photoList.
     */
    public void getPopUploadImage() {
        if (popWinUpload != null) {
            popWinUpload.dismiss();
            popWinUpload = null;
        } else {
            uploadSuccessCount = 0;

            View view = LayoutInflater.from(this).inflate(R.layout.pop_special_create_upload_progress, null);
            popWinUpload = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popWinUpload.setAnimationStyle(R.style.AnimationPop2);
            popWinUpload.showAtLocation(rightText, Gravity.NO_GRAVITY, 0, 0);
            popWinUpload.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (popWinUpload != null) {
                        popWinUpload.dismiss();
                        popWinUpload = null;
                    }
                }
            });

            popUploadDescText = (TextView) view.findViewById(R.id.descText);
            popUploadImageLinear = (LinearLayout) view.findViewById(R.id.imageLinear);

            if (photoList != null && photoList.size() != 0) {
                if (photoList != null && photoList.size() != 0) {
                    int vNum, hNum, imageMargin = JUtils.dip2px(8);
                    // Rows needed at four per row, e.g. 6 images give ceil(1.5) = 2 rows.
                    vNum = (int) Math.ceil(photoList.size() / 4.0);//四联图显示
                    for (int i = 0; i < vNum; i++) {
                        LinearLayout linearLayout = new LinearLayout(this);
                        popUploadImageLinear.addView(linearLayout);
                        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                        linearLayout.setGravity(Gravity.CENTER);
                        linearLayout.setBackgroundColor(getResources().getColor(R.color.white));
                        linearLayout.setPadding(0, 0, 0, imageMargin);//Linear底边填充距离
                        // StringUtils.getCurHNum supplies how many items row i holds.
                        hNum = StringUtils.getCurHNum(photoList.size(), 4, vNum, i);
                        for (int j = 0; j < hNum; j++) {
                            LinearLayout imageLinear = (LinearLayout) View.inflate(this, R.layout.pop_upload_image_item, null);
                            linearLayout.addView(imageLinear);
                            ImageView image = (ImageView) imageLinear.findViewById(R.id.image);
                            final TextView progressText = (TextView) imageLinear.findViewById(R.id.progressText);
                            // Items map back to photoList by row and column, e.g. row 1, column 1
                            // is index 5.
                            int index = i * 4 + j;
                            ImageLoadGlide.loadImageFromVideo(photoList.get(index), image);
                            imageLinear.setTag(photoList.get(index));//保存完整的路径

                            imageLinear.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // A tap on an item marked for retry re-uploads every path that
                                    // has failed so far, not only the tapped one.
                                    if (progressText.getText().toString().equals("重传")) {
                                        loadUpload(uploadFailList);
                                        uploadFailList.clear();
                                    }
                                }
                            });
                        }
                    }
                }

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadUpload(photoList);
                    }
                }, 500);
            }
        }
    }

    /**
     * Uploads the given paths with UploadDao to a URL built from the user token. Each callback
     * turns its event into a message for mHandler that carries the path, so the popup and counters
     * are updated in handleMessage.
     */
    public synchronized void loadUpload(ArrayList<String> list) {
        final String url = URLManager.getInstance().getURLShopSpecialImageLoad(appContext.getToken());

        new UploadDao(url, list, new UploadInterHaveFlagCallBack() {
            @Override
            public void uploadSuccess(UploadImageItem uploadImageItem, String path, int current) {
                // The thumbnail in scrollLinear sits at the path's index in photoList. The handler
                // later reads this tag back in order to build the post.
                scrollLinear.getChildAt(photoList.indexOf(path)).setTag(uploadImageItem);

                Message message = new Message();
                message.what = 0;
                message.obj = path;
                mHandler.sendMessage(message);
            }

            @Override
            public void uploadFailure(String msg, String path, int current) {
                //违规
                Message message = new Message();
                message.what = 1;
                // A failure message containing the violation word sets arg1 to 1, which the
                // handler shows as a rejected image rather than a retry.
                message.arg1 = msg.contains("违规") ? 1 : 0;
                message.obj = path;
                mHandler.sendMessage(message);
            }

            @Override
            public void uploadProgress(int flag, String path, int current) {
                Message message = new Message();
                message.what = 2;
                // The flag is passed on as the percent the handler displays.
                message.arg1 = flag;
                message.obj = path;
                mHandler.sendMessage(message);
            }

            @Override
            public void uploadComplete() {

            }
        });
    }


    /**
     * Builds the post from uploadSuccessList and the form fields and posts it as JSON. It does
     * nothing when the upload popup has been closed or when any image is flagged.
     */
    public void sendContent() {
        if (popWinUpload == null) {
            return;
        }

        //最后再校验一次图片是否有违规
        if (uploadViolationList.size() != 0) {
            return;
        }

        String urlSpecialSend = URLManager.getInstance().getURLShopSpecialSend();

        SpecialCreate create = new SpecialCreate();
        ArrayList<SpecialUploadImage> listSliderPic = new ArrayList<>();
        for (int i = 0; i < uploadSuccessList.size(); i++) {
            SpecialUploadImage specialUploadImage = new SpecialUploadImage();
            specialUploadImage.setWidth(uploadSuccessList.get(i).getWidth());
            specialUploadImage.setHeight(uploadSuccessList.get(i).getHeight());
            // Sort numbers start at 1 and follow the thumbnail order, e.g. the second thumbnail
            // gets 2.
            specialUploadImage.setSort(i + 1);
            specialUploadImage.setSlider_pic(uploadSuccessList.get(i).getPath());

            listSliderPic.add(specialUploadImage);
        }

        create.setTitle(titleEdit.getText().toString());
        create.setContent(contentEdit.getText().toString());
        create.setCateid(specialCateId);
        // The user id field is filled with the app's token.
        create.setUserid(appContext.getToken());
        create.setListSliderPic(listSliderPic);

        VolleyUtils.getInstance().postContent(urlSpecialSend, appContext.gson.toJson(create), new StringCallBack() {
            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void getStringData(String json) {
                StatusMain mainBack = appContext.gson.fromJson(json, StatusMain.class);
                // Code 0 means success: the popup closes and the server message shows. After 500
                // ms the draft flag is cleared and the screen closes.
                if (mainBack.getCode() == 0) {
                    if (popWinUpload != null) {
                        getPopUploadImage();
                    }
                    mSVProgressHUD.showSuccessWithStatus(mainBack.getMsg());

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AnalyticsTracker.event(getApplicationContext(), "special_create_submit_result", "result=success");
                            SharedPreUtil.getInstance().setSpecialIsUpload("0");
                            close();
                        }
                    }, 500);
                } else {
                    // A rejection is shown in the popup while it is open, otherwise in the
                    // progress HUD.
                    if (popWinUpload != null && popUploadDescText != null) {
                        popUploadDescText.setText(mainBack.getMsg());
                    } else {
                        mSVProgressHUD.showErrorWithStatus(mainBack.getMsg());
                    }

                    AnalyticsTracker.event(getApplicationContext(), "special_create_submit_result", "result=fail");
                }
            }

            @Override
            public void errorMsg(String msg) {
                // A network error leaves the popup as it is and shows the message in the HUD.
                AnalyticsTracker.event(getApplicationContext(), "special_create_submit_result", "result=fail");

                mSVProgressHUD.showInfoWithStatus(msg);
            }
        });
    }

    /**
     * Closes at once, clearing the draft flag, only when there are no images and the title,
     * content and category are all empty. Otherwise a dialog either saves everything initData
     * restores and sets the flag to "1", or leaves with the flag set to "0".
     */
    public void saveHint() {
        //有编辑内容 提示保存
        if (photoList == null || photoList.size() == 0) {
            if (StringUtils.isEmpty(titleEdit.getText().toString()) && StringUtils.isEmpty(contentEdit.getText().toString()) && StringUtils.isEmpty(specialCateId)) {
                SharedPreUtil.getInstance().setSpecialIsUpload("0");
                close();
                return;
            }
        }

        ZyDialog dialog = new ZyDialog(this, false, "您还有正在编辑的内容", "需要保存吗?", "保存", "离开", new ZyDialog.OnClickListener() {
            @Override
            public void onYesClick() {
                AnalyticsTracker.event(getApplicationContext(), "special_create_click", "action=close_save_draft");

                // Paths are saved as a JSON string list, the form that initData parses back.
                SharedPreUtil.getInstance().setSpecialUploadImageListJson(appContext.gson.toJson(photoList));
                SharedPreUtil.getInstance().setSpecialUploadTitle(titleEdit.getText().toString());
                SharedPreUtil.getInstance().setSpecialUploadContent(contentEdit.getText().toString());
                SharedPreUtil.getInstance().setSpecialUploadCateId(specialCateId);
                SharedPreUtil.getInstance().setSpecialUploadCateName(cateText.getText().toString());
                SharedPreUtil.getInstance().setSpecialIsUpload("1");
                close();
            }

            @Override
            public void onNoClick() {
                AnalyticsTracker.event(getApplicationContext(), "special_create_click", "action=close_without_draft");

                SharedPreUtil.getInstance().setSpecialIsUpload("0");
                close();
            }
        });
        dialog.showDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through the same draft prompt as the back label.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                saveHint();
                break;
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Page timing starts here and is paired with pageEnd in onPause.
        AnalyticsTracker.pageStart("special_create");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        AnalyticsTracker.pageEnd("special_create");
        AnalyticsTracker.pause(this);
    }
}
