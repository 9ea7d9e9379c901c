package com.jaldera.womanhelper.ui.mens.ovulationTestPaper;

import android.app.Activity;
import android.hardware.Camera;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * 排卵试纸拍照用的相机工具：同一时间只持有一个 Camera，
 * 由 CameraSurfaceView 随预览面的创建/销毁打开和释放。
 */
public class CameraUtils {

    private static final String TAG = "CameraUtils";

    private static Camera mCamera;
    private static int mDisplayOrientation = 0;

    /**
     * 打开前置摄像头（没有前置时用第一个摄像头），预览帧率取最接近 expectFps 的范围
     */
    public static void openFrontalCamera(int expectFps) {
        if (mCamera != null) {
            return;
        }
        try {
            mCamera = Camera.open(frontalCameraId());
        } catch (RuntimeException e) {
            Log.e(TAG, "open camera failed", e);
            mCamera = null;
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        int[] fps = chooseFpsRange(parameters, expectFps * 1000);
        if (fps != null) {
            parameters.setPreviewFpsRange(fps[0], fps[1]);
        }
        if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        mCamera.setParameters(parameters);
        mCamera.setDisplayOrientation(mDisplayOrientation);
    }

    private static int frontalCameraId() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return i;
            }
        }
        return 0;
    }

    // 帧率范围：优先包含期望值且跨度最小的，否则取上限最接近的
    private static int[] chooseFpsRange(Camera.Parameters parameters, int expect) {
        List<int[]> ranges = parameters.getSupportedPreviewFpsRange();
        if (ranges == null || ranges.isEmpty()) {
            return null;
        }
        int[] best = ranges.get(0);
        for (int[] r : ranges) {
            boolean rIn = r[0] <= expect && expect <= r[1];
            boolean bestIn = best[0] <= expect && expect <= best[1];
            if (rIn && (!bestIn || r[1] - r[0] < best[1] - best[0])) {
                best = r;
            } else if (!rIn && !bestIn && Math.abs(r[1] - expect) < Math.abs(best[1] - expect)) {
                best = r;
            }
        }
        return best;
    }

    /**
     * 把预览输出到 holder 并开始预览
     */
    public static void startPreviewDisplay(SurfaceHolder holder) {
        if (mCamera == null) {
            return;
        }
        try {
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (IOException e) {
            Log.e(TAG, "setPreviewDisplay failed", e);
        }
    }

    public static void startPreview() {
        if (mCamera != null) {
            mCamera.startPreview();
        }
    }

    public static void stopPreview() {
        if (mCamera != null) {
            mCamera.stopPreview();
        }
    }

    public static void releaseCamera() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    public static void takePicture(Camera.ShutterCallback shutterCallback, Camera.PictureCallback rawCallback,
                                   Camera.PictureCallback pictureCallback) {
        if (mCamera != null) {
            mCamera.takePicture(shutterCallback, rawCallback, pictureCallback);
        }
    }

    /**
     * 按屏幕方向与摄像头安装角度算出预览需要旋转的角度，设给预览（相机尚未打开时在打开后生效）并返回，
     * 拍出的照片也按它旋转
     */
    public static int calculateCameraPreviewOrientation(Activity activity) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(frontalCameraId(), info);
        int degrees = 0;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }
        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360; // 前置镜像
        } else {
            result = (info.orientation - degrees + 360) % 360;
        }
        mDisplayOrientation = result;
        if (mCamera != null) {
            mCamera.setDisplayOrientation(result);
        }
        return result;
    }
}
