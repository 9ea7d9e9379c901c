/*
 * Works only as a redirect: on creation it starts MensDataNewActivity and finishes itself at once,
 * so it never shows a layout of its own.
 */
package com.jaldera.womanhelper.ui.homeNew;

import android.content.Intent;
import android.os.Bundle;

import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.ui.mens.MensDataNewActivity;

/**
 * 跳转至经期新数据页。
 */
@Deprecated
public class DataActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(DataActivity.this, MensDataNewActivity.class));
        finish();
    }
}
