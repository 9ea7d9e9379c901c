package com.jaldera.womanhelper.ui.homeNew;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.haibin.calendarview.CalendarView;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.util.StringUtils;
import java.util.ArrayList;

public class HomeNewView extends LinearLayout implements CalendarView.OnCalendarSelectListener {

    @BindView(R.id.addTempLinear)
    LinearLayout addTempLinear;
    @BindView(R.id.tempText)
    TextView tempText;

    @BindView(R.id.addWeightLinear)
    LinearLayout addWeightLinear;
    @BindView(R.id.weightText)
    TextView weightText;

    @BindView(R.id.loveNoImage)
    ImageView loveNoImage;
    @BindView(R.id.loveCondomImage)
    ImageView loveCondomImage;
    @BindView(R.id.loveMedicineImage)
    ImageView loveMedicineImage;
    @BindView(R.id.loveOutImage)
    ImageView loveOutImage;
    @BindView(R.id.loveZiWeiImage)
    ImageView loveZiWeiImage;

    @BindView(R.id.addXiongWeiLinear)
    LinearLayout addXiongWeiLinear;
    @BindView(R.id.xiongweiText)
    TextView xiongweiText;
    @BindView(R.id.addDuWeiLinear)
    LinearLayout addDuWeiLinear;
    @BindView(R.id.duweiText)
    TextView duweiText;

    @BindView(R.id.baidaifaganImage)
    ImageView baidaifaganImage;
    @BindView(R.id.baidaichouhouImage)
    ImageView baidaichouhouImage;
    @BindView(R.id.baidairuyeImage)
    ImageView baidairuyeImage;
    @BindView(R.id.baidaishuizhuangImage)
    ImageView baidaishuizhuangImage;
    @BindView(R.id.baidaidanqingImage)
    ImageView baidaidanqingImage;
    @BindView(R.id.baidaiText)
    TextView baidaiText;

    private TextView timeSelectText;

    /**
     * Each decimal list pairs with the integer list above it, and the pickers join their entries
     * as strings.
     */
    private ArrayList<String> tempIntList = new ArrayList<>();//整数部分
    private ArrayList<String> tempDecimalList = new ArrayList<>();//十分位

    private ArrayList<String> weightIntList = new ArrayList<>();//整数部分
    private ArrayList<String> weightDecimalList = new ArrayList<>();//十分位

    private ArrayList<String> xiongweiIntList = new ArrayList<>();//整数部分
    private ArrayList<String> xiongweiDecimalList = new ArrayList<>();//十分位

    private ArrayList<String> duweiIntList = new ArrayList<>();//整数部分
    private ArrayList<String> duweiDecimalList = new ArrayList<>();//十分位

    private String tiwen = "";
    private String tizhong = "";
    /**
     * -1 means no color has been chosen.
     */
    private int color = -1;
    /**
     * Holds the last string built by changeLove, such as "0,2,".
     */
    private String tongfang = "";
    private String xiongwei = "";
    private String duwei = "";

    /**
     * Opens a two-column picker. The chosen integer text and tenths text are joined as they are,
     * so each decimal entry has to carry its own separator, such as "36" plus ".5" giving "36.5".
     * Confirming saves type 4 and cancelling deletes type 4, so cancel removes an earlier value
     * too, not only this edit.
     */
    public void tempSelect() {
        OptionsPickerView pickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View view) {
                //返回的分别是三个级别的选中位置
                String temp = tempIntList.get(options1) + tempDecimalList.get(option2);
                // The unit is added only for display. tiwen and the database get the bare number
                // string.
                tempText.setText(temp + "℃");
                tiwen = temp;
                // Swaps the add button for the value text, so the row shows a value once one is
                // confirmed.
                addTempLinear.setVisibility(View.GONE);
                tempText.setVisibility(View.VISIBLE);
                addDataToDb(4, temp, "");
            }

