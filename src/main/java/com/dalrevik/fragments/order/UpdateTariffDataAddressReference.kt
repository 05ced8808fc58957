/*
 * A hand-written Kotlin property reference to the confirmation fragment's mAddressFinish, bound to
 * one fragment instance. get and set cast the stored receiver back to FragmentOrderConfirmation,
 * while name, owner and signature describe the property to reflection.
 */
package com.dalrevik.fragments.order

import com.dalrevik.fragments.order.model.OrderAddressModel

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class UpdateTariffDataAddressReference(
    confirmation: FragmentOrderConfirmation
) : MutablePropertyReference0(confirmation) {
    override fun get(): Any? {
        return (receiver as FragmentOrderConfirmation).mAddressFinish
    }

    /**
     * Any value that is not a non-null OrderAddressModel fails the cast and throws.
     */
    override fun set(value: Any?) {
        (receiver as FragmentOrderConfirmation).mAddressFinish = value as OrderAddressModel
    }

    override val name: String get() {
        return "mAddressFinish"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(FragmentOrderConfirmation::class.java)
    }

    override fun getSignature(): String {
        return "getMAddressFinish()Lcom/dalrevik/fragments/order/model/OrderAddressModel;"
    }
}
