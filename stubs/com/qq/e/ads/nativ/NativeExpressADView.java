// Stand-in for the Tencent GDT (YLH) ad SDK: the view of a template ad (never filled by the stand-in).
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class NativeExpressADView extends FrameLayout {

    protected NativeExpressADView(Context context) {
        super(context);
    }

    public abstract void render();

    public abstract void destroy();

    public abstract AdData getBoundData();

    public abstract void setMediaListener(NativeExpressMediaListener listener);

    /** What the ad carries; pattern type 2 is a video ad. */
    public interface AdData {
        int getAdPatternType();
    }
}
