/*
 * Response with nullable Data settings and an error flag defaulting to false.
 */
package com.dalrevik.models

data class SettingsCentrifuge(
        val data: Data?,
        val error: Boolean = false
)
