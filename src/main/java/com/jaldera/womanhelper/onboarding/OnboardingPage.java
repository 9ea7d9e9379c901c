/*
 * Holds the title, body and icon resource IDs for one onboarding page. pages() returns a new array
 * of five pages in display order, and the adapter reads it once. The second and fifth pages use
 * the same icon.
 */
package com.jaldera.womanhelper.onboarding;

import com.jaldera.womanhelper.R;

final class OnboardingPage {

    /**
     * These are resource IDs, so they are resolved against the current resources when each page is
     * bound.
     */
    final int titleRes;
    final int bodyRes;
    final int iconRes;

    OnboardingPage(int titleRes, int bodyRes, int iconRes) {
        this.titleRes = titleRes;
        this.bodyRes = bodyRes;
        this.iconRes = iconRes;
    }

    static OnboardingPage[] pages() {
        // Each call builds a new array; reordering its entries reorders the pager, the dots and
        // the last-page logic.
        return new OnboardingPage[]{
                new OnboardingPage(R.string.onboarding_page1_title, R.string.onboarding_page1_body, R.drawable.love_temp_big),
                new OnboardingPage(R.string.onboarding_page2_title, R.string.onboarding_page2_body, R.drawable.me_everyday_notify),
                new OnboardingPage(R.string.onboarding_page3_title, R.string.onboarding_page3_body, R.drawable.mens_cur_time_tip),
                new OnboardingPage(R.string.onboarding_page4_title, R.string.onboarding_page4_body, R.drawable.diaryhome),
                new OnboardingPage(R.string.onboarding_page5_title, R.string.onboarding_page5_body, R.drawable.me_everyday_notify)
        };
    }
}
