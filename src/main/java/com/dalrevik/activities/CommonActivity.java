package com.dalrevik.activities;

import androidx.appcompat.widget.Toolbar;

import com.dalrevik.R;
import com.dalrevik.fragments.FragmentMain;

/**
 * Base of the main screen: sets up its toolbar and puts the main fragment in the content frame.
 */
public abstract class CommonActivity extends BaseActivity {

    protected Toolbar initHeader() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The toolbar's own header view shows the title.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        return toolbar;
    }

    /**
     * Replaces the content with a new FragmentMain. The commit runs at once, so the caller can use
     * the fragment's child fragment manager right away.
     */
    protected FragmentMain setDefaultFragment() {
        FragmentMain fragmentMain = new FragmentMain();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, fragmentMain)
                .commitNowAllowingStateLoss();
        return fragmentMain;
    }
}
