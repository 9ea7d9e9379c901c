/*
 * Measures app startup as offsets from one launch start on the elapsedRealtime clock and logs them
 * under the tag StartupTrace. markLaunchStart must come first: it bumps launchId, turns tracing on
 * or off and, when on, resets every stored stage time to -1. markMilestone logs a named stage and
 * stores its time when the name is a known stage. markFirstScreenRendered logs the total once and
 * prints a summary of stage durations. All state is static, and a final summary is posted to the
 * main thread 1500 ms after the latest schedule.
 */
package com.jaldera.womanhelper.app;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

public final class StartupDebugTracker {
    private static final String TAG = "StartupTrace";
    private static final long FINAL_SUMMARY_DELAY_MS = 1500L;

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private static volatile boolean debugEnabled;
    /**
     * Counts every call to markLaunchStart, enabled or not, and lets a delayed summary detect that
     * a newer launch began.
     */
    private static volatile int launchId;
    /**
     * -1 means no enabled launch has started; the guards test <= 0 for this.
     */
    private static volatile long launchStartMs = -1L;
    private static volatile boolean firstScreenLogged;
    /**
     * Raised on each schedule and each enabled launch start; a posted summary logs only if this
     * value is unchanged since it was posted.
     */
    private static volatile int finalSummaryVersion;
    private static volatile boolean finalSummaryLogged;

    private static volatile long configStartMs = -1L;
    private static volatile long gotoHomeMs = -1L;
    private static volatile long mainOnCreateMs = -1L;
    private static volatile long mainTabsInitStartMs = -1L;
    private static volatile long mainTabsInitEndMs = -1L;
    private static volatile long mainViewPagerBindEndMs = -1L;

    private static volatile long homeViewSetupStartMs = -1L;
    private static volatile long homeViewSetupEndMs = -1L;
    private static volatile long homeInitDataStartMs = -1L;
    private static volatile long homeInitDataEndMs = -1L;
    private static volatile long homeCalendarDataStartMs = -1L;
    private static volatile long homeCalendarDataEndMs = -1L;
    private static volatile long homeCalStatusStartMs = -1L;
    private static volatile long homeCalStatusEndMs = -1L;
    private static volatile long homeMiddleAdStartMs = -1L;
    private static volatile long homeMiddleAdEndMs = -1L;

    private StartupDebugTracker() {
    }

    public static void markLaunchStart(boolean enabled, String source) {
        debugEnabled = enabled;
        // Incremented even when tracing is off, so a summary still pending from an earlier launch
        // sees a different id and is dropped.
        launchId += 1;
        if (!debugEnabled) {
            Log.i(TAG, "startup_trace_disabled launch_id=" + launchId + " source=" + source);
            return;
        }
        launchStartMs = SystemClock.elapsedRealtime();
        firstScreenLogged = false;
        // Bumping the version here makes any summary still posted from the previous launch return
        // without logging.
        finalSummaryVersion += 1;
        finalSummaryLogged = false;
        configStartMs = -1L;
        gotoHomeMs = -1L;
        mainOnCreateMs = -1L;
        mainTabsInitStartMs = -1L;
        mainTabsInitEndMs = -1L;
        mainViewPagerBindEndMs = -1L;
        homeViewSetupStartMs = -1L;
        homeViewSetupEndMs = -1L;
        homeInitDataStartMs = -1L;
        homeInitDataEndMs = -1L;
        homeCalendarDataStartMs = -1L;
        homeCalendarDataEndMs = -1L;
        homeCalStatusStartMs = -1L;
        homeCalStatusEndMs = -1L;
        homeMiddleAdStartMs = -1L;
        homeMiddleAdEndMs = -1L;
        Log.i(TAG, "launch_start launch_id=" + launchId + " source=" + source);
    }

