package com.jaldera.womanhelper.ui.me.msg;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.meMessageCount.Datum;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;

import java.util.ArrayList;

public class MsgActivity extends BaseActivity {


    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barRight)
    LinearLayout barRight;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.msgLinear)
    LinearLayout msgLinear;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_msg);
        ButterKnife.bind(this);
        initData();

    }

    public void initData(){
        barTitle.setText("消息通知");
        barRight.setVisibility(View.INVISIBLE);

    }


    /*
       获取未读消息
     */
    public void loadNetMsgCount(){
        String url = URLManager.getInstance().getURLMsgCount(AppContext.TOKEN);
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String s) {
                EncryptionMain main = appContext.gson.fromJson(s,EncryptionMain.class);
                if(main.getCode() == 0){
                    String str = DESUtil.decryptText(main.getData());
                    ArrayList list = appContext.gson.fromJson(str,new TypeToken<ArrayList<Datum>>(){}.getType());
                    msgLinear.removeAllViews();
                    for (int i = 0; i <list.size() ; i++) {
                        View view = View.inflate(getApplicationContext(), R.layout.me_msg_item,null);
                        msgLinear.addView(view);
                        LinearLayout linear = (LinearLayout) view.findViewById(R.id.linear);
                        TextView msgText = (TextView) view.findViewById(R.id.msgText);
                        TextView msgCountText = (TextView) view.findViewById(R.id.msgCountText);
                        msgText.setText(((Datum)list.get(i)).getName());
                        if(((Datum)list.get(i)).getCount() !=0){
                            msgCountText.setVisibility(View.VISIBLE);
                            msgCountText.setText(((Datum)list.get(i)).getCount()+"");
                        }
                        linear.setTag(((Datum)list.get(i)).getId());
                        linear.setTag(R.id.id_temp,((Datum)list.get(i)).getName());
                        linear.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(MsgReplyMeActivity.class,null,v.getTag().toString(),v.getTag(R.id.id_temp).toString());
                            }
                        });
                    }
                }



            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void errorMsg(String s) {

            }
        });
    }



    @OnClick(R.id.barBack)
    public void back(){
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        loadNetMsgCount();
        AnalyticsTracker.pageStart("message_my");
        AnalyticsTracker.resume(this);
    }



    @Override
	protected void onPause() {
		super.onPause();
        AnalyticsTracker.pageEnd("message_my");
		AnalyticsTracker.pause(this);
	}


}
