package com.dalrevik.fragments.search

import android.content.Context
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The address list changes under the adapter (results appended to its list, diff then full
 * refresh), so a layout pass may meet stale positions; that pass is dropped instead of crashing.
 */
class WrapContentLinearLayoutManager(context: Context?) : LinearLayoutManager(context) {
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Log.e("WrapContentLinearLayoutManager", "onLayoutChildren: ", e)
        }
    }
}
