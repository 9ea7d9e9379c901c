/*
 * Runs the audio player screen for one course chapter. It takes the chapter's details from intent
 * extras, starts playback through the AudioServiceImpl singleton, and keeps the seek bar, time
 * labels and play button in step with playback events that arrive on EventBus. A paged chapter
 * list is fetched over HTTP, decrypted, parsed and collected in tempList, which drives
 * previous/next navigation and a popup list. Changing chapter goes through playAudioByPosition,
 * which starts the audio and posts a type-351 event that this same activity receives to refresh
 * its fields, so it must be registered on the bus before playing. Leaving the screen reports the
 * last played second to the server and then stops the audio.
 */
package com.jaldera.womanhelper.ui.course;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.adapter.AdapterInter;
import com.jaldera.womanhelper.adapter.CourseAudioRecycleListAdapter;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.course.chapterList.ChapterListItem;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.common.ZyDialog;
import com.jaldera.womanhelper.common.share.Share;
import com.jaldera.womanhelper.service.AudioServiceImpl;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudioPlayActivity extends BaseActivity {

    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.barRight)
    LinearLayout barRight;
    @BindView(R.id.barRightText)
    TextView barRightText;
    @BindView(R.id.chapterNumberText)
    TextView chapterNumberText;
    @BindView(R.id.listImage)
    ImageView listImage;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.curTimeText)
    TextView curTimeText;
    @BindView(R.id.totalTimeText)
    TextView totalTimeText;
    @BindView(R.id.timeLinear)
    LinearLayout timeLinear;
    @BindView(R.id.previousImage)
    ImageView previousImage;
    @BindView(R.id.playImage)
    ImageView playImage;
    @BindView(R.id.nextImage)
    ImageView nextImage;
    @BindView(R.id.shareImage)
    ImageView shareImage;
    @BindView(R.id.bottomLinear)
    LinearLayout bottomLinear;

    /**
     * Chapter list popup; non-null only while it is open. getPopChapterList uses it as a toggle,
     * and showCourseChapterList checks it to decide whether a new page goes to the adapter or to
     * tempList.
     */
    private PopupWindow popWin;
    /**
     * Last playback second taken from a type-22 event while the user is not dragging;
     * updateProgress sends it, so it stays 0 if no tick has arrived yet.
     */
    private int curSecond = 0;
    /**
     * Page number of the chapter list request: reset to 1 on a fresh load, raised by one for each
     * appended page, and lowered again if that append fails.
     */
    private int curPage = 1;
    /**
     * Set only on a fresh load, to playSelectPosition + 20 as text, and reused for every later
     * page of the same listing.
     */
    private String pageSize;
    /**
     * Chapters loaded so far, in order; playSelectPosition indexes into it, and the same list
     * object is handed to the adapter.
     */
    private ArrayList<ChapterListItem> tempList = new ArrayList<>();
    private CourseAudioRecycleListAdapter adapter;
    private String playAudioUrl;    //数据
    /**
     * Total length text; it is shown as-is and also parsed by StringUtils.getSecondFromMMDD for
     * the seek bar range and progress.
     */
    private String playAudioTotalLengthStr;
    /**
     * Seek bar maximum derived from playAudioTotalLengthStr; progress math in Event subtracts from
     * it.
     */
    private int playAudioLength;
    private String courseId;
    private String chapterId;
    /**
     * Resume point for the current chapter. It is used once, on the next type-21 event, and then
     * cleared so later events of that type do not seek again.
     */
    private String playHistoryDur;
    /**
     * Zero-based index of the playing chapter in tempList.
     */
    private int playSelectPosition = 0;
    /**
     * False only while the user drags the seek bar, so that playback ticks do not move the thumb
     * away from the finger.
     */
    private boolean isSeekBarNoChange = true;
    private String shareUrl;
    private String shareLogo;
    /**
     * Price text shown in the share-hint popup and on its buy button.
     */
    private String price;
    /**
     * Share-hint popup; like popWin, non-null only while open and used as a toggle.
     */
    private PopupWindow popWinShareHint;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_audio_play);
        // Paints the status bar white; the next line asks for dark status-bar icons so they stay
        // visible on it, and lets the layout extend under the bar.
        appContext.setStatusBarColor(this, getResources().getColor(R.color.white), false);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Views must be bound before initData, which writes to them straight away.
        ButterKnife.bind(this);
        // Registers before initData starts the audio, so playback events posted afterwards reach
        // this screen.
        EventBus.getDefault().register(this);
        initData();
    }

    public void initData() {
        // Extras key0 to key10 carry course title, chapter number, chapter title, resume point,
        // total length, audio URL, course id, share URL, share logo, chapter id and price.
        String s = getIntent().getStringExtra("key0");
        String s2 = getIntent().getStringExtra("key2");
        shareUrl = getIntent().getStringExtra("key7");
        shareLogo = getIntent().getStringExtra("key8");
        chapterId = getIntent().getStringExtra("key9");
        price = getIntent().getStringExtra("key10");

        barTitle.setText(s);
        // INVISIBLE keeps the right bar slot's space in the layout while hiding it.
        barRight.setVisibility(View.INVISIBLE);
        chapterNumberText.setText(getIntent().getStringExtra("key1") + "期");
        titleText.setText(s2);
        playHistoryDur = getIntent().getStringExtra("key3");
        playAudioTotalLengthStr = getIntent().getStringExtra("key4");
        playAudioUrl = getIntent().getStringExtra("key5");
        courseId = getIntent().getStringExtra("key6");
        initSeekBar(playAudioTotalLengthStr);
        // Turns the one-based chapter number into a list index: key1 "3" gives 2, and any value
        // below 1 gives 0.
        playSelectPosition = StringUtils.getIntFromString(getIntent().getStringExtra("key1")) >= 1 ? StringUtils.getIntFromString(getIntent().getStringExtra("key1")) - 1 : 0;
        AudioServiceImpl.getInstance().startAudio(playAudioUrl);
        AnalyticsTracker.event(this, "course_audio_play_click", "entry=list_play");
        // Flag 0 means a fresh load from page 1, sized so the current chapter falls inside the
        // first page.
        loadNetCourseChapterList(0);
    }

    public void initSeekBar(String str) {
        curTimeText.setText("00:00");
        totalTimeText.setText(str);
        // The range is what getSecondFromMMDD returns from "00:00" to the total;
        // onStopTrackingTouch multiplies progress by 1000 for the seek, so the bar works in whole
        // seconds.
        playAudioLength = StringUtils.getSecondFromMMDD("00:00", str);
        seekBar.setMax(playAudioLength);
        seekBar.setProgress(0);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops type-22 ticks from overwriting the thumb until the drag ends.
                isSeekBarNoChange = false;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int value = seekBar.getProgress();
                // Seeks to the released position; progress 90 becomes a seek to 90000.
                AudioServiceImpl.getInstance().startAudioSeekTo(value * 1000);
                isSeekBarNoChange = true;
            }
        });
    }

    /**
     * The play icon on the button is the only record of play state: if it shows the play icon, the
     * current URL is started, otherwise the audio is closed.
     */
    public void changePlayStatus() {
        if (playImage.getDrawable().getConstantState() == getResources().getDrawable(R.drawable.course_audio_new_play).getConstantState()) {
            AudioServiceImpl.getInstance().startAudio(playAudioUrl);
        } else {
            AudioServiceImpl.getInstance().closeAudio();
        }
    }

    /**
     * Flag 1 shows the play icon and flag 2 the pause icon; any other value, such as the 0 sent
     * for event type 20, leaves the button unchanged. The comparisons skip redundant drawable
     * swaps.
     */
    public void changePlayStatus(int tempFlag) {
        switch (tempFlag) {
            case 1:
                if (playImage.getDrawable().getConstantState() != getResources().getDrawable(R.drawable.course_audio_new_play).getConstantState()) {
                    playImage.setImageDrawable(getResources().getDrawable(R.drawable.course_audio_new_play));
                }
                break;
            case 2:
                if (playImage.getDrawable().getConstantState() != getResources().getDrawable(R.drawable.course_audio_new_pause).getConstantState()) {
                    playImage.setImageDrawable(getResources().getDrawable(R.drawable.course_audio_new_pause));
                }
                break;
        }
    }

    @OnClick({R.id.barBack, R.id.listImage, R.id.previousImage, R.id.playImage, R.id.nextImage, R.id.shareImage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.barBack:
                // The progress report must go out before closeAudio and finish, while curSecond
                // and the ids still describe the chapter being left.
                updateProgress();
                AudioServiceImpl.getInstance().closeAudio();
                finish();
                break;
            case R.id.listImage:
                getPopChapterList();
                break;
            case R.id.previousImage:
                // The first chapter has no previous one; this check comes before the empty-list
                // check, so at index 0 nothing loads either.
                if (playSelectPosition == 0) {
                    return;
                }
                // With nothing loaded yet, it only starts a fresh load; the user has to tap again
                // once data arrives.
                if (tempList.size() == 0) {
                    mSVProgressHUD.showInfoWithStatus("正在加载数据请稍后");
                    loadNetCourseChapterList(0);
                    return;
                }
                playAudioByPosition(playSelectPosition - 1);
                break;
            case R.id.playImage:
                changePlayStatus();
                break;
            case R.id.nextImage:
                // An empty list is ignored here without a message, unlike the previous button.
                if (tempList.size() == 0) {
                    return;
                }
                // At the last loaded chapter it requests the next page instead of playing; the tap
                // that follows plays the new chapter once it has been appended.
                if (playSelectPosition >= tempList.size() - 1) {
                    mSVProgressHUD.showInfoWithStatus("正在加载数据请稍后");
                    loadNetCourseChapterList(1);
                    return;
                }
                playAudioByPosition(playSelectPosition + 1);
                break;
            case R.id.shareImage:
                // Without a share URL, the share sheet falls back to default data; otherwise it
                // shares the course title, chapter title, the URL-decoded link and the logo.
                if (StringUtils.isEmpty(shareUrl)) {
                    Share.getInstance().setDefaultData(this, appContext);
                } else {
                    Share.getInstance().setAllData(this, appContext,
                            barTitle.getText().toString(),
                            titleText.getText().toString(),
                            StringUtils.getURLDecoder(shareUrl),
                            shareLogo);
                }
                Share.getInstance().getPopupWindow(barBack);
                break;
        }
    }

    /**
     * Callers keep position within tempList's bounds before calling. Status 1 shows a toast, 7
     * opens the share hint, 10 asks the user to buy, and any other code plays the chapter.
     */
    public void playAudioByPosition(int position) {
        ChapterListItem item = tempList.get(position);
        int courseStatus = getCourseStatus(item);
        switch (courseStatus) {
            case 1:
                JUtils.Toast("本章节没有数据");
                break;
            case 7:
                getPopShareHint(price);
                break;
            case 10:
                // The dialog's buy action sends users who are not logged in to login first, and
                // opens the purchase screen only when a course id is known.
                new ZyDialog(this, "亲，下一章节为付费章节，需要您购买的!", "点击购买吧", "购买", "取消", new ZyDialog.OnClickListener() {
                    @Override
                    public void onYesClick() {
                        if (!appContext.isLogin()) {
                            appContext.goToLogin(AudioPlayActivity.this);
                            return;
                        }
                        if (!StringUtils.isEmpty(courseId)) {
                            startActivity(CourseBuyActivity.class, null, courseId);
                        }
                    }

                    @Override
                    public void onNoClick() {

                    }
                }).showDialog();
                break;
            default:
                AudioServiceImpl.getInstance().startAudio(item.getPath());
                AnalyticsTracker.event(getApplicationContext(), "course_audio_play_click", "entry=list_play");
                // Type 351 carries the new index, path, total length, resume point (empty when
                // absent), sort number, title and id; Event applies them to this screen's fields
                // and seek bar.
                MessageEvent event = new MessageEvent(351);
                event.setData(position);
                event.setFlag(item.getPath());
                event.setFlag1(item.getTotalDuration());
                if (StringUtils.isEmpty(item.getDuration())) {
                    event.setFlag2("");
                } else {
                    event.setFlag2(item.getDuration());
                }
                event.setFlag3(item.getSort() + "");
                event.setFlag4(item.getChapterTitle());
                event.setFlag5(item.getId() + "");
                EventBus.getDefault().post(event);
                break;
        }
    }

    /**
     * Maps a chapter to a code from 1 to 10 with nested flag checks: an empty path gives 1; a
     * bought chapter gives 2, 3 or 4. For example, not bought with isshare 1, isreceive 0 and
     * isaudition 0 gives 7, while not bought, not shared, not VIP or free and not audition gives
     * 10.
     */
    public int getCourseStatus(ChapterListItem item) {
        if (item.getPath().length() > 0) {
            if (item.getIsbuy() == 1) {
                if (item.getIscompleteChapter() == 1) {
                    return 2;
                } else {
                    // A bought, incomplete chapter with a recorded duration gives 3; with none it
                    // gives 4.
                    if (item.getDuration().length() > 0) {
                        return 3;
                    } else {
                        return 4;
                    }
                }
            } else {
                if (item.getIsshare() == 1) {
                    if (item.getIsreceive() == 1) {
                        return 5;
                    } else {
                        if (item.getIsaudition() == 1) {
                            return 6;
                        } else {
                            return 7;
                        }
                    }
                } else {
                    // Either VIP status or a free chapter is enough for 8.
                    if (item.getIsvipUser() == 1 || item.getIsfree() == 1) {
                        return 8;
                    } else {
                        if (item.getIsaudition() == 1) {
                            return 9;
                        } else {
                            return 10;
                        }
                    }
                }
            }
        } else {
            return 1;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key takes the same save, stop and finish path as the bar's back
        // button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onViewClicked(barBack);
        }
        return false;
    }

    //弹出章节列表
    public void getPopChapterList() {
        // A second call while the list is open closes it instead of opening another one.
        if (popWin != null) {
            popWin.dismiss();
            popWin = null;
            return;
        }
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_course_list, null);
        // Full-screen and focusable, so it covers the player and takes input until dismissed.
        popWin = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popWin.setAnimationStyle(R.style.AnimationPop2);
        popWin.showAtLocation(barBack, Gravity.NO_GRAVITY, 0, 0);
        // A touch that reaches the popup's root view closes it.
        popView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (popWin != null && popWin.isShowing()) {
                    popWin.dismiss();
                    popWin = null;
                }
                return false;
            }
        });
        // Clears the field when the window closes some other way too, for example by back, so the
        // next call opens a fresh popup instead of only closing one.
        popWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (popWin != null) {
                    popWin.dismiss();
                    popWin = null;
                }
            }
        });
        final LinearLayout rootLinear = (LinearLayout) popView.findViewById(R.id.rootLinear);
        final LinearLayout chapterListRootLinear = (LinearLayout) popView.findViewById(R.id.chapterListRootLinear);
        final RecyclerView recyclerView = (RecyclerView) popView.findViewById(R.id.recyclerView);
        Handler handler = new Handler();
        // Shows the list panel 150 ms after the window appears and slides it up from the bottom.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                chapterListRootLinear.setVisibility(View.VISIBLE);
                Animation rotateAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.pop_in_bottom_to_top);
                chapterListRootLinear.startAnimation(rotateAnimation);
            }
        }, 150);
        // The adapter is created once and reused; each popup has a new RecyclerView, so it needs a
        // new layout manager every time.
        if (adapter == null) {
            adapter = new CourseAudioRecycleListAdapter(AudioPlayActivity.this, appContext, R.layout.course_audio_list_item, tempList, adapterInter);
            adapter.openLoadAnimation();
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
        // Highlights and scrolls to the playing chapter.
        adapter.setSelect(playSelectPosition);
        recyclerView.scrollToPosition(playSelectPosition);
    }

    private AdapterInter adapterInter = new AdapterInter() {
        @Override
        public void setPosition(int position) {
            // Loads the next page when the adapter reports the second-to-last item, but never for
            // positions 0 to 2; with 20 items, position 18 triggers it.
            if (position > 2) {
                if (position == tempList.size() - 2) {
                    loadNetCourseChapterList(1);
                }
            }
        }
    };

    //章节列表
    public void loadNetCourseChapterList(int tempFlag) {
        // A fresh load from position 30 asks for page 1 with size 50; later calls keep that size
        // and only advance the page.
        if (tempFlag == 0) {
            curPage = 1;
            pageSize = (playSelectPosition + 20) + "";
        } else {
            curPage = curPage + 1;
        }
        String url = URLManager.getInstance().getURLCourseChapterList(appContext.getToken(), courseId, curPage, pageSize);
        final int flag = tempFlag;
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String result) {
                showCourseChapterList(result, flag);
            }

            @Override
            public void errorMsg(String msg) {
                // Only appends move curPage forward, so only they roll it back, letting the same
                // page be requested again.
                if (flag != 0) {
                    curPage = curPage - 1;
                }
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {
            }
        });
    }

    //章节列表数据回调
    public void showCourseChapterList(String result, int tempFlag) {
        EncryptionMain obj = appContext.gson.fromJson(result, EncryptionMain.class);
        // Responses with a non-zero code are dropped, leaving the list unchanged.
        if (obj.getCode() != 0) {
            return;
        }
        // The payload is DES-decrypted before it is parsed as a JSON array of chapters.
        String str = DESUtil.decryptText(obj.getData());
        ArrayList<ChapterListItem> mList = appContext.gson.fromJson(str, new TypeToken<ArrayList<ChapterListItem>>() {
        }.getType());
        // While the popup is open, the page and flag go to the adapter's reloadListView and
        // tempList is not touched here; otherwise flag 0 replaces the list and any other flag
        // appends.
        if (popWin != null && popWin.isShowing()) {
            adapter.reloadListView(tempFlag, mList);
            return;
        } else {
            if (tempFlag == 0) {
                tempList.clear();
            }
            tempList.addAll(mList);
        }
    }

    //更新当前进度
    public void updateProgress() {
        // Sends the course, chapter and curSecond in a PUT; both the reply and any error are
        // ignored.
        String url = URLManager.getInstance().getURLCourseUpdateProgress(appContext.getToken(), courseId, chapterId, curSecond);
        VolleyUtils.getInstance().putContent(url, null, new StringCallBack() {
            @Override
            public void getStringData(String result) {

            }

            @Override
            public void errorMsg(String msg) {

            }

            @Override
            public void getBimtapData(Bitmap bitmap) {
            }
        });
    }

    /**
     * Runs on the main thread, so view updates here are allowed whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        switch (event.getType()) {
            case 20:
                changePlayStatus(0);
                break;
            case 23:
                changePlayStatus(1);
                break;
            case 21:
                changePlayStatus(2);
                // Type 21 seeks once to the resume point: the offset is playAudioLength minus
                // getSecondFromMMDD from that point to the total, times 1000.
                if (StringUtils.isEmpty(playHistoryDur)) {
                    break;
                } else {
                    int l1 = playAudioLength - StringUtils.getSecondFromMMDD(playHistoryDur, playAudioTotalLengthStr);
                    AudioServiceImpl.getInstance().startAudioSeekTo(l1 * 1000);
                    playHistoryDur = null;
                }
                break;
            case 22:
                // Type 22 always updates the time label, but the seek bar and curSecond change
                // only when the user is not dragging, so curSecond keeps its last value during a
                // drag.
                String curTimeStr = StringUtils.getMMDDFromSecond(event.getPosition());
                curTimeText.setText(curTimeStr);
                if (isSeekBarNoChange) {
                    curSecond = playAudioLength - StringUtils.getSecondFromMMDD(curTimeStr, playAudioTotalLengthStr);
                    seekBar.setProgress(curSecond);
                }
                break;
            case 30:
                if (adapter != null) {
                    // Type 30 tells the list adapter to close its audio and resets the button to
                    // the play icon.
                    adapter.closeAudio();
                }
                changePlayStatus(1);
                break;
            case 350:
                loadNetCourseChapterList(0);
                break;
            case 351:
                // Type 351 makes the posted chapter current: its index, URL, length, resume point
                // and id. It also resets the seek bar to the new length, and the stored resume
                // point is applied on the next type-21 event.
                playSelectPosition = StringUtils.getIntFromString(event.getData().toString());
                playAudioUrl = event.getFlag();
                playAudioTotalLengthStr = event.getFlag1();
                playHistoryDur = event.getFlag2();
                chapterId = event.getFlag5();
                chapterNumberText.setText(event.getFlag3() + "期");
                titleText.setText(event.getFlag4());
                initSeekBar(playAudioTotalLengthStr);
                break;
            case 352:
                getPopShareHint(price);
                break;
        }
    }

    public void getPopShareHint(String str) {
        // Works as a toggle in the same way as the chapter list popup.
        if (popWinShareHint != null) {
            popWinShareHint.dismiss();
            popWinShareHint = null;
            return;
        }
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_course_share_hint, null);
        popWinShareHint = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popWinShareHint.setAnimationStyle(R.style.AnimationPop2);
        popWinShareHint.showAtLocation(barBack, Gravity.NO_GRAVITY, 0, 0);
        popView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (popWinShareHint != null && popWinShareHint.isShowing()) {
                    popWinShareHint.dismiss();
                    popWinShareHint = null;
                }
                return false;
            }
        });
        popWinShareHint.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (popWinShareHint != null) {
                    popWinShareHint.dismiss();
                    popWinShareHint = null;
                }
            }
        });
        final View rootView = popView.findViewById(R.id.rootView);
        TextView priceText = (TextView) popView.findViewById(R.id.priceText);
        TextView leftText = (TextView) popView.findViewById(R.id.leftText);
        TextView rightText = (TextView) popView.findViewById(R.id.rightText);
        // Shows the dialog body 150 ms after the window appears, with a scale-in animation.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                rootView.setVisibility(View.VISIBLE);
                Animation rotateAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_in);
                rootView.startAnimation(rotateAnimation);
            }
        }, 150);
        priceText.setText(str);
        // The left button reads the price followed by the buy label; like the purchase dialog, it
        // requires login before opening the purchase screen.
        leftText.setText(str + "元购买");
        leftText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!appContext.isLogin()) {
                    appContext.goToLogin(AudioPlayActivity.this);
                    return;
                }
                if (!StringUtils.isEmpty(courseId)) {
                    startActivity(CourseBuyActivity.class, null, courseId);
                }
            }
        });
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right button opens the shared share popup anchored at the back bar and
                // records a share click.
                Share.getInstance().getPopupWindow(barBack);
                AnalyticsTracker.event(AudioPlayActivity.this, "course_audio_share_click");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so a destroyed screen stops receiving playback
        // events.
        if (EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page timing starts here and ends in onPause, so each visible stretch of the screen is
        // counted on its own.
        AnalyticsTracker.pageStart("course_audio_play");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("course_audio_play");
        AnalyticsTracker.pause(this);
    }
}
