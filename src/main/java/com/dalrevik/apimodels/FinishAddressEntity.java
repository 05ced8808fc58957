/*
 * A Realm object holding a destination address text with its coordinates, convertible to and from
 * the Address model. Equality and hashing use only the address text. Two entries with the same
 * text but different coordinates are therefore equal and collapse into one in a HashSet.
 */
package com.dalrevik.apimodels;

import com.dalrevik.models.Address;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Arrays;

public class FinishAddressEntity extends RealmObject {
  /**
   * The three-argument constructor leaves id at 0 unless setId is called.
   */
  @PrimaryKey public int id;
  public String address;
  public double latitude;
  public double longitude;

  public FinishAddressEntity(String address, double latitude, double longitude) {
    this.address = address;
    this.latitude = latitude;
    this.longitude = longitude;
  }

  /**
   * Realm needs a no-argument constructor to create managed instances.
   */
  public FinishAddressEntity() {
  }

  public String getAddress() {
    return address;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public double getLatitude() {
    return latitude;
  }

  public void setLatitude(double latitude) {
    this.latitude = latitude;
  }

  public double getLongitude() {
    return longitude;
  }

  public void setLongitude(double longitude) {
    this.longitude = longitude;
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FinishAddressEntity)) return false;

    FinishAddressEntity that = (FinishAddressEntity) o;

    // Calls equals on this object's address, so this side must be non-null. A null address on the
    // other side simply gives false.
    return getAddress().equals(that.getAddress());
  }

  @Override public int hashCode() {
    return Arrays.hashCode(new Object[]{getAddress()});
  }

  public Address getAddressEntity() {
    return new Address(getAddress(), getLatitude(), getLongitude());
  }

  /**
   * Uses only its argument and none of this object's state. It returns a new unmanaged entity
   * whose id is 0.
   */
  public FinishAddressEntity getFinishAddressEntity(Address address) {
    return new com.dalrevik.apimodels.FinishAddressEntity(address.realmGet$address(), address.realmGet$latitude(),
        address.realmGet$longitude());
  }
}
