/*
 * Serves the two order-history pages, each a new FragmentOrders. Page 0 passes false and page 1
 * passes true.
 */
package com.dalrevik.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalrevik.fragments.FragmentOrders;

/**
 * Page 0 lists the user's own orders, page 1 the orders made for friends.
 */
public class OrderHistoryPageAdapter extends FragmentPagerAdapter {

    public OrderHistoryPageAdapter(FragmentManager fm) {
        // Only the visible page is resumed. The other page stays at most started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        return new FragmentOrders(position == 1);
    }

    @Override
    public int getCount() {
        return 2;
    }
}
