/*
 * Reply whose data lists OrderHistory entries, plus ApiError's flag.
 */
package com.dalrevik.apimodels;

import java.util.List;

public class OrdersHistory extends ApiError {
  private List<OrderHistory> data;

  public List<OrderHistory> getData() {
    return data;
  }
}
