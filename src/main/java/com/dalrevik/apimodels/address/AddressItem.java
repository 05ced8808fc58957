package com.dalrevik.apimodels.address;

/**
 * One address suggestion; its id is resolved to coordinates through the geocoder.
 */
public class AddressItem {
  private String id;
  private String name;
  private String description;

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getDescription() {
    return description;
  }
}
