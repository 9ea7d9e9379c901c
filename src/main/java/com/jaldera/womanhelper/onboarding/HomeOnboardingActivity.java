/*
 * Shows a swipeable set of onboarding pages with a row of dot indicators, a skip button and a next
 * button that reads as a start button on the final page, and logs analytics events as the user
 * moves through. Page changes drive updateUiForPage, which redraws the dots and buttons. Reaching
 * the last page triggers at most one notification-permission check per activity instance. Skip,
 * back, or next on the last page all end in finishOnboarding, which may open exact-alarm settings,
 * records completion and returns RESULT_OK.
 */
package com.jaldera.womanhelper.onboarding;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.reminder.MensReminderScheduler;

public class HomeOnboardingActivity extends BaseActivity {

    /**
     * Request code passed with the notification permission request.
     */
    private static final int REQ_POST_NOTIFICATIONS = 5101;
    /**
     * Dot diameter and spacing in dp; buildDots converts them to pixels with the screen density.
     */
    private static final int DOT_SIZE_DP = 8;
    private static final int DOT_GAP_DP = 6;

    @BindView(R.id.onboardingPager)
    ViewPager2 onboardingPager;
    @BindView(R.id.onboardingDots)
    LinearLayout onboardingDots;
    @BindView(R.id.onboardingSkip)
    TextView onboardingSkip;
    @BindView(R.id.onboardingNext)
    TextView onboardingNext;

    private HomeOnboardingPagerAdapter adapter;
    private View[] dotViews;
    /**
     * Set on the first arrival at the last page, so swiping away and back does not prompt again.
     */
    private boolean permissionPrompted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_onboarding);
        ButterKnife.bind(this);
        adapter = new HomeOnboardingPagerAdapter();
        onboardingPager.setAdapter(adapter);
        // buildDots must run before updateUiForPage, which loops over dotViews and would fail
        // while it is still null.
        buildDots();
        updateUiForPage(0);
        onboardingPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updateUiForPage(position);
                AnalyticsTracker.event(HomeOnboardingActivity.this, "onboarding_page_view", "page=" + (position + 1));
                // With five pages, selecting index 4 triggers the permission check.
                if (position == adapter.pageCount() - 1) {
                    maybeRequestNotificationPermission();
                }
            }
        });
        AnalyticsTracker.event(this, "onboarding_start", "pages=" + adapter.pageCount());
    }

    private void buildDots() {
        onboardingDots.removeAllViews();
        int count = adapter.pageCount();
        dotViews = new View[count];
        // At density 2.0 the dots are 16 px wide with 12 px gaps; at 1.5 they are 12 px with 9 px
        // gaps.
        int dotSize = Math.round(DOT_SIZE_DP * getResources().getDisplayMetrics().density);
        int gap = Math.round(DOT_GAP_DP * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dotSize, dotSize);
            // Only dots after the first get a left margin, so five dots have four gaps and the
            // first sits flush.
            if (i > 0) {
                lp.leftMargin = gap;
            }
            dot.setLayoutParams(lp);
            dotViews[i] = dot;
            onboardingDots.addView(dot);
        }
    }

    private void updateUiForPage(int page) {
        // With five pages, page 4 counts as last, so skip is hidden and the next button shows the
        // start text.
        boolean lastPage = page >= adapter.pageCount() - 1;
        onboardingSkip.setVisibility(lastPage ? View.GONE : View.VISIBLE);
        onboardingNext.setText(lastPage ? R.string.onboarding_start : R.string.onboarding_next);
        for (int i = 0; i < dotViews.length; i++) {
            // Each call builds a fresh drawable for every dot, and only the current page's dot
            // gets the selected color.
            dotViews[i].setBackground(makeDot(i == page));
        }
    }

    private GradientDrawable makeDot(boolean selected) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(selected ? 0xFFFB6D9D : 0xFFE8E8E8);
        return drawable;
    }

    private void maybeRequestNotificationPermission() {
        if (permissionPrompted) {
            return;
        }
        permissionPrompted = true;
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices get no
        // dialog, though the flag is still set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.POST_NOTIFICATIONS},
                    REQ_POST_NOTIFICATIONS);
        }
    }

    @OnClick(R.id.onboardingSkip)
    public void onSkip() {
        // Analytics pages are 1-based, so skipping from the first page logs page=1.
        AnalyticsTracker.event(this, "onboarding_skip", "page=" + (onboardingPager.getCurrentItem() + 1));
        finishOnboarding();
    }

    @OnClick(R.id.onboardingNext)
    public void onNext() {
        int page = onboardingPager.getCurrentItem();
        // Before the last page this only smooth-scrolls forward; on the last page it logs
        // completion and finishes.
        if (page < adapter.pageCount() - 1) {
            onboardingPager.setCurrentItem(page + 1, true);
        } else {
            AnalyticsTracker.event(this, "onboarding_complete", "pages=" + adapter.pageCount());
            finishOnboarding();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is logged as a skip tagged back=1, and super is not called, so finishOnboarding
        // alone closes the screen.
        AnalyticsTracker.event(this, "onboarding_skip", "page=" + (onboardingPager.getCurrentItem() + 1) + ",back=1");
        finishOnboarding();
    }

    private void finishOnboarding() {
        // The exact-alarm settings screen opens only when the scheduler says it is needed, while
        // completion is stored either way.
        if (MensReminderScheduler.shouldShowExactAlarmPrompt(this)) {
            MensReminderScheduler.openExactAlarmPermissionSettings(this);
        }
        HomeOnboardingStore.markCompleted(this);
        setResult(RESULT_OK);
        finish();
    }
}
