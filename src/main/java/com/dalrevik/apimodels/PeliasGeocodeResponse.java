package com.dalrevik.apimodels;

import java.util.List;

/**
 * Pelias autocomplete reply, a GeoJSON feature collection.
 */
public class PeliasGeocodeResponse {
  private List<Feature> features;

  public List<Feature> getFeatures() {
    return features;
  }
}
