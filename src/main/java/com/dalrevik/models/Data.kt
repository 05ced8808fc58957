/*
 * Channel, user, URL and token settings, each defaulting to empty or zero.
 */
package com.dalrevik.models

data class Data(
    val channel: String = "",
    val time: Int = 0,
    val locationsChannel: String = "",
    val userName: String = "",
    val url: String = "",
    val token: String = ""
)
