/*
 * One query: whether car markers should be loaded for an order.
 */
package com.dalrevik.fragments.order;

public interface IFragmentOrder {
    boolean shouldLoadCarMarkers();
}
