/*
 * Ties the camera to the life of this view's drawing surface. Every constructor registers the view
 * as its own holder callback. The front camera opens when the surface is created, the preview
 * starts on each size or format change, and the camera is released when the surface is destroyed.
 */
package com.jaldera.womanhelper.ui.mens.ovulationTestPaper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    private static final String TAG = "CameraSurfaceView";
    private SurfaceHolder mSurfaceHolder;  //用于预览的SurfaceHolder

    public CameraSurfaceView(Context context) {

        super(context);
        init();
    }

    public CameraSurfaceView(Context context, AttributeSet attrs) {

        super(context, attrs);
        init();
    }

    public CameraSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * All three constructors call this, so the callbacks are registered whichever constructor
     * layout inflation uses.
     */
    private void init() {

        mSurfaceHolder = this.getHolder();
        mSurfaceHolder.addCallback(this);
    }


    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {

        CameraUtils.openFrontalCamera(30);
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {

        // Runs after surfaceCreated, so the camera opened there is available when the preview is
        // attached to the surface.
        CameraUtils.startPreviewDisplay(surfaceHolder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

        CameraUtils.releaseCamera();
    }
}
