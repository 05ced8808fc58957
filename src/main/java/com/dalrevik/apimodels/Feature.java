/*
 * Holds one geocoder result. properties carries its id, name and label, and geometry carries its
 * point.
 */
package com.dalrevik.apimodels;

/**
 * One Pelias GeoJSON feature. Its coordinates come as [longitude, latitude].
 */
public class Feature {
  private Properties properties;
  private Geometry geometry;

  public Properties getProperties() {
    return properties;
  }

  public Geometry getGeometry() {
    return geometry;
  }

  public static class Properties {
    private String id;
    private String name;
    private String label;

    public String getId() {
      return id;
    }

    public String getName() {
      return name;
    }

    public String getLabel() {
      return label;
    }
  }

  public static class Geometry {
    private double[] coordinates;

    /**
     * Throws if coordinates is null or has fewer than two entries, because index 1 is read
     * directly.
     */
    public double getLatitude() {
      return coordinates[1];
    }

    public double getLongitude() {
      return coordinates[0];
    }
  }
}
