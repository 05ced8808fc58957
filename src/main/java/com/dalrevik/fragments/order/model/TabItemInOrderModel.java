/*
 * Public-field model of a tab: an icon resource, a styled title and a progress visibility. The
 * mProgress field holds a View visibility constant, and both constructors overwrite its GONE
 * default.
 */
package com.dalrevik.fragments.order.model;

import android.text.SpannableString;
import android.view.View;

public class TabItemInOrderModel {
    public int mIconResId;
    public SpannableString mTitle;
    public int mProgress = View.GONE;

    public TabItemInOrderModel(int mIconResId, SpannableString mTitle, int mProgress) {
        this.mIconResId = mIconResId;
        this.mTitle = mTitle;
        this.mProgress = mProgress;
    }

    /**
     * Wraps the plain string in a SpannableString so both constructors store the same title type.
     */
    public TabItemInOrderModel(int mIconResId, String Title, int mProgress) {
        this(mIconResId, new SpannableString(Title), mProgress);
    }
}
