// Replacement for library Android-PickerView 4.x (com.bigkoo.pickerview; not served), written from the app's calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** The confirm button was pressed; options are the wheels' indexes (0 for a missing wheel). */
    void onOptionsSelect(int options1, int options2, int options3, View v);

    /** The picker was closed without confirming (cancel button, back or a touch outside). */
    default void onOptionsSelectCancel() {
    }
}
