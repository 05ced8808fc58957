/*
 * One item with a type, a value and a key, all strings.
 */
package com.dalrevik.models

data class DataItem(
	val type: String,
	val value: String,
	val key: String
)
