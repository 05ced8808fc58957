/*
 * Three boolean flags from a version check, held as one immutable value.
 */
package com.dalrevik.models

data class VersionResponseData(
    val forced: Boolean,
    val instabugEnabled: Boolean,
    val shouldUpdate: Boolean,
)
