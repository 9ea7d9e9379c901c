/*
 * Uploads files to one URL in three modes that share the same reply handling. In the sequential
 * mode (upload, uploadVideo or the video constructor), one background thread per file blocks until
 * the network callback notifies it; flag advances only on success, and results go to
 * UploadInterCallBack. In the fire-and-forget mode (the single-file and list constructors with a
 * flag callback), every upload starts at once and each file reports on its own. In the pooled mode
 * (the RecyclePull constructor), at most maxUploadThreadFree uploads run at a time, each entry's
 * status is updated, and handler starts the next upload when one ends, finally calling
 * uploadComplete. Every server reply is a wrapper whose data field is decrypted with DESUtil and
 * parsed with Gson.
 */
package com.jaldera.womanhelper.control.uploadDao;

import android.os.Handler;
import android.os.Message;

import com.google.gson.reflect.TypeToken;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.bean.babyPic.recycleViewPull.RecyclePull;
import com.jaldera.womanhelper.bean.circleCreateImageUploadBack.UploadImageItem;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.volley.OkHttpUpLoadPercentCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * 同步上传
 */
public class UploadDao implements UploadInter {
    //需要上传的图片
    private ArrayList<String> photoList;
    //当前上传位置
    private int flag;
    private String url;
    private AppContext appContext;
    private UploadInterCallBack uploadInterCallBack;
    private UploadInterHaveFlagCallBack uploadInterHaveFlagCallBack;
    //上传成功图片拿到的数据
    private ArrayList<UploadImageItem> uploadImageItemsList = new ArrayList<>();
    //是不是图片
    private boolean flagIsUploadImage = false;
    //    空闲上传数
    private int maxUploadThreadFree = 3;
    //    异步上传的文件列表
    private ArrayList<RecyclePull> fileList;

    /**
     * Bound to the Looper of the thread that creates the object, so status updates and the next
     * uploadSame run on that thread and not on the network callback thread. what 2 means success,
     * 3 failure and 4 a file rejected with code 13; msg.obj holds the file path used to find the
     * entry.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int po = 0;
            //查找位置
            for (int i = 0; i < fileList.size(); i++) {
                // Entries are matched by file path, so if two entries share a path the first one
                // is updated.
                if (fileList.get(i).getFilePath().equals(msg.obj)) {
                    po = i;
                    break;
                }
            }
            switch (msg.what) {
                case 2:
                    //成功
                    fileList.get(po).setStatus(2);
                    break;
                case 3:
                    //失败
                    fileList.get(po).setStatus(3);
                    break;
                case 4:
                    //违规
                    fileList.get(po).setStatus(4);
                    break;

            }

            // Each finished upload returns one slot and immediately tries to fill it. For example,
            // with 3 slots and 5 pending files, the first finished upload raises the count from 0
            // to 1 and uploadSame starts the fourth file.
            if (msg.what == 2 || msg.what == 3 || msg.what == 4) {
                maxUploadThreadFree++;
                uploadSame();
            }


        }
    };


    /**
     * 只做初始化，之后调用 upload / uploadVideo 上传
     *
     * @param url
     * @param callBackInterface
     */
    public UploadDao(String url, UploadInterCallBack callBackInterface) {
        this.url = url;
        this.uploadInterCallBack = callBackInterface;
        appContext = (AppContext) JUtils.getApplication();
    }

    /**
     * 上传单张图片，带位置标记回调
     *
     * @param url
     * @param filePath
     * @param callBackInterface
     */
    public UploadDao(String url, String filePath, UploadInterHaveFlagCallBack callBackInterface) {
        this.url = url;
        this.uploadInterHaveFlagCallBack = callBackInterface;
        appContext = (AppContext) JUtils.getApplication();
        // Starts the upload immediately with position 0; the result arrives only through the flag
        // callback, and photoList and flag are not used.
        upLoadImageHaveFlag(filePath, 0);
    }

    /**
     * 逐个发起图片上传
     *
     * @param url
     * @param photoList
     * @param callBackInterface
     */
    public UploadDao(String url, ArrayList<String> photoList, UploadInterHaveFlagCallBack callBackInterface) {
        this.url = url;
        this.uploadInterHaveFlagCallBack = callBackInterface;
        appContext = (AppContext) JUtils.getApplication();
        // All uploads start together without waiting for each other, and each reports position 0,
        // so callers must tell files apart by the filePath argument.
        for (String s : photoList) {
            upLoadImageHaveFlag(s, 0);
        }
    }

