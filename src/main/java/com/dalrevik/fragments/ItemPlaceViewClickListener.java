/*
 * Callbacks for a list of places: a row tap, an arrow tap, both with the row's entity, and a
 * favourite toggle that reports the previous state.
 */
package com.dalrevik.fragments;

import com.dalrevik.apimodels.FinishAddressEntity;
import com.dalrevik.models.PlaceObject;

public interface ItemPlaceViewClickListener
{
    void itemOrderViewClickListenerGoogle(int position, FinishAddressEntity placeDetailsObject);
    void arrowClicked(int position, FinishAddressEntity entity);
    void onFavoriteChanged(int position, boolean wasFav, PlaceObject placeDetailsObject);

}
