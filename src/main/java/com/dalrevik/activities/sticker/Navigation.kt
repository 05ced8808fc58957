package com.dalrevik.activities.sticker

/**
 * Implemented by the activity hosting the sticker screens, which shows the title in its toolbar.
 */
interface Navigation {
    fun setTitle(title: String)
}
