package com.jaldera.womanhelper.common;

import android.content.Intent;
import android.os.Bundle;
import android.util.Xml;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldera.womanhelper.R;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;

/**
 * 列表选择：标题为 extra "title"，每个 &lt;item&gt; 一行，读自 assets 中名为 extra "fileName" 的 xml；
 * 点选一行以 extra "backMsg" 返回该行文字并关闭。
 */
public class ChoiceListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choice_list);
        ((TextView) findViewById(R.id.barTitle)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.barBack).setOnClickListener(v -> finish());
        LinearLayout choiceLinear = findViewById(R.id.choiceLinear);
        try (InputStream in = getAssets().open(getIntent().getStringExtra("fileName"))) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                if (e == XmlPullParser.START_TAG && "item".equals(parser.getName())) {
                    TextView row = (TextView) View.inflate(this, R.layout.choice_list_item, null);
                    row.setText(parser.nextText());
                    row.setOnClickListener(v -> {
                        setResult(RESULT_OK, new Intent().putExtra("backMsg", ((TextView) v).getText().toString()));
                        finish();
                    });
                    choiceLinear.addView(row);
                }
            }
        } catch (IOException | XmlPullParserException e) {
            e.printStackTrace();
        }
    }
}
