/*
 * Exposes the fragment's realm property as a bound, settable reference.
 */
package com.dalrevik.fragments.search

import io.realm.Realm

import kotlin.reflect.KMutableProperty0

internal fun realmReference(myFragment: SearchFragment): KMutableProperty0<Realm> = myFragment::realm
