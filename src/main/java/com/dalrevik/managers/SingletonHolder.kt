/*
 * Builds one instance lazily from the first call's argument under double-checked locking, then
 * drops the creator so later arguments go unused.
 */
package com.dalrevik.managers

// Generic one-arg initializer holder
open class SingletonHolder<T, in A>(creator: (A) -> T) {
    @Volatile private var instance: T? = null

    private var creator: ((A) -> T)? = creator

    fun getInstance(arg: A): T =
        instance ?: synchronized(this) {
            instance ?: creator!!(arg).also {
                instance = it
                creator = null
            }
        }
}
