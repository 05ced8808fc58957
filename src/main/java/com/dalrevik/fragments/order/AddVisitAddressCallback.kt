/*
 * Once an address has loaded, this opens the default Realm and runs AddVisitAddressTransaction in
 * it; use closes the Realm afterwards, even if the transaction throws.
 */
package com.dalrevik.fragments.order

import com.dalrevik.flavor.FlavorConfiguration
import com.dalrevik.models.PlaceEntity

import io.realm.Realm

class AddVisitAddressCallback(
    val confirmation: FragmentOrderConfirmation
) : FlavorConfiguration.GetAddressCallback {
    override fun addressLoaded(address: PlaceEntity) {
        Realm.getDefaultInstance().use { it.executeTransaction(AddVisitAddressTransaction(this, address)) }
    }
}
