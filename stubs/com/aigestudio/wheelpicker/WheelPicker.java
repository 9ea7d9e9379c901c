// Replacement for library WheelPicker (com.aigestudio.wheelpicker; not served), written from the app's calls.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * A wheel over a data list (each item drawn as its toString()); when the wheel comes to rest the
 * listener gets the item and its position. The wheel itself is the WheelView replacement.
 */
public class WheelPicker extends WheelView {
    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private List<?> mData;

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCyclic(false);
    }

    public void setData(final List<?> data) {
        mData = data;
        setAdapter(new WheelAdapter<Object>() {
            @Override
            public int getItemsCount() {
                return data.size();
            }

            @Override
            public Object getItem(int index) {
                return data.get(index);
            }
        });
    }

    public void setOnItemSelectedListener(final OnItemSelectedListener listener) {
        setOnItemSelectedListener(new com.contrarywind.listener.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                listener.onItemSelected(WheelPicker.this, mData.get(index), index);
            }
        });
    }
}
