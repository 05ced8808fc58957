/*
 * Holds a list of address items together with whatever ApiError carries.
 */
package com.dalrevik.apimodels.address;

import com.dalrevik.apimodels.ApiError;

import java.util.List;

public class AddressResponse extends ApiError {
  private List<AddressItem> data;

  public List<AddressItem> getData() {
    return data;
  }
}
