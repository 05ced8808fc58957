/*
 * Response carrying a list of typed key-value items and an error flag.
 */
package com.dalrevik.models

data class CommentResponse(
    val data: List<DataItem>,
    val error: Boolean
)
