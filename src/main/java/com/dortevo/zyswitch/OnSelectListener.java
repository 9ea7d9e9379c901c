/*
 * Callback for a switch's new state and for blocked-click hints.
 */
package com.dortevo.zyswitch;

import android.view.View;

public interface OnSelectListener {
    void getSwitchStatus(boolean isSelect, View view);

    void switchHint(String reason);
}
