/*
 * Holds a bonus balance and whether paying by bonus is allowed.
 */
package com.dalrevik.models

data class CanPayByBonusData(
	val balance: Double,
	val canPayByBonus: Boolean
)
