/*
 * Holds one past order as the history reply gives it, and adds derived values for display. The
 * waypoints arrive as JSON text in waypoints, and the list code parses them into waypointsArray
 * through the setter. Equality and hashing use only id, so two entries for one order match in
 * collections even if other fields differ.
 */
package com.dalrevik.apimodels;

import android.view.View;

import com.dalrevik.App;
import com.dalrevik.R;
import com.dalrevik.fragments.FragmentMain.OrderState;
import com.dalrevik.models.Address;
import com.dalrevik.models.OrderEntity.PaymentMethod;
import com.dalrevik.utils.StringFormatter;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A past order as the history lists it. Two entries with the same id are equal.
 */
public class OrderHistory implements Serializable {
  private int id;
  private int status;
  private String date;
  private String addressStart;
  private String addressFinish;
  private double latitudeStart;
  private double longitudeStart;
  private double latitudeFinish;
  private double longitudeFinish;
  /**
   * The waypoints as JSON array text; the list fills waypointsArray from it.
   */
  private String waypoints;
  private ArrayList<Address> waypointsArray;
  private String paymentMethod;
  private String paymentError;
  private boolean isPayed;
  private double cost;
  private String currencySymbol;
  private double distance;
  private int fullTime;
  private int stayTime;
  private String photo;
  private float rating;
  private int ratingToDriver;
  private String ratingCommentToDriver;

  public int getId() {
    return id;
  }

  public int getStatus() {
    return status;
  }

  /**
   * Compares the server status with the enum constant's declaration index. If SUCCESS were
   * declared fourth, only status 3 would count, so reordering OrderState changes this result.
   */
  public boolean isSuccess() {
    return status == OrderState.SUCCESS.ordinal();
  }

  public String dataFormat() {
    return StringFormatter.formatDate(date);
  }

  public String getAddressStart() {
    return addressStart;
  }

  public String getAddressFinish() {
    return addressFinish;
  }

  /**
   * An order without a destination shows a dash.
   */
  public String formattedAddressFinish() {
    // For example, null and "" both give "-", and any other text is returned unchanged.
    return addressFinish == null || addressFinish.isEmpty() ? "-" : addressFinish;
  }

  /**
   * Same result as formattedAddressFinish, so both names show the dash.
   */
  public String getFinish() {
    return formattedAddressFinish();
  }

  public double getLatitudeStart() {
    return latitudeStart;
  }

  public double getLongitudeStart() {
    return longitudeStart;
  }

  public double getLatitudeFinish() {
    return latitudeFinish;
  }

  public double getLongitudeFinish() {
    return longitudeFinish;
  }

  public String getWaypoints() {
    return waypoints;
  }

  public ArrayList<Address> getWaypointsArray() {
    return waypointsArray;
  }

  public void setWaypointsArray(ArrayList<Address> waypointsArray) {
    this.waypointsArray = waypointsArray;
  }

  public String getPaymentMethod() {
    return paymentMethod;
  }

  public String getFormattedPaymentMethod() {
    if (paymentMethod == null) return "";
    // A String switch compares with equals. A null would throw here, which is why it returns
    // early.
    switch (paymentMethod) {
      case PaymentMethod.CREDIT_CARD:
        return App.getInstance().getString(R.string.payment_card);
      case PaymentMethod.BONUS:
        return App.getInstance().getString(R.string.payment_by_bonus);
      default:
        // Any value other than card or bonus, including an unknown one, is shown as cash.
        return App.getInstance().getString(R.string.payment_cash);
    }
  }

  public String getPaymentError() {
    return paymentError;
  }

  /**
   * Gives a View visibility constant for the layout. The error line shows only when paymentError
   * holds text.
   */
  public int getPaymentErrorVisibility() {
    return paymentError == null || paymentError.isEmpty() ? View.GONE : View.VISIBLE;
  }

  public boolean getIsPayed() {
    return isPayed;
  }

  public double getCost() {
    return cost;
  }

  public String getCurrencySymbol() {
    return currencySymbol;
  }

  public double getDistance() {
    return distance;
  }

  public int getFullTime() {
    return fullTime;
  }

  public int getStayTime() {
    return stayTime;
  }

  public String getPhoto() {
    return photo;
  }

  public float getRating() {
    return rating;
  }

  public int getRatingToDriver() {
    return ratingToDriver;
  }

  public String getRatingCommentToDriver() {
    return ratingCommentToDriver;
  }

  @Override public boolean equals(Object o) {
    return o instanceof OrderHistory && ((OrderHistory) o).id == id;
  }

  /**
   * Uses the id itself as the hash, so entries that are equal by id always hash alike.
   */
  @Override public int hashCode() {
    return id;
  }
}
