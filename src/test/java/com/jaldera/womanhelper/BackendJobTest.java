package com.jaldera.womanhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.google.gson.reflect.TypeToken;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.DeviceManager;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.Status.StatusMain;
import com.jaldera.womanhelper.bean.circleCreatePostId.PostIdMain;
import com.jaldera.womanhelper.bean.circleDetail.Data;
import com.jaldera.womanhelper.bean.config.MainClass;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.homecommunity.HomeCommunityItem;
import com.jaldera.womanhelper.bean.uploadMensData.mensDataDown.Datum;
import com.jaldera.womanhelper.db.DbUtil;
import com.jaldera.womanhelper.model.ModelBackInter;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** The app's own requests against the backend stand-in: key exchange, config, device id, a period record, a post. */
@RunWith(RobolectricTestRunner.class)
public class BackendJobTest {

    private BackendServer server;
    private AppContext app;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start(0, new File(BackendJobTest.class.getResource("/backend").toURI()));
        app = (AppContext) RuntimeEnvironment.getApplication();
        // the config host, as the app reads it back (URLManager.getApiUrl); the key exchange runs on the
        // QuanziApiChange host before any config reply has named it, so that one is set as a stored config would
        SharedPreUtil.getInstance().setApiUrl(server.url());
        SharedPreUtil.getInstance().saveQuanziApiChange(server.url());
        URLManager.ApiChange = "";
        URLManager.QuanziApiChange = "";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void periodRecordAndPostGoUpAndComeBack() throws Exception {
        // StartActivity: key exchange, then the DES-encrypted config
        await(cb -> URLManager.getInstance().getDesKey(app, cb));
        await(cb -> URLManager.getInstance().queryDesKey(app, cb));
        MainClass config = app.gson.fromJson(DESUtil.decryptText(get(URLManager.getInstance().getURLForConfig())), MainClass.class);
        assertEquals("E00000000", config.getCode());
        assertEquals(server.url(), config.getData().getUrlConfig().getQuanziApiChange());
        assertEquals(1, config.getData().getKaiPingAd().getIsShowCeSuanSwitch()); // from wallpaper_config.json
        URLManager.ApiChange = config.getData().getUrlConfig().getApiChange();
        URLManager.QuanziApiChange = config.getData().getUrlConfig().getQuanziApiChange();

        // StartActivity.loadUploadDefault: the device id becomes the token
        JSONObject device = new JSONObject().put("mid", DeviceManager.getInstance().getMID())
                .put("clientid", DeviceManager.getInstance().getCilentID()).put("sign", URLManager.getInstance().getRegisterSign());
        String token = app.gson.fromJson(post(URLManager.getInstance().getURLUpDevice(), device.toString()), StatusMain.class).getData();
        SharedPreUtil.getInstance().setDeviceDefault(token);
        AppContext.TOKEN = token;

        // a period record goes up through AppContext.uploadMensData and comes back as StartActivity.loadNetMensData reads it
        DbUtil.getInstance().mensInsert("2024-03-01", 28, 5, 25, "2024-03-05", token);
        app.uploadMensData();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        List<Datum> records = new ArrayList<>();
        for (int i = 0; i < 40 && records.isEmpty(); i++) {
            Thread.sleep(100);
            EncryptionMain main = app.gson.fromJson(get(URLManager.getInstance().getURLMensData(token)), EncryptionMain.class);
            records = app.gson.fromJson(DESUtil.decryptText(main.getData()), new TypeToken<ArrayList<Datum>>() {}.getType());
        }
        assertEquals(1, records.size());
        assertEquals("2024-03-01", records.get(0).getFLastYueJingKEY());
        assertEquals(5, records.get(0).getYueJingComeDaysKEY());

        // a post as CircleCreateActivity sends it, read back as TopicDetailActivity and UserPageDTFrag read it
        String tid = app.gson.fromJson(get(URLManager.getInstance().getURLCirclePostID()), PostIdMain.class).getData();
        JSONObject text = new JSONObject().put("id", 0).put("tid", tid).put("name", "").put("width", 0).put("height", 0)
                .put("ext", "今天第一次记录经期").put("furl", "").put("type", 1).put("sort", 0);
        JSONObject topic = new JSONObject().put("id", Integer.parseInt(tid)).put("cid", 1).put("userid", Integer.parseInt(token))
                .put("mid", DeviceManager.getInstance().getMID()).put("sign", URLManager.getInstance().getSign())
                .put("media", new JSONArray().put(text));
        assertEquals(0, app.gson.fromJson(post(URLManager.getInstance().getURLForPostCircle(), topic.toString()),
                com.jaldera.womanhelper.bean.circleCreatePostLast.MainClass.class).getCode());
        EncryptionMain detail = app.gson.fromJson(get(URLManager.getInstance().getURLForCircleDetail(tid, token)), EncryptionMain.class);
        assertEquals(0, detail.getCode());
        Data data = app.gson.fromJson(DESUtil.decryptText(detail.getData()), Data.class);
        assertEquals("今天第一次记录经期", data.getMedia().get(0).getExt());
        EncryptionMain mine = app.gson.fromJson(get(URLManager.getInstance().getURLUserPageDt(token, 1, "20")), EncryptionMain.class);
        List<HomeCommunityItem> list = app.gson.fromJson(DESUtil.decryptText(mine.getData()),
                new TypeToken<ArrayList<HomeCommunityItem>>() {}.getType());
        assertEquals(Integer.parseInt(tid), list.get(0).getId());
        assertEquals("今天第一次记录经期", list.get(0).getBrief());
    }

    @Test
    public void aReadWithNoContentIsReportedToTheCaller() throws Exception {
        // the server answers 404: the screen hears of it as of a failed call, not never
        String url = server.url() + "/no/such/content";
        assertEquals("error: 网络异常", answer(cb -> VolleyUtils.getInstance().okGetRequestMethod(url, callBack(cb))));
    }

    private String get(String url) throws InterruptedException {
        return await(cb -> VolleyUtils.getInstance().okGetRequestMethod(url, callBack(cb)));
    }

    private String post(String url, String json) throws InterruptedException {
        return await(cb -> VolleyUtils.getInstance().postContent(url, json, callBack(cb)));
    }

    /** Runs the main looper until the app's callback has answered. */
    private static String await(Consumer<ModelBackInter> call) throws InterruptedException {
        String out = answer(call);
        assertFalse(out, out.startsWith("error: "));
        return out;
    }

    private static String answer(Consumer<ModelBackInter> call) throws InterruptedException {
        String[] out = new String[1];
        call.accept(new ModelBackInter() {
            @Override
            public void success(String content) {
                out[0] = content;
            }

            @Override
            public void error(String error) {
                out[0] = "error: " + error;
            }
        });
        for (int i = 0; i < 400 && out[0] == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no answer", out[0]);
        return out[0];
    }

    private static StringCallBack callBack(ModelBackInter cb) {
        return new StringCallBack() {
            @Override
            public void getStringData(String data) {
                cb.success(data);
            }

            @Override
            public void errorMsg(String errorMsg) {
                cb.error(errorMsg);
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {
            }
        };
    }
}
