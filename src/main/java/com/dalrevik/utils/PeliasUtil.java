package com.dalrevik.utils;

import com.dalrevik.apimodels.Feature;

public class PeliasUtil {

    /**
     * The feature's own name, the first part of its label: "housenumber street" for an address,
     * the name of a venue, street or locality otherwise.
     */
    public static String getPrimaryText(Feature feature) {
        return feature.getProperties().getName();
    }
}
