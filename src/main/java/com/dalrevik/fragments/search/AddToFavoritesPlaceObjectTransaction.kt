/*
 * Realm transaction that copies a PlaceObject into a PlaceEntity stamped with the current time and
 * writes it with copyToRealmOrUpdate, so saving the same place again replaces the stored row.
 */
package com.dalrevik.fragments.search

import com.dalrevik.models.PlaceEntity
import com.dalrevik.models.PlaceObject

import io.realm.Realm

internal class AddToFavoritesPlaceObjectTransaction(private val placeObject: PlaceObject) : Realm.Transaction {

    override fun execute(realm: Realm) {
        val placeEntity = PlaceEntity()
        placeEntity.placeId = placeObject.placeId
        placeEntity.primaryText = placeObject.primaryText
        placeEntity.secondaryText = placeObject.secondaryText
        placeEntity.longitude = placeObject.longitude
        placeEntity.latitude = placeObject.latitude
        // The save time is set here rather than taken from the PlaceObject, so each save refreshes
        // it.
        placeEntity.timestamp = System.currentTimeMillis()
        realm.copyToRealmOrUpdate(placeEntity)
    }
}
