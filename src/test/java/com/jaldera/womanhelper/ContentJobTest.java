package com.jaldera.womanhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.common.share.Share;
import com.jaldera.womanhelper.db.DbUtil;
import com.jaldera.womanhelper.onboarding.HomeOnboardingStore;
import com.jaldera.womanhelper.ui.MainActivity;
import com.jaldera.womanhelper.ui.StartActivity;
import com.jaldera.womanhelper.ui.babyPicture.BabyPicMainActivity;
import com.jaldera.womanhelper.ui.babyPicture.babyPicDetail.BabyPicTopicDetailActivity;
import com.jaldera.womanhelper.ui.babyPicture.picCreate.TopicCreatePictureActivity;
import com.jaldera.womanhelper.ui.homeNew.DescActivity;
import com.jaldera.womanhelper.ui.me.ReportActivity;
import com.jaldera.womanhelper.ui.me.collect.CollectActivity;
import com.jaldera.womanhelper.ui.tool.ToolTaidongActivity;
import com.jaldera.womanhelper.ui.wiki.WikiDetailActivity;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.melvozo.select.ui.PictureSelectMain;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import xiao.free.refreshlayoutlib.SwipeRefreshLayout;

/** Content the backend stand-in serves: the Wiki tab (list, article, collect, collections), home tips, the Discovery grid; an album post, from its picture to the album. */
@RunWith(RobolectricTestRunner.class)
public class ContentJobTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final AppDriver app = new AppDriver();
    private File data;

    /** A signed-in user who has used the app before opens it: key exchange and config, then the main screen. */
    @Before
    public void setUp() throws Exception {
        data = tmp.newFolder();
        for (File f : new File(getClass().getResource("/backend").toURI()).listFiles()) {
            Files.copy(f.toPath(), new File(data, f.getName()).toPath());
        }
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c0e7b21d846");
        app.backend(data);
        URLManager.ApiChange = ""; // hosts an earlier test's config left in the app's statics
        URLManager.QuanziApiChange = "";
        SharedPreUtil.getInstance().setAppOpenCount("2");
        SharedPreUtil.getInstance().setToken("1001");
        SharedPreUtil.getInstance().setDeviceDefault("1001");
        HomeOnboardingStore.markCompleted(RuntimeEnvironment.getApplication());
        DbUtil.getInstance().mensInsert(LocalDate.now().minusDays(10).toString(), 28, 5, 25, LocalDate.now().minusDays(6).toString(), "1001");
        try {
            app.start(StartActivity.class);
        } catch (ClassCastException movedOn) { // the start screen has already handed over
        }
        for (int i = 0; i < 20 && !(app.current() instanceof MainActivity); i++) {
            app.settle(2);
        }
        app.on(MainActivity.class);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void wikiListsOpensCollectsAndRefreshes() throws Exception {
        tab(1);
        List<String> shown = texts();
        // categories from /pregnant/category/0, rows bound from the list reply's beans
        for (String s : new String[] {"经期护理", "备孕常识", "经期饮食注意什么", "1234次浏览", "痛经怎么缓解", "56次浏览"}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }

        clickText("经期饮食注意什么");
        app.on(WikiDetailActivity.class);
        assertEquals("经期饮食注意什么", app.text("knowTitle"));
        assertTrue(shadowOf((WebView) app.find("knowDesc")).getLastLoadDataWithBaseURL().data.contains("经期少吃生冷食物"));
        app.click("collectLiner");
        assertEquals("取消收藏", app.text("collectText"));
        app.click("barBack");

        // pulling the list down asks the server again
        Files.writeString(new File(data, "pregnant_baike_1_65_101.json").toPath(),
                "{\"code\":\"E00000000\",\"data\":[{\"id\":503,\"title\":\"经期可以运动吗\",\"hit\":7}]}");
        View list = textView("痛经怎么缓解");
        while (!(list instanceof SwipeRefreshLayout)) {
            list = (View) list.getParent();
        }
        pull(list);
        shown = texts();
        assertTrue(shown.contains("经期可以运动吗"));
        assertFalse(shown.contains("痛经怎么缓解"));

        tab(3);
        app.click("meCollectLinear");
        app.on(CollectActivity.class);
        // from the collections list the article (one with no recommendations) shows as collected; a tap uncollects it
        clickText("经期饮食注意什么");
        assertEquals("取消收藏", app.text("collectText"));
        app.click("collectLiner");
        assertEquals("收藏", app.text("collectText"));
        assertEquals(0, DbUtil.getInstance().wikiSelect("501").size());
    }

    /** Day 11 of a 28-day cycle: the third fertile-window tip from /pregnant/tips; the "说明" entry explains the terms. */
    @Test
    public void homeShowsTheDaysTipAndExplainsTerms() throws Exception {
        app.settle(2);
        assertEquals("易孕期第3天，受孕几率升高，注意观察白带变化", app.text("mensTipText"));
        app.click("descLinear");
        app.on(DescActivity.class);
        assertTrue(texts().contains("易孕期"));
    }

    @Test
    public void discoveryGridOpensEachToolByType() throws Exception {
        tab(2);
        clickText("经期测试");
        app.on(ReportActivity.class);
        assertEquals("经期测试", app.text("barTitle"));
        assertEquals("https://m.tools.example/period.html", shadowOf((WebView) app.find("webview")).getLastLoadedUrl());
        app.click("barBack");
        clickText("胎动计数");
        app.on(ToolTaidongActivity.class);
    }

    /** An album post: the picked picture gets its cell, with its upload state on it; posted, it shows in its baby's album and opens, where a comment stays. */
    @Test
    public void albumPostShowsThePickedPictureAndReachesTheAlbum() throws Exception {
        ((AppContext) RuntimeEnvironment.getApplication()).initBaseService(); // as the app's start does for a returning user
        app.start(TopicCreatePictureActivity.class, new Intent(RuntimeEnvironment.getApplication(), TopicCreatePictureActivity.class).putExtra("key0", "7"));
        app.click("addImageRel");
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pop.findViewById(R.id.uploadImageView).performClick();
        app.settle(2);
        PictureSelectMain selector = app.on(PictureSelectMain.class);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "baby.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(selector).receiveResult(shadowOf(selector).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        for (int i = 0; i < 10 && !(app.current() instanceof TopicCreatePictureActivity); i++) {
            app.settle(1); // the selector copies the file on a thread
        }
        app.settle(4); // the upload starts a second later
        View cell = ((RecyclerView) app.find("recyclerView")).getChildAt(0);
        assertTrue(cell.findViewById(R.id.hintLinear).isShown());
        assertEquals("上传成功", ((TextView) cell.findViewById(R.id.hintText)).getText().toString());

        app.type("titleEdit", "满月照").click("barRight").settle(2);
        Files.writeString(new File(data, "album_baby_list.json").toPath(), "[{\"id\":7,\"name\":\"小满\",\"fbirthday\":\"" + LocalDate.now().minusYears(1).minusMonths(1) + "\"}]");
        Files.writeString(new File(data, "album_photohome.json").toPath(), "{\"rname\":\"妈妈\",\"inviteurl\":\"https://m.example/invite\",\"invitecode\":\"c1\"}"); // the viewer's relation, the name on their comments
        app.start(BabyPicMainActivity.class);
        app.click("fatherLinear"); // invite the father: the link names this page's baby
        Field shareUrl = Share.class.getDeclaredField("url");
        shareUrl.setAccessible(true);
        assertTrue((String) shareUrl.get(Share.getInstance()), ((String) shareUrl.get(Share.getInstance())).contains("babyid=7&"));
        ((RecyclerView) app.find("recycleView")).scrollToPosition(1); // the feed's first row, under the album's header
        app.settle(2);
        assertTrue(texts().contains("满月照") && texts().contains("宝宝1岁1个月")); // the baby's age on the post's date
        app.click("zanImage").click("zanImage"); // a like taken back
        ((RecyclerView) app.find("recycleView")).getAdapter().notifyDataSetChanged(); // the row rebound, as after a scroll
        app.settle(1);
        assertEquals(0, ((ViewGroup) app.find("zanPersonLinear")).getChildCount());
        clickText("详情");
        app.on(BabyPicTopicDetailActivity.class).findViewById(R.id.replyText).performClick();
        pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((TextView) pop.findViewById(R.id.replayEdit)).setText("真可爱");
        pop.findViewById(R.id.replySubmitLinear).performClick();
        app.settle(4).click("barBack");
        assertTrue(texts().contains("妈妈: 真可爱")); // the feed row shows it without a reload
        clickText("详情");
        assertTrue(texts().contains("真可爱"));
        TextView zan = (TextView) app.find("evaZanText");
        zan.performClick();
        assertEquals("1", zan.getText().toString());
    }

    private void tab(int i) throws Exception {
        ((ViewPager) app.find("viewPager")).setCurrentItem(i);
        app.settle(6);
    }

    private List<TextView> views(View v, List<TextView> out) {
        if (v instanceof TextView) {
            out.add((TextView) v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            views(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    private List<String> texts() {
        List<String> out = new ArrayList<>();
        views(app.current().getWindow().getDecorView(), new ArrayList<>()).forEach(v -> out.add(v.getText().toString()));
        return out;
    }

    private TextView textView(String text) {
        for (TextView v : views(app.current().getWindow().getDecorView(), new ArrayList<>())) {
            if (text.contentEquals(v.getText())) {
                return v;
            }
        }
        throw new AssertionError("no " + text + " in " + texts());
    }

    /** Taps the text's nearest clickable container, as a finger on that row or tile would. */
    private void clickText(String text) throws Exception {
        View v = textView(text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        app.settle(4);
    }

    /** A finger dragging the list down from its top. */
    private void pull(View v) throws Exception {
        long t = SystemClock.uptimeMillis();
        float[] ys = {100, 130, 600, 600};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, actions[i], 100, ys[i], 0));
        }
        app.settle(4);
    }
}
