package com.jaldera.womanhelper.app;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity 栈：登记需要统一关闭的页面（如注册、改绑、状态设置的多步流程），
 * 流程完成时一次关闭
 */
public class AppManager {

    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 入栈；已经关闭的页面同时出栈
     */
    public synchronized void addActivity(Activity activity) {
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            if (activityStack.get(i).isFinishing()) {
                activityStack.remove(i);
            }
        }
        activityStack.add(activity);
    }

    /**
     * 最后入栈的页面，栈空时为 null
     */
    public synchronized Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * 关闭栈中所有页面并清空
     */
    public synchronized void finishAllActivity() {
        for (Activity activity : activityStack) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    /**
     * 关闭除 current 以外的所有页面，栈中只留下 current
     */
    public synchronized void finishAllActivityExceptCurActivity(Activity current) {
        for (Activity activity : activityStack) {
            if (activity != current && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
        activityStack.add(current);
    }
}
