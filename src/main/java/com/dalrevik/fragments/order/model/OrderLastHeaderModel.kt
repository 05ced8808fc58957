/*
 * Holds an order header as strings; autoColor defaults to "#000000", and only timeComeToMe can be
 * reassigned.
 */
package com.dalrevik.fragments.order.model

data class OrderLastHeaderModel(
        val autoName: String,
        val autoColor: String = "#000000",
        val carColorCode: String,
        val autoNumber: String,
        val driverName: String,
        var timeComeToMe: String,
        val rating: String
)
