/*
 * Stores a user profile as a Realm object keyed by an integer identifier. It covers name, photo
 * links, currency, contact details, tokens, linked account ids, promo code data, gender, birthday
 * and a balance. Gson maps the JSON key "id" onto identifier. As in the place models, each public
 * accessor delegates to a realmGet$/realmSet$ method, so a proxy subclass can take over the
 * storage. The only logic beyond plain access is genderAndBirthdayFilled.
 */
package com.dalrevik.models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_dalrevik_models_ProfileEntityRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * Serializable lets an instance travel through Java serialization; every field is a primitive or a
 * String, so nothing else has to be serializable.
 */
public class ProfileEntity extends RealmObject implements Serializable,
        com_dalrevik_models_ProfileEntityRealmProxyInterface {
    @PrimaryKey
    @SerializedName("id")
    private int identifier;

    private String name;
    private String photo;
    /**
     * Code and symbol are stored separately; nothing here derives one from the other.
     */
    private String currencyCode;
    private String currencySymbol;
    private String phoneNumber;
    private String mobileToken;
    private String sessionToken;
    private String platform;
    private String email;
    private String facebookId;
    private String vkId;
    /**
     * promoCode and promoCodeURL are independent fields; setting one leaves the other unchanged.
     */
    private String promoCode;
    private String promoCodeURL;
    /**
     * photo and photoThumb are stored separately and set through separate setters.
     */
    private String photoThumb;
    private String gender;
    /**
     * Kept as a String with no parsing here, so it holds whatever text the setter receives.
     */
    private String birthday;
    /**
     * A float, so the balance is held with single precision.
     */
    private float currentBalance;

    /**
     * The only constructor: all strings start null, and identifier and balance start at 0 until
     * setters or a deserializer fill them.
     */
    public ProfileEntity() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getCurrencyCode() {
        return realmGet$currencyCode();
    }

    public void setCurrencyCode(String currencyCode) {
        realmSet$currencyCode(currencyCode);
    }

    public String getCurrencySymbol() {
        return realmGet$currencySymbol();
    }

    public void setCurrencySymbol(String currencySymbol) {
        realmSet$currencySymbol(currencySymbol);
    }

    /**
     * The value comes through realmGet$identifier, so a proxy that overrides it supplies the
     * stored key, not the plain field.
     */
    public int getIdentifier() {
        return realmGet$identifier();
    }

    public void setIdentifier(int identifier) {
        realmSet$identifier(identifier);
    }

    public String getPhoneNumber() {
        return realmGet$phoneNumber();
    }

    public void setPhoneNumber(String phoneNumber) {
        realmSet$phoneNumber(phoneNumber);
    }

    public String getPhoto() {
        return realmGet$photo();
    }

    public void setPhoto(String photo) {
        realmSet$photo(photo);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getMobileToken() {
        return realmGet$mobileToken();
    }

    public void setMobileToken(String mobileToken) {
        realmSet$mobileToken(mobileToken);
    }

    public String getSessionToken() {
        return realmGet$sessionToken();
    }

    public void setSessionToken(String sessionToken) {
        realmSet$sessionToken(sessionToken);
    }

    public String getPlatform() {
        return realmGet$platform();
    }

    public void setPlatform(String platform) {
        realmSet$platform(platform);
    }


    public String getEmail() {
        return realmGet$email();
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    public String getFacebookId() {
        return realmGet$facebookId();
    }

    public void setFacebookId(String facebookId) {
        realmSet$facebookId(facebookId);
    }

    public String getVkId() {
        return realmGet$vkId();
    }

    public void setVkId(String vkId) {
        realmSet$vkId(vkId);
    }

    public String getPromoCode() {
        return realmGet$promoCode();
    }

    public void setPromoCode(String promoCode) {
        realmSet$promoCode(promoCode);
    }

    public String getPhotoThumb() {
        return realmGet$photoThumb();
    }

    public void setPhotoThumb(String photoThumb) {
        realmSet$photoThumb(photoThumb);
    }

    /**
     * Placed among the balance accessors but pairs with setPromoCodeURL further down.
     */
    public String getPromoCodeURL() {
        return realmGet$promoCodeURL();
    }

    public float getCurrentBalance() {
        return realmGet$currentBalance();
    }

    public void setCurrentBalance(float currentBalance) {
        realmSet$currentBalance(currentBalance);
    }

    public void setPromoCodeURL(String promoCodeURL) {
        realmSet$promoCodeURL(promoCodeURL);
    }

    public String getGender() {
        return realmGet$gender();
    }

    public void setGender(String gender) {
        realmSet$gender(gender);
    }

    public String getBirthday() {
        return realmGet$birthday();
    }

    public void setBirthday(String birthday) {
        realmSet$birthday(birthday);
    }

    /**
     * True only when both values are non-null and non-empty; gender "x" with birthday "" gives
     * false. && short-circuits, so isEmpty is never called on a null value.
     */
    public boolean genderAndBirthdayFilled() {
        return realmGet$gender() != null && !realmGet$gender().isEmpty() && realmGet$birthday() != null && !realmGet$birthday().isEmpty();
    }

    /**
     * These realmGet$/realmSet$ pairs are the only code that touches the fields.
     */
    @Override
    public String realmGet$birthday() {
        return birthday;
    }

    @Override
    public String realmGet$currencyCode() {
        return currencyCode;
    }

    @Override
    public String realmGet$currencySymbol() {
        return currencySymbol;
    }

    @Override
    public float realmGet$currentBalance() {
        return currentBalance;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public String realmGet$facebookId() {
        return facebookId;
    }

    @Override
    public String realmGet$gender() {
        return gender;
    }

    @Override
    public int realmGet$identifier() {
        return identifier;
    }

    @Override
    public String realmGet$mobileToken() {
        return mobileToken;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$phoneNumber() {
        return phoneNumber;
    }

    @Override
    public String realmGet$photo() {
        return photo;
    }

    @Override
    public String realmGet$photoThumb() {
        return photoThumb;
    }

    @Override
    public String realmGet$platform() {
        return platform;
    }

    @Override
    public String realmGet$promoCode() {
        return promoCode;
    }

    @Override
    public String realmGet$promoCodeURL() {
        return promoCodeURL;
    }

    @Override
    public String realmGet$sessionToken() {
        return sessionToken;
    }

    @Override
    public String realmGet$vkId() {
        return vkId;
    }

    @Override
    public void realmSet$birthday(String birthday) {
        this.birthday = birthday;
    }

    @Override
    public void realmSet$currencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    @Override
    public void realmSet$currencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    @Override
    public void realmSet$currentBalance(float currentBalance) {
        this.currentBalance = currentBalance;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$facebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    @Override
    public void realmSet$gender(String gender) {
        this.gender = gender;
    }

    @Override
    public void realmSet$identifier(int identifier) {
        this.identifier = identifier;
    }

    @Override
    public void realmSet$mobileToken(String mobileToken) {
        this.mobileToken = mobileToken;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$phoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void realmSet$photo(String photo) {
        this.photo = photo;
    }

    @Override
    public void realmSet$photoThumb(String photoThumb) {
        this.photoThumb = photoThumb;
    }

    @Override
    public void realmSet$platform(String platform) {
        this.platform = platform;
    }

    @Override
    public void realmSet$promoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    @Override
    public void realmSet$promoCodeURL(String promoCodeURL) {
        this.promoCodeURL = promoCodeURL;
    }

    @Override
    public void realmSet$sessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    @Override
    public void realmSet$vkId(String vkId) {
        this.vkId = vkId;
    }
}
