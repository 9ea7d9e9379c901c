// Replacement for library Android-PickerView 4.x (com.bigkoo.pickerview; not served), written from the app's calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** The confirm button was pressed with the wheels showing date. */
    void onTimeSelect(Date date, View v);
}