    /**
     * 异步上传
     *
     * @param url
     * @param fileList
     * @param callBackInterface
     */
    public UploadDao(String url, ArrayList<RecyclePull> fileList, int maxUploadThreadFree, UploadInterHaveFlagCallBack callBackInterface) {
        // With a null list the constructor returns before storing anything, so no upload starts
        // and the callback is never called.
        if (fileList == null) {
            return;
        }
        appContext = (AppContext) JUtils.getApplication();
        this.url = url;
        this.fileList = fileList;
        // The caller's limit replaces the default of 3 as the number of uploads that may run at
        // once.
        this.maxUploadThreadFree = maxUploadThreadFree;
        this.uploadInterHaveFlagCallBack = callBackInterface;
//        异步上传
        uploadSame();
    }

    /**
     * 通过视频接口上传单个文件
     *
     * @param callBackInterface
     * @param filePath
     */
    public UploadDao(String url, String filePath, UploadInterCallBack callBackInterface) {
        this.url = url;
        this.uploadInterCallBack = callBackInterface;
        appContext = (AppContext) JUtils.getApplication();
        photoList = new ArrayList<>();
        photoList.add(filePath);
        // false routes the file through uploadVideo in synUpLoadImage; the upload starts before
        // the constructor returns.
        flagIsUploadImage = false;
        upLoadImageLoop();
    }

    @Override
    public void upload(String filePath) {
        photoList = new ArrayList<>();
        photoList.add(filePath);
        // true sends each file through uploadImage2 instead of uploadVideo.
        flagIsUploadImage = true;
        upLoadImageLoop();
    }

    @Override
    public void upload(ArrayList<String> photoList) {
        this.photoList = photoList;
        flagIsUploadImage = true;
        upLoadImageLoop();
    }

    @Override
    public void uploadVideo(String filePath) {
        photoList = new ArrayList<>();
        photoList.add(filePath);
        flagIsUploadImage = false;
        upLoadImageLoop();
    }