    public static void markMilestone(String stage) {
        // Milestones before markLaunchStart, or while tracing is off, are ignored.
        if (!debugEnabled || launchStartMs <= 0L) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        long elapsed = now - launchStartMs;
        cacheMilestoneTime(stage, now);
        Log.i(TAG, "launch_id=" + launchId + " t+" + elapsed + "ms " + stage);
        // After the first screen, each milestone posts a new delayed summary that supersedes the
        // earlier one, so the final summary appears 1500 ms after the last milestone, or not at
        // all once one has been logged.
        if (firstScreenLogged) {
            scheduleFinalSummary();
        }
    }

    public static void markFirstScreenRendered(String stage) {
        // Only the first call per launch logs; later calls find firstScreenLogged already true.
        if (!debugEnabled || launchStartMs <= 0L || firstScreenLogged) {
            return;
        }
        firstScreenLogged = true;
        long now = SystemClock.elapsedRealtime();
        long elapsed = now - launchStartMs;
        Log.i(TAG, "first_screen_rendered launch_id=" + launchId + " screen=" + stage + " total=" + elapsed + "ms");
        // This first summary ends at the first-screen time; stages not yet reached print as NA.
        Log.i(TAG, "launch_id=" + launchId + " " + buildSummaryLine(elapsed));
        scheduleFinalSummary();
    }

    /**
     * Stage names not listed here are still logged by markMilestone but stored nowhere; a repeated
     * name overwrites the earlier time with the latest one.
     */
    private static void cacheMilestoneTime(String stage, long nowMs) {
        if ("start_load_config".equals(stage)) {
            configStartMs = nowMs;
            return;
        }
        if ("goto_home_activity".equals(stage)) {
            gotoHomeMs = nowMs;
            return;
        }
        if ("main_onCreate".equals(stage)) {
            mainOnCreateMs = nowMs;
            return;
        }
        if ("main_tabs_init_start".equals(stage)) {
            mainTabsInitStartMs = nowMs;
            return;
        }
        if ("main_tabs_init_end".equals(stage)) {
            mainTabsInitEndMs = nowMs;
            return;
        }
        if ("main_viewpager_bind_end".equals(stage)) {
            mainViewPagerBindEndMs = nowMs;
            return;
        }
        if ("home_view_setup_start".equals(stage)) {
            homeViewSetupStartMs = nowMs;
            return;
        }
        if ("home_view_setup_end".equals(stage)) {
            homeViewSetupEndMs = nowMs;
            return;
        }
        if ("home_init_data_start".equals(stage)) {
            homeInitDataStartMs = nowMs;
            return;
        }
        if ("home_init_data_end".equals(stage)) {
            homeInitDataEndMs = nowMs;
            return;
        }
        if ("home_calendar_data_start".equals(stage)) {
            homeCalendarDataStartMs = nowMs;
            return;
        }
        if ("home_calendar_data_end".equals(stage)) {
            homeCalendarDataEndMs = nowMs;
            return;
        }
        if ("home_cal_status_start".equals(stage)) {
            homeCalStatusStartMs = nowMs;
            return;
        }
        if ("home_cal_status_end".equals(stage)) {
            homeCalStatusEndMs = nowMs;
            return;
        }
        if ("home_middle_ad_start".equals(stage)) {
            homeMiddleAdStartMs = nowMs;
            return;
        }
        if ("home_middle_ad_end".equals(stage)) {
            homeMiddleAdEndMs = nowMs;
        }
    }

