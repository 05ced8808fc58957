/*
 * Single callback that receives the price/drive item that was tapped.
 */
package com.dalrevik.fragments.order.interfaces;

import com.dalrevik.fragments.order.model.OrderPriceDriveItem;

public interface OrderPriceDriveItemClickListener {
    void itemClick(OrderPriceDriveItem orderPriceDriveItem);
}
