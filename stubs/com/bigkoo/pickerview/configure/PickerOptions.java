// Replacement for library Android-PickerView 4.x (com.bigkoo.pickerview; not served), written from the app's calls.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/** The settings a builder collects and its picker view reads. */
public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;

    public String textContentTitle;
    public String textContentCancel = "取消";
    public String textContentConfirm = "确定";
    public int textSizeTitle = 18;            // sp
    public int textSizeSubmitCancel = 17;     // sp
    public int textColorTitle = 0xFF000000;
    public int textColorConfirm = 0xFF057DFF;
    public int textColorCancel = 0xFF057DFF;
    public int bgColorTitle = 0xFFF5F5F5;
    public boolean isDialog;                   // true: centred dialog; false: sheet at the bottom

    public String label1, label2, label3;     // options: unit drawn after each wheel's item

    public boolean[] type = {true, true, true, false, false, false};  // time: year..second wheels shown
    public Calendar date;                      // time: first shown (now when null)
    public Calendar startDate, endDate;        // time: range (1900 to 2100 when null)
    public boolean cyclic;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
