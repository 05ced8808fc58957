/*
 * Holds one fare plan as a Realm record keyed by its integer id, and is also Serializable so it
 * can be passed as a whole object. It carries pricing terms (per kilometre inside and outside the
 * city, per minute, and minimums), display text, currency, image paths, a discount and an optional
 * fixed destination. The image getters turn stored relative paths into full URLs by prefixing
 * ApiManager.BASE_URL. A destination only counts as present when its text and both coordinates are
 * set.
 */
package com.dalrevik.models;

import com.dalrevik.api.ApiManager;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class Tariff extends RealmObject implements Serializable {

    private String name;
    private String shortDesc;
    private double pricePerKmOutCity;
    private String markerImageUrl;
    private String addressFinish;
    private double minuteMinimum;
    private String thumbImageUrl;
    private int cityId;
    private double priceMinimum;
    private double kmMinimum;
    private String imageUrl;
    private int freeWaitingTime;
    private double latitudeFinish;
    /**
     * Realm primary key, so each stored tariff needs a distinct id.
     */
    @PrimaryKey
    private int id;
    /**
     * Kept as an int rather than a boolean, and the getter returns it raw, so callers decide which
     * values mean required.
     */
    private int isCommentRequired;
    private double longitudeFinish;
    private String carType;
    private double pricePerKm;
    private String city;
    private double pricePerMinute;
    private String currencyCode;
    private String currencySymbol;

    /**
     * Both values have plain accessors only, and nothing in this class applies the discount to a
     * price.
     */
    private boolean isPercentage;
    private float discount;

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public double getPricePerKm() {
        return pricePerKm;
    }

    public void setPricePerKm(double pricePerKm) {
        this.pricePerKm = pricePerKm;
    }

    public double getPricePerKmOutCity() {
        return pricePerKmOutCity;
    }

    public void setPricePerKmOutCity(double pricePerKmOutCity) {
        this.pricePerKmOutCity = pricePerKmOutCity;
    }

    public double getPricePerMinute() {
        return pricePerMinute;
    }

    public void setPricePerMinute(double pricePerMinute) {
        this.pricePerMinute = pricePerMinute;
    }

    public double getPriceMinimum() {
        return priceMinimum;
    }

    public void setPriceMinimum(double priceMinimum) {
        this.priceMinimum = priceMinimum;
    }

    public double getKmMinimum() {
        return kmMinimum;
    }

    // minimum distance in metres
    public double getmMinimum() {
        // Converts the stored kilometres to metres. For example, a kmMinimum of 1.5 yields 1500.0.
        return 1000*kmMinimum;
    }

    /**
     * Takes an int, so a value set through here is always a whole number of kilometres, widened to
     * double when stored.
     */
    public void setKmMinimum(int kmMinimum) {
        this.kmMinimum = kmMinimum;
    }


    public double getMinuteMinimum() {
        return minuteMinimum;
    }

    public void setMinuteMinimum(double minuteMinimum) {
        this.minuteMinimum = minuteMinimum;
    }

    public int getIsCommentRequired() {
        return isCommentRequired;
    }

    public void setIsCommentRequired(int isCommentRequired) {
        this.isCommentRequired = isCommentRequired;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMarkerImageUrl() {
        // The setter stores the raw path and each read prepends ApiManager.BASE_URL. The thumbnail
        // and full image getters below work the same way.
        return ApiManager.BASE_URL+markerImageUrl;
    }

    public void setMarkerImageUrl(String markerImageUrl) {
        this.markerImageUrl = markerImageUrl;
    }

    public String getThumbImageUrl() {
        return ApiManager.BASE_URL+thumbImageUrl;
    }

    public void setThumbImageUrl(String thumbImageUrl) {
        this.thumbImageUrl = thumbImageUrl;
    }

    public String getImageUrl() {
        return ApiManager.BASE_URL+imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getCityId() {
        return this.cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getFreeWaitingTime(){
        return this.freeWaitingTime;
    }

    public String getAddressFinish() {
        return addressFinish;
    }

    public double getLatitudeFinish() {
        return latitudeFinish;
    }

    public double getLongitudeFinish() {
        return longitudeFinish;
    }

    /**
     * Zero is treated as an unset coordinate. For example, addressFinish "X" with latitude 0
     * returns false even though the text is present.
     */
    public boolean hasFinishAddress(){
        return (addressFinish!=null && !addressFinish.isEmpty() && latitudeFinish!=0 && longitudeFinish!=0);
    }

    public void setAddressFinish(String addressFinish) {
        this.addressFinish = addressFinish;
    }

    public void setLatitudeFinish(double latitudeFinish) {
        this.latitudeFinish = latitudeFinish;
    }

    public void setLongitudeFinish(double longitudeFinish) {
        this.longitudeFinish = longitudeFinish;
    }

    public boolean isPercentage() {
        return isPercentage;
    }

    public void setPercentage(boolean percentage) {
        isPercentage = percentage;
    }

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }
}
