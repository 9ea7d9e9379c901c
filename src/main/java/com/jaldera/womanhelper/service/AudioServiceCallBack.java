package com.jaldera.womanhelper.service;

//  audio播放各种状态回调接口
public interface AudioServiceCallBack {

  //音频正在准备加载时
  void audioPre();

  //音频加载稳定时
  void audioIng();

  //音频正在加载中，progress为当前时长
  void audioIngProgress(int progress);

  //音频暂停播放
  void audioPause();

  //音频播放完毕
  void audioClose();

}
