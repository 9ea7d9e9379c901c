package com.jaldera.womanhelper.common.pictureSelect;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 发帖、评论、头像用的图片/视频选择。参数：flagMoreSelect 多选，flagSelectImage 选图片（否则选视频），
 * flagCrop 裁剪（结果走 "com.melvozo.crop" 广播），saveLocalPath 保存目录。
 * 不裁剪时，结果既作为 Activity 结果返回（imageUrlJson 为路径的 JSON 数组），
 * 也以本地广播 "com.melvozo.select"（dataStr）发出
 */
public class PictureSelectMain extends com.melvozo.select.ui.PictureSelectMain {

    @Override
    protected void readOptions(Bundle extras) {
        super.readOptions(extras);
        isMoreSelect = extras.getBoolean("flagMoreSelect", false);
        isCrop = extras.getBoolean("flagCrop", false);
        maxCount = isMoreSelect ? 9 : 1;
        mimeTypes = new String[]{extras.getBoolean("flagSelectImage", true) ? "image/*" : "video/*"};
    }

    @Override
    protected void deliver(ArrayList<String> paths) {
        setResult(RESULT_OK, new Intent().putExtra("imageUrlJson", new Gson().toJson(paths)));
        super.deliver(paths);
    }
}
