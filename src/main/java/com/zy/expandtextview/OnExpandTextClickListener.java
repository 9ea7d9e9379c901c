/*
 * Callback carrying a boolean switch status and the view it concerns.
 */
package com.zy.expandtextview;

import android.view.View;

public interface OnExpandTextClickListener {
    public void getSwitchStatus(boolean status, View v);
}
