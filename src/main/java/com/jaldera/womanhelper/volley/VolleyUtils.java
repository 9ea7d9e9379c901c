/*
 * Sends the app's HTTP requests through two libraries: a Volley RequestQueue held by one shared
 * instance, and OkHttp clients that are mostly built fresh for each call. Callers first get the
 * instance through createInstance or getInstance, then pass a callback object that receives the
 * response text, a Bitmap, progress percentages or a fixed error message. OkHttp runs its
 * callbacks on a background thread, so most OkHttp methods read the body there and post the result
 * to the main looper through a Handler, while Volley already delivers on the main thread. Many
 * OkHttp requests carry device and user values from DeviceManager, SharedPreUtil and AppContext as
 * headers. The two cache-request methods wrap the cache field with two interceptors.
 */
package com.jaldera.womanhelper.volley;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.DeviceManager;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Holds one lazily created shared instance. The constructor is public, so code that calls it
 * directly still gets a separate instance with its own Volley queue.
 */
public class
VolleyUtils {

    private static final String TAG = "VolleyUtils";
    /**
     * The shared instance. Both factory methods are static synchronized, so they lock on the class
     * and two threads cannot each create one.
     */
    private static VolleyUtils volleyUtils;
    /**
     * Created once per instance by Volley.newRequestQueue. Every Volley method adds its request
     * here, and getFromDiskCache reads this queue's cache.
     */
    private RequestQueue mQueue;
    /**
     * A one-element byte array that is handed to BitmapFactory.decodeByteArray when an image
     * request fails. The caller then receives whatever that decode yields instead of an error
     * message.
     */
    private byte[] parambyte = new byte[1];
    /**
     * The application object cast to AppContext. It is used for the connectivity check and for the
     * network-type header.
     */
    private AppContext appContext;
    private Context context;
    /**
     * OkHttp disk cache for the two cache-request methods. While it is null, both of them delegate
     * to the matching uncached okGetRequestMethod overload.
     */
    private Cache cache;

    //构造器
    public VolleyUtils(Context context) {
        // The cast requires the application class to be AppContext. Any other Application subclass
        // makes the constructor throw ClassCastException.
        appContext = (AppContext) context.getApplicationContext();
        // Volley.newRequestQueue builds and starts a queue with its own worker threads and disk
        // cache. This is why the factories keep a single instance instead of making one per
        // request.
        mQueue = Volley.newRequestQueue(context);
        this.context = context;
    }

    // 获得单例对象
    public static synchronized VolleyUtils createInstance(Context context) {
        // A null context creates nothing. It returns the current instance, which is still null if
        // no earlier call built one.
        if (context == null) {
            return volleyUtils;
        }
        // Only the first call with a non-null context builds the instance, and it stores the
        // application context so that no Activity is kept alive. Contexts passed on later calls
        // are ignored.
        if (volleyUtils == null) {
            volleyUtils =
                    new VolleyUtils(context.getApplicationContext());
        }
        return volleyUtils;

    }

    /**
     * Builds the instance lazily without a caller context. If resolveAppContext finds no context,
     * the field stays null and null is returned, so callers must check the result.
     */
    public static synchronized VolleyUtils getInstance() {
        if (volleyUtils == null) {
            Context context = resolveAppContext();
            if (context != null) {
                volleyUtils = new VolleyUtils(context);
            }
        }
        return volleyUtils;
    }

    private static Context resolveAppContext() {
        // Prefers the app's own AppContext singleton. The reflective lookup below is only reached
        // when that singleton is null.
        AppContext appContext = AppContext.getInstance();
        if (appContext != null) {
            return appContext.getApplicationContext();
        }
        try {
            // Reads the current Application through the static ActivityThread.currentApplication
            // method by reflection, hence invoke(null). Any Throwable, such as a missing class or
            // method, is swallowed and the method falls through to return null.
            Object app = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (app instanceof Application) {
                return ((Application) app).getApplicationContext();
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    //get方法
    public void volleyGetMethod(final String get_url, final StringCallBack stringCallBack) {
        Log.i("get_url", "" + get_url);
        // Volley delivers both listeners on the main thread, so the callback may update views
        // directly.
        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.GET, get_url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // A body that is exactly the four-character text null is dropped: neither
                // getStringData nor errorMsg is called, so the caller hears nothing. An empty body
                // is still passed on.
                if (!s.equals("null")) {
                    stringCallBack.getStringData(s);
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Unlike the form POST and PUT methods, the caller receives the VolleyError's own
                // toString text rather than a fixed message.
                stringCallBack.errorMsg(volleyError.toString());
            }
        });

        // add returns immediately. Volley runs the request on its dispatcher threads and may
        // answer from its own cache, depending on the response's cache headers.
        mQueue.add(stringRequest);
    }

    /**
     * Looks the key up in the queue's Volley cache, so the key must match the one the entry was
     * stored under. The cached bytes become a String in the platform default charset. Null is
     * returned when there is no entry or the conversion throws.
     */
    public String getFromDiskCache(String key) {
        if (mQueue.getCache().get(key) != null) {
            try {
                return new String(mQueue.getCache().get(key).data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.d(TAG, "没有缓存数据");
        }
        return null;

    }

    //Delete方法
    public void volleyDeleteMethod(String get_url, final StringCallBack stringCallBack) {
        // Same flow as the GET method but with the DELETE verb: a body equal to the text null is
        // dropped, and errors pass on the VolleyError text.
        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.DELETE, get_url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                if (!s.equals("null")) {
                    stringCallBack.getStringData(s);
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                stringCallBack.errorMsg(volleyError.toString());
            }
        });
        mQueue.add(stringRequest);
    }

    //get方法获取图片
    public void volleyGetMethodToImage(String get_url, final StringCallBack stringCallBack) {
        // Max width and height of 0 make ImageRequest decode at full size without scaling. RGB_565
        // stores each pixel in 2 bytes instead of the 4 of ARGB_8888, halving bitmap memory.
        ImageRequest imageRequest = new ImageRequest(get_url, new com.android.volley.Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap bitmap) {
                stringCallBack.getBimtapData(bitmap);//回调
            }
        }, 0, 0, Bitmap.Config.RGB_565, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On any error the caller still gets getBimtapData, not errorMsg, carrying the
                // result of decoding the one-byte parambyte array. Failure therefore arrives
                // through the same method as success.
                stringCallBack.getBimtapData(BitmapFactory.decodeByteArray(parambyte, 0, parambyte.length));
            }
        });
        mQueue.add(imageRequest);
    }

    //post方法
    public void volleyPostMethod(String post_url, final HashMap<String, String> map, final StringCallBack stringCallBack) {
        // ResponseEncode is built with the verb, URL and both listeners. The anonymous subclass
        // below overrides getParams, the Volley hook for form parameters, to return the caller's
        // map.
        ResponseEncode responseEncode = new ResponseEncode(com.android.volley.Request.Method.POST, post_url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                if (!s.equals("null")) {
                    stringCallBack.getStringData(s);
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // The caller sees only the fixed network-error text; the VolleyError detail goes
                // only to the log.
                stringCallBack.errorMsg("网络异常");
                Log.i("post异常", volleyError.toString());
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return map;
            }
        };
        mQueue.add(responseEncode);
    }

    //put方法
    public void volleyPutMethod(String post_url, final HashMap<String, String> map, final StringCallBack stringCallBack) {
        // The PUT counterpart of the form POST above, with the same getParams hook, the same
        // null-text filter and the same fixed error message.
        ResponseEncode responseEncode = new ResponseEncode(com.android.volley.Request.Method.PUT, post_url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                if (!s.equals("null")) {
                    stringCallBack.getStringData(s);
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                stringCallBack.errorMsg("网络异常");
                Log.i("put异常", volleyError.toString());
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return map;
            }
        };
        mQueue.add(responseEncode);
    }

    //post方法，以json对象提交
    public void volleyJsonObjectRequestMethod(String post_url, final HashMap<String, String> map, final StringCallBack stringCallBack) {

        // The raw Map cast lets JSONObject's Map constructor accept the HashMap. Each entry
        // becomes a string-valued field, so a map holding a to 1 is sent as the JSON body
        // {"a":"1"}.
        JSONObject jsonObject = new JSONObject((Map) map);

        // JsonObjectRequest posts the JSON text and parses the reply into a JSONObject. A reply
        // that is not a JSON object reaches the error listener as a parse error, not onResponse.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(com.android.volley.Request.Method.POST, post_url, jsonObject, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                if (!jsonObject.equals("null")) {
                    // The parsed reply is handed back as its toString text, so key order and
                    // spacing can differ from the bytes the server sent.
                    stringCallBack.getStringData(jsonObject.toString());
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                stringCallBack.errorMsg("网络异常");
                Log.i("post异常", volleyError.toString());
            }
        });
        mQueue.add(jsonObjectRequest);
    }

    //okhttp
    //get请求
    public void okGetRequestMethod(String urlText, final StringCallBack stringCallBack) {
        Log.i("url", "" + urlText);
        // Each call builds its own OkHttpClient, so it gets a separate connection pool and
        // dispatcher and shares no connections with other calls.
        OkHttpClient okHttpClient = new OkHttpClient();
        // Only the User-Agent header is added here. The overload that takes sign also adds the
        // device and user headers.
        final Request request = new Request.Builder().url(urlText)
                .addHeader("User-Agent", "Android-HuaiYunGuanJiaPro")
                .build();
        Call call = okHttpClient.newCall(request);
        // enqueue returns at once. OkHttp runs the call, and both callback methods below, on its
        // own background thread.
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException arg1) {
                // With a null callback, failures are simply dropped.
                if (stringCallBack != null) {

                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            stringCallBack.errorMsg("网络异常");
                        }
                    };
                    // errorMsg and getStringData are posted to the main looper so callers may
                    // update the UI from them. A new Handler is made for each post.
                    final Handler handler = new Handler(Looper.getMainLooper());//切换到主线程
                    handler.post(runnable);
                }
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // A non-2xx status is reported through errorMsg in this overload.
                if (response.isSuccessful()) {
                    if (stringCallBack != null) {
                        // string reads the whole body and closes it. This is done on the OkHttp
                        // thread before posting, because network reads are not allowed on the main
                        // thread and the body cannot be read once the response is closed.
                        final String res = response.body().string();

                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                stringCallBack.getStringData(res);
                            }
                        };
                        final Handler handler = new Handler(Looper.getMainLooper());//切换到主线程
                        handler.post(runnable);
                    } else {
                        // With no callback the body is never read, so the response is closed here
                        // to release its connection.
                        response.close();
                    }
                } else {
                    response.close();
                    // Reuses the failure path. For example, a 404 status becomes IOException("HTTP
                    // 404") and the caller gets errorMsg with the fixed text on the main thread,
                    // just as for a transport failure.
                    onFailure(call, new IOException("HTTP " + response.code()));
                }

            }

        });
    }

    //get请求
    public void okGetRequestMethod(String urlText, String sign, final StringCallBack stringCallBack) {
        Log.i("url7777", "" + urlText);
        OkHttpClient okHttpClient = new OkHttpClient();
        // An offline caller receives this error once and no request is sent.
        if (!appContext.isNetworkConnected()) {
            // This errorMsg runs synchronously on the caller's thread, not through the main-looper
            // Handler that the asynchronous callbacks use.
            stringCallBack.errorMsg("网络异常");
            return;
        }
        // The device values pass through StringUtils.getURLEncoder before being used as header
        // values. The numbered trailing comments pair each value with its header below.
        String mid = StringUtils.getURLEncoder(DeviceManager.getInstance().getMID());//1
        String device_name = StringUtils.getURLEncoder(DeviceManager.getInstance().getDeviceName());//2
        String device_version = StringUtils.getURLEncoder(DeviceManager.getInstance().getDeviceVersion());//3
        String network_type = StringUtils.getURLEncoder(appContext.getNetworkTypeStr());//4
        final Request request = new Request.Builder().url(urlText)
                .addHeader("User-Agent", "Android-HuaiYunGuanJiaPro")
                .addHeader("idfa", mid)//1
                .addHeader("device", device_name)//2
                .addHeader("iosversion", device_version)//3
                .addHeader("network", network_type)//4
                .addHeader("province", "")//5
                .addHeader("city", "")//6
                .addHeader("userid", SharedPreUtil.getInstance().getDefaultId())//7
                .addHeader("sign", sign)//8
                .addHeader("mid", DeviceManager.getInstance().getMID())//9

                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException arg1) {
                if (stringCallBack != null) {

                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            stringCallBack.errorMsg("网络异常");
                        }
                    };
                    final Handler handler = new Handler(Looper.getMainLooper());//切换到主线程
                    handler.post(runnable);
                }
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                if (response.isSuccessful()) {
                    if (stringCallBack != null) {
                        final String res = response.body().string();

                        // The response body is logged in full here, and again on the main thread
                        // just before delivery.
                        Log.i("res7788", "" + res);
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                Log.i("res7777", "" + res);
                                stringCallBack.getStringData(res);
                            }
                        };
                        final Handler handler = new Handler(Looper.getMainLooper());//切换到主线程
                        handler.post(runnable);
                    }
                } else {
                    // This overload closes the failed response and posts errorMsg directly instead
                    // of calling onFailure; the caller sees the same fixed text either way.
                    response.close();
                    if (stringCallBack != null) {
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                stringCallBack.errorMsg("网络异常");
                            }
                        };
                        final Handler handler = new Handler(Looper.getMainLooper());//切换到主线程
                        handler.post(runnable);
                    }
                }

            }

        });
    }

    /**
     * 上传图片
     *
     * @param url
     * @param file
     */
    public void uploadImage(String url, File file, final StringCallBack stringCallBack) {
        // Sends one multipart form field named photo1, with the file name image1.png and type
        // image/png whatever the real file is called. The File's contents form the part body.
        OkHttpClient client = new OkHttpClient();
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).
                addFormDataPart("photo1", "image1.png",
                        RequestBody.create(MediaType.parse("image/png"), file)).build();
        // No User-Agent or device headers are added to this upload.
        Request request = new Request.Builder().url(url).post(body).build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (stringCallBack != null) {

                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            stringCallBack.errorMsg("网络异常");
                        }
                    };
                    final Handler handler = new Handler(Looper.getMainLooper());//切换到主线程
                    handler.post(runnable);
                }
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                if (response.isSuccessful()) {
                    if (stringCallBack != null) {
                        final String res = response.body().string();

                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                stringCallBack.getStringData(res);
                            }
                        };
                        final Handler handler = new Handler(Looper.getMainLooper());//切换到主线程
                        handler.post(runnable);
                    }
                } else {
                    response.close();
                    // As in the plain GET, a non-2xx status is routed through onFailure, so the
                    // caller gets the fixed error text on the main thread.
                    onFailure(call, new IOException("HTTP " + response.code()));
                }

            }

        });
    }


    /**
     * 上传图片2
     *
     * @param url
     * @param file
     */
    public void uploadImage2(String url, final File file, final OkHttpUpLoadPercentCallBack callBack) {
        OkHttpClient client = new OkHttpClient();
        // The part header is built by hand with field name file and the file's own name, inserted
        // without quotes. For example, a.png gives form-data;name=file; filename=a.png.
        final String filePartName = String.format("form-data;name=file; filename=%s", file.getName());
        // OkHttpFileProgressRequestBody is given the file, the type image/png and a listener whose
        // transferred method turns a count into a percentage.
        OkHttpFileProgressRequestBody requestBody = new OkHttpFileProgressRequestBody(file, "image/png"
                , new OkHttpFileProgressRequestBody.ProgressListener() {
            @Override
            public void transferred(long num) {

                // Treats num as the bytes sent so far. For 512 of a 2048-byte file this gives 512
                // / 2048 * 100 = 25.0, reported as 25. For an empty file with num 0 the division
                // is 0 / 0f, which is NaN and casts to 0.
                float percent = num / (float) file.length() * 100;
                // The percentage goes to the callback directly on whatever thread calls
                // transferred; it is not posted to the main looper like the result callbacks.
                callBack.getUploadPercent((int) percent);
            }
        });
        // The multipart body holds the single hand-labelled part. MultipartBody.Builder adds the
        // boundary and the multipart/form-data type.
        RequestBody requestBody1 = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addPart(Headers.of("Content-Disposition", filePartName), requestBody)
                .build();
        Request request = new Request.Builder().url(url).post(requestBody1).build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callBack != null) {

                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            callBack.errorMsg("网络异常");
                        }
                    };
                    final Handler handler = new Handler(Looper.getMainLooper());//切换到主线程
                    handler.post(runnable);
                }
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                if (response.isSuccessful()) {
                    if (callBack != null) {
                        // The server's reply text goes to getStringData on the main thread once
                        // the upload succeeds.
                        final String res = response.body().string();
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                callBack.getStringData(res);
                            }
                        };
                        final Handler handler = new Handler(Looper.getMainLooper());//切换到主线程
                        handler.post(runnable);
                    }
                } else {
                    response.close();
                    // A non-2xx status reuses onFailure, so callBack.errorMsg receives the fixed
                    // text on the main thread.
                    onFailure(call, new IOException("HTTP " + response.code()));
                }

            }

        });
    }

    /**
     * 上传视频
     *
     * @param url
     * @param file
     */
    public void uploadVideo(String url, final File file, final OkHttpUpLoadPercentCallBack callBack) {
        OkHttpClient client = new OkHttpClient();
        final String filePartName = String.format("form-data;name=file; filename=%s", file.getName());
        // Same flow as uploadImage2, but the body is typed application/octet-stream, a generic
        // binary type, rather than a video type.
        OkHttpFileProgressRequestBody requestBody = new OkHttpFileProgressRequestBody(file, "application/octet-stream"
                , new OkHttpFileProgressRequestBody.ProgressListener() {
            @Override
            public void transferred(long num) {
                // Same percentage formula as the image upload: 3 MB sent of a 12 MB file gives 25.
                float percent = num / (float) file.length() * 100;
                callBack.getUploadPercent((int) percent);
            }
        });
        RequestBody requestBody1 = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addPart(Headers.of("Content-Disposition", filePartName), requestBody)
                .build();
        Request request = new Request.Builder().url(url).post(requestBody1).build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callBack != null) {
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            callBack.errorMsg("网络异常");
                        }
                    };
                    final Handler handler = new Handler(Looper.getMainLooper());//切换到主线程
                    handler.post(runnable);
                }
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                if (response.isSuccessful()) {
                    if (callBack != null) {
                        final String res = response.body().string();
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                callBack.getStringData(res);
                            }
                        };
                        final Handler handler = new Handler(Looper.getMainLooper());//切换到主线程
                        handler.post(runnable);
                    }
                } else {
                    response.close();
                    onFailure(call, new IOException("HTTP " + response.code()));
                }

            }

        });
    }

    /**
     * 上传内容
     *
     * @param url
     * @param content
     */
    public void putContent(String url, String content, final StringCallBack stringCallBack) {
        OkHttpClient client = new OkHttpClient();
        Request request;
        // A null content still produces a PUT with an empty body typed application/json, because
        // OkHttp refuses to build a PUT without a request body.
        if (content != null) {
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                    , content);
            request = new Request.Builder().url(url).put(body).build();
        } else {
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "");
            // method("PUT", body) is equivalent to put(body), so both branches send a PUT and
            // differ only in the body text.
            request = new Request.Builder().url(url).method("PUT", body).build();
        }

        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (stringCallBack != null) {
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            stringCallBack.errorMsg("网络异常");
                        }
                    };
                    final Handler handler = new Handler(Looper.getMainLooper());//切换到主线程
                    handler.post(runnable);
                }
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                if (response.isSuccessful()) {
                    if (stringCallBack != null) {
                        final String res = response.body().string();
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                stringCallBack.getStringData(res);
                            }
                        };
                        final Handler handler = new Handler(Looper.getMainLooper());//切换到主线程
                        handler.post(runnable);
                    } else {
                        // Closes the response when there is no callback, so that its connection is
                        // released.
                        response.close();
                    }
                } else {
                    response.close();
                    // A non-2xx status goes through onFailure and reaches the caller as the fixed
                    // error text.
                    onFailure(call, new IOException("HTTP " + response.code()));
                }

            }

        });
    }

    /**
     * 上传内容
     */
    public void postContent(String url, String content, final StringCallBack stringCallBack) {
        Log.i("post url", "" + url);
        // postContent sends identity headers but, unlike the GET overload with sign, no network
        // header. The encoded MID is sent under both mid and idfa.
        String mid = StringUtils.getURLEncoder(DeviceManager.getInstance().getMID());//1
        String device_name = StringUtils.getURLEncoder(DeviceManager.getInstance().getDeviceName());//2
        String device_version = StringUtils.getURLEncoder(DeviceManager.getInstance().getDeviceVersion());//3
        OkHttpClient client = new OkHttpClient();
        Request request;
        // Both branches build the same header set and differ only in whether the JSON body is the
        // given content or empty. The sysversion header carries the raw device version, while
        // iosversion carries the encoded one.
        if (content == null) {
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                    , "");
            request = new Request.Builder().url(url).method("POST", body)
                    .addHeader("User-Agent", "Android-HuaiYunGuanJiaPro")
                    .addHeader("mid", mid)
                    .addHeader("clientid", DeviceManager.getInstance().getCilentID())
                    .addHeader("version", DeviceManager.getInstance().getAppVersionName())
                    .addHeader("sysversion", DeviceManager.getInstance().getDeviceVersion())
                    .addHeader("idfa", mid)//1
                    .addHeader("device", device_name)//2
                    .addHeader("iosversion", device_version)//3
                    .addHeader("province", "")//5
                    .addHeader("city", "")//6
                    .addHeader("userid", SharedPreUtil.getInstance().getDefaultId())//7
                    .build();
        } else {
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                    , content);

            request = new Request.Builder().url(url).post(body)
                    .addHeader("User-Agent", "Android-HuaiYunGuanJiaPro")
                    .addHeader("mid", mid)
                    .addHeader("clientid", DeviceManager.getInstance().getCilentID())
                    .addHeader("version", DeviceManager.getInstance().getAppVersionName())
                    .addHeader("sysversion", DeviceManager.getInstance().getDeviceVersion())
                    .addHeader("idfa", mid)//1
                    .addHeader("device", device_name)//2
                    .addHeader("iosversion", device_version)//3
                    .addHeader("province", "")//5
                    .addHeader("city", "")//6
                    .addHeader("userid", SharedPreUtil.getInstance().getDefaultId())//7
                    .build();
        }

        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                if (stringCallBack != null) {
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            // The exception is logged on the main thread inside the posted
                            // Runnable; the caller still receives only the fixed text.
                            Log.e("异常okPost", " " + String.valueOf(e));
                            stringCallBack.errorMsg("网络异常");
                        }
                    };
                    final Handler handler = new Handler(Looper.getMainLooper());//切换到主线程
                    handler.post(runnable);
                }
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                if (response.isSuccessful()) {
                    if (stringCallBack != null) {
                        final String res = response.body().string();
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                stringCallBack.getStringData(res);
                            }
                        };
                        final Handler handler = new Handler(Looper.getMainLooper());//切换到主线程
                        handler.post(runnable);
                    }
                } else {
                    response.close();
                    // Non-2xx statuses reuse onFailure, so they reach errorMsg the same way as
                    // transport errors.
                    onFailure(call, new IOException("HTTP " + response.code()));
                }

            }

        });
    }

    /**
     * 发送 delete请求
     *
     * @param url
     * @param sign
     * @param stringCallBack
     */
    public void okDeleteRequestMethod(String url, String sign, final StringCallBack stringCallBack) {
        // Sends a DELETE with an empty JSON body and no headers beyond those OkHttp adds itself.
        OkHttpClient client = new OkHttpClient();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , "");
        Request request = new Request.Builder().url(url)
                .delete(body)
                .build();

        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (stringCallBack != null) {
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            stringCallBack.errorMsg("网络异常");
                        }
                    };
                    final Handler handler = new Handler(Looper.getMainLooper());//切换到主线程
                    handler.post(runnable);
                }
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                if (response.isSuccessful()) {
                    if (stringCallBack != null) {
                        final String res = response.body().string();
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                stringCallBack.getStringData(res);
                            }
                        };
                        final Handler handler = new Handler(Looper.getMainLooper());//切换到主线程
                        handler.post(runnable);
                    }
                } else {
                    response.close();
                    onFailure(call, new IOException("HTTP " + response.code()));
                }

            }

        });
    }

    private final Interceptor NetCacheInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // proceed sends the request onward. The headers are then rewritten on the returned
            // response, not on the request.
            Response res = chain.proceed(chain.request());
            return res.newBuilder()
                    .removeHeader("pragma")
                    .header("Cache-Control", "max-age=10")
                    .build();
        }
    };

    /**
     * 缓存请求
     *
     * @param url
     * @param sign
     * @param stringCallBack
     */
    public void okGetRequestMethodCache(String url, String sign, final StringCallBack stringCallBack) {

        // While no cache is set, this delegates to the uncached overload with the same sign. That
        // overload returns early when offline.
        if (cache == null) {
            okGetRequestMethod(url, sign, stringCallBack);
        } else {
            showUrl(url);
            // When offline, the error is reported and execution continues. The request below still
            // runs and the offline interceptor may answer it from the cache, in which case
            // getStringData is also called.
            if (!appContext.isNetworkConnected()) {
                stringCallBack.errorMsg("网络异常");
            }
            String mid = StringUtils.getURLEncoder(DeviceManager.getInstance().getMID());//1
            String device_name = StringUtils.getURLEncoder(DeviceManager.getInstance().getDeviceName());//2
            String device_version = StringUtils.getURLEncoder(DeviceManager.getInstance().getDeviceVersion());//3
            String network_type = StringUtils.getURLEncoder(appContext.getNetworkTypeStr());//4
            // sex and childbirth come from SharedPreUtil and go through the same encoder as the
            // device values.
            String sex = StringUtils.getURLEncoder(SharedPreUtil.getInstance().getUserSex());//7
            String childbirth = StringUtils.getURLEncoder(SharedPreUtil.getInstance().getPre());//8
            // OfflineCacheInterceptor is an application interceptor and runs before the cache
            // lookup, so its only-if-cached rule decides whether the network is tried.
            // NetCacheInterceptor runs only when a request goes to the network. Both the connect
            // and read timeouts are 10 seconds.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .addNetworkInterceptor(NetCacheInterceptor)
                    .addInterceptor(OfflineCacheInterceptor)
                    .cache(cache)
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .build();
            // OkHttp's cache keys entries by URL. Two calls to one URL with different header
            // values can therefore share a cached response within the 10-second window, unless the
            // response lists those headers in Vary.
            final Request request = new Request.Builder().url(url)
                    .addHeader("User-Agent", "Android-HuaiYunGuanJiaPro")
                    .addHeader("idfa", mid)//1
                    .addHeader("device", device_name)//2
                    .addHeader("iosversion", device_version)//3
                    .addHeader("network", network_type)//4
                    .addHeader("province", "")//5
                    .addHeader("city", "")//6
                    .addHeader("sex", sex)//6
                    .addHeader("childbirth", childbirth)//6
                    .addHeader("userid", SharedPreUtil.getInstance().getDefaultId())//7
                    .addHeader("type", SharedPreUtil.getInstance().getPreUserStatus())//8
                    .addHeader("sign", sign)//9
                    .addHeader("mid", DeviceManager.getInstance().getMID())//10
                    .build();
            Call call = okHttpClient.newCall(request);
            call.enqueue(new Callback() {

                @Override
                public void onFailure(Call call, IOException arg1) {
                    if (stringCallBack != null) {

                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                stringCallBack.errorMsg("网络异常");
                            }
                        };
                        final Handler handler = new Handler(Looper.getMainLooper());//切换到主线程
                        handler.post(runnable);
                    }
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    if (response.isSuccessful()) {
                        if (stringCallBack != null) {
                            final String res = response.body().string();
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    stringCallBack.getStringData(res);
                                }
                            };
                            final Handler handler = new Handler(Looper.getMainLooper());//切换到主线程
                            handler.post(runnable);
                        }
                    } else {
                        // This branch also catches OkHttp's 504 reply for an offline request with
                        // no usable cache entry, so that case ends in errorMsg with the fixed
                        // text.
                        response.close();
                        if (stringCallBack != null) {
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    stringCallBack.errorMsg("网络异常");
                                }
                            };
                            final Handler handler = new Handler(Looper.getMainLooper());//切换到主线程
                            handler.post(runnable);
                        }
                    }

                }

            });
        }
    }

    /**
     * 缓存请求
     *
     * @param url
     * @param stringCallBack
     */
    public void okGetRequestMethodCache(String url, final StringCallBack stringCallBack) {
        // With no cache set, this falls back to the uncached GET that sends only User-Agent. With
        // a cache set, it sends the same headers as the overload above minus sign and mid.
        if (cache == null) {
            okGetRequestMethod(url, stringCallBack);
        } else {
            showUrl(url);
            if (!appContext.isNetworkConnected()) {
                stringCallBack.errorMsg("网络异常");
            }
            String mid = StringUtils.getURLEncoder(DeviceManager.getInstance().getMID());//1
            String device_name = StringUtils.getURLEncoder(DeviceManager.getInstance().getDeviceName());//2
            String device_version = StringUtils.getURLEncoder(DeviceManager.getInstance().getDeviceVersion());//3
            String network_type = StringUtils.getURLEncoder(appContext.getNetworkTypeStr());//4
            String sex = StringUtils.getURLEncoder(SharedPreUtil.getInstance().getUserSex());//7
            String childbirth = StringUtils.getURLEncoder(SharedPreUtil.getInstance().getPre());//8
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .addNetworkInterceptor(NetCacheInterceptor)
                    .addInterceptor(OfflineCacheInterceptor)
                    .cache(cache)
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .build();

            final Request request = new Request.Builder().url(url)
                    .addHeader("User-Agent", "Android-HuaiYunGuanJiaPro")
                    .addHeader("idfa", mid)//1
                    .addHeader("device", device_name)//2
                    .addHeader("iosversion", device_version)//3
                    .addHeader("network", network_type)//4
                    .addHeader("province", "")//5
                    .addHeader("city", "")//6
                    .addHeader("sex", sex)//6
                    .addHeader("childbirth", childbirth)//6
                    .addHeader("userid", SharedPreUtil.getInstance().getDefaultId())//7
                    .addHeader("type", SharedPreUtil.getInstance().getPreUserStatus())//8
                    .build();
            Call call = okHttpClient.newCall(request);
            call.enqueue(new Callback() {

                @Override
                public void onFailure(Call call, IOException arg1) {
                    if (stringCallBack != null) {

                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                stringCallBack.errorMsg("网络异常");
                            }
                        };
                        final Handler handler = new Handler(Looper.getMainLooper());//切换到主线程
                        handler.post(runnable);
                    }
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    if (response.isSuccessful()) {
                        if (stringCallBack != null) {
                            final String res = response.body().string();
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    stringCallBack.getStringData(res);
                                }
                            };
                            final Handler handler = new Handler(Looper.getMainLooper());//切换到主线程
                            handler.post(runnable);
                        }
                    } else {
                        response.close();
                        if (stringCallBack != null) {
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    stringCallBack.errorMsg("网络异常");
                                }
                            };
                            final Handler handler = new Handler(Looper.getMainLooper());//切换到主线程
                            handler.post(runnable);
                        }
                    }

                }

            });
        }
    }


    /**
     * 下载文件
     *
     * @param position
     * @param dirPath  目录名如 /womanhelper/file/
     * @param name     如content.txt   或1.png
     * @param url      内容url
     * @param callBack
     * @param <T>
     */
    public <T> void downLoadFile(String url, final String name, String dirPath, final int position, final OkHttpDownLoadPercentCallBack callBack) {
        // Works only when external storage is mounted. Otherwise it returns with no callback at
        // all.
        String sdCardEx = Environment.getExternalStorageState();
        final String downLoadPath;
        if (sdCardEx.equals(Environment.MEDIA_MOUNTED)) {
            // dirPath is appended to the storage root as is, so it needs a leading slash:
            // /womanhelper/file/ yields the root path followed by /womanhelper/file/.
            downLoadPath = Environment.getExternalStorageDirectory().getAbsolutePath() + dirPath;
            File file = new File(downLoadPath);
            if (!file.exists()) {
                // If mkdirs cannot create the folder, opening the FileOutputStream later throws,
                // and the catch block reports the download-failed message.
                file.mkdirs();
            }
        } else {
            return;
        }
        final File fileAbs = new File(downLoadPath, name);
        // Any existing file with this name counts as downloaded. haveFile is called synchronously
        // and nothing is requested.
        if (fileAbs.exists()) {
            callBack.haveFile("文件已下载");
            return;
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        // A plain GET with no extra headers.
        final Request request = new Request.Builder().url(url).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException arg1) {
                // This callback runs on OkHttp's thread, not the main thread. position is passed
                // back so the caller can tell which item failed.
                Log.e(TAG, arg1.toString());
                callBack.errorMsg("下载失败", position);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    // contentLength is -1 when the server sends no length.
                    long total = response.body().contentLength();
                    is = response.body().byteStream();
                    fos = new FileOutputStream(fileAbs);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        sum += len;
                        fos.write(buf, 0, len);
                        // Progress is bytes so far over the total. After 2048 of 10000 bytes, 2048
                        // * 1.0f / 10000 * 100 = 20.48, which casts to 20. With a total of -1 the
                        // value is negative, for example -204800 after the first buffer.
                        // getDownloadPercent is called once per buffer read, on OkHttp's thread.
                        int progress = (int) (sum * 1.0f / total * 100);
                        callBack.getDownloadPercent(progress, position);
                    }
                    // Flushes before reporting success so all bytes are handed to the file. The
                    // streams themselves are closed in finally.
                    fos.flush();
                    // 下载完成
                    callBack.getStringData("下载完成", position);
                } catch (Exception e) {
                    Log.e(TAG, e.toString());
                    // The partial file is removed so that a later call downloads it again.
                    fileAbs.delete();
                    // The failure callback also runs on the worker thread and carries the same
                    // position.
                    callBack.errorMsg("下载失败", position);
                } finally {
                    // Each stream that was opened is closed here. A close error is only logged and
                    // does not change the callback already sent.
                    try {
                        if (is != null)
                            is.close();
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                        Log.e(TAG, e.toString());
                    }
                }
            }

        });
    }

    /**
     * 打印url
     *
     * @param msg
     */
    private void showUrl(String msg) {
        Log.i("url", " " + msg);
    }

    /**
     * One client shared by postContentBody and putContentBody, unlike the other methods. It has no
     * cache, interceptors or custom timeouts, and it lives as long as the instance.
     */
    private OkHttpClient okHttpClient = new OkHttpClient();

    /**
     * 表单编码方式POST
     *
     * @param url
     * @param map
     */
    public void postContentBody(String url, HashMap<String, String> map, final StringCallBack stringCallBack) {
        // map must be non-null for the loop below; an empty map gives an empty form body.
        showUrl(url);
        String mid = StringUtils.getURLEncoder(DeviceManager.getInstance().getMID());//1
        // Log.i takes a tag and a message, so the %s in these tags is never filled in. The tag is
        // that literal text and the message is the value.
        Log.i("pcb-idfa=%s", mid);
        String device_name = StringUtils.getURLEncoder(DeviceManager.getInstance().getDeviceName());//2
        Log.i("pcb-device=%s", device_name);
        String device_version = StringUtils.getURLEncoder(DeviceManager.getInstance().getDeviceVersion());//3
        Log.i("pcb-iosversion=%s", device_version);
        String network_type = StringUtils.getURLEncoder(appContext.getNetworkTypeStr());//4
        Log.i("pcb-network=%s", network_type);
        String sex = StringUtils.getURLEncoder(SharedPreUtil.getInstance().getUserSex());//7
        Log.i("pcb-sex=%s", sex);
        String childbirth = StringUtils.getURLEncoder(SharedPreUtil.getInstance().getPre());//8
        Log.i("pcb-childbirth=%s", childbirth);


        // FormBody form-encodes each entry, so a map with a to 1 and b to 2 becomes a=1&b=2. Field
        // order follows the HashMap's iteration order, not insertion order.
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }

        // sex and type are sent as the fixed text 0 here, while the cached GET and putContentBody
        // read both from SharedPreUtil.
        final Request request = new Request.Builder().url(url)
                .post(builder.build())
                .addHeader("User-Agent", "Android-HuaiYunGuanJiaPro")
                .addHeader("mid", mid)
                .addHeader("clientid", DeviceManager.getInstance().getCilentID())
                .addHeader("version", DeviceManager.getInstance().getAppVersionName())
                .addHeader("sysversion", DeviceManager.getInstance().getDeviceVersion())
                .addHeader("idfa", mid)//1
                .addHeader("device", device_name)//2
                .addHeader("iosversion", device_version)//3
                .addHeader("network", network_type)//4
                .addHeader("province", "")//5
                .addHeader("city", "")//6
                .addHeader("sex", "0")//7
                .addHeader("childbirth", childbirth)//8
                .addHeader("userid", SharedPreUtil.getInstance().getDefaultId())//7
                .addHeader("type", "0")//8
                .build();

        // Logs every header actually attached to the request.
        Log.i("pcb-header=%s", request.headers().toString());

        // Uses the shared client field rather than a new client.
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                if (stringCallBack != null) {
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            Log.e("异常okPost", " " + String.valueOf(e));
                            stringCallBack.errorMsg("网络异常");
                        }
                    };
                    final Handler handler = new Handler(Looper.getMainLooper());//切换到主线程
                    handler.post(runnable);
                }
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                if (response.isSuccessful()) {
                    if (stringCallBack != null) {
                        final String res = response.body().string();

                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                stringCallBack.getStringData(res);
                            }
                        };
                        final Handler handler = new Handler(Looper.getMainLooper());//切换到主线程
                        handler.post(runnable);
                    }
                } else {
                    response.close();
                    if (stringCallBack != null) {
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                stringCallBack.errorMsg("网络异常");
                            }
                        };
                        final Handler handler = new Handler(Looper.getMainLooper());//切换到主线程
                        handler.post(runnable);
                    }
                }

            }

        });
    }

    /**
     * 表单编码方式PUT
     *
     * @param url
     * @param list
     */
    public void putContentBody(String url, ArrayList<HashMap<String, String>> list, final StringCallBack stringCallBack) {
        // A null or empty list fails at once: errorMsg runs synchronously on the caller's thread
        // and no request is made.
        if (list == null || list.isEmpty()) {
            if (stringCallBack != null) {
                stringCallBack.errorMsg("参数异常");
            }
        } else {
            showUrl(url);
            String mid = StringUtils.getURLEncoder(DeviceManager.getInstance().getMID());//1
            String device_name = StringUtils.getURLEncoder(DeviceManager.getInstance().getDeviceName());//2
            String device_version = StringUtils.getURLEncoder(DeviceManager.getInstance().getDeviceVersion());//3
            String network_type = StringUtils.getURLEncoder(appContext.getNetworkTypeStr());//4
            String sex = StringUtils.getURLEncoder(SharedPreUtil.getInstance().getUserSex());//7
            String childbirth = StringUtils.getURLEncoder(SharedPreUtil.getInstance().getPre());//8

            FormBody.Builder builder = new FormBody.Builder();
            // Only the first map forms the body. With three maps in the list, only the fields of
            // list.get(0) are sent.
            for (Map.Entry<String, String> entry : list.get(0).entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
            }

            // Sends the same headers as the cached GET, minus sign and mid, with a form-encoded
            // PUT body.
            final Request request = new Request.Builder().url(url)
                    .put(builder.build())
                    .addHeader("User-Agent", "Android-HuaiYunGuanJiaPro")
                    .addHeader("idfa", mid)//1
                    .addHeader("device", device_name)//2
                    .addHeader("iosversion", device_version)//3
                    .addHeader("network", network_type)//4
                    .addHeader("province", "")//5
                    .addHeader("city", "")//6
                    .addHeader("sex", sex)//7
                    .addHeader("childbirth", childbirth)//8
                    .addHeader("userid", SharedPreUtil.getInstance().getDefaultId())//9
                    .addHeader("type", SharedPreUtil.getInstance().getPreUserStatus())//10
                    .build();

            // Uses the shared client, so this call has no cache and OkHttp's default timeouts.
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    if (stringCallBack != null) {
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                stringCallBack.errorMsg("网络异常");
                            }
                        };
                        final Handler handler = new Handler(Looper.getMainLooper());//切换到主线程
                        handler.post(runnable);
                    }
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    if (response.isSuccessful()) {
                        if (stringCallBack != null) {
                            final String res = response.body().string();
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    stringCallBack.getStringData(res);
                                }
                            };
                            final Handler handler = new Handler(Looper.getMainLooper());//切换到主线程
                            handler.post(runnable);
                        }
                    } else {
                        response.close();
                        if (stringCallBack != null) {
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    stringCallBack.errorMsg("网络异常");
                                }
                            };
                            final Handler handler = new Handler(Looper.getMainLooper());//切换到主线程
                            handler.post(runnable);
                        }
                    }

                }

            });
        }
    }


    /**
     * Application interceptor for the clients built by the cache-request methods; it runs before
     * OkHttp looks in the cache.
     */
    final Interceptor OfflineCacheInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();

            // When offline, the request is rewritten to only-if-cached with max-stale 60 * 60 * 24
            // * 10 = 864000 seconds, ten days. A cached response up to ten days past its 10-second
            // freshness is returned. Without one, OkHttp answers with status 504 and does not
            // touch the network.
            if (!appContext.isNetworkConnected()) {
                request = request.newBuilder()
                        .cacheControl(new CacheControl.Builder().maxStale(60 * 60 * 24 * 10, TimeUnit.SECONDS)
                                .onlyIfCached()
                                .build())
                        .build();
            }

            // Online requests pass through unchanged, so the normal cache rules and
            // NetCacheInterceptor apply.
            return chain.proceed(request);
        }
    };
}