    private static String buildSummaryLine(long totalCostMs) {
        long launchToConfig = deltaFromLaunch(configStartMs);
        long launchToHome = deltaFromLaunch(gotoHomeMs);
        long launchToMainCreate = deltaFromLaunch(mainOnCreateMs);
        long configToHome = deltaBetween(configStartMs, gotoHomeMs);
        long homeToMainCreate = deltaBetween(gotoHomeMs, mainOnCreateMs);
        // launchStartMs plus totalCostMs rebuilds the absolute end time: a launch at 10,000 with a
        // total of 900 ends at 10,900, and a main_onCreate at 10,400 gives
        // main_create_to_first=500ms.
        long mainCreateToFirst = deltaBetween(mainOnCreateMs, launchStartMs + totalCostMs);
        long homeToFirst = deltaBetween(gotoHomeMs, launchStartMs + totalCostMs);
        long mainTabsInitCost = deltaBetween(mainTabsInitStartMs, mainTabsInitEndMs);
        long mainBindAfterTabsCost = deltaBetween(mainTabsInitEndMs, mainViewPagerBindEndMs);
        long homeSetupCost = deltaBetween(homeViewSetupStartMs, homeViewSetupEndMs);
        long homeInitDataCost = deltaBetween(homeInitDataStartMs, homeInitDataEndMs);
        long homeCalendarDataCost = deltaBetween(homeCalendarDataStartMs, homeCalendarDataEndMs);
        long homeCalStatusCost = deltaBetween(homeCalStatusStartMs, homeCalStatusEndMs);
        long homeAdCost = deltaBetween(homeMiddleAdStartMs, homeMiddleAdEndMs);

        return "startup_summary total=" + totalCostMs
                + "ms launch_to_config=" + formatCost(launchToConfig)
                + " launch_to_home=" + formatCost(launchToHome)
                + " launch_to_main_create=" + formatCost(launchToMainCreate)
                + " config_to_home=" + formatCost(configToHome)
                + " home_to_main_create=" + formatCost(homeToMainCreate)
                + " main_create_to_first=" + formatCost(mainCreateToFirst)
                + " home_to_first=" + formatCost(homeToFirst)
                + " main_tabs_init=" + formatCost(mainTabsInitCost)
                + " main_bind_after_tabs=" + formatCost(mainBindAfterTabsCost)
                + " home_setup=" + formatCost(homeSetupCost)
                + " home_init=" + formatCost(homeInitDataCost)
                + " home_calendar=" + formatCost(homeCalendarDataCost)
                + " home_cal_status=" + formatCost(homeCalStatusCost)
                + " home_ad=" + formatCost(homeAdCost);
    }

    private static void scheduleFinalSummary() {
        // Pre-increment gives this runnable its own version, and any later schedule or launch
        // start changes it, so only the newest runnable passes the check below. Example: first
        // screen at t+800 posts version 5, a milestone at t+1200 posts version 6; at t+2300 the
        // first runnable sees 6 and returns, and at t+2700 the second logs.
        final int versionAtSchedule = ++finalSummaryVersion;
        final int launchAtSchedule = launchId;
        MAIN_HANDLER.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!debugEnabled || launchStartMs <= 0L) {
                    return;
                }
                if (!firstScreenLogged || finalSummaryLogged) {
                    return;
                }
                if (versionAtSchedule != finalSummaryVersion || launchAtSchedule != launchId) {
                    return;
                }
                // Set before logging so that no later runnable in the same launch logs a second
                // final summary.
                finalSummaryLogged = true;
                // Measured when the runnable runs, so this total includes the 1500 ms delay.
                long totalCostMs = SystemClock.elapsedRealtime() - launchStartMs;
                Log.i(TAG, "launch_id=" + launchId + " startup_summary_final " + buildSummaryLine(totalCostMs));
            }
        }, FINAL_SUMMARY_DELAY_MS);
    }

    private static long deltaFromLaunch(long timestampMs) {
        // -1 marks an unusable stamp: launch not started, stage not reached, or a time earlier
        // than the launch start.
        if (launchStartMs <= 0L || timestampMs <= 0L || timestampMs < launchStartMs) {
            return -1L;
        }
        return timestampMs - launchStartMs;
    }

    private static String formatCost(long costMs) {
        // Negative values are the -1 markers from the delta helpers and print as NA.
        if (costMs < 0L) {
            return "NA";
        }
        return costMs + "ms";
    }

    private static long deltaBetween(long fromMs, long toMs) {
        // Example: from 10,000 to 10,250 gives 250; if either end is still -1, or the end precedes
        // the start, -1 is returned and the summary prints NA.
        if (fromMs <= 0L || toMs <= 0L || toMs < fromMs) {
            return -1L;
        }
        return toMs - fromMs;
    }
}
