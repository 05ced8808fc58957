/*
 * Photo record with an id, a path, and creation and update time strings.
 */
package com.dalrevik.models

data class PhotoFile (
    val created_at : String,
    val id : Int,
    val path : String,
    val updated_at : String
)
