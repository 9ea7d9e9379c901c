// Replacement for library Android-PickerView 4.x (com.bigkoo.pickerview; not served), written from the app's calls.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

/** Up to three independent wheels of options; confirm reports the index chosen on each. */
public class OptionsPickerView<T> extends BasePickerView {
    private final List<?>[] mItems = new List<?>[3];
    private final int[] mSelected = new int[3];
    private final WheelView[] mWheels = new WheelView[3];

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> options1Items) {
        setNPicker(options1Items, null, null);
    }

    /** One wheel per non-null list, side by side. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        mItems[0] = options1Items;
        mItems[1] = options2Items;
        mItems[2] = options3Items;
    }

    public void setSelectOptions(int option1) {
        mSelected[0] = option1;
        if (mWheels[0] != null) mWheels[0].setCurrentItem(option1);
    }

    @Override
    protected View createContent(Context context) {
        LinearLayout layout = new LinearLayout(context);
        String[] labels = {mOptions.label1, mOptions.label2, mOptions.label3};
        for (int i = 0; i < 3; i++) {
            mWheels[i] = null;
            if (mItems[i] == null) continue;
            WheelView wheel = new WheelView(context);
            wheel.setCyclic(mOptions.cyclic);
            wheel.setAdapter(new ArrayWheelAdapter<>(mItems[i]));
            wheel.setLabel(labels[i]);
            wheel.setCurrentItem(mSelected[i]);
            layout.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            mWheels[i] = wheel;
        }
        return layout;
    }

    @Override
    protected void onSubmit(View v) {
        for (int i = 0; i < 3; i++) mSelected[i] = mWheels[i] == null ? 0 : mWheels[i].getCurrentItem();
        if (mOptions.optionsSelectListener != null) {
            mOptions.optionsSelectListener.onOptionsSelect(mSelected[0], mSelected[1], mSelected[2], v);
        }
    }

    @Override
    protected void onCancel() {
        if (mOptions.optionsSelectListener != null) mOptions.optionsSelectListener.onOptionsSelectCancel();
    }
}
