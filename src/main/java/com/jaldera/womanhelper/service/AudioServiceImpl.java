/*
 * Gives app code one shared entry point to the audio service: initAudioService binds the service,
 * and once the connection arrives each control call is passed on to the binder. Until then, or if
 * the binder fails the cast, the calls do nothing and isPlayIng reports false, so initAudioService
 * must run before playback works.
 */
package com.jaldera.womanhelper.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

public class AudioServiceImpl {
  private AudioServiceBinder myBinder;
  public static AudioServiceImpl audioService;
  private MyConn conn;

  /**
   * Creates the instance on first use; the class lock stops two threads from each creating one.
   */
  public static AudioServiceImpl getInstance() {
    if (audioService == null) {
      synchronized (AudioServiceImpl.class) {
        if (audioService == null) {
          audioService = new AudioServiceImpl();
        }
      }
    }
    return audioService;
  }

  public void initAudioService(Context context) {
    Intent intent = new Intent(context, AudioService.class);
    // Each call makes a new connection and binds again; myBinder is replaced when that connection
    // arrives.
    conn = new MyConn();
    context.bindService(intent, conn, Context.BIND_AUTO_CREATE);
  }

  private class MyConn implements ServiceConnection {

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
      try {
        // A binder that is not an AudioServiceBinder fails the cast and leaves myBinder as it was.
        myBinder = (AudioServiceBinder) service;
      } catch (Exception ex) {
        showHint();
      }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
  }

  private void showHint() {
  }

  public void startAudio(String url) {
    if (myBinder == null || url == null) {
      showHint();
      return;
    }
    myBinder.startAudio(url);
  }

  public void startAudio(String url, String totalDuration) {
    if (myBinder == null || url == null) {
      showHint();
      return;
    }
    myBinder.startAudio(url, totalDuration);
  }

  public void startAudioSeekTo(int position) {
    if (myBinder == null) {
      showHint();
      return;
    }
    myBinder.startAudioSeekTo(position);
  }

  public void closeAudio() {
    if (myBinder == null) {
      showHint();
      return;
    }
    myBinder.closeAudio();
  }

  public boolean isPlayIng() {
    if (myBinder == null) {
      showHint();
      return false;
    }
    return myBinder.isPlayIng();
  }
}
