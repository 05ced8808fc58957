/*
 * Plain data for one car type's estimate. It holds the total price, the price with a bonus
 * applied, the parts that make up the total, the distance and time figures, and the route list.
 * There are no setters or constructors, so fields are filled only by reflection, such as a JSON
 * parser. Any field missing from the response keeps Java's default of 0, false or null.
 */
package com.dalrevik.models;

import java.util.List;

/**
 * The server's fare estimate for one car type, with its price parts and the route polylines.
 */
public class Breakdown {
    private String carType;
    private boolean fixedPrice;
    private boolean isBonusApplied;
    private double price;
    private double priceWithAppliedBonus;
    private double priceMultiplier;
    private double priceMinimum;
    private double cityPrice;
    private double outCityPrice;
    private double timePrice;
    private double distancePrice;
    private double distance;
    private double cityDistance;
    private double outCityDistance;
    private double time;
    private int freeWaitingTime;
    private String currencySymbol;
    /**
     * Null when the response has no routes.
     */
    private List<String> routes;

    public String getCarType() {
        return carType;
    }

    public boolean isFixedPrice() {
        return fixedPrice;
    }

    public boolean isIsBonusApplied() {
        return isBonusApplied;
    }

    public double getPrice() {
        return price;
    }

    public double getPriceWithAppliedBonus() {
        return priceWithAppliedBonus;
    }

    public double getPriceMultiplier() {
        return priceMultiplier;
    }

    public double getPriceMinimum() {
        return priceMinimum;
    }

    public double getCityPrice() {
        return cityPrice;
    }

    public double getOutCityPrice() {
        return outCityPrice;
    }

    public double getTimePrice() {
        return timePrice;
    }

    public double getDistancePrice() {
        return distancePrice;
    }

    public double getDistance() {
        return distance;
    }

    public double getCityDistance() {
        return cityDistance;
    }

    public double getOutCityDistance() {
        return outCityDistance;
    }

    public double getTime() {
        return time;
    }

    /**
     * In seconds.
     */
    public int getFreeWaitingTime() {
        return freeWaitingTime;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    /**
     * Returns the list held here, so changes made by the caller show up in this object.
     */
    public List<String> getRoutes() {
        return routes;
    }
}
