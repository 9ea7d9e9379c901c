// Replacement for library Android-PickerView 4.x (com.bigkoo.pickerview; not served), written from the app's calls.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * The picker dialog: a title bar with a cancel button, the title and a confirm button, above the
 * wheels that the subclass makes. Confirm hands the wheels' values to the subclass's listener and
 * closes; cancel, back or a touch outside closes without them.
 */
public abstract class BasePickerView {
    protected final PickerOptions mOptions;

    protected BasePickerView(PickerOptions options) {
        mOptions = options;
    }

    /** The wheels, made anew for each show() from the current data and selection. */
    protected abstract View createContent(Context context);

    protected abstract void onSubmit(View v);

    protected void onCancel() {
    }

    public void show() {
        buildDialog().show();
    }

    private Dialog buildDialog() {
        Context context = mOptions.context;
        int pad = (int) (15 * context.getResources().getDisplayMetrics().density);
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(mOptions.bgColorTitle);
        TextView cancel = barText(context, mOptions.textContentCancel, mOptions.textColorCancel, mOptions.textSizeSubmitCancel, pad);
        TextView title = barText(context, mOptions.textContentTitle, mOptions.textColorTitle, mOptions.textSizeTitle, pad);
        title.setGravity(Gravity.CENTER);
        TextView submit = barText(context, mOptions.textContentConfirm, mOptions.textColorConfirm, mOptions.textSizeSubmitCancel, pad);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);
        root.addView(createContent(context));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit(v);
                dialog.dismiss();
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                BasePickerView.this.onCancel();
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (!mOptions.isDialog) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    private static TextView barText(Context context, String text, int color, int sp, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(sp);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }
}
