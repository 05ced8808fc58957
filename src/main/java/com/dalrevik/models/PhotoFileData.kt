/*
 * Response wrapping a single PhotoFile together with an error flag.
 */
package com.dalrevik.models

data class PhotoFileData (
    val data : PhotoFile,
    val error : Boolean
)
