package com.dalrevik.activities;

import com.dalrevik.R;

/**
 * The information page for investors.
 */
public class InvestotrActivity extends WebActivity {

    @Override
    protected String getDefaultUrl() {
        return getString(R.string.investor_url);
    }
}
