/*
 * Base for RecyclerView item touch handling that allows swiping left and right and no dragging;
 * subclasses still have to implement onSwiped.
 */
package com.dalrevik.helpers;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SwipeLeftAndRightCallback extends ItemTouchHelper.SimpleCallback {

    public SwipeLeftAndRightCallback() {
        super(0, ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView,
                          @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        // Returning false refuses every move, which matches the zero drag flags passed to the
        // constructor.
        return false;
    }

}
