// Stand-in for koleton's Koleton: hands out the skeleton loader.
package koleton

import android.content.Context

object Koleton {
    fun skeletonLoader(context: Context): SkeletonLoader = SkeletonLoader()
}
