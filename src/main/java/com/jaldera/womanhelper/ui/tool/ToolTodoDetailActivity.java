package com.jaldera.womanhelper.ui.tool;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.db.DbUtil;
import com.jaldera.womanhelper.util.StringUtils;

import java.util.ArrayList;
import java.util.Map;

/**
 * 待办详情（产检 / 体检 / 疫苗）：key0 为记录 id，key1 为类别（0 产检，1 体检，2 疫苗）。
 * 显示名称、适宜时间和说明（html），可标记为已完成 / 未完成（status "0" 为未完成）
 */
public class ToolTodoDetailActivity extends BaseActivity {

    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.timeText)
    TextView timeText;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.doneText)
    TextView doneText;

    private String id;
    private int flag;
    private String status = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tool_todo_detail);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("key0");
        flag = StringUtils.getIntFromString(getIntent().getStringExtra("key1"));
        ArrayList<Map<String, String>> list;
        switch (flag) {
            case 1:
                list = DbUtil.getInstance().examinationSelectById(id);
                break;
            case 2:
                list = DbUtil.getInstance().vaccineSelectById(id);
                break;
            default:
                list = DbUtil.getInstance().physicalSelectById(id);
                break;
        }
        if (list.size() == 0) {
            return;
        }
        Map<String, String> item = list.get(0);
        barTitle.setText(item.get("name"));
        timeText.setText(item.get("monthtime") + "  " + item.get("fittime"));
        webView.loadDataWithBaseURL(null, item.get("html") == null ? "" : item.get("html"), "text/html", "utf-8", null);
        status = item.get("status");
        showStatus();
    }

    private void showStatus() {
        doneText.setText("0".equals(status) ? "标记为已完成" : "已完成，点击取消");
    }

    @OnClick(R.id.doneText)
    public void doneText() {
        status = "0".equals(status) ? "1" : "0";
        int itemId = StringUtils.getIntFromString(id);
        int s = StringUtils.getIntFromString(status);
        switch (flag) {
            case 1:
                DbUtil.getInstance().examinationUpdate(itemId, s);
                break;
            case 2:
                DbUtil.getInstance().vaccineUpdate(itemId, s);
                break;
            default:
                DbUtil.getInstance().physicalUpdate(itemId, s);
                break;
        }
        showStatus();
    }

    @OnClick(R.id.barBack)
    public void back() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.pageStart("tool_todo_detail");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("tool_todo_detail");
        AnalyticsTracker.pause(this);
    }
}
