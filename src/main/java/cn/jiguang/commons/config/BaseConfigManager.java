/*
 * Fetches a remote configuration, keeps it in memory and in ConfigCache, and hands it to
 * callbacks. fetchAsync runs on the NETWORK pool. It first serves the in-memory or disk-cached
 * config and asks RequestScheduler whether a network refresh is due; fetch sets forceRefresh so
 * that this step is skipped. requestConfig lets one request run at a time through the requesting
 * flag and queues callbacks that arrive meanwhile. requestFromNetwork tries each URL in configUrls
 * in order, and requestFromUrl parses, validates and stores the first good response. Subclasses
 * supply parameters, request building, parsing, validation and a default config.
 */
package cn.jiguang.commons.config;

import android.text.TextUtils;

import cn.jiguang.commons.http.HttpClient;
import cn.jiguang.commons.http.HttpRequest;
import cn.jiguang.commons.http.HttpResponse;
import cn.jiguang.commons.log.Logger;
import cn.jiguang.commons.schedule.RequestScheduler;
import cn.jiguang.commons.thread.ThreadPoolManager;
import cn.jiguang.commons.util.ConfigCache;
import cn.jiguang.commons.util.NetworkUtil;
import cn.jiguang.commons.util.PreferenceStore;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

/**
 * 配置基类，提供通用的配置获取逻辑
 */
public abstract class BaseConfigManager {
    protected final String cacheKey;
    protected final long requestInterval;
    protected final String keyPrefix;

    /**
     * Endpoints are tried in list order, and each element is cast to String in requestFromNetwork,
     * so any other type ends that attempt through its catch. When the list is empty, every network
     * attempt yields null and the cached or default config is used.
     */
    protected final CopyOnWriteArrayList configUrls = new CopyOnWriteArrayList<>();
    /**
     * Holds the latest parsed config, set by cache recovery, by a valid network response and by
     * the default fallbacks; queued callbacks receive whatever it holds when they are drained.
     */
    protected final AtomicReference cachedConfig = new AtomicReference<>();
    /**
     * True while requestConfig is fetching; compareAndSet on it makes a concurrent caller queue
     * its callback instead of issuing a second request.
     */
    protected final AtomicBoolean requesting = new AtomicBoolean(false);
    /**
     * One-shot flag set by fetch and cleared by the next fetchAsync task, which then goes straight
     * to the network without serving the cache or consulting RequestScheduler.
     */
    final AtomicBoolean forceRefresh = new AtomicBoolean(false);
    /**
     * Mirrors the persisted time of the last network attempt, loaded in the constructor and
     * refreshed after every attempt; RequestScheduler decides from it and requestInterval whether
     * a new request is due.
     */
    protected final AtomicLong lastRequestTime = new AtomicLong(0);

    private final ConcurrentLinkedQueue callbacks = new ConcurrentLinkedQueue<>();
    String tag;

    protected BaseConfigManager(String tag, String cacheKey, long requestInterval, String keyPrefix) {
        this.cacheKey = cacheKey;
        this.requestInterval = requestInterval;
        this.keyPrefix = keyPrefix;
        this.tag = tag;
        // setup runs from this constructor before any subclass field initializer or constructor
        // body, so it can rely only on state already set, such as the four fields above.
        setup();
        loadLastRequestTime();
    }

    protected abstract void setup();

    /**
     * 构建请求参数
     */
    protected abstract JSONObject buildParams();

    /**
     * 解析配置
     */
    protected abstract Object parseConfig(String responseBody);

    /**
     * 验证配置是否有效
     */
    protected abstract boolean isValid(Object config);

    protected abstract HttpRequest sendRequest(String url, JSONObject params);

    /**
     * 获取默认配置（供子类重写）
     */
    protected abstract Object loadDefaultConfig();

