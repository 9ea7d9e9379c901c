/*
 * Lists the playback controls that bound clients use, implemented by AudioService's binder.
 */
package com.jaldera.womanhelper.service;

public interface AudioServiceBinder {

//  播放url音频
  void startAudio(String url);

  //播放url音频
  void startAudio(String url ,String totalDuration);

  //调整音频进度
  void startAudioSeekTo(int position);

  //音频暂停
  void closeAudio();

  //是否在播放音频
  boolean isPlayIng();
}
