/*
 * Realm transaction that saves a chosen place as a finish-address entry without touching the
 * fragment's list.
 */
package com.dalrevik.fragments.search

import com.dalrevik.apimodels.FinishAddressEntity
import com.dalrevik.models.PlaceObject

import io.realm.Realm

class SaveFinishAddressTransaction(
    private val sourceRealm: Realm,
    private val placeObject: PlaceObject
) : Realm.Transaction {
    override fun execute(realm: Realm) {
        val finishAddressEntity = FinishAddressEntity(
            placeObject.primaryText,
            placeObject.latitude,
            placeObject.longitude
        )
        // The next id is read from sourceRealm, not the transaction's realm; with no rows it is 1.
        finishAddressEntity.id = (sourceRealm.where(FinishAddressEntity::class.java).max("id")?.toInt()
            ?: 0) + 1
        realm.insertOrUpdate(finishAddressEntity)
    }
}