    public void fetchAsync(final ConfigCallback callback) {
        if (callback == null) return;
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (forceRefresh.get()) {
                    forceRefresh.set(false);
                } else {
                    Object config = cachedConfig.get();
                    if (config == null) {
                        recoverFromCache();
                        config = cachedConfig.get();
                    }
                    if (config != null) {
                        callback.onConfig(config);
                        // The callback has already received the cached config, so the same
                        // callback may be invoked twice. A network request follows only when
                        // RequestScheduler reports it due, and if deferRequest accepts the
                        // Runnable the request runs later through it instead of now.
                        if (!RequestScheduler.isRequestDue(tag, lastRequestTime.get(), requestInterval)) return;
                        if (RequestScheduler.deferRequest(tag, lastRequestTime.get(), requestInterval, new Runnable() {

                            @Override
                            public void run() {
                                requestConfig(callback);
                            }
                        })) return;
                    } else {
                        Logger.debug(tag, "no cached config, loading from network");
                    }
                }
                // Reached on a forced refresh, on a cold start with neither memory nor disk cache,
                // or when a due request is not deferred.
                requestConfig(callback);
            }
        }, ThreadPoolManager.PoolType.NETWORK);

    }

    public void fetch(ConfigCallback callback) {
        forceRefresh.set(true);
        fetchAsync(callback);
    }

    /**
     * 恢复加载本地配置
     */

    protected void recoverFromCache() {
        try {
            String cachedConfigStr = ConfigCache.read(cacheKey);
            if (!TextUtils.isEmpty(cachedConfigStr)) {
                Logger.debug(tag, "recovering config from cache:" + cacheKey);
                Object config = parseConfig(cachedConfigStr);
                // A stored string that parses into an invalid config is deleted so later
                // recoveries do not retry it; a parse exception is only logged and leaves the
                // entry in place.
                if (isValid(config)) {
                    cachedConfig.set(config);
                    Logger.debug(tag, "config recovered from cache successfully");
                } else {
                    ConfigCache.remove(cacheKey);
                    Logger.warn(tag, "invalid config recovered from cache");
                }
            }
        } catch (Exception e) {
            Logger.error(tag, "error recovering config from cache:" + e.getMessage());
        }
    }

    private void requestConfig(final ConfigCallback callback) {
        boolean acquired = false;
        boolean notified = false;
        try {
            if (!NetworkUtil.isNetworkAvailable()) {
                Logger.warn(tag, "network not available, using cached/default config");
                Object defaultConfig = cachedConfig.get();
                if (defaultConfig == null) {
                    defaultConfig = loadDefaultConfig();
                    cachedConfig.set(defaultConfig);
                }
                notified = true;
                notifyCallback(callback, defaultConfig);
                return;
            }

            // Only one thread passes this compareAndSet; the others park their callback in
            // callbacks and return at once, to be answered when the queue is drained.
            if (!requesting.compareAndSet(false, true)) {
                Logger.debug(tag, "request already in progress, adding callback to queue");
                if (callback != null) {
                    callbacks.offer(callback);
                }
                return;
            }

            acquired = true;
            Logger.debug(tag, "requesting config from network");
            String responseBody = requestFromNetwork();

            Object resultConfig;
            // A non-null body means requestFromUrl already stored the parsed config in
            // cachedConfig, so the result is read back from there. On failure the previous config
            // is kept, and the default is loaded only when nothing was cached.
            if (responseBody != null) {
                Logger.debug(tag, "network config request successful");
                RequestScheduler.onRequestSuccess(tag);
                resultConfig = cachedConfig.get();
            } else {

                resultConfig = cachedConfig.get();
                if (resultConfig == null) {
                    resultConfig = loadDefaultConfig();
                    cachedConfig.set(resultConfig);
                }
            }
            notified = true;
            notifyCallback(callback, resultConfig);
        } catch (Exception e) {
            // Any exception before the caller is answered reaches it as a null config.
            if (!notified) {
                notifyCallback(callback, null);
            }
        } finally {
            if (acquired) {
                requesting.set(false);
                // Queued callbacks are answered with the current cachedConfig, which may be null.
                ConfigCallback pendingCallback;
                while ((pendingCallback = (ConfigCallback) callbacks.poll()) != null) {
                    pendingCallback.onConfig(cachedConfig.get());
                }
            }
        }
    }

    private void notifyCallback(ConfigCallback callback, Object config) {
        if (callback != null) {
            callback.onConfig(config);
        }
    }

    protected String requestFromNetwork() {
        try {
            if (!NetworkUtil.isNetworkAvailable()) {
                Logger.warn(tag, "network not available, skipping config request");
                return null;
            }

            JSONObject params = buildParams();
            if (params == null) {
                Logger.warn(tag, "failed to build request parameters");
                return null;
            }

            Logger.debug(tag, "requesting config with params:" + params.toString());

            // The first URL that yields a valid config wins. For example, if the first of two URLs
            // answers 500 and the second answers 200 with a valid body, the second body is
            // returned.
            for (Object urlObj : configUrls) {
                String url = (String) urlObj;
                String responseBody = requestFromUrl(url, params);
                if (responseBody != null) {
                    return responseBody;
                }
            }

            return null;
        } catch (Exception e) {
            Logger.error(tag, "request config failed:" + e.getMessage());
            return null;
        } finally {
            // The attempt time is saved in every outcome, including no network, null params and
            // all URLs failing, so the interval counts from the last attempt rather than the last
            // success.
            saveLastRequestTime(System.currentTimeMillis());
        }
    }

    private String requestFromUrl(String url, JSONObject params) {
        try {
            HttpRequest request = sendRequest(url, params);
            HttpResponse response = HttpClient.execute(request);
            int code = response.getCode();
            Logger.debug(tag, "response code from " + url + ":" + code);

            // Only a 200 with a non-empty body that parses into a config passing isValid is saved
            // to ConfigCache and cachedConfig; every other outcome returns null, so the caller
            // moves to the next URL.
            if (code == 200) {
                String responseBody = response.getBody();
                Logger.debug(tag, "ori response=" + responseBody);
                if (!TextUtils.isEmpty(responseBody)) {
                    try {
                        Object config = parseConfig(responseBody);
                        if (isValid(config)) {
                            ConfigCache.save(cacheKey, responseBody);
                            cachedConfig.set(config);
                            return responseBody;
                        }
                    } catch (Exception parseException) {
                        Logger.error(tag, "error parsing config from " + url + ":" + parseException.getMessage());
                    }
                } else {
                    Logger.warn(tag, "response body is empty from " + url);
                }
            } else {
                Logger.warn(tag, "response code is not 200 from " + url + ": " + code);
            }

            return null;
        } catch (Exception e) {
            Logger.error(tag, "error sending request to " + url + ":" + e.getMessage());
            return null;
        }
    }

    private void loadLastRequestTime() {
        // The key is prefixed with keyPrefix and must match the one in saveLastRequestTime; a
        // missing entry reads as 0.
        String key = keyPrefix + "config_last_request_time";
        long timestamp = PreferenceStore.getInstance().getLong(key, 0L);
        lastRequestTime.set(timestamp);
        Logger.debug(tag, "loaded last request time:" + timestamp);
    }

    private void saveLastRequestTime(long timestamp) {
        String key = keyPrefix + "config_last_request_time";
        PreferenceStore.getInstance().putLong(key, timestamp);
        lastRequestTime.set(timestamp);
        Logger.debug(tag, "saved last request time:" + timestamp);
    }

}
