/*
 * Holds one city's slider bounds and its ids, with an Int flag that says whether the slider is
 * hidden.
 */
package com.dalrevik.apimodels

data class Data(
    val sliderMax: Double,
    val sliderMin: Double,
    val isSliderHidden: Int,
    val id: Int,
    val cityId: Int
)
