/*
 * Server response with a list of driver ratings in data, next to ApiError's fields.
 */
package com.dalrevik.models;

import com.dalrevik.apimodels.ApiError;

import java.util.List;

public class DriverRatings extends ApiError {
    private List<DriverRating> data;

    public List<DriverRating> getData() {
        return data;
    }
}
