/*
 * Realm transaction that deletes every history row whose address text equals the given item's, so
 * duplicates of that address all go together.
 */
package com.dalrevik.fragments.search

import com.dalrevik.apimodels.FinishAddressEntity

import io.realm.Realm

internal class DeleteHistoryAddressTransaction(private val deletedItem: FinishAddressEntity) : Realm.Transaction {

    override fun execute(realm: Realm) {
        realm.where(FinishAddressEntity::class.java).equalTo("address", deletedItem.address).findAll().deleteAllFromRealm()
    }
}
