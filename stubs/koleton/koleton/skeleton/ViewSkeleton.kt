// Stand-in for koleton's ViewSkeleton: the view a skeleton covers.
package koleton.skeleton

import android.content.Context
import android.view.View

class ViewSkeleton private constructor(val target: View) {
    class Builder(context: Context) {
        private lateinit var target: View

        fun target(view: View) = apply { target = view }

        fun build() = ViewSkeleton(target)
    }
}
