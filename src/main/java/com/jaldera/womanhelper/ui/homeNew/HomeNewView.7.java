package com.jaldera.womanhelper.ui.homeNew;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.db.DbUtil;
import com.jaldera.womanhelper.util.StringUtils;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HomeNewView extends LinearLayout implements CalendarView.OnCalendarSelectListener {

    @BindView(R.id.addMoreRecordLinear)
    LinearLayout addMoreRecordLinear;
    @BindView(R.id.tempRootRel)
    RelativeLayout tempRootRel;
    @BindView(R.id.weightRootRel)
    RelativeLayout weightRootRel;
    @BindView(R.id.xiongweiRootRel)
    RelativeLayout xiongweiRootRel;
    @BindView(R.id.duweiRootRel)
    RelativeLayout duweiRootRel;
    @BindView(R.id.smileRootLinear)
    RelativeLayout smileRootLinear;
    @BindView(R.id.symptomRootRel)
    RelativeLayout symptomRootRel;
    @BindView(R.id.loveRootLinear)
    RelativeLayout loveRootLinear;
    @BindView(R.id.baidaiRootLinear)
    RelativeLayout baidaiRootLinear;
    @BindView(R.id.stoolRootLinear)
    RelativeLayout stoolRootLinear;
    @BindView(R.id.diaryRootLinear)
    RelativeLayout diaryRootLinear;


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
    @BindView(R.id.addLoveImage)
    ImageView addLoveImage;
    @BindView(R.id.baidairuyeImage)
    ImageView baidairuyeImage;
    @BindView(R.id.baidaishuizhuangImage)
    ImageView baidaishuizhuangImage;
    @BindView(R.id.baidaidanqingImage)
    ImageView baidaidanqingImage;
    @BindView(R.id.baidaichouhouImage)
    ImageView baidaichouhouImage;
    @BindView(R.id.baidaifaganImage)
    ImageView baidaifaganImage;
    @BindView(R.id.addbaidaiImage)
    ImageView addbaidaiImage;


    private AppContext appContext;

    private Calendar selectCalendar;

    private TextView timeSelectText;

    private PopupWindow popWinAddMore;
    private final ArrayList<String> selectedSymptomTags = new ArrayList<>();

    private String baidai = "";

    /**
     * Rebuilds the discharge record for the selected day from whichever discharge icons are
     * currently visible and saves it as event type 6. The stored form is a comma-terminated list
     * of codes, e.g. "1,3," when the second and fourth checks are on; showbaidai reads the same
     * codes back, so the code-to-icon pairs must match on both sides.
     */
    public void changebaidai() {
        String bd = "";
        if (baidaifaganImage.getVisibility() == VISIBLE) {
            bd = bd + ("0,");
            // baidai is overwritten by each visible check in turn, so after the method it holds
            // only the label of the last visible one in this order, not all of them.
            baidai = "发干";
        }
        if (baidaichouhouImage.getVisibility() == VISIBLE) {
            bd = bd + ("1,");
            baidai = "稠厚";
        }
        if (baidairuyeImage.getVisibility() == VISIBLE) {
            bd = bd + ("2,");
            baidai = "乳液";
        }
        if (baidaishuizhuangImage.getVisibility() == VISIBLE) {
            bd = bd + ("3,");
            baidai = "水状";
        }
        if (baidaidanqingImage.getVisibility() == VISIBLE) {
            bd = bd + ("4,");
            baidai = "蛋清";
        }
        // Save first, then redraw. If the selected day is in the future, addDataToDb refuses and
        // reloads instead, so the delayed showbaidai below puts the icons back to the stored
        // state.
        addDataToDb(6,bd,"");


        // The redraw is posted 100 ms later on the thread that called this method, so the icon
        // refresh runs after the current event has finished rather than inside it.
        Handler handler = new Handler();
        Runnable runnable = new Runnable(){
            public void run() {
                showbaidai();
            }
        };
        handler.postDelayed(runnable, 100);


    }

    /**
     * Shows the stored discharge checks (event type 6) for the selected day. Every icon is first
     * hidden and the add button shown, so an empty result leaves just the add button.
     */
    public void showbaidai() {
        List<Map<String, Object>> list = DbUtil.getInstance().eventSelect(selectCalendar.getYear(), selectCalendar.getMonth(),
                selectCalendar.getDay(),6);

        baidaifaganImage.setVisibility(GONE);
        baidaichouhouImage.setVisibility(GONE);
        baidairuyeImage.setVisibility(GONE);
        baidaishuizhuangImage.setVisibility(GONE);
        baidaidanqingImage.setVisibility(GONE);
        addbaidaiImage.setVisibility(VISIBLE);

        // Only the first returned row is read, which matches addDataToDb keeping at most one row
        // per day and type by updating instead of inserting.
        if(list.size() != 0){ //有记录
            String content = list.get(0).get("content").toString();
            Log.i("baidai-content=%s", content);

            // The trailing comma written by changebaidai gives no empty last piece, because
            // String.split drops trailing empty strings. Empty pieces in the middle are skipped
            // below.
            String[] sourceStrArray = content.split(",");
            for (int i = 0; i < sourceStrArray.length; i++) {
                if(StringUtils.isEmpty(sourceStrArray[i])){
                    continue;
                }
                // Integer.parseInt throws on any piece that is not a plain integer, which would
                // abort the whole redraw. Unknown numbers fall through to default and show
                // nothing.
                switch (Integer.parseInt(sourceStrArray[i])) {
                    case 0: //发干
                        baidaifaganImage.setVisibility(VISIBLE);
                        break;
                    case 1: //稠厚
                        baidaichouhouImage.setVisibility(VISIBLE);
                        break;
                    case 2: //乳液
                        baidairuyeImage.setVisibility(VISIBLE);
                        break;
                    case 3: //水状
                        baidaishuizhuangImage.setVisibility(VISIBLE);
                        break;
                    case 4: //蛋清
                        baidaidanqingImage.setVisibility(VISIBLE);
                        break;
                    default:

                        break;
                }
            }
        }

    }










    /**
     * Shows the stored intercourse record (event type 0) for the selected day, using the same
     * comma-list code format and reset-then-show order as showbaidai.
     */
    public void showLove() {
        List<Map<String, Object>> list = DbUtil.getInstance().eventSelect(selectCalendar.getYear(), selectCalendar.getMonth(),
                selectCalendar.getDay(),0);

        loveNoImage.setVisibility(GONE);
        loveCondomImage.setVisibility(GONE);
        loveMedicineImage.setVisibility(GONE);
        loveOutImage.setVisibility(GONE);
        loveZiWeiImage.setVisibility(GONE);
        addLoveImage.setVisibility(VISIBLE);

        // Only the first row for the day is used. The codes 0 to 4 map onto the five icons below.
        if(list.size() != 0){ //有记录
            String content = list.get(0).get("content").toString();
            Log.i("tongfang-content=%s", content);

            String[] sourceStrArray = content.split(",");
            for (int i = 0; i < sourceStrArray.length; i++) {
                if(StringUtils.isEmpty(sourceStrArray[i])){
                    continue;
                }
                switch (Integer.parseInt(sourceStrArray[i])) {
                    case 0: //无
                        loveNoImage.setVisibility(VISIBLE);
                        break;
                    case 1: //避孕套
                        loveCondomImage.setVisibility(VISIBLE);
                        break;
                    case 2: //服药
                        loveMedicineImage.setVisibility(VISIBLE);
                        break;
                    case 3: //体外
                        loveOutImage.setVisibility(VISIBLE);
                        break;
                    case 4:
                        loveZiWeiImage.setVisibility(VISIBLE);
                        break;
                    default:

                        break;
                }
            }
        }

    }












    /**
     * Skipped when there is no context to start the settings screen from.
     */
    private void openHomeRecordItemSettings() {
        if (getContext() == null) return;
        appContext.startActivity(HomeRecordItemSettingsActivity.class, getContext());
    }

    /**
     * Toggles the add-more popup: a second call while it is showing just closes it. Each open
     * builds a new full-screen popup from the layout.
     */
    public void popLoveSelectAddMore() {
        if (popWinAddMore != null && popWinAddMore.isShowing()) {
            popWinAddMore.dismiss();
            return;
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_tag_add_more, null);

        popWinAddMore = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        popWinAddMore.setClippingEnabled(false);
        popWinAddMore.setAnimationStyle(R.style.AnimationPop2);

        // timeSelectText is used only to supply the window token, so it must be attached to a
        // window before this runs. Position 0,0 with NO_GRAVITY anchors the popup at the top left.
        popWinAddMore.showAtLocation(timeSelectText, Gravity.NO_GRAVITY, 0, 0);
        View dismissView = view.findViewById(R.id.popAddMoreDismiss);
        if (dismissView != null) {
            dismissView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissAddMorePopup();
                }
            });
        }
        // Clears the field however the popup closes, so the toggle check above never sees a
        // dismissed popup.
        popWinAddMore.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popWinAddMore = null;
            }
        });

        // 绑定数据

        ImageView imgTemp = (ImageView) view.findViewById(R.id.tempImage);
        ImageView imgTempSelect = (ImageView) view.findViewById(R.id.tempSelectImage);
        ImageView imgWeight = (ImageView) view.findViewById(R.id.weightImage);
        ImageView imgWeightSelect = (ImageView) view.findViewById(R.id.weightSelectImage);
        ImageView imgXiongWei = (ImageView) view.findViewById(R.id.xiongweiImage);
        ImageView imgXiongWeiSelect = (ImageView) view.findViewById(R.id.xiongweiSelectImage);
        ImageView imgDuWei = (ImageView) view.findViewById(R.id.duweiImage);
        ImageView imgDuWeiSelect = (ImageView) view.findViewById(R.id.duweiSelectImage);

        ImageView imgSmile = (ImageView) view.findViewById(R.id.smileImage);
        ImageView imgSmileSelect = (ImageView) view.findViewById(R.id.smileSelectImage);
        ImageView imgSymptom = (ImageView) view.findViewById(R.id.symptomImage);
        ImageView imgSymptomSelect = (ImageView) view.findViewById(R.id.symptomSelectImage);
        View tvRecordManage = view.findViewById(R.id.homeRecordManageInPopup);

        // Each popup icon is marked as selected when its row is already visible on the home page.
        markAddMoreSelected(imgTemp, imgTempSelect, tempRootRel.getVisibility() == VISIBLE);
        markAddMoreSelected(imgWeight, imgWeightSelect, weightRootRel.getVisibility() == VISIBLE);
        markAddMoreSelected(imgXiongWei, imgXiongWeiSelect, xiongweiRootRel.getVisibility() == VISIBLE);
        markAddMoreSelected(imgDuWei, imgDuWeiSelect, duweiRootRel.getVisibility() == VISIBLE);
        markAddMoreSelected(imgSmile, imgSmileSelect, smileRootLinear.getVisibility() == VISIBLE);
        markAddMoreSelected(imgSymptom, imgSymptomSelect, symptomRootRel.getVisibility() == VISIBLE);


        imgTemp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                pinRecordItemFromPopup(HomeRecordItemConfig.Item.TEMP);
            }
        });
        imgWeight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                pinRecordItemFromPopup(HomeRecordItemConfig.Item.WEIGHT);
            }
        });
        imgXiongWei.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                pinRecordItemFromPopup(HomeRecordItemConfig.Item.CHEST);
            }
        });
        imgDuWei.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                pinRecordItemFromPopup(HomeRecordItemConfig.Item.BELLY);
            }
        });
        imgSmile.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                pinRecordItemFromPopup(HomeRecordItemConfig.Item.MOOD);
            }
        });
        imgSymptom.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                pinRecordItemFromPopup(HomeRecordItemConfig.Item.SYMPTOM);
            }
        });
        if (tvRecordManage != null) {
            tvRecordManage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissAddMorePopup();
                    openHomeRecordItemSettings();
                }
            });
        }
    }

    /**
     * Idempotent: safe to call when no popup exists or when it has already closed.
     */
    private void dismissAddMorePopup() {
        if (popWinAddMore != null && popWinAddMore.isShowing()) {
            popWinAddMore.dismiss();
        }
        popWinAddMore = null;
    }

    private void markAddMoreSelected(ImageView iconImage, ImageView selectedImage, boolean selected) {
        if (selected) {
            iconImage.setBackground(getContext().getResources().getDrawable(R.drawable.bg_circle_pink2));
            selectedImage.setVisibility(VISIBLE);
        } else {
            iconImage.setBackground(null);
            selectedImage.setVisibility(GONE);
        }
    }

    /**
     * Closes the popup first. A row that is already visible is left alone, so the pinned flag and
     * the open step run only once for each item.
     */
    private void pinRecordItemFromPopup(HomeRecordItemConfig.Item item) {
        dismissAddMorePopup();
        if (isRecordRowVisible(item)) return;
        HomeRecordItemConfig.setPinned(item, true);
        switch (item) {
            case TEMP:
                openTempNoData();
                break;
            case WEIGHT:
                openWeightNoData();
                break;
            case CHEST:
                openXiongWeiNoData();
                break;
            case BELLY:
                openDuWeiNoData();
                break;
            case MOOD:
                openSmileNoData();
                break;
            case SYMPTOM:
                openSymptomNoData();
                // The symptom picker opens straight away only for today or earlier days, because
                // saving for a future day is refused in addDataToDb.
                if (!isSelectedDayFuture()) showSymptomSelectDialog();
                break;
            case LOVE:
                openLoveNoData();
                break;
            case BAIDAI:
                openBaidaiNoData();
                break;
            case STOOL:
                stoolRootLinear.setVisibility(VISIBLE);
                break;
            case DIARY:
                openDiaryNoData();
                break;
            default:
                break;
        }
        // Re-checks whether the add-more entry still has anything left to offer once this row is
        // visible.
        checkAddMoreTag();
    }

    /**
     * Hides the add-more entry only when every item in ADD_MORE_POPUP_ITEMS already has a visible
     * row.
     */
    public void checkAddMoreTag() {

        boolean hasMoreToAdd = false;
        for (HomeRecordItemConfig.Item item : ADD_MORE_POPUP_ITEMS) {
            if (!isRecordRowVisible(item)) {
                hasMoreToAdd = true;
                break;
            }
        }
        addMoreRecordLinear.setVisibility(hasMoreToAdd ? VISIBLE : GONE);
    }

    /**
     * A row whose view is not bound (null) counts as hidden, so it stays on offer for adding.
     */
    private boolean isRecordRowVisible(HomeRecordItemConfig.Item item) {
        switch (item) {
            case TEMP:
                return tempRootRel != null && tempRootRel.getVisibility() == VISIBLE;
            case WEIGHT:
                return weightRootRel != null && weightRootRel.getVisibility() == VISIBLE;
            case CHEST:
                return xiongweiRootRel != null && xiongweiRootRel.getVisibility() == VISIBLE;
            case BELLY:
                return duweiRootRel != null && duweiRootRel.getVisibility() == VISIBLE;
            case MOOD:
                return smileRootLinear != null && smileRootLinear.getVisibility() == VISIBLE;
            case SYMPTOM:
                return symptomRootRel != null && symptomRootRel.getVisibility() == VISIBLE;
            case LOVE:
                return loveRootLinear != null && loveRootLinear.getVisibility() == VISIBLE;
            case BAIDAI:
                return baidaiRootLinear != null && baidaiRootLinear.getVisibility() == VISIBLE;
            case STOOL:
                return stoolRootLinear != null && stoolRootLinear.getVisibility() == VISIBLE;
            case DIARY:
                return diaryRootLinear != null && diaryRootLinear.getVisibility() == VISIBLE;
            default:
                return false;
        }
    }

    /**
     * Upsert of one record for the selected day and type: inserts when no row exists and updates
     * otherwise, so each day holds at most one row per type.
     */
    public void addDataToDb(int type,String content,String remark) {

        // Future days are refused with a toast, and the screen is reloaded from the database so
        // that any toggled UI state is reverted.
        if (isSelectedDayFuture()) {
            JUtils.Toast("不可以设置大于今天的症状");
            selectDateEventFromDb();
            return;
        }

        List<Map<String, Object>> list = DbUtil.getInstance().eventSelect(selectCalendar.getYear(), selectCalendar.getMonth(),
                selectCalendar.getDay(),type);

        if(list.size() == 0){ //无记录
            DbUtil.getInstance().eventInsert(selectCalendar.getYear(), selectCalendar.getMonth(),
                    selectCalendar.getDay(),type,content,remark);
        }else{ //有记录
            DbUtil.getInstance().eventUpdate(selectCalendar.getYear(), selectCalendar.getMonth(),
                    selectCalendar.getDay(),type,content,remark);
        }
        // After saving, the record is synced over the network and the calendar and daily insight
        // are refreshed, so they reflect the new row.
        netUpdateJingQiFuZhuRiZhi();

        initCalendarData();
        refreshTodayInsight();
    }

    /**
     * With no selected day this returns false, meaning it is treated as not in the future.
     * Comparing milliseconds makes any moment after now count as future.
     */
    private boolean isSelectedDayFuture() {
        if (selectCalendar == null) return false;
        return selectCalendar.getTimeInMillis() > System.currentTimeMillis();
    }

    /**
     * Builds a full-screen symptom picker in code. Toggles act on a copy of selectedSymptomTags,
     * so backing out discards them and only the done button saves them.
     */
    private void showSymptomSelectDialog() {
        Context context = getContext();
        if (context == null) return;

        ArrayList<String> cached = new ArrayList<>(selectedSymptomTags);
        LinkedHashMap<String, String[]> symptomGroups = buildSymptomGroups();

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.page_head_bar, header, true);
        root.addView(header, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        View back = header.findViewById(R.id.barBack);
        TextView title = header.findViewById(R.id.barTitle);
        LinearLayout right = header.findViewById(R.id.barRight);
        if (title != null) title.setText("症状");
        if (right != null) {
            right.setVisibility(VISIBLE);
            // The bar's right slot is cleared and given a single done label, and its click
            // listener is attached after the dialog is created.
            right.removeAllViews();
            TextView done = new TextView(context);
            done.setText("确定");
            done.setTextSize(16);
            done.setTextColor(Color.parseColor("#222222"));
            done.setPadding(0, 0, JUtils.dip2px(15), 0);
            right.addView(done, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }

        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#F2F2F2"));
        root.addView(divider, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                JUtils.dip2px(1)));

        ScrollView scrollView = new ScrollView(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        int pad = JUtils.dip2px(16);
        content.setPadding(pad, JUtils.dip2px(8), pad, JUtils.dip2px(20));
        scrollView.addView(content, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // Height 0 with weight 1 lets the scroll area fill whatever space the header and divider
        // leave.
        root.addView(scrollView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                0,
                1));

        // LinkedHashMap keeps the sections in the order they were inserted.
        for (Map.Entry<String, String[]> section : symptomGroups.entrySet()) {
            addSymptomSection(content, section.getKey(), section.getValue(), cached);
        }

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(root)
                .create();
        // setLayout is called after show(), because the dialog window only takes a full-screen
        // size once it has been shown.
        dialog.show();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            dialog.getWindow().setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
        }

        if (back != null) back.setOnClickListener(v -> dialog.dismiss());
        if (right != null) right.setOnClickListener(v -> {
            persistSymptomSelection(cached);
            dialog.dismiss();
        });
    }

    /**
     * Adds a grey section title and then rows of up to three equal-width chips. For example, 7
     * labels give rows of 3, 3 and 1, with the last row padded by two spacers.
     */
    private void addSymptomSection(LinearLayout parent, String sectionTitle, String[] labels, List<String> cached) {
        Context context = getContext();
        if (context == null) return;

        TextView title = new TextView(context);
        title.setText(sectionTitle);
        title.setTextColor(Color.parseColor("#999999"));
        title.setTextSize(15);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = JUtils.dip2px(12);
        titleParams.bottomMargin = JUtils.dip2px(8);
        parent.addView(title, titleParams);

        int gap = JUtils.dip2px(10);
        // Lay the chips out three per row; empty slots are filled with spacers
        for (int start = 0; start < labels.length; start += 3) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            rowParams.bottomMargin = gap;
            parent.addView(row, rowParams);

            for (int i = 0; i < 3; i++) {
                int index = start + i;
                if (index < labels.length) {
                    TextView chip = buildSymptomChip(context, labels[index], cached);
                    LinearLayout.LayoutParams chipParams = new LinearLayout.LayoutParams(
                            0,
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            1);
                    // The gap goes only between columns, so the third cell has no right margin.
                    if (i < 2) chipParams.rightMargin = gap;
                    row.addView(chip, chipParams);
                } else {
                    View spacer = new View(context);
                    // Spacers take the same weight as chips, so chips in a short last row stay the
                    // same width as those above.
                    LinearLayout.LayoutParams spacerParams = new LinearLayout.LayoutParams(0, 1, 1);
                    if (i < 2) spacerParams.rightMargin = gap;
                    row.addView(spacer, spacerParams);
                }
            }
        }
    }

    /**
     * Each chip toggles its label in the shared list it is given. Because contains is checked
     * first, a label is never added twice.
     */
    private TextView buildSymptomChip(Context context, String label, List<String> cached) {
        TextView chip = new TextView(context);
        chip.setText(label);
        chip.setTextSize(14);
        chip.setGravity(Gravity.CENTER);
        chip.setSingleLine(true);
        int vertical = JUtils.dip2px(8);
        int horizontal = JUtils.dip2px(8);
        chip.setPadding(horizontal, vertical, horizontal, vertical);
        updateSymptomChipStyle(chip, cached.contains(label));
        chip.setOnClickListener(v -> {
            if (cached.contains(label)) {
                cached.remove(label);
                updateSymptomChipStyle(chip, false);
            } else {
                cached.add(label);
                updateSymptomChipStyle(chip, true);
            }
        });
        return chip;
    }

}
