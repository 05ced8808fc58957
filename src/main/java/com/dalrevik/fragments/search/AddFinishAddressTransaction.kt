/*
 * Stores a finish address in Realm under the next id and appends it to the fragment's list.
 */
package com.dalrevik.fragments.search

import com.dalrevik.apimodels.FinishAddressEntity

import io.realm.Realm

class AddFinishAddressTransaction(
    private val callback: LoadMyOrdersCallback,
    private val finishAddressEntity: FinishAddressEntity
) : Realm.Transaction {
    override fun execute(realm: Realm) {
        // No rows gives id 1; max 7 gives 8.
        finishAddressEntity.id = (realm.where(FinishAddressEntity::class.java).max("id")?.toInt() ?: 0) + 1
        realm.insertOrUpdate(finishAddressEntity)
        callback.fragment.addressFinishList.add(finishAddressEntity)
    }
}
