package com.dalrevik.models;

import com.dalrevik.apimodels.Order;

/**
 * The same envelope as Order; callers read the order as data.
 */
public class OrderResponse extends Order {
    public OrderEntity getData() {
        return getOrderEntity();
    }
}
