/*
 * Server response with a list of car positions in data, next to the fields inherited from
 * ApiError.
 */
package com.dalrevik.models;

import com.dalrevik.apimodels.ApiError;
import com.dalrevik.apimodels.CarPosition;

import java.util.List;

public class CarPositions extends ApiError {
    private List<CarPosition> data;

    public List<CarPosition> getData() {
        return data;
    }
}
