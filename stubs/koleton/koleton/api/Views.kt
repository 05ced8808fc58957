// Stand-in for koleton's View extensions: removes the skeleton shown over a view.
package koleton.api

import android.view.View
import koleton.shownSkeletons

fun View.hideSkeleton() {
    shownSkeletons.remove(this)?.let { overlay.remove(it) }
}
