// Replacement for library Android-PickerView 4.x (com.bigkoo.pickerview; not served), written from the app's calls.
package com.bigkoo.pickerview.adapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

/** A WheelView adapter over a list. */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {
    private final List<T> mItems;

    public ArrayWheelAdapter(List<T> items) {
        mItems = items;
    }

    @Override
    public int getItemsCount() {
        return mItems.size();
    }

    @Override
    public T getItem(int index) {
        return index >= 0 && index < mItems.size() ? mItems.get(index) : null;
    }
}
