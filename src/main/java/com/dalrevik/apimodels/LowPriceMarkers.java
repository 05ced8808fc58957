/*
 * Reply listing lower-price points in data, plus ApiError's error flag and description.
 */
package com.dalrevik.apimodels;

import java.util.List;

public class LowPriceMarkers extends ApiError {
  private List<LowPriceMarker> data;

  public List<LowPriceMarker> getData() {
    return data;
  }

  /**
   * A pickup point where a lower price applies.
   */
  public static class LowPriceMarker {
    /**
     * Boxed, so a missing id stays null instead of 0, and unboxing it into an int would throw.
     */
    private Integer id;
    private String description;
    private double latitude;
    private double longitude;

    public Integer getId() {
      return id;
    }

    public String getDescription() {
      return description;
    }

    public double getLatitude() {
      return latitude;
    }

    public double getLongitude() {
      return longitude;
    }
  }
}
