/*
 * Plain data for the driver of an order: identity, contact, photo, rating label, car details and a
 * location channel, plus the car's position and an unfinished order. With no setters, fields come
 * only from reflection-based parsing. Serializing an instance also serializes carPosition and
 * currentOrder, so those types must be Serializable whenever the fields are non-null.
 */
package com.dalrevik.models;

import com.dalrevik.apimodels.CarPosition;

import java.io.Serializable;

/**
 * The driver assigned to an order, with the car and its live position channel.
 */
public class DriverInfo implements Serializable {
    /**
     * 0 when the response has no id.
     */
    private int id;
    private String name;
    private String phoneNumber;
    private String photo;
    private String ratingTitle;
    private String car;
    private String carColor;
    private String carColorCode;
    private String carNumber;
    private String carType;
    private String locationsChannel;
    /**
     * Null when the response carries no position.
     */
    private CarPosition carPosition;
    /**
     * The order the driver is still finishing, if any.
     */
    private OrderEntity currentOrder;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPhoto() {
        return photo;
    }

    public String getRatingTitle() {
        return ratingTitle;
    }

    public String getCar() {
        return car;
    }

    public String getCarColor() {
        return carColor;
    }

    public String getCarColorCode() {
        return carColorCode;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public String getCarType() {
        return carType;
    }

    public String getLocationsChannel() {
        return locationsChannel;
    }

    public CarPosition getCarPosition() {
        return carPosition;
    }

    public OrderEntity getCurrentOrder() {
        return currentOrder;
    }
}
