/*
 * Carries version details, which are read from the JSON key data through SerializedName, together
 * with an error flag.
 */
package com.dalrevik.apimodels

import com.dalrevik.models.VersionResponseData
import com.google.gson.annotations.SerializedName

data class VersionResponse(
    @SerializedName("data")
    val versionResponseData: VersionResponseData,
    val error: Boolean
)
