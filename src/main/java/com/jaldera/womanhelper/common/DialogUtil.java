/*
 * Full-screen dialog built from a layout resource with the MyDialog style; onCreate sizes the
 * inflated view to the screen width and height, and the back key can be set to finish the hosting
 * activity instead of only closing the dialog.
 */
package com.jaldera.womanhelper.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;

public class DialogUtil extends Dialog {
    private Context context;
    private View view;
    private boolean isBackKeyFinishMain;

    public DialogUtil(Context context) {
        super(context);
    }

    public DialogUtil(Context context, int layoutId) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.view = View.inflate(context, layoutId, null);
    }

    public void setIsCanceledOutside(boolean isOutside) {
        this.setCanceledOnTouchOutside(isOutside);
    }

    public void setBackKeyFinishMain() {
        isBackKeyFinishMain = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the view inflated by the layout constructor; the one-argument constructor leaves
        // it unset.
        setContentView(view);
        view.getLayoutParams().width = JUtils.getScreenWidth();
        view.getLayoutParams().height = JUtils.getScreenHeight();
    }

    public View getView() {
        return view;
    }

    @Override
    public void onBackPressed() {
        // When flagged, the context given to the layout constructor must be an Activity, since it
        // is cast in order to finish it.
        if (isBackKeyFinishMain) {
            ((Activity) context).finish();
        } else {
            super.onBackPressed();
        }
    }

}
