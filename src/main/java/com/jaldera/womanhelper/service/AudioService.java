/*
 * Plays one remote audio url at a time in a bound service and reports its state over the default
 * EventBus. Callers reach it through MyBinder, whose start methods set isPlaying and hand off to
 * playAudio. playAudio either resumes the current url or posts event 20, gives the MediaPlayer the
 * new source and prepares it asynchronously. tempUrl, audioPrep and isAutoPlay together decide
 * whether a start or close call acts now or waits until onPrepared. Once playback starts,
 * getCurPosition posts event 21 and starts a thread that posts event 22, with the position and
 * totalDuration, while the player runs.
 */
package com.jaldera.womanhelper.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

import com.jaldera.womanhelper.app.AppConfig;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;

import org.greenrobot.eventbus.EventBus;

//audio后台服务的逻辑
public class AudioService extends Service {

  /**
   * Created lazily by playAudio and recreated after a failed source setup; released and nulled in
   * onDestroy.
   */
  private MediaPlayer mediaPlayer;
  /**
   * Reported by isPlayIng; set by the start methods and cleared by closeAudio, apart from the
   * player's real state.
   */
  private boolean isPlaying = false;
  /**
   * Last position sent in event 22, in milliseconds; the polling thread writes it so that
   * unchanged positions are not sent again.
   */
  private int curAudioProgress = 0;
  //是否处于自动播放状态
  private boolean isAutoPlay = true;
  //是否处于正在准备加载中
  private boolean audioPrep = false;
  //当前加载的url
  private String tempUrl = "";
  /**
   * Passed through unchanged as the flag of each event 22; only the two-argument start sets it.
   */
  private String totalDuration;

  @Override
  public IBinder onBind(Intent intent) {
    // Each bind returns a new binder, but all of them act on this service's single player and
    // fields.
    return new MyBinder();
  }

  @Override
  public void onDestroy() {
    if (mediaPlayer != null) {
      mediaPlayer.release();
      mediaPlayer = null;
    }
    super.onDestroy();
  }

  private class MyBinder extends Binder implements AudioServiceBinder {

    @Override
    public void startAudio(String url) {
      isPlaying = true;
      playAudio(url);
    }

    @Override
    public void startAudio(String url, String totalDuration) {
      isPlaying = true;
      // Stored on the service so the polling thread can attach it to every progress event.
      AudioService.this.totalDuration = totalDuration;
      playAudio(url);
    }

    @Override
    public void startAudioSeekTo(int position) {
      // Before the first playAudio there is no player, so the seek is silently dropped.
      if (mediaPlayer != null) {
        mediaPlayer.seekTo(position);
      }
    }

    @Override
    public void closeAudio() {
      isPlaying = false;
      // Acts only while loading or actually playing; a paused or never-started player is left
      // alone.
      if (mediaPlayer != null && (audioPrep || mediaPlayer.isPlaying())) {
        // A player that is still preparing cannot be paused, so clearing isAutoPlay instead stops
        // onPrepared from starting playback.
        if (audioPrep) {
          //如果当前处于加载播放状态
          isAutoPlay = false;
        } else {
          // Pausing keeps the source, so a later playAudio with the same url resumes from here
          // through start(); event 23 reports the pause with the url.
          mediaPlayer.pause();
          AppConfig.getInstance();
          EventBus.getDefault()
              .post(new MessageEvent<>(23, null, tempUrl));
        }
      }
    }

    @Override
    public boolean isPlayIng() {
      return isPlaying;
    }
  }

