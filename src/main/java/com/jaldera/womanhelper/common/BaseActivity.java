/*
 * Base screen for other activities: onCreate sets up the application-wide database and Volley
 * helpers and a white, light status bar, and helper methods start other screens with string extras
 * and run the application's transition animations. finish and close report each exit to the
 * AppContext, and processPreDataByCurTime rewrites the latest period record from a chosen day.
 */
package com.jaldera.womanhelper.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.db.DbUtil;
import com.jaldera.womanhelper.ui.login.LoginActivity;
import com.jaldera.womanhelper.util.SafeActivityStarter;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.VolleyUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

public class BaseActivity extends AppCompatActivity {
    public AppContext appContext;
    public SVProgressHUD mSVProgressHUD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        appContext = (AppContext) getApplication();
        // Runs on each activity creation, so a subclass that calls super.onCreate first finds
        // DbUtil and Volley ready.
        DbUtil.getInstance().setContext(getApplicationContext(), appContext);
        VolleyUtils.createInstance(getApplicationContext());
        appContext.setStatusBarColor(this, getResources().getColor(R.color.white), false);
        // The light status bar flag draws dark icons, so they stay visible on the white bar set
        // above.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        mSVProgressHUD=new SVProgressHUD(BaseActivity.this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 跳转页面，可携带字符串参数和字符串列表
     */
    public void startActivity(Class<?> c, ArrayList<String> stringlist, String... params) {
        Intent intent = new Intent(this, c);
        // Each string goes under key0, key1 and so on by position, e.g. params "a","b" give
        // key0="a" and key1="b"; the receiver must read them in that order.
        if (params != null && params.length != 0) {
            Bundle bundle = new Bundle();
            for (int i = 0; i < params.length; i++) {
                bundle.putString("key" + i, params[i]);
            }
            intent.putExtras(bundle);
        }
        if (stringlist != null) {
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("stringList", stringlist);
            // putExtras merges bundles, so the list sits beside the keyed strings instead of
            // replacing them.
            intent.putExtras(bundle);
        }
        // The entry animation runs only when the start succeeded; the login screen gets its own
        // animation through activity_in2.
        if (SafeActivityStarter.start(this, intent)) {
            if (c == LoginActivity.class) {
                appContext.activity_in2(BaseActivity.this);
            } else {
                appContext.activity_in(this);
            }
        }
    }


    /**
     * 跳转到图片详情
     */
    public void startActivityToPhotoView(Class<?> c, ArrayList<String> stringlist, String params, View view) {
        Intent intent = new Intent(this, c);
        Bundle bundle = new Bundle();
        bundle.putString("position", params);
        intent.putExtras(bundle);

        if (stringlist != null) {
            Bundle bundle1 = new Bundle();
            bundle1.putStringArrayList("imageList", stringlist);
            intent.putExtras(bundle1);
        }

        ActivityOptionsCompat options =
                ActivityOptionsCompat.makeScaleUpAnimation(view, view.getWidth() / 2, view.getHeight() / 2, 0, 0);

        SafeActivityStarter.start(this, intent, options.toBundle());

    }

    //根据选中时间查询周期日历中的数据
    public void processPreDataByCurTime(String selectTime) {
        // Only the first row returned is used; its mensTime and the day gap to selectTime decide
        // whether the record is rewritten.
        ArrayList<Map<String, Object>> data = DbUtil.getInstance().mensSelectPre(selectTime);
        if (data.size() != 0) {
            String mensTime = data.get(0).get("mensTime").toString();
            int mensLength = StringUtils.getDayFromTimeSub(selectTime, mensTime);
            if (mensLength <= 42) {
                  //处理周期
                if (mensLength == 0) {
                    mensLength = 1;
                }
                Calendar calendar = Calendar.getInstance();
                 //以选中日期的前一天作为下次例假的日期
                calendar.setTime(StringUtils.toDate2(selectTime));
                // Calendar is lenient by default, so day 0 rolls back into the previous month:
                // selecting the 1st yields the last day of the month before.
                calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 1);
                String nexExpectMens = StringUtils.getYyyyMmDdFromDate(calendar.getTime());

                DbUtil.getInstance().mensUpdate(mensTime, mensLength, nexExpectMens);
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        appContext.activity_out(BaseActivity.this);
    }

    /**
     * finish runs first, so a single close calls both activity_out and activity_out2.
     */
    public void close() {
        finish();
        appContext.activity_out2(BaseActivity.this);
    }


}
