/*
 * Gives the ViewPager2 one page per OnboardingPage entry, inflating the item layout and filling
 * its icon, title and body by position. pageCount and getItemCount both return the array length,
 * so the activity's dot count and last-page checks match what the pager shows.
 */
package com.jaldera.womanhelper.onboarding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldera.womanhelper.R;

final class HomeOnboardingPagerAdapter extends RecyclerView.Adapter<HomeOnboardingPagerAdapter.Holder> {

    /**
     * Built once per adapter, and its order is the order of the pages.
     */
    private final OnboardingPage[] pages = OnboardingPage.pages();

    int pageCount() {
        return pages.length;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView inside the pager attaches the item
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_onboarding_page, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        OnboardingPage page = pages[position];
        holder.title.setText(page.titleRes);
        holder.body.setText(page.bodyRes);
        holder.icon.setImageResource(page.iconRes);
    }

    @Override
    public int getItemCount() {
        return pages.length;
    }

    /**
     * The holder looks up the three child views once when it is created, so binding a page only
     * sets their content.
     */
    static final class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;
        final TextView body;

        Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.onboardingIcon);
            title = itemView.findViewById(R.id.onboardingTitle);
            body = itemView.findViewById(R.id.onboardingBody);
        }
    }
}