    /**
     * 图片上传循环
     */
    private void upLoadImageLoop() {
        // Each file gets a new thread, and the thread for the next file is started from inside the
        // previous one after it wakes.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Locks the Runnable itself, the same object the network callbacks lock and
                // notify. The lock is held while the request starts, so a callback cannot notify
                // before wait() releases the monitor.
                synchronized (this) {
                    if (flag < photoList.size()) {
                        // Reports a 1-based index, so the first file gives 1.
                        uploadInterCallBack.uploadPosition(flag + 1);
                        // Saved so the check after wait can tell whether the callback advanced
                        // flag, which happens only on success.
                        int current = flag;
                        upLoadImage(this);
                        try {
                            wait();
                        } catch (Exception ignored) {

                        }
                        // On success, for example flag moving from 0 to 1 with two files, a new
                        // thread is started for the second file. On failure, flag and the
                        // collected results are reset and the batch stops; the callback has
                        // already sent uploadFailure.
                        if (flag > current) {
                            upLoadImageLoop();
                        } else {
                            flag = 0;
                            uploadImageItemsList = new ArrayList<>();
                        }
                    } else {
                        // Reached once flag equals the list size, immediately for an empty list.
                        // The collected items go to uploadSuccess in upload order, then the state
                        // is reset so the object can be reused.
                        flag = 0;
                        //上传成功
                        uploadInterCallBack.uploadSuccess(uploadImageItemsList);
                        uploadImageItemsList = new ArrayList<>();

                    }
                }
            }
        }).start();
    }

    /**
     * @param runnable
     */
    private void upLoadImage(Runnable runnable) {
        // Uploads the file at the current flag index; only the success callback advances flag.
        synUpLoadImage(photoList.get(flag).toString(), runnable);
    }

    /**
     * 同步到网络
     *
     * @param imagePath
     * @param runnable
     */
    private synchronized void synUpLoadImage(String imagePath, Runnable runnable) {
        // Both branches parse the decrypted data as a single UploadImageItem, while the
        // flag-callback uploads first try a list.
        if (flagIsUploadImage) {
            VolleyUtils.getInstance().uploadImage2(url, new File(imagePath), new OkHttpUpLoadPercentCallBack() {
                @Override
                public void getStringData(String encryption) {
                    synchronized (runnable) {
                        EncryptionMain encryptionMain = appContext.gson.fromJson(encryption, EncryptionMain.class);
                        // A non-zero wrapper code counts as a failure: flag stays put, so the
                        // waiting thread sees no progress and ends the batch.
                        if (encryptionMain.getCode() != 0) {
                            uploadInterCallBack.uploadFailure();
                            runnable.notify();
                            return;
                        }
                        String result = DESUtil.decryptText(encryptionMain.getData());
                        UploadImageItem uploadImageItem = appContext.gson.fromJson(result, UploadImageItem.class);
                        uploadImageItemsList.add(uploadImageItem);
                        // flag is advanced before notify because the woken thread compares it with
                        // its saved index to decide whether to continue.
                        flag++;
                        runnable.notify();
                    }

                }

                @Override
                public void errorMsg(String msg) {
                    synchronized (runnable) {
                        uploadInterCallBack.uploadFailure();
                        runnable.notify();
                    }
                }

                @Override
                public void getUploadPercent(long percent) {
                    // The long percent is narrowed to int for the callback.
                    uploadInterCallBack.uploadProgress((int) percent);
                }
            });
        } else {
            VolleyUtils.getInstance().uploadVideo(url, new File(imagePath), new OkHttpUpLoadPercentCallBack() {
                @Override
                public void getStringData(String encryption) {
                    synchronized (runnable) {
                        EncryptionMain encryptionMain = appContext.gson.fromJson(encryption, EncryptionMain.class);
                        if (encryptionMain.getCode() != 0) {
                            uploadInterCallBack.uploadFailure();
                            runnable.notify();
                            return;
                        }
                        String result = DESUtil.decryptText(encryptionMain.getData());
                        UploadImageItem uploadImageItem = appContext.gson.fromJson(result, UploadImageItem.class);
                        uploadImageItemsList.add(uploadImageItem);
                        flag++;
                        runnable.notify();
                    }

                }

                @Override
                public void errorMsg(String msg) {
                    synchronized (runnable) {
                        uploadInterCallBack.uploadFailure();
                        runnable.notify();
                    }
                }

                @Override
                public void getUploadPercent(long percent) {
                    uploadInterCallBack.uploadProgress((int) percent);
                }
            });
        }

    }

    /**
     * 上传图片
     *
     * @param filePath
     */
    private void upLoadImageHaveFlag(String filePath, int position) {
        VolleyUtils.getInstance().uploadImage2(url, new File(filePath), new OkHttpUpLoadPercentCallBack() {
            @Override
            public void getStringData(String encryption) {
                // The outer wrapper is parsed first, and its code can mark a failure before any
                // decryption.
                EncryptionMain encryptionMain = appContext.gson.fromJson(encryption, EncryptionMain.class);
                if (encryptionMain.getCode() != 0) {
                    uploadInterHaveFlagCallBack.uploadFailure(encryptionMain.getMsg(), filePath, position);
                    return;
                }
                String result = DESUtil.decryptText(encryptionMain.getData());
                try {
                    // The decrypted data may be a JSON array or a single object. Gson throws when
                    // asked for a list from an object, and the catch then parses the data as one
                    // item.
                    ArrayList<UploadImageItem> uploadImageItemList = appContext.gson.fromJson(result, new TypeToken<ArrayList<UploadImageItem>>() {
                    }.getType());
                    if (uploadImageItemList == null || uploadImageItemList.size() == 0) {
                        uploadInterHaveFlagCallBack.uploadFailure(encryptionMain.getMsg(), filePath, position);
                        return;
                    }
                    // Only the first array item is checked and reported. Code 0 is success, 13 is
                    // reported as "违规", and any other code is a failure carrying the wrapper's
                    // message.
                    int code = uploadImageItemList.get(0).getCode();
                    if (code == 0) {
                        uploadInterHaveFlagCallBack.uploadSuccess(uploadImageItemList.get(0), filePath, position);
                    } else if (code == 13) {
                        uploadInterHaveFlagCallBack.uploadFailure("违规", filePath, position);
                    } else {
                        uploadInterHaveFlagCallBack.uploadFailure(encryptionMain.getMsg(), filePath, position);
                    }
                } catch (Exception e) {
                    UploadImageItem uploadImageItem = appContext.gson.fromJson(result, UploadImageItem.class);
                    if (uploadImageItem != null) {
                        int code = uploadImageItem.getCode();
                        if (code == 0) {
                            uploadInterHaveFlagCallBack.uploadSuccess(uploadImageItem, filePath, position);
                        } else if (code == 13) {
                            uploadInterHaveFlagCallBack.uploadFailure("违规", filePath, position);
                        } else {
                            uploadInterHaveFlagCallBack.uploadFailure(encryptionMain.getMsg(), filePath, position);
                        }
                    } else {
                        uploadInterHaveFlagCallBack.uploadFailure(encryptionMain.getMsg(), filePath, position);
                    }

                }


            }

            @Override
            public void errorMsg(String msg) {
                uploadInterHaveFlagCallBack.uploadFailure(msg, filePath, position);
            }

            @Override
            public void getUploadPercent(long percent) {
                uploadInterHaveFlagCallBack.uploadProgress((int) percent, filePath, position);
            }
        });
    }

    /**
     * 通用上传
     */
    public synchronized void uploadSame() {
        // A type-0 entry that is pending (status 0) or running (status 1) means work remains;
        // uploadComplete fires only when no such entry exists. Entries of other types are never
        // uploaded here.
        for (RecyclePull recyclePull : fileList) {
            if (recyclePull.getType() == 0 && (recyclePull.getStatus() == 0 || recyclePull.getStatus() == 1)) {
                // Fills every free slot. Each pass starts the first status-0 entry and marks it 1
                // so it is not picked again, then uses up a slot even when no pending entry was
                // found.
                while (maxUploadThreadFree > 0) {
                    for (int i = 0; i < fileList.size(); i++) {
                        RecyclePull recyclePull2 = fileList.get(i);
                        if (recyclePull2.getType() == 0 && recyclePull2.getStatus() == 0) {
                            upLoadImageHaveFlagHandler(fileList.get(i).getFilePath(), fileList.get(i).getPosition());
                            recyclePull2.setStatus(1);
                            break;
                        }
                    }
                    maxUploadThreadFree--;
                }
                // Returns after the first matching entry, because the inner loop has already
                // scanned the whole list.
                return;
            }
        }
        // Fires on any call that finds no pending or running entry, including the handler's call
        // after the last upload ends.
        uploadInterHaveFlagCallBack.uploadComplete();
    }


    /**
     * @param filePath
     * @param position
     */
    private void upLoadImageHaveFlagHandler(String filePath, int position) {
        // Handles replies the same way as upLoadImageHaveFlag, and also sends handler a message
        // after each outcome so the entry's status is updated and a slot is returned.
        VolleyUtils.getInstance().uploadImage2(url, new File(filePath), new OkHttpUpLoadPercentCallBack() {
            @Override
            public void getStringData(String encryption) {
                EncryptionMain encryptionMain = appContext.gson.fromJson(encryption, EncryptionMain.class);
                if (encryptionMain.getCode() != 0) {
                    uploadInterHaveFlagCallBack.uploadFailure(encryptionMain.getMsg(), filePath, position);
                    Message message = new Message();
                    message.what = 3;
                    message.obj = filePath;
                    handler.sendMessage(message);
                    return;
                }
                String result = DESUtil.decryptText(encryptionMain.getData());
                try {
                    ArrayList<UploadImageItem> uploadImageItemList = appContext.gson.fromJson(result, new TypeToken<ArrayList<UploadImageItem>>() {
                    }.getType());
                    if (uploadImageItemList == null || uploadImageItemList.size() == 0) {
                        uploadInterHaveFlagCallBack.uploadFailure(encryptionMain.getMsg(), filePath, position);
                        return;
                    }
                    int code = uploadImageItemList.get(0).getCode();
                    if (code == 0) {
                        uploadInterHaveFlagCallBack.uploadSuccess(uploadImageItemList.get(0), filePath, position);
                        Message message = new Message();
                        message.what = 2;
                        message.obj = filePath;
                        handler.sendMessage(message);
                    } else if (code == 13) {
                        uploadInterHaveFlagCallBack.uploadFailure("违规", filePath, position);
                        Message message = new Message();
                        message.what = 4;
                        message.obj = filePath;
                        handler.sendMessage(message);
                    } else {
                        uploadInterHaveFlagCallBack.uploadFailure(encryptionMain.getMsg(), filePath, position);
                        Message message = new Message();
                        message.what = 3;
                        message.obj = filePath;
                        handler.sendMessage(message);
                    }
                } catch (Exception e) {
                    UploadImageItem uploadImageItem = appContext.gson.fromJson(result, UploadImageItem.class);
                    if (uploadImageItem != null) {
                        int code = uploadImageItem.getCode();
                        if (code == 0) {
                            uploadInterHaveFlagCallBack.uploadSuccess(uploadImageItem, filePath, position);
                            Message message = new Message();
                            message.what = 2;
                            message.obj = filePath;
                            handler.sendMessage(message);
                        } else if (code == 13) {
                            uploadInterHaveFlagCallBack.uploadFailure("违规", filePath, position);
                            Message message = new Message();
                            message.what = 4;
                            message.obj = filePath;
                            handler.sendMessage(message);
                        } else {
                            uploadInterHaveFlagCallBack.uploadFailure(encryptionMain.getMsg(), filePath, position);
                            Message message = new Message();
                            message.what = 3;
                            message.obj = filePath;
                            handler.sendMessage(message);
                        }
                    } else {
                        uploadInterHaveFlagCallBack.uploadFailure(encryptionMain.getMsg(), filePath, position);
                    }

                }
            }

            @Override
            public void errorMsg(String msg) {
                // A network error counts as a failure (what 3), so the slot is still returned.
                uploadInterHaveFlagCallBack.uploadFailure(msg, filePath, position);
//                失败
                Message message = new Message();
                message.what = 3;
                message.obj = filePath;
                handler.sendMessage(message);
            }

            @Override
            public void getUploadPercent(long percent) {
                uploadInterHaveFlagCallBack.uploadProgress((int) percent, filePath, position);
            }
        });
    }

}
