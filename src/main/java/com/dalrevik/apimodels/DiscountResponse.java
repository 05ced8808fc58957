/*
 * Reply whose JSON data object is read into the model field.
 */
package com.dalrevik.apimodels;

import com.google.gson.annotations.SerializedName;

public class DiscountResponse extends ApiError {
  @SerializedName("data") private Discount model;

  public Discount getModel() {
    return model;
  }
}
