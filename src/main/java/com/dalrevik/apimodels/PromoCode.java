/*
 * Reply whose data holds one PromoCodeData, plus ApiError's error flag.
 */
package com.dalrevik.apimodels;

public class PromoCode extends ApiError {
  private PromoCodeData data;

  public PromoCodeData getData() {
    return data;
  }
}
