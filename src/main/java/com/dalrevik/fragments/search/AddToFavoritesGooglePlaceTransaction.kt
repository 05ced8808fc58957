/*
 * Realm transaction that turns a Places API Place into a PlaceEntity stamped with the current time
 * and writes it with copyToRealmOrUpdate, so a row with the same primary key is overwritten rather
 * than duplicated.
 */
package com.dalrevik.fragments.search

import com.dalrevik.models.PlaceEntity
import com.google.android.libraries.places.api.model.Place

import io.realm.Realm

internal class AddToFavoritesGooglePlaceTransaction(private val googlePlace: Place) : Realm.Transaction {

    override fun execute(realm: Realm) {
        val placeEntity = PlaceEntity()
        placeEntity.placeId = googlePlace.id
        placeEntity.primaryText = googlePlace.name
        placeEntity.secondaryText = googlePlace.address
        // These non-null assertions throw if the Place was fetched without a location.
        placeEntity.longitude = googlePlace.latLng!!.longitude
        placeEntity.latitude = googlePlace.latLng!!.latitude
        placeEntity.timestamp = System.currentTimeMillis()
        realm.copyToRealmOrUpdate(placeEntity)
    }
}
