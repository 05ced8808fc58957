/*
 * Writes one PlaceEntityHistory record to Realm. The text, timestamp and place id come from the
 * loaded address, but the coordinates come from the order's finish point.
 */
package com.dalrevik.fragments.order

import com.dalrevik.models.PlaceEntity
import com.dalrevik.models.PlaceEntityHistory

import io.realm.Realm

class AddVisitAddressTransaction(
    private val callback: AddVisitAddressCallback,
    private val address: PlaceEntity
) : Realm.Transaction {
    override fun execute(realm: Realm) {
        val entity = PlaceEntityHistory().apply {
            primaryText = address.primaryText
            latitude = callback.confirmation.orderEntity.latitudeFinish
            longitude = callback.confirmation.orderEntity.longitudeFinish
            // A null secondary text or place id is stored as an empty string.
            secondaryText = address.secondaryText ?: ""
            timestamp = address.timestamp
            placeId = address.placeId ?: ""
        }
        realm.insertOrUpdate(entity)
    }
}