            @Override
            public void onOptionsSelectCancel() {
                deleteDataToDb(4);
            }
        }).setCancelText("取消").setSubmitText("确定").setTitleText("体温")
                .setTitleSize(17).setSubCalSize(15)
                .setTitleColor(getResources().getColor(R.color.black_222222))
                .setSubmitColor(getResources().getColor(R.color.pink6))
                .setCancelColor(getResources().getColor(R.color.pink6))
                .setTitleBgColor(Color.WHITE).isDialog(false)
                .setLabels(null, "℃", null)
                .build();
        // The two lists must be filled before this runs. An empty list would leave the picker with
        // nothing to pick, and the selected index is used straight into get.
        pickerView.setNPicker(tempIntList, tempDecimalList, null);
        pickerView.setSelectOptions(3);//设置选择上面第四个
        pickerView.show();
    }

    /**
     * Same pattern as tempSelect, saved as type 3. Cancel deletes the stored weight.
     */
    public void weightSelect() {
        OptionsPickerView pickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View view) {
                //返回的分别是三个级别的选中位置
                String weight = weightIntList.get(options1) + weightDecimalList.get(option2);
                weightText.setText(weight + "kg");
                tizhong = weight;
                addWeightLinear.setVisibility(View.GONE);
                weightText.setVisibility(View.VISIBLE);
                addDataToDb(3, weight, "");
            }

            @Override
            public void onOptionsSelectCancel() {
                deleteDataToDb(3);
            }
        }).setCancelText("取消").setSubmitText("确定").setTitleText("体重")
                .setTitleSize(17).setSubCalSize(15)
                .setTitleColor(getResources().getColor(R.color.black_222222))
                .setSubmitColor(getResources().getColor(R.color.pink6))
                .setCancelColor(getResources().getColor(R.color.pink6))
                .setTitleBgColor(Color.WHITE).isDialog(false)
                .setLabels(null, "kg", null)
                .build();
        pickerView.setNPicker(weightIntList, weightDecimalList, null);
        // Opens on the 31st integer entry, so weightIntList needs at least 31 items for this
        // default to point at a real row.
        pickerView.setSelectOptions(30);
        pickerView.show();
    }

    /**
     * Same pattern, saved as type 8 with a cm label.
     */
    public void xiongweiSelect() {
        OptionsPickerView pickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View view) {
                //返回的分别是三个级别的选中位置
                String weight = xiongweiIntList.get(options1) + xiongweiDecimalList.get(option2);
                xiongweiText.setText(weight + "cm");
                xiongwei = weight;
                addXiongWeiLinear.setVisibility(View.GONE);
                xiongweiText.setVisibility(View.VISIBLE);
                addDataToDb(8, weight, "");
            }

            @Override
            public void onOptionsSelectCancel() {
                deleteDataToDb(8);
            }
        }).setCancelText("取消").setSubmitText("确定").setTitleText("胸围")
                .setTitleSize(17).setSubCalSize(15)
                .setTitleColor(getResources().getColor(R.color.black_222222))
                .setSubmitColor(getResources().getColor(R.color.pink6))
                .setCancelColor(getResources().getColor(R.color.pink6))
                .setTitleBgColor(Color.WHITE).isDialog(false)
                .setLabels(null, "cm", null)
                .build();
        pickerView.setNPicker(xiongweiIntList, xiongweiDecimalList, null);
        // Needs at least 31 integer entries for the default selection.
        pickerView.setSelectOptions(30);
        pickerView.show();
    }

    /**
     * Same pattern, saved as type 9 with a cm label.
     */
    public void duweiSelect() {
        OptionsPickerView pickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View view) {
                //返回的分别是三个级别的选中位置
                String weight = duweiIntList.get(options1) + duweiDecimalList.get(option2);
                duweiText.setText(weight + "cm");
                duwei = weight;
                addDuWeiLinear.setVisibility(View.GONE);
                duweiText.setVisibility(View.VISIBLE);
                addDataToDb(9, weight, "");
            }

            @Override
            public void onOptionsSelectCancel() {
                deleteDataToDb(9);
            }
        }).setCancelText("取消").setSubmitText("确定").setTitleText("肚围")
                .setTitleSize(17).setSubCalSize(15)
                .setTitleColor(getResources().getColor(R.color.black_222222))
                .setSubmitColor(getResources().getColor(R.color.pink6))
                .setCancelColor(getResources().getColor(R.color.pink6))
                .setTitleBgColor(Color.WHITE).isDialog(false)
                .setLabels(null, "cm", null)
                .build();
        pickerView.setNPicker(duweiIntList, duweiDecimalList, null);
        // Needs at least 31 integer entries for the default selection.
        pickerView.setSelectOptions(30);
        pickerView.show();
    }

    private PopupWindow popWinBaidai;

    /**
     * Acts as a toggle. A second call while a popup is open closes it and returns, and the
     * argument is not read. When opening, baidai must be non-null and hold comma-separated
     * integers; each code from 0 to 4 marks one option, other integers are ignored, and a
     * non-numeric piece throws NumberFormatException.
     */
    public void popBaidaiSelect(String baidai) {
        if (popWinBaidai != null) {
            popWinBaidai.dismiss();
            popWinBaidai = null;
            return;
        }
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.pop_baidai_select, null);

        // MATCH_PARENT on both sides makes the popup cover the whole window, so a tap anywhere
        // reaches the layout touch listener. Focusable true lets the back key close it.
        popWinBaidai = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popWinBaidai.setAnimationStyle(R.style.AnimationPop2);
        // timeSelectText only supplies a window token here. It must be attached, or showing the
        // popup fails.
        popWinBaidai.showAtLocation(timeSelectText, Gravity.NO_GRAVITY, 0, 0);
        // Any touch on the full-screen layout closes the popup. Returning false lets the touch
        // still reach the option images, so their click handlers run as well.
        layout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                if (popWinBaidai != null && popWinBaidai.isShowing()) {
                    popWinBaidai.dismiss();
                    popWinBaidai = null;
                }
                return false;
            }
        });

        // This fires on every close, including a back press or a tap outside, so it clears the
        // field and the next call opens a fresh popup instead of taking the close branch. Clearing
        // the field before a nested dismiss keeps this from running again.
        popWinBaidai.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (popWinBaidai != null) {
                    popWinBaidai.dismiss();
                    popWinBaidai = null;
                }
            }
        });

        // These local views shadow the bound fields of the same name. Each handler uses
        // HomeNewView.this to change the field on the home view, while the local ones only show
        // the marked state inside the popup.
        ImageView baidaifaganImage = layout.findViewById(R.id.baidaifaganImage);
        ImageView baidaifaganSelectImage = layout.findViewById(R.id.baidaifaganSelectImage);

        ImageView baidaichouhouImage = layout.findViewById(R.id.baidaichouhouImage);
        ImageView baidaichouhouSelectImage = layout.findViewById(R.id.baidaichouhouSelectImage);

        ImageView baidairuyeImage = layout.findViewById(R.id.baidairuyeImage);
        ImageView baidairuyeSelectImage = layout.findViewById(R.id.baidairuyeSelectImage);

        ImageView baidaishuizhuangImage = layout.findViewById(R.id.baidaishuizhuangImage);
        ImageView baidaishuizhuangSelectImage = layout.findViewById(R.id.baidaishuizhuangSelectImage);

        ImageView baidaidanqingImage = layout.findViewById(R.id.baidaidanqingImage);
        ImageView baidaidanqingWeiSelectImage = layout.findViewById(R.id.baidaidanqingWeiSelectImage);

        // A trailing comma, as in "0,3,", yields no trailing empty piece from split, and an empty
        // input gives one empty piece, which the isEmpty check skips, so nothing is marked.
        String[] temp = baidai.split(",");
        for (String str : temp) {
            if (!StringUtils.isEmpty(str)) {
                switch (Integer.parseInt(str)) {
                    case 0:
                        baidaifaganImage.setBackground(getContext().getResources().getDrawable(R.drawable.bg_circle_pink2));
                        baidaifaganSelectImage.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        baidaichouhouImage.setBackground(getContext().getResources().getDrawable(R.drawable.bg_circle_pink2));
                        baidaichouhouSelectImage.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        baidairuyeImage.setBackground(getContext().getResources().getDrawable(R.drawable.bg_circle_pink2));
                        baidairuyeSelectImage.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        baidaishuizhuangImage.setBackground(getContext().getResources().getDrawable(R.drawable.bg_circle_pink2));
                        baidaishuizhuangSelectImage.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        baidaidanqingImage.setBackground(getContext().getResources().getDrawable(R.drawable.bg_circle_pink2));
                        baidaidanqingWeiSelectImage.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }

        baidaifaganImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calling back in while the popup field is still set only dismisses the popup and
                // returns, so the null argument is never split; the toggle below then runs on the
                // view's own bound image, not the popup's copy.
                popBaidaiSelect(null);
                // Only the text of the last tapped option is shown. Hiding any option clears
                // baidaiText even if another option is still shown.
                if (HomeNewView.this.baidaifaganImage.getVisibility() == View.VISIBLE) {
                    HomeNewView.this.baidaifaganImage.setVisibility(View.GONE);
                    HomeNewView.this.baidaiText.setText("");
                    HomeNewView.this.baidaiText.setVisibility(GONE);
                } else {
                    HomeNewView.this.baidaifaganImage.setVisibility(View.VISIBLE);
                    HomeNewView.this.baidaiText.setText("发干");
                    HomeNewView.this.baidaiText.setVisibility(VISIBLE);
                }

                // Called after the visibility change, because it has to see the new state of the
                // bound images.
                changebaidai();
            }
        });

        baidaichouhouImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popBaidaiSelect(null);
                if (HomeNewView.this.baidaichouhouImage.getVisibility() == View.VISIBLE) {
                    HomeNewView.this.baidaichouhouImage.setVisibility(View.GONE);
                    HomeNewView.this.baidaiText.setText("");
                    HomeNewView.this.baidaiText.setVisibility(GONE);
                } else {
                    HomeNewView.this.baidaichouhouImage.setVisibility(View.VISIBLE);
                    HomeNewView.this.baidaiText.setText("稠厚");
                    HomeNewView.this.baidaiText.setVisibility(VISIBLE);
                }

                changebaidai();
            }
        });

        baidairuyeImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popBaidaiSelect(null);
                if (HomeNewView.this.baidairuyeImage.getVisibility() == View.VISIBLE) {
                    HomeNewView.this.baidairuyeImage.setVisibility(View.GONE);
                    HomeNewView.this.baidaiText.setText("");
                    HomeNewView.this.baidaiText.setVisibility(GONE);
                } else {
                    HomeNewView.this.baidairuyeImage.setVisibility(View.VISIBLE);
                    HomeNewView.this.baidaiText.setText("乳液");
                    HomeNewView.this.baidaiText.setVisibility(VISIBLE);
                }

                changebaidai();
            }
        });

        baidaishuizhuangImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popBaidaiSelect(null);
                if (HomeNewView.this.baidaishuizhuangImage.getVisibility() == View.VISIBLE) {
                    HomeNewView.this.baidaishuizhuangImage.setVisibility(View.GONE);
                    HomeNewView.this.baidaiText.setText("");
                    HomeNewView.this.baidaiText.setVisibility(GONE);
                } else {
                    HomeNewView.this.baidaishuizhuangImage.setVisibility(View.VISIBLE);
                    HomeNewView.this.baidaiText.setText("水状");
                    HomeNewView.this.baidaiText.setVisibility(VISIBLE);
                }

                changebaidai();
            }
        });

        baidaidanqingImage.setOnClickListener(new OnClickListener() {//蛋清
            @Override
            public void onClick(View v) {
                popBaidaiSelect(null);
                if (HomeNewView.this.baidaidanqingImage.getVisibility() == View.VISIBLE) {
                    HomeNewView.this.baidaidanqingImage.setVisibility(View.GONE);
                    HomeNewView.this.baidaiText.setText("");
                    HomeNewView.this.baidaiText.setVisibility(GONE);
                } else {
                    HomeNewView.this.baidaidanqingImage.setVisibility(View.VISIBLE);
                    HomeNewView.this.baidaiText.setText("蛋清");
                    HomeNewView.this.baidaiText.setVisibility(VISIBLE);
                }

                changebaidai();
            }
        });
    }

    private PopupWindow popWin;

    /**
     * Same toggle rules as popBaidaiSelect: a call with a popup open only closes it. When opening,
     * love must be non-null, and codes 0 to 4 map to no protection, condom, medicine, out and
     * ZiWei in that order.
     */
    public void popLoveSelect(String love) {
        if (popWin != null) {
            popWin.dismiss();
            popWin = null;
            return;
        }
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.pop_love_select, null);

        // Full-screen and focusable, like the white-discharge popup.
        popWin = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popWin.setAnimationStyle(R.style.AnimationPop2);
        popWin.showAtLocation(timeSelectText, Gravity.NO_GRAVITY, 0, 0);
        layout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                if (popWin != null && popWin.isShowing()) {
                    popWin.dismiss();
                    popWin = null;
                }
                return false;
            }
        });

        // Clears popWin on every close so the open or close decision in popLoveSelect matches what
        // is on screen.
        popWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (popWin != null) {
                    popWin.dismiss();
                    popWin = null;
                }
            }
        });

        ImageView loveNoImage = layout.findViewById(R.id.loveNoImage);
        ImageView loveNoSelectImage = layout.findViewById(R.id.loveNoSelectImage);

        ImageView loveCondomImage = layout.findViewById(R.id.loveCondomImage);
        ImageView loveCondomSelectImage = layout.findViewById(R.id.loveCondomSelectImage);

        ImageView loveMedicineImage = layout.findViewById(R.id.loveMedicineImage);
        ImageView loveMedicineSelectImage = layout.findViewById(R.id.loveMedicineSelectImage);

        ImageView loveOutImage = layout.findViewById(R.id.loveOutImage);
        ImageView loveOutSelectImage = layout.findViewById(R.id.loveOutSelectImage);

        ImageView loveZiWeiImage = layout.findViewById(R.id.loveZiWeiImage);
        ImageView loveZiWeiSelectImage = layout.findViewById(R.id.loveZiWeiSelectImage);

        // The format is the one changeLove writes, for example "1,4,", and the trailing comma adds
        // no piece.
        String[] temp = love.split(",");
        for (String str : temp) {
            if (!StringUtils.isEmpty(str)) {
                switch (Integer.parseInt(str)) {
                    case 0:
                        loveNoImage.setBackground(getContext().getResources().getDrawable(R.drawable.bg_circle_pink2));
                        loveNoSelectImage.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        loveCondomImage.setBackground(getContext().getResources().getDrawable(R.drawable.bg_circle_pink2));
                        loveCondomSelectImage.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        loveMedicineImage.setBackground(getContext().getResources().getDrawable(R.drawable.bg_circle_pink2));
                        loveMedicineSelectImage.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        loveOutImage.setBackground(getContext().getResources().getDrawable(R.drawable.bg_circle_pink2));
                        loveOutSelectImage.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        loveZiWeiImage.setBackground(getContext().getResources().getDrawable(R.drawable.bg_circle_pink2));
                        loveZiWeiSelectImage.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }

        // Each handler closes the popup first, then flips the bound image on the home view and
        // stores the full new set.
        loveNoImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the white-discharge handlers: a non-null popWin makes this call close
                // the popup and return before love.split runs, so null is never dereferenced.
                popLoveSelect(null);
                if (HomeNewView.this.loveNoImage.getVisibility() == View.VISIBLE) {
                    HomeNewView.this.loveNoImage.setVisibility(View.GONE);
                } else {
                    HomeNewView.this.loveNoImage.setVisibility(View.VISIBLE);
                }

                changeLove();
            }
        });

        loveCondomImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popLoveSelect(null);
                if (HomeNewView.this.loveCondomImage.getVisibility() == View.VISIBLE) {
                    HomeNewView.this.loveCondomImage.setVisibility(View.GONE);
                } else {
                    HomeNewView.this.loveCondomImage.setVisibility(View.VISIBLE);
                }

                changeLove();
            }
        });

        loveMedicineImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popLoveSelect(null);
                if (HomeNewView.this.loveMedicineImage.getVisibility() == View.VISIBLE) {
                    HomeNewView.this.loveMedicineImage.setVisibility(View.GONE);
                } else {
                    HomeNewView.this.loveMedicineImage.setVisibility(View.VISIBLE);
                }

                changeLove();
            }
        });

        loveOutImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popLoveSelect(null);
                if (HomeNewView.this.loveOutImage.getVisibility() == View.VISIBLE) {
                    HomeNewView.this.loveOutImage.setVisibility(View.GONE);
                } else {
                    HomeNewView.this.loveOutImage.setVisibility(View.VISIBLE);
                }

                changeLove();
            }
        });

        loveZiWeiImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popLoveSelect(null);
                if (HomeNewView.this.loveZiWeiImage.getVisibility() == View.VISIBLE) {
                    HomeNewView.this.loveZiWeiImage.setVisibility(View.GONE);
                } else {
                    HomeNewView.this.loveZiWeiImage.setVisibility(View.VISIBLE);
                }

                changeLove();
            }
        });
    }

    /**
     * Builds the stored value from the visibility of the five bound images in fixed order. For
     * example, condom and ZiWei shown gives "1,4,". With none shown it gives an empty string, and
     * that is still saved.
     */
    public void changeLove() {
        String temp = "";
        if (loveNoImage.getVisibility() == VISIBLE) {
            temp += "0,";
        }
        if (loveCondomImage.getVisibility() == VISIBLE) {
            temp += "1,";
        }
        if (loveMedicineImage.getVisibility() == VISIBLE) {
            temp += "2,";
        }
        if (loveOutImage.getVisibility() == VISIBLE) {
            temp += "3,";
        }
        if (loveZiWeiImage.getVisibility() == VISIBLE) {
            temp += "4,";
        }

        tongfang = temp;

        // Type 0 is the record type used for this value, as types 3, 4, 8 and 9 are used by the
        // pickers. Changing the number changes which record is written.
        addDataToDb(0, temp, "");

        // A Handler made with no argument uses the looper of the current thread, which is the UI
        // thread when this comes from a click. showLove therefore runs about 100 ms later and not
        // inside the click handler.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showLove();
            }
        }, 100);
    }

}
