/*
 * Wraps one Data object, which Gson reads from the JSON key "data", together with whatever
 * ApiError carries.
 */
package com.dalrevik.apimodels.geocoder;

import com.dalrevik.apimodels.ApiError;
import com.google.gson.annotations.SerializedName;

public class GeocoderResponse extends ApiError {
  @SerializedName("data") private Data geocoderItem;

  public Data getGeocoderItem() {
    return geocoderItem;
  }
}
