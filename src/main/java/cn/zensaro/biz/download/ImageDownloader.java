/*
 * Downloads message attachments (full images, thumbnails, voice clips and files) into
 * per-conversation cache directories and reports the outcome through completion callbacks. Each
 * public download method stores its callback, then calls shouldDownload, which checks access,
 * answers at once when the cache file already exists, and otherwise lets DownloadQueue decide
 * whether this downloader goes on. getCacheFile picks the destination file. resolveAndStart turns
 * the id into a request URL based on its first segment, and startRequest runs HttpDownloader
 * either on the shared EXECUTOR or on the caller's thread. The inner DownloadTask writes to a
 * temporary sibling file, checks an optional checksum, renames the file into place, retries with
 * exponential backoff, and notifies every downloader dequeued for the same message, url and
 * thumbnail flag.
 */
package cn.zensaro.biz.download;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import cn.zensaro.biz.BizConstants;
import cn.zensaro.biz.ConversationManager;
import cn.zensaro.biz.g.InternalMessage;
import cn.zensaro.biz.helper.CallbackRegistry;
import cn.zensaro.biz.helper.FeatureSwitch;
import cn.zensaro.biz.helper.StringJoiner;
import cn.zensaro.common.async.ExecutorFactory;
import cn.zensaro.common.async.Promise;
import cn.zensaro.common.log.Logger;
import cn.zensaro.util.CancelChecker;
import cn.zensaro.util.FileUtils2;
import cn.zensaro.util.ImageUtils;
import cn.zensaro.network.nativehttp.download.BaseDownloadTask;
import cn.zensaro.network.nativehttp.download.HttpDownloader;
import cn.zensaro.support.qiniu.android.utils.Crc32;
import cn.zensaro.support.qiniu.android.utils.Etag;
import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.callback.ProgressUpdateCallback;
import cn.jpush.im.android.api.enums.ContentType;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public class ImageDownloader {
    /**
     * Decoded once when the class loads; the methods below pick entries by fixed index, so the
     * order of the array entries matters.
     */
    private static final String[] STRINGS = decode(new String[]{
            "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", ""
    }, 89, 111, 47, 54, 58);
    private static final String[] TASK_STRINGS = decode(new String[]{
            "", "", "", "", "", "", "", "", "", ""
    }, 38, 18, 12, 71, 116);
    private static final String[] PROGRESS_STRINGS = decode(new String[]{
            "", "", ""
    }, 81, 11, 20, 123, 56);
    /**
     * Shared by every instance; async requests and their retries are submitted here.
     */
    public static final ExecutorService EXECUTOR = ExecutorFactory.newExecutor();
    /**
     * Counts failed attempts for this downloader across all retries of its DownloadTask; retry
     * allows three further attempts before giving up.
     */
    private int retryCount = 0;
    /**
     * Set only by downloadThumbnail. It selects the thumbnail cache directory in shouldDownload
     * and the thumbnail URL form in resolveAndStart, and it is part of the DownloadQueue key.
     */
    private boolean thumbnail = false;
    private DownloadCompletionCallback completionCallback;
    /**
     * Volatile because cancel may be called from a different thread than the one running the
     * download, which reads the flag through cancelChecker.
     */
    private volatile boolean cancelled = false;
    /**
     * Handed to every DownloadTask so the base download task can poll for cancellation while
     * transferring.
     */
    private CancelChecker cancelChecker = new CancelChecker() {
        @Override
        public boolean isCancelled() {
            return cancelled;
        }
    };
    /**
     * Kept on the instance so retry can reissue exactly the same request without resolving the id
     * again.
     */
    private String resolvedUrl;

    // Strings are stored XOR-encoded with a repeating five-value key.
    private static String[] decode(String[] encoded, int k0, int k1, int k2, int k3, int k4) {
        String[] decoded = new String[encoded.length];
        for (int n = 0; n < encoded.length; n++) {
            char[] chars = encoded[n].toCharArray();
            for (int pos = 0; pos < chars.length; pos++) {
                int slot = pos % 5;
                int key = slot == 0 ? k0 : slot == 1 ? k1 : slot == 2 ? k2 : slot == 3 ? k3 : k4;
                chars[pos] = (char) (chars[pos] ^ key);
            }
            decoded[n] = new String(chars).intern();
        }
        return decoded;
    }

    /**
     * Only raises the flag; the running task sees it through cancelChecker, and onCancelled then
     * deletes the partial file and notifies all queued listeners.
     */
    public void cancel() {
        cancelled = true;
    }

    /**
     * The thumbnail flag and callback are stored before shouldDownload because shouldDownload
     * reads this.thumbnail to look in the thumbnail directory and reports failures through the
     * stored callback.
     */
    public final void downloadThumbnail(final InternalMessage message, final int width, final int height,
                                        final String id, final DownloadCompletionCallback callback,
                                        final boolean isAsync) {
        final ContentType targetType = ContentType.image;
        this.thumbnail = true;
        this.completionCallback = callback;
        if (!shouldDownload(targetType, message, id, callback)) {
            return;
        }
        // The Options object only carries the source dimensions into computeSampleSize; nothing is
        // decoded. For example, if computeSampleSize returns 4 for a 1200 by 800 image, integer
        // division requests a 300 by 200 thumbnail.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = width;
        options.outHeight = height;
        int thumbnailSampleSize = ImageUtils.computeSampleSize(options, BizConstants.thumbnailMaxSize, 150);
        final int thumbnailWidth = options.outWidth / thumbnailSampleSize;
        final int thumbnailHeight = options.outHeight / thumbnailSampleSize;
        // getCacheFile uses buildCachePath only when the prefix equals STRINGS[17]; any other
        // prefix selects buildImagePath, the same directory shouldDownload checks for thumbnails.
        final File file = getCacheFile(message, targetType, id, STRINGS[0]);
        final DownloadTask downloadTask = new DownloadTask(file, cancelChecker, message, null, id);
        downloadTask.async = isAsync;
        this.resolveAndStart(id, targetType, this.thumbnail, thumbnailWidth, thumbnailHeight, downloadTask);
    }

    /**
     * Full-size image with an optional checksum. It always runs synchronously, so the HTTP
     * transfer and any backoff sleeps block the calling thread.
     */
    public final void downloadImage(InternalMessage message, String id, FileChecksum checksum,
                                    DownloadCompletionCallback completionCallback) {
        final ContentType targetType = ContentType.image;
        this.completionCallback = completionCallback;
        if (!shouldDownload(targetType, message, id, completionCallback)) {
            return;
        }
        final File file = getCacheFile(message, targetType, id, STRINGS[17]);
        DownloadTask downloadTask = new DownloadTask(file, cancelChecker, message, checksum, id);
        downloadTask.async = false;
        this.resolveAndStart(id, targetType, this.thumbnail, 0, 0, downloadTask);
    }

    /**
     * The suffixed url, not the raw id, is used for the cache check, the file name, the queue key
     * and the request, so all of them stay consistent for voice downloads.
     */
    public final void downloadVoice(InternalMessage message, String id, DownloadCompletionCallback completionCallback,
                                    boolean isAsync) {
        final ContentType targetType = ContentType.voice;
        this.completionCallback = completionCallback;
        final String url = id + STRINGS[20];
        if (!shouldDownload(targetType, message, url, completionCallback)) {
            return;
        }
        final File file = getCacheFile(message, ContentType.voice, url, STRINGS[19]);
        DownloadTask downloadTask = new DownloadTask(file, cancelChecker, message, null, url);
        downloadTask.async = isAsync;
        this.resolveAndStart(url, targetType, this.thumbnail, 0, 0, downloadTask);
    }

    /**
     * Same flow as downloadImage, but into the file cache directory; the checksum, when given, is
     * verified in onSuccess.
     */
    public final void downloadFile(InternalMessage message, String id, FileChecksum checksum,
                                   DownloadCompletionCallback completionCallback) {
        ContentType targetType = ContentType.file;
        this.completionCallback = completionCallback;
        if (!shouldDownload(targetType, message, id, completionCallback)) {
            return;
        }
        File file = getCacheFile(message, targetType, id, STRINGS[18]);
        DownloadTask downloadTask = new DownloadTask(file, cancelChecker, message, checksum, id);
        downloadTask.async = false;
        this.resolveAndStart(id, targetType, this.thumbnail, 0, 0, downloadTask);
    }

    /**
     * Builds the destination from the current uid, the message's target type, target id and app
     * key, and names the file after the last segment of str. It returns null for content types
     * other than image, voice and file, and the public methods never pass those.
     */
    private static File getCacheFile(InternalMessage message, ContentType target, String str, final String prefix) {
        String directory;
        switch (target) {
            case image:
                directory = prefix.equals(STRINGS[17])
                        ? FileUtils2.buildCachePath(BizConstants.appContext, String.valueOf(ConversationManager.getCurrentUid()), message.getTargetType().toString(), message.getTargetID(), message.getTargetAppKey())
                        : FileUtils2.buildImagePath(BizConstants.appContext, String.valueOf(ConversationManager.getCurrentUid()), message.getTargetType().toString(), message.getTargetID(), message.getTargetAppKey());
                break;
            case voice:
                directory = FileUtils2.buildSuffixedPath(BizConstants.appContext, String.valueOf(ConversationManager.getCurrentUid()), message.getTargetType().toString(), message.getTargetID(), message.getTargetAppKey());
                break;
            case file:
                directory = FileUtils2.buildAltPath(BizConstants.appContext, String.valueOf(ConversationManager.getCurrentUid()), message.getTargetType().toString(), message.getTargetID(), message.getTargetAppKey());
                break;
            default:
                return null;
        }
        final String resourceId = StringJoiner.lastSegment(str);
        return FileUtils2.getOrCreateFile(directory, resourceId);
    }

    /**
     * Chooses the URL form by comparing the id's first segment, ignoring case, with three scheme
     * constants. An unrecognised segment leaves resolvedUrl empty, and the empty check below then
     * reports error 871101.
     */
    private void resolveAndStart(String id, ContentType target, boolean thumbnail, int thumbWidth, int thumbHeight,
                                 DownloadTask downloadTask) {
        // Reset first so a URL left over from an earlier call on this instance can never be
        // requested.
        this.resolvedUrl = "";
        final String segment = StringJoiner.firstSegment(id);
        if (!TextUtils.isEmpty(segment)) {
            if (segment.equalsIgnoreCase(STRINGS[14])) {
                if (thumbnail) {
                    // Thumbnail width and height are passed as path parameters, so the server is
                    // asked for the reduced size computed in downloadThumbnail.
                    this.resolvedUrl = StringJoiner.joinPath(id, new String[]{STRINGS[12], "", "", String.valueOf(thumbWidth), "", String.valueOf(thumbHeight)});
                } else {
                    this.resolvedUrl = StringJoiner.joinPath(id, new String[0]);
                }
            } else if (segment.equalsIgnoreCase(STRINGS[7])) {
                // For this scheme the key suffix depends on the content type; a content type
                // outside these three leaves resolvedUrl empty.
                if (target.equals(ContentType.image)) {
                    if (thumbnail) {
                        this.resolvedUrl = StringJoiner.buildKey(id, STRINGS[16], STRINGS[10]);
                    } else {
                        this.resolvedUrl = StringJoiner.buildKey(id, STRINGS[16], null);
                    }
                } else if (target.equals(ContentType.voice)) {
                    this.resolvedUrl = StringJoiner.buildKey(id, STRINGS[6], null);
                } else if (target.equals(ContentType.file)) {
                    this.resolvedUrl = StringJoiner.buildKey(id, STRINGS[8], null);
                }
            } else if (segment.equalsIgnoreCase(STRINGS[9])) {
                this.resolvedUrl = StringJoiner.resolveMediaPath(id, thumbnail);
            }
            Logger.debug(STRINGS[3], STRINGS[11] + this.resolvedUrl);
            if (!StringJoiner.isEmptySequence((CharSequence) this.resolvedUrl)) {
                this.startRequest(this.resolvedUrl, downloadTask);
            } else {
                Logger.error(STRINGS[3], STRINGS[13]);
                FeatureSwitch.dispatchResult(this.completionCallback, 871101, STRINGS[5]);
            }
            // Returns here so the missing-segment error below is not dispatched as well.
            return;
        }
        // Reached only when the id has no first segment at all.
        Logger.error(STRINGS[3], STRINGS[15]);
        FeatureSwitch.dispatchResult(this.completionCallback, 871101, STRINGS[5]);
    }

    /**
     * Returns true only when the caller should build a task and start the request. The checks run
     * in order: access, null message, an existing cache file (reported as success with code 0 and
     * no download), and finally DownloadQueue.enqueue, whose result is returned directly.
     */
    private boolean shouldDownload(ContentType targetType, InternalMessage message, String url,
                                   DownloadCompletionCallback callback) {
        if (!FeatureSwitch.checkAccess(STRINGS[1], callback)) {
            return false;
        }
        if (message == null) {
            Logger.error(STRINGS[3], STRINGS[4]);
            FeatureSwitch.dispatchResult(callback, 871101, STRINGS[5]);
            return false;
        }
        // These paths must match the ones getCacheFile builds; otherwise a finished download would
        // be written where this cache check never looks.
        String cachePath = null;
        String str;
        switch (targetType) {
            case image:
                // Reads the instance flag rather than a parameter, which is why downloadThumbnail
                // sets it before calling here.
                if (!this.thumbnail) {
                    str = FileUtils2.buildCachePath(BizConstants.appContext, String.valueOf(ConversationManager.getCurrentUid()), message.getTargetType().toString(), message.getTargetID(), message.getTargetAppKey());
                    cachePath = str + File.separator + StringJoiner.lastSegment(url);
                    break;
                }
                str = FileUtils2.buildImagePath(BizConstants.appContext, String.valueOf(ConversationManager.getCurrentUid()), message.getTargetType().toString(), message.getTargetID(), message.getTargetAppKey());
                cachePath = str + File.separator + StringJoiner.lastSegment(url);
                break;
            case voice:
                cachePath = FileUtils2.buildSuffixedPath(BizConstants.appContext, String.valueOf(ConversationManager.getCurrentUid()), message.getTargetType().toString(), message.getTargetID(), message.getTargetAppKey()) + File.separator + StringJoiner.lastSegment(url);
                break;
            case file:
                str = FileUtils2.buildAltPath(BizConstants.appContext, String.valueOf(ConversationManager.getCurrentUid()), message.getTargetType().toString(), message.getTargetID(), message.getTargetAppKey());
                cachePath = str + File.separator + StringJoiner.lastSegment(url);
                break;
            default:
                break;
        }
        File cacheFile = null;
        if (cachePath != null) {
            cacheFile = new File(cachePath);
        }
        if (cacheFile != null && cacheFile.exists()) {
            FeatureSwitch.dispatchCallback(true, callback, 0, STRINGS[2], new Object[0]);
            return false;
        }
        return DownloadQueue.getInstance().enqueue(message, url, thumbnail, this);
    }

    /**
     * getHttpClient is called only for its side effect, and its result is ignored. In async mode
     * the Promise returned by submit is not kept, so the outcome arrives only through the task
     * callbacks.
     */
    private void startRequest(final String resolvedUrl, final DownloadTask downloadTask) {
        if (downloadTask.async) {
            Promise.submit(new Callable<Object>() {
                @Override
                public final Object call() throws Exception {
                    FeatureSwitch.getHttpClient();
                    HttpDownloader.download(resolvedUrl, downloadTask);
                    return null;
                }
            }, EXECUTOR);
        } else {
            FeatureSwitch.getHttpClient();
            HttpDownloader.download(resolvedUrl, downloadTask);
        }
    }

    /**
     * Non-static inner class: it reads the outer thumbnail, retryCount and resolvedUrl fields, so
     * one task is tied to the downloader that created it.
     */
    final class DownloadTask extends BaseDownloadTask {
        boolean async;
        File targetFile;
        String url;
        /**
         * Progress notifications are sent only when the ratio grows past this value, so listeners
         * never see it go backwards or repeat.
         */
        private double lastProgress;
        private InternalMessage message;
        private FileChecksum checksum;

        public DownloadTask(File targetFile, CancelChecker cancelChecker, InternalMessage message,
                            FileChecksum checksum, String url) {
            // The base task downloads into the target path plus a suffix, so a partial file never
            // appears at the cache path that shouldDownload treats as complete.
            super(new File(targetFile.getAbsolutePath() + TASK_STRINGS[0]), cancelChecker);
            this.lastProgress = 0.0;
            this.targetFile = targetFile;
            this.message = message;
            this.checksum = checksum;
            this.url = url;
        }

        /**
         * Drops the extra progress callbacks for the message, then removes every downloader queued
         * under the same message, url and thumbnail key and sends each one's completion callback
         * the same code. This task's async flag controls how the callbacks are dispatched.
         */
        private void notifyListeners(final int responseCode, String content, File file) {
            CallbackRegistry.unregister(this.message.getTargetID(), this.message.getTargetAppKey(), this.message.getId());
            List<ImageDownloader> listeners = DownloadQueue.getInstance().dequeueAll(message, url, thumbnail);
            if (listeners != null) {
                for (ImageDownloader aDownloader : listeners) {
                    FeatureSwitch.dispatchCallback(async, aDownloader.completionCallback, responseCode, content, new Object[0]);
                }
            }
        }

        /**
         * The backoff sleeps on whatever thread delivered the failure. Traced: the first failure
         * logs 0, sets the count to 1 and waits 2000 ms; the next failures wait 4000 ms and 8000
         * ms; the fourth failure finds a count of 4, deletes the temp file and reports 871404.
         */
        private void retry(File tempFile) {
            Logger.warn(TASK_STRINGS[6], TASK_STRINGS[9] + retryCount);
            retryCount++;
            if (retryCount <= 3) {
                try {
                    Thread.sleep((long) (1000.0 * Math.pow(2.0, retryCount)));
                } catch (InterruptedException e) {
                    // An interrupt is only printed; the retry still goes ahead below.
                    e.printStackTrace();
                }
                // Reuses this same task, so targetFile, checksum and lastProgress carry over to
                // the next attempt.
                startRequest(resolvedUrl, this);
            } else {
                tempFile.delete();
                notifyListeners(871404, TASK_STRINGS[4], null);
            }
        }

        /**
         * A checksum mismatch counts as a failed attempt and goes through the same backoff as a
         * network error.
         */
        @Override
        public void onSuccess(File tempFile) {
            if (this.checksum != null && !verifyChecksum(checksum, tempFile)) {
                Logger.debug(TASK_STRINGS[6], TASK_STRINGS[3]);
                retry(tempFile);
                return;
            }

            // The old file is removed first because File.renameTo may fail when the destination
            // already exists on some platforms.
            if (targetFile.exists()) {
                targetFile.delete();
            }
            // On failure the temp file is deleted so the next attempt starts clean, and all
            // listeners get 871404.
            boolean isSuccessful = tempFile.renameTo(targetFile);
            if (isSuccessful) {
                Logger.info(TASK_STRINGS[6], TASK_STRINGS[2] + this.targetFile);
                notifyListeners(0, TASK_STRINGS[5], targetFile);
            } else {
                Logger.severe(TASK_STRINGS[6], TASK_STRINGS[1]);
                tempFile.delete();
                notifyListeners(871404, TASK_STRINGS[4], null);
            }
        }

        @Override
        public void onError(int errorCode, File file) {
            Logger.error(TASK_STRINGS[6], TASK_STRINGS[7] + errorCode);
            retry(file);
        }

        /**
         * Cancellation is never retried; the partial file is discarded and every queued listener
         * receives 871327.
         */
        @Override
        public void onCancelled(File file) {
            file.delete();
            notifyListeners(871327, TASK_STRINGS[8], null);
        }

        /**
         * For example, 512 of 2048 bytes gives 0.25. Double division means a zero total gives
         * Infinity or NaN rather than an exception, and NaN never passes the lastProgress
         * comparison.
         */
        @Override
        public void onProgress(long downloadedBytes, long totalBytes) {
            final double progress = (double) downloadedBytes / totalBytes;

            Collection<ProgressUpdateCallback> extraCallbacks = CallbackRegistry.getExtraProgressCallbacks(message.getTargetID(), message.getTargetAppKey(), message.getId());
            if (extraCallbacks != null && lastProgress < progress) {
                lastProgress = progress;
                for (final ProgressUpdateCallback aProgressUpdateCallback : extraCallbacks) {
                    // Each callback chooses its own executor, so UI-thread listeners are posted to
                    // the main thread while the others run in the background.
                    Executor callbackExec = aProgressUpdateCallback.isRunInUIThread() ? Promise.uiThreadExecutor : Promise.backgroundExecutor;
                    Promise.submit(new Callable<Void>() {
                        @Override
                        public Void call() throws Exception {
                            // Each callback is wrapped separately, so an exception thrown by one
                            // listener is logged and does not stop the download or the other
                            // listeners.
                            try {
                                FeatureSwitch.dispatchCallback(true, aProgressUpdateCallback, 0, PROGRESS_STRINGS[1], progress);
                            } catch (Throwable t) {
                                Logger.logThrowable(PROGRESS_STRINGS[0], PROGRESS_STRINGS[2], t);
                            }
                            return null;
                        }
                    }, callbackExec);
                }
            }
        }
    }

    /**
     * A crc32 of zero means no CRC was supplied, so the Etag of the file is compared instead,
     * ignoring case. A read failure returns false, which onSuccess treats as a mismatch and
     * retries.
     */
    private static boolean verifyChecksum(FileChecksum checksum, File file) {
        try {
            if (0L == checksum.crc32) {
                String etag = Etag.file(file);
                return etag != null && etag.equalsIgnoreCase(checksum.etag);
            } else {
                return (checksum.crc32 == Crc32.file(file)) ? true : false;
            }
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Expected integrity values for a downloaded file; the default constructor leaves crc32 at
     * zero, which makes verifyChecksum use the etag comparison.
     */
    public static final class FileChecksum {
        public long crc32;
        public String etag;

        public FileChecksum() {
            this.crc32 = 0L;
            this.etag = "";
        }
    }
}
