/*
 * Wraps bonus-payment data with a description text and an error flag.
 */
package com.dalrevik.models

data class CanPayByBonusInCityResponse(
	val data: CanPayByBonusData,
	val description: String,
	val error: Boolean
)
