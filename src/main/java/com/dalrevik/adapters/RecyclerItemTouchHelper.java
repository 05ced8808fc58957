/*
 * Drives swipe and drag gestures on address rows by moving only a chosen foreground view and
 * leaving the rest of the row in place. For FavoritePlacesMenuAdapter holders that view is the
 * binding's foregroundView; for HistoryPlacesAdapter holders it is the whole item view.
 * ItemTouchHelper calls onSelectedChanged when a gesture starts, onChildDraw and onChildDrawOver
 * on each frame while it runs, and clearView when it ends. Each of them passes the chosen view to
 * the default UI util. A completed swipe is handed to the listener with the row's adapter
 * position; moves are accepted but no list is reordered here.
 */
package com.dalrevik.adapters;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemTouchHelper
        extends ItemTouchHelper.SimpleCallback {

    /**
     * Receives finished swipes; it is called without a null check.
     */
    private RecyclerItemTouchHelperListener listener;

    /**
     * dragDirs and swipeDirs are ItemTouchHelper direction flags, passed straight to
     * SimpleCallback.
     */
    public RecyclerItemTouchHelper(int dragDirs, int swipeDirs, RecyclerItemTouchHelperListener listener) {
        super(dragDirs, swipeDirs);
        this.listener = listener;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // ItemTouchHelper passes a null holder when the selection ends, so there is nothing to
        // lift then.
        if (viewHolder != null) {
            View foregroundView = null;
            if (viewHolder instanceof FavoritePlacesMenuAdapter.FavoritePlaceHolder) {
                foregroundView = ((FavoritePlacesMenuAdapter.FavoritePlaceHolder) viewHolder).mBinding.foregroundView;
            } else if (viewHolder instanceof HistoryPlacesAdapter.ItemPlaceViewHolder) {
                foregroundView = ((HistoryPlacesAdapter.ItemPlaceViewHolder) viewHolder).itemView;
            } else {
                foregroundView = ((FavoritePlacesMenuAdapter.FavoritePlaceHolder) viewHolder).mBinding.foregroundView;
            }
            // Hands the view to the default UI util so it can be raised for the gesture.
            getDefaultUIUtil().onSelected(foregroundView);
        }


    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Same view choice as onChildDraw, for the layer drawn over the children.
        View foregroundView = null;
        if (viewHolder instanceof FavoritePlacesMenuAdapter.FavoritePlaceHolder) {
            foregroundView = ((FavoritePlacesMenuAdapter.FavoritePlaceHolder) viewHolder).mBinding.foregroundView;
        } else if (viewHolder instanceof HistoryPlacesAdapter.ItemPlaceViewHolder) {
            foregroundView = ((HistoryPlacesAdapter.ItemPlaceViewHolder) viewHolder).itemView;
        } else {
            foregroundView = ((FavoritePlacesMenuAdapter.FavoritePlaceHolder) viewHolder).mBinding.foregroundView;
        }                    getDefaultUIUtil().onDrawOver(c, recyclerView, foregroundView, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        View foregroundView = null;
        if (viewHolder instanceof FavoritePlacesMenuAdapter.FavoritePlaceHolder) {
            foregroundView = ((FavoritePlacesMenuAdapter.FavoritePlaceHolder) viewHolder).mBinding.foregroundView;
        } else if (viewHolder instanceof HistoryPlacesAdapter.ItemPlaceViewHolder) {
            foregroundView = ((HistoryPlacesAdapter.ItemPlaceViewHolder) viewHolder).itemView;
        } else {
            foregroundView = ((FavoritePlacesMenuAdapter.FavoritePlaceHolder) viewHolder).mBinding.foregroundView;
        }


        // Resets the offset left on the foreground view once the gesture is over.
        getDefaultUIUtil().clearView(foregroundView);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View foregroundView = null;
        if (viewHolder instanceof FavoritePlacesMenuAdapter.FavoritePlaceHolder) {
            foregroundView = ((FavoritePlacesMenuAdapter.FavoritePlaceHolder) viewHolder).mBinding.foregroundView;
        } else if (viewHolder instanceof HistoryPlacesAdapter.ItemPlaceViewHolder) {
            foregroundView = ((HistoryPlacesAdapter.ItemPlaceViewHolder) viewHolder).itemView;
        } else {
            foregroundView = ((FavoritePlacesMenuAdapter.FavoritePlaceHolder) viewHolder).mBinding.foregroundView;
        }

        // dX and dY are the gesture's current offsets; the default UI util translates the
        // foreground view by them.
        getDefaultUIUtil().onDraw(c, recyclerView, foregroundView, dX, dY,
                actionState, isCurrentlyActive);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The adapter position is read at swipe time and passed along with the holder and
        // direction.
        listener.onSwiped(viewHolder, direction, viewHolder.getAdapterPosition());
    }

    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {
        return super.convertToAbsoluteDirection(flags, layoutDirection);
    }

    public interface RecyclerItemTouchHelperListener {
        void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);
    }

}
