/*
 * An ApiError subclass wrapping one OrderEntity, read from the JSON key "data" and exposed as
 * getOrderEntity.
 */
package com.dalrevik.apimodels;

import com.dalrevik.models.OrderEntity;
import com.google.gson.annotations.SerializedName;

public class Order extends ApiError {
  @SerializedName("data") private OrderEntity order;

  public OrderEntity getOrderEntity() {
    return order;
  }

  public void setOrderEntity(OrderEntity order) {
    this.order = order;
  }
}
