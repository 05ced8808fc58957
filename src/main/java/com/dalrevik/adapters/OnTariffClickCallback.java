package com.dalrevik.adapters;

/**
 * Receives a tariff tap: the clicked card's centre for the highlight and for the scroll view, the
 * new and previous positions, and the card's size.
 */
public abstract class OnTariffClickCallback {
    public abstract void onTariffClicked(float xPositionForActiveView, float xPositionForScrollView, int focusedItem,
                                         int clickedItem, int widthOfClickedItem, int heightOfClickedItem);
}
