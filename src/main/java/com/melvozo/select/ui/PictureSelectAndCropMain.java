package com.melvozo.select.ui;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 发布专题时的多图选择：结果以粘性广播 "com.melvozo.selectAndCrop" 返回（dataStr 为路径的 JSON 数组，
 * 未选择时为空），接收方处理后自行移除。参数：maxCount（文本）、saveLocalPath
 */
public class PictureSelectAndCropMain extends PictureSelectMain {

    /**
     * 选择列表适配器的回调
     */
    public interface CallBack {
        /** 还没有选中项时，报告第一张图片用作预览 */
        void backFirstImage(String path);

        /** 选中项变化 */
        void backSetImage();
    }

    @Override
    protected void readOptions(Bundle extras) {
        super.readOptions(extras);
        isMoreSelect = true;
        isCrop = false;
        maxCount = Math.max(1, parseCount(extras.getString("maxCount")));
        mimeTypes = new String[]{"image/*"};
    }

    private static int parseCount(String count) {
        try {
            return Integer.parseInt(count);
        } catch (Exception e) {
            return 9;
        }
    }

    @Override
    protected void deliver(ArrayList<String> paths) {
        sendResult(new Gson().toJson(paths));
    }

    @Override
    protected void onCancel() {
        sendResult("");
    }

    @SuppressWarnings("deprecation")
    private void sendResult(String dataStr) {
        Intent intent = new Intent("com.melvozo.selectAndCrop");
        intent.setPackage(getPackageName());
        intent.putExtra("dataStr", dataStr);
        sendStickyBroadcast(intent);
    }
}
