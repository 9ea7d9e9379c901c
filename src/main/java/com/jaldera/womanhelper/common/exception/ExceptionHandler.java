/*
 * Keeps the main thread's message loop running after crashes and gathers diagnostic text.
 * createInstance returns one shared instance. startIntercept wraps the main looper so a throwable
 * from message dispatch shows a toast, is sent as a custom crash log and the loop restarts. The
 * other two methods log device details and stack traces.
 */
package com.jaldera.womanhelper.common.exception;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.jaldera.womanhelper.app.AppContext;
import com.umeng.umcrash.UMCrash;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class ExceptionHandler {
    private static boolean isStartIntercept;
    private static ExceptionHandler exceptionHandler;
    private  Context context;
    private AppContext appContext;
    /**
     * Returns null for a null context; otherwise creates the instance once under a class lock and
     * returns it on later calls, whatever context is passed.
     */
    public static ExceptionHandler createInstance(Context context) {
        if (context == null)
            return null;
        if (exceptionHandler == null) {
            synchronized (ExceptionHandler.class) {
                if (exceptionHandler == null) {
                    exceptionHandler = new ExceptionHandler(context);
                }
            }
        }
        return exceptionHandler;
    }

    private ExceptionHandler(Context context) {
        this.context = context;
        // The context must be the AppContext application object, or this cast throws
        // ClassCastException.
        appContext = (AppContext) context;
    }

    /**
     * isStartIntercept is static, so interception is installed once per process; the runnable runs
     * when the main looper reaches it, whichever thread calls this.
     */
    public synchronized void startIntercept() {
        if (isStartIntercept) {
            return;
        }
        isStartIntercept = true;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @SuppressWarnings("InfiniteLoopStatement")
            @Override
            public void run() {
                // 在主线程循环外层捕获异常，出错后重新进入消息循环
                while (true) {
                    try {
                        //noinspection InfiniteLoopStatement
                        Looper.loop();
                    } catch (Throwable e) {
                        Toast.makeText(context, "这块出问题啦，我们会尽快修复！！！", Toast.LENGTH_SHORT).show();
                        UMCrash.generateCustomLog(e, "UmengException");
                    }
                }
            }
        });
    }

    /**
     * 收集设备参数信息
     */
    public void collectDeviceInfo() {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                String versionName = pi.versionName == null ? "null" : pi.versionName;
                String versionCode = pi.versionCode + "";
                infos.put("versionName", versionName);
                infos.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.i("234234", "an error occured when collect package info", e);
        }
        // Reads each declared field of Build reflectively with a null receiver; a field whose read
        // or toString fails is logged and skipped.
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                infos.put(field.getName(), field.get(null).toString());
                Log.i("234234", field.getName() + " : " + field.get(null));
            } catch (Exception e) {
                Log.i("234234", "an error occured when collect crash info", e);
            }
        }
        //打印当前设备信息
        Log.e("234234", " 当前设置信息 "+appContext.gson.toJson(infos));

    }
    /**
     * Field initializers run at construction whatever their position, so infos exists before any
     * method uses it; repeated calls overwrite the same keys.
     */
    private Map<String, String> infos = new HashMap<String, String>();

    /**
     * 获取错误的信息
     *
     * @param ex
     */
    public void getExceptionDetail(Throwable ex) {
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        Log.i("234234", " 错误日志 "+writer.toString());

    }
}
