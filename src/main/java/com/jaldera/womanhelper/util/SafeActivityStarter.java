/*
 * Gatekeeper for starting activities: an intent is refused when its explicit component class is in
 * a fixed block list or cannot be resolved, and the user then sees a short "feature unavailable"
 * toast. Both canStart overloads end in the Intent version, and every start overload ends in the
 * three-argument start, which runs canStart again before launching. Launch failures also end in
 * the toast instead of an exception. showUnavailable can be called from any thread, because it
 * moves the toast onto the main looper.
 */
package com.jaldera.womanhelper.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.jaldera.womanhelper.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 禁止启动列表中的 Activity，入口提示「功能暂不可用」。
 * 启动前可使用 {@link #canStart} 判断；{@link #start} 内仍会二次拦截避免崩溃。
 */
public final class SafeActivityStarter {

    private SafeActivityStarter() {}

    /**
     * Entries are matched exactly against the intent's component class name, so intents without a
     * component (implicit intents) never match the list.
     */
    private static final Set<String> BLOCKED = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "com.jaldera.womanhelper.ui.me.vip.VipActivity",
            "com.jaldera.womanhelper.ui.login.newLogin.LoginNewActivity",
            "com.jaldera.womanhelper.ui.login.newLogin.LoginOneBindPhoneActivity",
            "com.jaldera.womanhelper.ui.statuschoice.StatusChoiceActivity",
            "com.jaldera.womanhelper.ui.statuschoice.newPerson.NewPChoiceStatusActivity",
            "com.jaldera.womanhelper.ui.statuschoice.preging.ExpectDateSetActivity",
            "com.jaldera.womanhelper.ui.statuschoice.preging.ExpectDateCalcActivity",
            "com.jaldera.womanhelper.ui.statuschoice.preging.ExpectDateChoiceTimeActivity",
            "com.jaldera.womanhelper.ui.statuschoice.preging.ExpectDateEditActivity",
            "com.jaldera.womanhelper.ui.statuschoice.pregpre.PreparePregnancyActivity",
            "com.jaldera.womanhelper.ui.statuschoice.preged.BabyBornActivity",
            "com.jaldera.womanhelper.ui.statuschoice.preged.BabyListActivity",
            "com.jaldera.womanhelper.ui.message.MessageActivity",
            "com.jaldera.womanhelper.ui.message.MessageListActivity",
            "com.jaldera.womanhelper.ui.message.MsgPrivateActivity",
            "com.jaldera.womanhelper.ui.message.msgNew.MessageNewActivity"
    )));

    public static boolean canStart(@Nullable Context context, @Nullable Class<?> target) {
        if (context == null || target == null) {
            return false;
        }
        return canStart(context, new Intent(context, target));
    }

    /**
     * Explicit intents must be off the list and resolve to an activity. Implicit intents pass
     * without resolving, so a missing handler for them only shows up as an exception caught in
     * start.
     */
    public static boolean canStart(@Nullable Context context, @Nullable Intent intent) {
        if (context == null || intent == null) {
            return false;
        }
        String className = componentClassName(intent);
        if (className != null && BLOCKED.contains(className)) {
            return false;
        }
        if (intent.getComponent() != null) {
            // Blocking is checked first, so a blocked class is refused even when it would resolve.
            return intent.resolveActivity(context.getPackageManager()) != null;
        }
        return true;
    }

    /**
     * @return true 表示已成功交给系统启动；false 表示已拦截或失败
     */
    public static boolean start(@Nullable Context context, @Nullable Class<?> target) {
        if (context == null || target == null) {
            return false;
        }
        return start(context, new Intent(context, target), null);
    }

    public static boolean start(@Nullable Context context, @Nullable Intent intent) {
        return start(context, intent, null);
    }

    /**
     * Returns true only after startActivity returns. A null context or intent fails canStart, so
     * the casts and calls below never see null.
     */
    public static boolean start(@Nullable Context context, @Nullable Intent intent, @Nullable Bundle options) {
        if (!canStart(context, intent)) {
            showUnavailable(context);
            return false;
        }
        try {
            // A non-Activity context such as the application or a service needs a new task to
            // launch. The flag is added to the caller's own Intent object.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            if (options != null) {
                context.startActivity(intent, options);
            } else {
                context.startActivity(intent);
            }
            return true;
        } catch (ActivityNotFoundException e) {
            showUnavailable(context);
            return false;
        } catch (Throwable t) {
            showUnavailable(context);
            return false;
        }
    }

    public static void showUnavailable(@Nullable Context context) {
        if (context == null) {
            return;
        }
        // The application context lets a posted toast outlive the calling activity without holding
        // a reference to it.
        final Context app = context.getApplicationContext();
        Runnable show = () -> Toast.makeText(app, R.string.feature_unavailable, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            // Off the main thread the toast is posted rather than shown directly, so it is
            // displayed later, not before this method returns.
            new Handler(Looper.getMainLooper()).post(show);
        }
    }

    /**
     * Returns null for implicit intents, which makes the block-list test skip them.
     */
    private static String componentClassName(Intent intent) {
        ComponentName cn = intent.getComponent();
        if (cn != null) {
            return cn.getClassName();
        }
        return null;
    }
}
