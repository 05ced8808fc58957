package com.dalrevik.fragments.order.model;

/**
 * A tapped price and drive item; the click listener needs no data from it.
 */
public class OrderPriceDriveItem {
}
