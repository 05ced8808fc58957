/*
 * Realm transaction that copies a finish address into a new history row whose id is one more than
 * the largest stored id, or 1 when the table is empty.
 */
package com.dalrevik.fragments.search

import com.dalrevik.apimodels.FinishAddressEntity

import io.realm.Realm

internal class AddHistoryAddressTransaction(private val address: FinishAddressEntity) : Realm.Transaction {

    override fun execute(realm: Realm) {
        val finishAddress = FinishAddressEntity(address.address, address.latitude, address.longitude)
        val maxId = realm.where(FinishAddressEntity::class.java).max("id")
        // Example: stored ids 3 and 7 give a max of 7, so the new row gets id 8.
        finishAddress.id = if (maxId != null) maxId!!.toInt() + 1 else 1
        realm.insertOrUpdate(finishAddress)
    }
}
