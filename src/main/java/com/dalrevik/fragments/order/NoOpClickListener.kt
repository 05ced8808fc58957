/*
 * A single shared click listener that ignores every click.
 */
package com.dalrevik.fragments.order

import android.view.View

object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {}
}
