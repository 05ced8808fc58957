/*
 * Handles a failed task only by printing the exception's stack trace.
 */
package com.dalrevik.fragments.search

import com.google.android.gms.tasks.OnFailureListener

internal object FavoriteFailureListener : OnFailureListener {
    override fun onFailure(obj: Exception) {
        obj.printStackTrace()
    }
}
