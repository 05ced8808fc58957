/*
 * Stores support contacts, a phone number and an email, as a Realm object keyed by city id, so one
 * Realm holds at most one row per city. Accessors delegate to realmGet$/realmSet$ methods in the
 * same way as the other models, and no value is validated or formatted.
 */
package com.dalrevik.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_dalrevik_models_SupportEntityRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class SupportEntity extends RealmObject implements com_dalrevik_models_SupportEntityRealmProxyInterface {

    /**
     * cityId is the primary key, so two entries for the same city cannot exist as separate rows.
     */
    @PrimaryKey
    private int cityId;

    private String phoneNumber;
    private String email;

    public SupportEntity() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getCityId() {
        return realmGet$cityId();
    }

    /**
     * The parameter is named id but it is written to cityId, the primary key.
     */
    public void setCityId(int id) {
        realmSet$cityId(id);
    }

    public String getPhoneNumber() {
        return realmGet$phoneNumber();
    }

    /**
     * The value is stored as given; no format is checked.
     */
    public void setPhoneNumber(String phone) {
        realmSet$phoneNumber(phone);
    }

    public String getEmail() {
        return realmGet$email();
    }

    /**
     * The parameter is named mail and is written to the email field unchanged.
     */
    public void setEmail(String mail) {
        realmSet$email(mail);
    }

    @Override
    public int realmGet$cityId() {
        return cityId;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public String realmGet$phoneNumber() {
        return phoneNumber;
    }

    @Override
    public void realmSet$cityId(int cityId) {
        this.cityId = cityId;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$phoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
