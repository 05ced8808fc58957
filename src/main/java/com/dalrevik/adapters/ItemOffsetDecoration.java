package com.dalrevik.adapters;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The same offset on every side of every item, read from a dimension resource.
 */
public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

    private int offset;

    public ItemOffsetDecoration(Context context, @DimenRes int offsetId) {
        offset = context.getResources().getDimensionPixelSize(offsetId);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(offset, offset, offset, offset);
    }
}
