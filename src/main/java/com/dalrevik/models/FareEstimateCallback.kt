/*
 * Callback that receives a list of tariffs once a calculation finishes.
 */
package com.dalrevik.models

interface FareEstimateCallback {
    fun calculatedFinished(tariffList: List<Tariff>)
}
