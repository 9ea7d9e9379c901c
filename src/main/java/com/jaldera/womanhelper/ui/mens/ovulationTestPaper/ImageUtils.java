package com.jaldera.womanhelper.ui.mens.ovulationTestPaper;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * 排卵试纸拍照的图片工具
 */
public class ImageUtils {

    /**
     * 按预览角度旋转拍到的图片，角度为 0 时原样返回
     */
    public static Bitmap getRotatedBitmap(Bitmap bitmap, int degrees) {
        if (degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
