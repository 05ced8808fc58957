/*
 * An API reply with one SupportEntity as data, besides ApiError's fields.
 */
package com.dalrevik.models;

import com.dalrevik.apimodels.ApiError;

public class Support extends ApiError {
    private SupportEntity data;

    public SupportEntity getData() {
        return data;
    }
}
