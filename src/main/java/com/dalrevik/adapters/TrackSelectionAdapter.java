/*
 * Keeps one item index marked as selected and lets the D-pad up and down keys move that mark
 * through the list, while a tap on a row of the inner ViewHolder moves it to that row. Each move
 * notifies the old and new index so onBindViewHolder can update their selected state.
 */
package com.dalrevik.adapters;

import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView.Adapter that supports using the keyboard to select items
 */
public abstract class TrackSelectionAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * Index of the marked item; starts at the first row.
     */
    private int focusedItem = 0;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();

                // Key-up events are ignored, so each press moves the mark once.
                if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }

                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        return tryMoveSelection(lm, 1);
                    case KeyEvent.KEYCODE_DPAD_UP:
                        return tryMoveSelection(lm, -1);
                }
                return false;
            }
        });
    }

    private boolean tryMoveSelection(RecyclerView.LayoutManager lm, int direction) {
        int tryFocusItem = focusedItem + direction;

        // If still with bounds of data than update focus.
        if (tryFocusItem >= 0 && tryFocusItem < getItemCount()) {
            // Both the old and the new index are rebound so one loses and the other gains the
            // selected state. Example: at 2 of 3 items, down tries 3, fails the bounds check and
            // returns false, leaving the key unhandled.
            notifyItemChanged(focusedItem);
            focusedItem = tryFocusItem;
            notifyItemChanged(focusedItem);
            lm.scrollToPosition(focusedItem);
            return true;
        }
        return false;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Subclasses that override this need to call it to keep the selected state shown.
        holder.itemView.setSelected(focusedItem == position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    notifyItemChanged(focusedItem);
                    focusedItem = getLayoutPosition();
                    notifyItemChanged(focusedItem);
                }
            });

        }
    }

}
