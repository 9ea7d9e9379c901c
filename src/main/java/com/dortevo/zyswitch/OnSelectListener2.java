/*
 * Callback reporting a switch's new state after each user click.
 */
package com.dortevo.zyswitch;

import android.view.View;

public interface OnSelectListener2 {
    void getSwitchStatus(boolean isSelect, View view);
}