  //播放音频的逻辑
  public void playAudio(String url) {
    if (url != null && url.length() != 0) {
      // Same url as before: either the load is still running, where setting isAutoPlay lets
      // onPrepared start it, or the player is ready and simply resumes.
      if (tempUrl.equals(url)) {
        if (audioPrep) {
          //音频正在进行加载中
          isAutoPlay = true;
          return;
        } else {
          // Resuming restarts progress polling, because the earlier polling loop ends once
          // isPlaying() turned false.
          mediaPlayer.start();
          getCurPosition();
          return;
        }
      }

      AppConfig.getInstance();
      // Event 20 announces a new url before any loading begins.
      EventBus.getDefault()
          .post(new MessageEvent<>(20, null, url));
      tempUrl = url;
      isAutoPlay = true;
      // audioPrep stays true until onPrepared, the completion listener or a setup failure other
      // than IllegalStateException clears it.
      audioPrep = true;
      if (mediaPlayer != null) {
        // Only a playing player is stopped and reset; a paused one still holds its data source, so
        // setDataSource below throws IllegalStateException and the catch block rebuilds the player
        // and retries.
        if (mediaPlayer.isPlaying()) {
          mediaPlayer.stop();
          mediaPlayer.reset();
        }
      }

      if (mediaPlayer == null) {
        mediaPlayer = new MediaPlayer();
      }
      try {
        mediaPlayer.setDataSource(url);
        // Preparation runs in the background; playback only starts later, in onPrepared.
        mediaPlayer.prepareAsync();
        //监听音频是否准备好
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
          @Override
          public void onPrepared(MediaPlayer mediaPlayer) {
            audioPrep = false;
            // isAutoPlay is false here when closeAudio ran during loading, so the prepared player
            // waits for the next playAudio with this url.
            if (isAutoPlay) {
              mediaPlayer.start();
              getCurPosition();
            }
          }
        });
        //监听音频结束播放
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
          @Override
          public void onCompletion(MediaPlayer mediaPlayer) {
            // Event 30 reports the finished url; the player keeps its source, so playAudio with
            // the same url calls start(), which plays again from the beginning.
            mediaPlayer.pause();
            audioPrep = false;
            AppConfig.getInstance();
            EventBus.getDefault()
                .post(new MessageEvent<>(30, null, url));
          }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
          @Override
          public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
            // Returning false lets the player go on to call the completion listener, so an error
            // also ends in event 30.
            return false;
          }
        });
      } catch (Exception ex) {
        if (mediaPlayer != null) {
          mediaPlayer.release();
          mediaPlayer = null;
        }
        mediaPlayer = new MediaPlayer();
        tempUrl = "";     //清空以便重新加载该地址
        // Only IllegalStateException retries, recursing on the fresh player; because tempUrl was
        // cleared, the retry takes the full load path. Other errors end loading and leave no url
        // loaded.
        if (ex instanceof IllegalStateException) {
          playAudio(url);
        } else {
          audioPrep = false;
          ex.printStackTrace();
        }
      }
    }
  }

  //获取当前播放进度
  public void getCurPosition() {
    //告诉外界音频正在初始化播放
    AppConfig.getInstance();
    // Event 21 is posted on every call, including each resume of the same url.
    EventBus.getDefault()
        .post(new MessageEvent<>(21, null, tempUrl));
    // Polls every 500 ms on a new thread and posts event 22 only when the position has changed.
    // The loop ends once the player stops playing, is null, or has been released.
    Runnable updateThread = new Runnable() {
      @Override
      public void run() {
        // The player is read once, so a later replacement of mediaPlayer does not redirect this
        // loop.
        MediaPlayer player = mediaPlayer;
        try {
          while (player != null && player.isPlaying()) {
            try {
              // Positions of 1000, 1000 and 1500 on three ticks send events only on the first and
              // third.
              if (curAudioProgress != player.getCurrentPosition()) {
                //正在播放音频
                curAudioProgress = player.getCurrentPosition();
                AppConfig.getInstance();
                MessageEvent event = new MessageEvent<>(22, null, tempUrl);
                event.setPosition(player.getCurrentPosition());
                event.setFlag(totalDuration);
                EventBus.getDefault().post(event);
              }
              Thread.sleep(500);
            } catch (InterruptedException e) {
              e.printStackTrace();
            }
          }
        } catch (IllegalStateException e) {
          // The player was released; polling ends here.
        }
      }
    };
    // Polling runs on its own thread so that the 500 ms sleeps never block the caller.
    new Thread(updateThread).start();
  }
}
